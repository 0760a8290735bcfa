/*
 * Carries only an int code, which reads 0 until setCode is called.
 */
package com.yl.wisdom.bean;

public class Old_MyFhBean {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
