/*
 * Carries one boolean, isModify, fixed at construction unless setModify replaces it; there is no
 * other state.
 */
package com.yl.wisdom.event;

public class ModifyPswOrLogoutBean {
    private  boolean isModify;

    public ModifyPswOrLogoutBean(boolean isModify) {
        this.isModify = isModify;
    }

    public boolean isModify() {
        return isModify;
    }

    public void setModify(boolean modify) {
        isModify = modify;
    }
}
