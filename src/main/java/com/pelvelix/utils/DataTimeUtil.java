package com.pelvelix.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Parses the server's "yyyy-MM-dd HH:mm:ss" time strings.
 */
public class DataTimeUtil {

    /**
     * Returns null for a null or unparsable string.
     */
    public static Date strToDate2(String time) {
        if (time == null) return null;
        try {
            // A new formatter each call, since SimpleDateFormat is not thread-safe; the default
            // locale and time zone apply.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }
}
