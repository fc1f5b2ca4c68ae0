/*
 * Null-safe emptiness checks for strings, where null counts as empty.
 */
package com.pelvelix.utils;

public class StringUtils {

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isNotEmpty(String s) {
        return !isNullOrEmpty(s);
    }
}
