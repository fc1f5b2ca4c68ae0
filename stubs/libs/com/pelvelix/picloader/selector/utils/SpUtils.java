/*
 * Stand-in for the picture-selector library's SharedPreferences helper.
 */
package com.pelvelix.picloader.selector.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class SpUtils {

    private static final String NAME = "PictureSpUtils";

    private SpUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }
}
