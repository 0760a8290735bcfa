/*
 * Wraps one boolean exchange flag, set in the constructor and exposed through isExchange and
 * setExchange.
 */
package com.yl.wisdom.event;

public class ExchangeEvent {
    private  boolean  exchange;
    public  ExchangeEvent(boolean exchange){
        this.exchange = exchange;
    }

    public boolean isExchange() {
        return exchange;
    }

    public void setExchange(boolean exchange) {
        this.exchange = exchange;
    }
}
