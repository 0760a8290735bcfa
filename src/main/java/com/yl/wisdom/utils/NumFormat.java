/*
 * Rounds a double to n decimal places half up, and reformats a "yyyy-MM-dd hh:mm:ss" timestamp as
 * year and month text.
 */
package com.yl.wisdom.utils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class NumFormat {
    public static double getFormatDouble(double num, int n) {
        double f = 0;
        // new BigDecimal(double) keeps the exact binary value, so 2.675 is stored slightly below
        // that figure and rounds to 2.67 at n = 2.
        BigDecimal bg = new BigDecimal(num);
        try {
            f = bg.setScale(n, BigDecimal.ROUND_HALF_UP).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return f;
    }

    public static String DataFormat(String data) {
        SimpleDateFormat simpl1 = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        SimpleDateFormat simpl2 = new SimpleDateFormat("yyyy年MM月");
        String format = "";
        try {
            format = simpl2.format(simpl1.parse(data));
        } catch (ParseException e) {
            e.printStackTrace();
            // Text that does not parse is returned unchanged.
            return data;
        }
        return format;
    }
}
