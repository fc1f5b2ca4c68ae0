package com.pelvelix.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date conversions between Date and the "yyyy-MM-dd" / "yyyy-MM-dd HH:mm:ss" strings the server
 * uses. Unparsable input gives null.
 */
public class DateUtils {
    private static final String DAY = "yyyy-MM-dd";
    /**
     * Fixed 24-hour day; it is only used with rounding, so a 23- or 25-hour day still counts as
     * one.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * The day of a date as "yyyy-MM-dd".
     */
    public static String getDate(Date date) {
        return DateToString(date, DAY);
    }

    /**
     * The day part of a "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd") string, as "yyyy-MM-dd".
     */
    public static String getDate(String time) {
        // parse(String) reads only as far as the pattern, so the trailing time of the longer
        // format is ignored.
        return getDate(StringToDate(time, DAY));
    }

    /**
     * Whole calendar days from the day of startTime to the day of endTime; 0 when both fall on
     * the same day or either cannot be read.
     */
    public static long getDays(String endTime, String startTime) {
        Date end = StringToDate(endTime, DAY);
        Date start = StringToDate(startTime, DAY);
        // Negative when endTime's day comes before startTime's, e.g. one day earlier gives -1.
        if (end == null || start == null) return 0;
        // Rounded, so a daylight-saving shift between the two days does not lose a day.
        return Math.round((end.getTime() - start.getTime()) / (double) DAY_MILLIS);
    }

    public static String DateToString(Date date, String format) {
        if (date == null || format == null) return null;
        // A new formatter per call, as SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    public static Date StringToDate(String time, String format) {
        if (time == null || format == null) return null;
        try {
            // The formatter is lenient, so out-of-range fields such as month 13 roll over instead
            // of giving null.
            return new SimpleDateFormat(format, Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Parses a "yyyy-MM-dd" date such as a birthday.
     */
    public static Date strToDates(String time) {
        return StringToDate(time, DAY);
    }
}
