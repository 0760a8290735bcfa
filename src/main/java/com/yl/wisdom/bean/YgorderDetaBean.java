/*
 * Carries only an integer code, which reads as 0 until set.
 */
package com.yl.wisdom.bean;

public class YgorderDetaBean {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
