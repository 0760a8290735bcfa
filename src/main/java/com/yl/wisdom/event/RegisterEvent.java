/*
 * Holds a single boolean registe, supplied on construction and changeable through setRegiste; no
 * other fields exist.
 */
package com.yl.wisdom.event;

public class RegisterEvent {
    private boolean registe;

    public RegisterEvent(boolean registe) {
        this.registe = registe;
    }

    public boolean isRegiste() {
        return registe;
    }

    public void setRegiste(boolean registe) {
        this.registe = registe;
    }
}
