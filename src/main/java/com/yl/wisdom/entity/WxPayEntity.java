/*
 * Holds the WeChat Pay values as plain strings with getters and setters. Nothing here checks that
 * any of them has been set, and no value is derived from another.
 */
package com.yl.wisdom.entity;

/**
 * The fields of a WeChat Pay request, as the server's prepay answer gives them, plus the app's
 * order id.
 */
public class WxPayEntity {
    private String orderid;
    private String partnerId;
    /**
     * prepay_id keeps its underscore in the field name and in its accessors (getPrepay_id), unlike
     * the camel-case partnerId.
     */
    private String prepay_id;
    private String noncestr;
    /**
     * timestamp is kept as a string, so no number conversion happens here.
     */
    private String timestamp;
    private String sign;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
