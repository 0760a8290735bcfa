/*
 * Carries a single isSign boolean set on construction and changeable through setSign.
 */
package com.yl.wisdom.event;

public class SignEvent {
    private  boolean isSign;
    public SignEvent(boolean isSign) {
        this.isSign = isSign;
    }

    public boolean isSign() {
        return isSign;
    }

    public void setSign(boolean sign) {
        isSign = sign;
    }
}
