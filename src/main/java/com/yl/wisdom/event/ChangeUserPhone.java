package com.yl.wisdom.event;

/**
 * Posted after the user's phone number changes; the settings screens close and My_Fragment reloads on true.
 */
public class ChangeUserPhone {
    private boolean change;

    /**
     * change is fixed here; there is no setter, so each post needs a new event.
     */
    public ChangeUserPhone(boolean change) {
        this.change = change;
    }

    public boolean isChange() {
        return change;
    }
}
