/*
 * Formats a millisecond value as "mm:ss", reading the calendar's minute and second fields with
 * two-digit padding.
 */
package com.yl.wisdom.utils;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;

public class ProgressTextUtils {

    public static String getProgressText(long timestamp){
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTime(new Date(timestamp));
        // Only the minute-of-hour is read, so hours are dropped: 3,725,000 ms (62 min 5 s) gives
        // "02:05" in a whole-hour time zone.
        double minute = mCalendar.get(Calendar.MINUTE);
        double second = mCalendar.get(Calendar.SECOND);
        DecimalFormat decimalFormat = new DecimalFormat("00");
        String progressText = decimalFormat.format(minute) + ':' + decimalFormat.format(second);
        return progressText;
    }
}
