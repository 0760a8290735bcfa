/*
 * Wraps one boolean paySucess, set by the constructor and read or changed through its accessor
 * pair.
 */
package com.yl.wisdom.event;

public class ScanPayEvent {
    private boolean paySucess;

    public ScanPayEvent(boolean paySucess) {
        this.paySucess = paySucess;
    }

    public boolean isPaySucess() {
        return paySucess;
    }

    public void setPaySucess(boolean paySucess) {
        this.paySucess = paySucess;
    }
}
