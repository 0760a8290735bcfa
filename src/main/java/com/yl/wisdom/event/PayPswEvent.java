/*
 * Carries one boolean, payPswSucess, passed to the constructor and read or overwritten through
 * isPayPswSucess and setPayPswSucess.
 */
package com.yl.wisdom.event;

public class PayPswEvent {
    private  boolean payPswSucess;

    public PayPswEvent(boolean payPswSucess) {
        this.payPswSucess = payPswSucess;
    }

    public boolean isPayPswSucess() {
        return payPswSucess;
    }

    public void setPayPswSucess(boolean payPswSucess) {
        this.payPswSucess = payPswSucess;
    }
}
