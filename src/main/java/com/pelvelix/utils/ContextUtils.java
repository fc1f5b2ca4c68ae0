package com.pelvelix.utils;

import android.content.Context;

/**
 * Holds the application context for code that has none at hand. The Application hands it over
 * through init (ToastUtils.initWithApplication does); getContext returns null before that.
 */
public class ContextUtils {
    private static Context context;

    public static void init(Context ctx) {
        if (ctx == null) return;
        // The application context is kept so this static field never holds an activity; ctx itself
        // is used if that is null.
        Context app = ctx.getApplicationContext();
        context = app != null ? app : ctx;
    }

    public static Context getContext() {
        return context;
    }
}
