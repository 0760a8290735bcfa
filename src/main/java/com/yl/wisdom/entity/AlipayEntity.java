package com.yl.wisdom.entity;

/**
 * What PayUtils needs to start an Alipay payment: the app's order id and the signed order string
 * the server returned for it.
 */
public class AlipayEntity {
    private String orderid;
    /**
     * Pass orderstring on exactly as received: it is signed, and any change makes the signature
     * fail.
     */
    private String orderstring;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getOrderstring() {
        return orderstring;
    }

    public void setOrderstring(String orderstring) {
        this.orderstring = orderstring;
    }
}
