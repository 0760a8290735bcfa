package com.yl.wisdom.event;

/**
 * Posted by ConfirmOrderActivity once an order is generated; ShopCardActivity then reloads the cart.
 */
public class EventGeneretaOrder {
    private boolean generate;

    /**
     * generate is fixed once built; post a new event to signal again.
     */
    public EventGeneretaOrder(boolean generate) {
        this.generate = generate;
    }

    public boolean isGenerate() {
        return generate;
    }
}
