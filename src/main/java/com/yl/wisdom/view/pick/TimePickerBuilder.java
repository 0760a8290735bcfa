package com.yl.wisdom.view.pick;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Collects the settings of a date-time picker; build() makes the {@link TimePickerView}.
 */
public class TimePickerBuilder {
    final Context context;
    /**
     * May be null; returnData() then hands the time to no one.
     */
    final OnTimeSelectListener timeSelectListener;
    OnTimeSelectChangeListener timeSelectChangeListener;
    /**
     * Both range ends must be set before build(): the picker reads them while it fills its wheels.
     */
    Calendar startDate;
    Calendar endDate;
    /** Which wheels are shown: year, month, day, hour, minute, second. */
    boolean[] type = new boolean[]{true, true, true, false, false, false};
    int dividerColor = 0xFFD5D5D5;
    boolean isDialog;
    /**
     * Must be set before build(), which inflates this layout.
     */
    int layoutRes;
    CustomListener customListener;
    String[] labels = new String[]{"", "", "", "", "", ""};
    float lineSpacingMultiplier = 1.6f;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }

    /**
     * Told each time the wheels come to rest on another time.
     */
    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        this.timeSelectChangeListener = listener;
        return this;
    }

    /**
     * The earliest and the latest time that can be picked; the picker opens on the earliest.
     */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setType(boolean[] type) {
        // A shorter array hides the wheels past its end.
        this.type = type;
        return this;
    }

    public TimePickerBuilder setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    /**
     * true shows the picker as a dialog; false lays it over the bottom of the screen it is shown
     * from.
     */
    public TimePickerBuilder isDialog(boolean isDialog) {
        this.isDialog = isDialog;
        return this;
    }

    /**
     * The picker's layout: its WheelViews, in layout order, are the year, month, day, hour,
     * minute and second wheels; the listener gets the inflated layout to wire its own buttons.
     */
    public TimePickerBuilder setLayoutRes(int res, CustomListener listener) {
        this.layoutRes = res;
        this.customListener = listener;
        return this;
    }

    /**
     * The listener of the picker's built-in cancel button. A picker with its own layout
     * (setLayoutRes) has no built-in buttons, so this listener is not called.
     */
    public TimePickerBuilder addOnCancelClickListener(View.OnClickListener cancelListener) {
        return this;
    }

    /**
     * Text put after the values of the year, month, day, hour, minute and second wheels.
     */
    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        // Index i goes with the wheel of field i. A null label shows as the text "null", since it
        // is joined to the value with +.
        this.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    /**
     * The number of rows a wheel shows. The wheels here always show five, the number this app
     * asks for.
     */
    public TimePickerBuilder setItemVisibleCount(int count) {
        return this;
    }

    /**
     * Row height as a multiple of the text height.
     */
    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    /**
     * Fading of the rows away from the middle. The wheels here draw the outer rows in a lighter
     * colour instead.
     */
    public TimePickerBuilder isAlphaGradient(boolean isAlphaGradient) {
        return this;
    }

    /**
     * Each call makes a new picker with its own views and the current settings.
     */
    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
