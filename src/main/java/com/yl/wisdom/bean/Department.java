/*
 * Stores a name and an int resId, both assigned only by the constructor.
 */
package com.yl.wisdom.bean;

public class Department {

    private String name;
    private int resId;

    public Department(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }
}
