/*
 * Carries a change flag and an int num. The one-argument constructor leaves num at 0, so a reader
 * cannot tell an unset count from a real zero.
 */
package com.yl.wisdom.bean;

public class EventShopCardNum {

    private boolean change;
    private int num;

    public EventShopCardNum(boolean change) {
        this.change = change;
    }

    public EventShopCardNum(boolean change, int num) {
        this.change = change;
        this.num = num;
    }

    public boolean isChange() {
        return change;
    }

    public void setChange(boolean change) {
        this.change = change;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
