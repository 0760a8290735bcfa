/*
 * Holds nine string values as a mutable bean, with one getter and one setter per field. No method
 * reads another field, validates input or derives a value. Each setter replaces the stored
 * reference and each getter returns it unchanged.
 */
package com.yl.wisdom.bean;

public class AndroidJs {

    /**
     * Every field starts as null until its setter runs, so a getter called first returns null.
     */
    private String userAgent;
    private String phone;
    private String name;
    private String id;
    /**
     * lgt and lat are kept as strings, so any numeric use needs parsing by the caller; nothing
     * here checks their format.
     */
    private String lgt;
    private String lat;
    private String YGid;
    private String token;
    private String uid;

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLgt() {
        return lgt;
    }

    public void setLgt(String lgt) {
        this.lgt = lgt;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getYGid() {
        return YGid;
    }

    public void setYGid(String YGid) {
        this.YGid = YGid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
