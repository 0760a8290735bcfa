/*
 * Holds the isChare flag; Chongzhi_Fragment reloads its first page when a received CharegeEvent
 * reports true.
 */
package com.yl.wisdom.event;

public class CharegeEvent {
    private  boolean isChare;
    public CharegeEvent(boolean isChare) {
        this.isChare = isChare;
    }

    public boolean isChare() {
        return isChare;
    }

    public void setChare(boolean chare) {
        isChare = chare;
    }
}
