/*
 * Holds a single boolean, isEditAddress, given at construction and changeable later through
 * setEditAddress; nothing else is stored.
 */
package com.yl.wisdom.event;

public class EditAddress {
    private boolean isEditAddress;

    public EditAddress(boolean isEditAddress) {
        this.isEditAddress = isEditAddress;
    }

    public boolean isEditAddress() {
        return isEditAddress;
    }

    public void setEditAddress(boolean editAddress) {
        isEditAddress = editAddress;
    }
}
