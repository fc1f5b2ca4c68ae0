// Stand-in for MMKV (com.tencent.mmkv.MMKV), whose native library cannot load on the JVM:
// a key-value store that persists through Android SharedPreferences, one preferences file per mmkv id.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static final String DEFAULT_ID = "mmkv.default";
    private static Context appContext;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Must run once (from the Application) before any instance is asked for. */
    public static void initialize(Context context) {
        // MMKV's initialize returns its root directory; this one returns nothing and only keeps
        // the context.
        appContext = context.getApplicationContext();
    }

    public static MMKV defaultMMKV() {
        return open(DEFAULT_ID);
    }

    public static MMKV mmkvWithID(String mmapID) {
        return open("mmkv." + mmapID);
    }

    private static MMKV open(String fileName) {
        if (appContext == null) {
            throw new IllegalStateException("MMKV.initialize(context) has not been called");
        }
        return new MMKV(appContext.getSharedPreferences(fileName, Context.MODE_PRIVATE));
    }

    /** A null value removes the key, so decodeString then returns null. */
    public boolean encode(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    public boolean encode(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    public String decodeString(String key) {
        return prefs.getString(key, null);
    }

    public boolean decodeBool(String key) {
        return prefs.getBoolean(key, false);
    }
}
