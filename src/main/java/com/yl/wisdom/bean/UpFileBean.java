/*
 * Holds a single String under data, null until setData is called.
 */
package com.yl.wisdom.bean;

public class UpFileBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
