/*
 * Pairs a display name with an int drawable id, set together in the constructor and replaceable
 * later through setters; neither value is checked.
 */
package com.yl.wisdom.bean;

public class AuthBean {

    private String name;
    private int drawableId;

    public AuthBean(String name, int drawableId) {
        this.name = name;
        this.drawableId = drawableId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }
}
