package cn.pelvelix.material.activity.utils;

import android.app.Activity;

import cn.pelvelix.material.activity.impl.UtilsActivityLifecycleImpl;

/**
 * Static access to the top activity tracked by UtilsActivityLifecycleImpl.
 */
public class ActivityUtils {

    /**
     * The activity on top, null before ToastUtils.initWithApplication or when none is alive.
     */
    public static Activity getTopActivity() {
        // Null when no activity is tracked.
        return UtilsActivityLifecycleImpl.getTopActivity();
    }
}
