package com.yl.wisdom.event;

/**
 * Posted by ShopCardActivity before it closes; GoodsDetailActivity closes too on true.
 */
public class ScanEvent {
    private boolean scan;

    /**
     * scan is set once here; there is no setter to flip it.
     */
    public ScanEvent(boolean scan) {
        this.scan = scan;
    }

    public boolean isScan() {
        return scan;
    }
}
