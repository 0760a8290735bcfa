/*
 * Masks part of a string with asterisks, one per hidden character, so the length stays the same;
 * str must be non-null.
 */
package com.yl.wisdom.utils;

public class String2Star {
    public static String getStarString(String str, int start, int end) {
        // An out-of-range index returns str unchanged. end must be below the length, so the last
        // character can never be masked. Example: ("13812345678", 3, 7) gives "138****5678".
        if (start >= str.length() || start < 0) {
            return str;
        }
        if (end >= str.length() || end < 0) {
            return str;
        }
        if (start >= end) {
            return str;
        }
        String starStr = "";
        for (int i = start; i < end; i++) {
            starStr = starStr + "*";
        }
        return str.substring(0, start) + starStr
                + str.substring(end, str.length());
    }

    public static String getStarString2(String str, int end_f, int end_l) {
        if (end_f >= str.length() || end_f < 0) {
            return str;
        }
        if (end_l >= str.length() || end_l < 0) {
            return str;
        }
        // Keeps the first end_f and last end_l characters: ("13812345678", 3, 4) masks 4
        // characters to give "138****5678". A sum at or above the length returns str unchanged.
        if (end_f + end_l >= str.length()) {
            return str;
        }
        String starStr = "";
        for (int i = 0; i < str.length() - end_f - end_l; i++) {
            starStr = starStr + "*";
        }
        return str.substring(0, end_f) + starStr
                + str.substring(str.length() - end_l, str.length());
    }
}
