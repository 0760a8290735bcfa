/*
 * Holds one boolean paySucess from the constructor; isPaySucess reads it and setPaySucess
 * overwrites it after creation.
 */
package com.yl.wisdom.event;

public class WXPaySucessEvent {
    private  boolean paySucess;

    public WXPaySucessEvent(boolean paySucess) {
        this.paySucess = paySucess;
    }

    public boolean isPaySucess() {
        return paySucess;
    }

    public void setPaySucess(boolean paySucess) {
        this.paySucess = paySucess;
    }
}
