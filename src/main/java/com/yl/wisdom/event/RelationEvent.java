package com.yl.wisdom.event;

/**
 * Posted by RelationAlipayActivity after an Alipay account has been bound to the user.
 */
public class RelationEvent {
    private boolean relation;

    /**
     * Subscribers know this event by its class alone.
     */
    public RelationEvent(boolean relation) {
        this.relation = relation;
    }
}
