package com.yl.wisdom.event;

/**
 * Posted when a refund request is filed or changes; order lists and details reload on true.
 */
public class RefundEvent {
    private boolean refund;

    /**
     * Post a new instance per change; refund cannot be altered afterwards.
     */
    public RefundEvent(boolean refund) {
        this.refund = refund;
    }

    public boolean isRefund() {
        return refund;
    }
}
