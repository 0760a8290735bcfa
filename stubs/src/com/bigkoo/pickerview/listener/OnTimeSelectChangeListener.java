// Stand-in for Android-PickerView 4.x: told each time a time picker's wheels come to rest on another time.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
