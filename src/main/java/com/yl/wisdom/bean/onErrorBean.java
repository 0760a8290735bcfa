/*
 * Carries one message string, which stays null until setMsg is called.
 */
package com.yl.wisdom.bean;

public class onErrorBean {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
