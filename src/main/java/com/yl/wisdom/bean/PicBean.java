/*
 * Serializable value for one picture, built either from a String url or from an int res, with the
 * boolean flag defalut alongside.
 */
package com.yl.wisdom.bean;

import java.io.Serializable;

public class PicBean implements Serializable {

    private String url;
    private boolean defalut;
    private int res;

    /**
     * Leaves res at its default, so new PicBean(true, "a") gives getRes() == 0 and getUrl() ==
     * "a".
     */
    public PicBean(boolean defalut, String url) {
        this.defalut = defalut;
        this.url = url;
    }

    /**
     * Leaves url null, so getUrl() on a bean built this way returns null until setUrl is called.
     */
    public PicBean(boolean defalut, int res) {
        this.defalut = defalut;
        this.res = res;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isDefalut() {
        return defalut;
    }

    public void setDefalut(boolean defalut) {
        this.defalut = defalut;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }
}
