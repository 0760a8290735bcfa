/*
 * Holds one token String, null until setToken runs.
 */
package com.yl.wisdom.bean;

public class TokenBean {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
