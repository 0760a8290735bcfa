/*
 * Groups an int type, a title, a charge string and a recommand flag, all supplied at once through
 * the constructor and each replaceable later by its setter.
 */
package com.yl.wisdom.bean;

public class ChargeTypeBean {

    private int type;
    private String title;
    /**
     * charge is a string, so it is shown as given and not used in arithmetic here; isRecommand is
     * the boolean getter for recommand.
     */
    private String charge;
    private boolean recommand;

    public ChargeTypeBean(int type, String title, String charge, boolean recommand) {
        this.type = type;
        this.title = title;
        this.charge = charge;
        this.recommand = recommand;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public boolean isRecommand() {
        return recommand;
    }

    public void setRecommand(boolean recommand) {
        this.recommand = recommand;
    }
}
