package com.pelvelix.utils;

import android.content.Context;
import android.os.SystemClock;

/**
 * Screen sizes, dp conversion and a guard against repeated taps.
 */
public class ScreenUtil {
    /**
     * Taps closer together than this count as one.
     */
    private static final long MIN_CLICK_INTERVAL = 500;
    /**
     * Starts one interval in the past so a first tap at elapsedRealtime 0 passes: 0 - (-500) =
     * 500, which is not below 500.
     */
    private static long lastClickTime = -MIN_CLICK_INTERVAL;

    /**
     * dp to pixels with the context's current density, rounded.
     */
    public static int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 then truncating rounds half up for positive values: 10dp at density 2.75 is
        // 27.5, giving 28.
        return (int) (dpValue * density + 0.5f);
    }

    public static int dip2px(Context context, int dpValue) {
        return dip2px(context, (float) dpValue);
    }

    /**
     * True for the first tap, false for any tap within MIN_CLICK_INTERVAL ms of the last
     * accepted one.
     */
    public static synchronized boolean isValidClick() {
        // One clock for the whole app: a tap on any guarded view blocks taps on all others for 500
        // ms. elapsedRealtime ignores wall-clock changes.
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Height of the status bar in pixels.
     */
    public static int getStatusBar(Context context) {
        return StatusBarUtil.getStatusBarHeight(context);
    }
}
