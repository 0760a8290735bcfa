package com.yl.wisdom.event;

/**
 * Posted after the user's avatar or nickname changes; My_Fragment redraws them on true.
 */
public class ChangeUserPhoto {
    private boolean change;

    /**
     * The flag is fixed at construction; a posted event can't be switched later.
     */
    public ChangeUserPhoto(boolean change) {
        this.change = change;
    }

    public boolean isChange() {
        return change;
    }
}
