package com.pelvelix.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value settings kept in the app's SharedPreferences, on the context given to ContextUtils.
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "share_data";
    /** The signed-in user, as JSON. */
    private static final String KEY_USER_INFO = "user_info";

    /**
     * volatile is needed for the double-checked locking below, so no thread can see a half-built
     * instance.
     */
    private static volatile SharedPreferencesUtils instance;

    private SharedPreferencesUtils() {
    }

    public static SharedPreferencesUtils getInstance() {
        if (instance == null) {
            synchronized (SharedPreferencesUtils.class) {
                if (instance == null) instance = new SharedPreferencesUtils();
            }
        }
        return instance;
    }

    /**
     * Looked up on each call, so a new Application (and context) is picked up.
     */
    private SharedPreferences prefs() {
        // Same file name and mode on every call, so all callers read and write the one preferences
        // file.
        return ContextUtils.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores a String, Integer, Long, Float or Boolean under its own type; any other value is
     * stored as its toString(), and null removes the key.
     */
    public void setParam(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Any other type, e.g. a Double, is stored as text. getParam then returns it only as a
            // String, and only when given a default that is not one of the typed ones.
            editor.putString(key, value.toString());
        }
        // apply() writes to disk in the background. Reads in this process see the new value at
        // once.
        editor.apply();
    }

    /**
     * Reads the key as the type of defaultValue (String, Integer, Long, Float or Boolean) and
     * returns defaultValue when it is not stored.
     */
    public Object getParam(String key, Object defaultValue) {
        SharedPreferences sp = prefs();
        // The default's type picks the getter. A key stored under another type makes
        // SharedPreferences throw ClassCastException.
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        }
        // A String, null or any other default reads the key as a String, with a non-String default
        // turned into its toString().
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public void clearParam(String key) {
        prefs().edit().remove(key).apply();
    }

    /**
     * The stored user JSON, null when none is stored.
     */
    public String getUserInfo() {
        return prefs().getString(KEY_USER_INFO, null);
    }

    public void setUserInfo(String userInfo) {
        // A null user removes the key, so getUserInfo returns null afterwards.
        setParam(KEY_USER_INFO, userInfo);
    }
}
