/*
 * Holds one boolean, isGetRedPackage, set by the constructor and read or replaced through its
 * getter and setter; there is no other state.
 */
package com.yl.wisdom.event;

public class ChangeUserRedPackage {
    private  boolean isGetRedPackage;

    public ChangeUserRedPackage(boolean isGetRedPackage) {
        this.isGetRedPackage = isGetRedPackage;
    }

    public boolean isGetRedPackage() {
        return isGetRedPackage;
    }

    public void setGetRedPackage(boolean getRedPackage) {
        isGetRedPackage = getRedPackage;
    }
}
