/*
 * Pairs an int code with a message string; the two-argument constructor is the only constructor,
 * so both must be supplied at creation, though the setters can change them later.
 */
package com.yl.wisdom.bean;

public class MessageBean {

    private int code;
    private String message;

    public MessageBean(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
