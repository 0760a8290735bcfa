/*
 * Holds only an int status code, which reads 0 until setCode is called.
 */
package com.yl.wisdom.bean;

public class Sq_Gwc_czBean {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
