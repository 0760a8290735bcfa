package com.yl.wisdom.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Shortens the server's times ("yyyy-MM-dd HH:mm:ss") for lists to "yyyy-MM-dd HH:mm". A text in
 * another form is shown as it is.
 */
public class TimePaser {

    public static String parseTime(String time) {
        if (time == null) {
            return "";
        }
        // Both formats are built on each call because SimpleDateFormat is not thread-safe.
        SimpleDateFormat server = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        SimpleDateFormat shown = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        try {
            return shown.format(server.parse(time));
        } catch (ParseException e) {
            return time;
        }
    }
}
