package cn.pelvelix.material.activity.impl;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;

/**
 * Tracks the app's living activities, most recently created or resumed last, so the top one can
 * be found (to show toasts on, for one).
 */
public final class UtilsActivityLifecycleImpl implements Application.ActivityLifecycleCallbacks {
    private static final UtilsActivityLifecycleImpl INSTANCE = new UtilsActivityLifecycleImpl();

    /**
     * Both static methods lock INSTANCE, and the synchronized instance methods lock the same
     * monitor, so all access is serialized.
     */
    private final LinkedList<Activity> activities = new LinkedList<>();
    private Application application;

    private UtilsActivityLifecycleImpl() {
    }

    /**
     * Starts tracking the activities of app; a later call with another Application moves the
     * tracking over to it.
     */
    public static void init(Application app) {
        synchronized (INSTANCE) {
            // Registering with the same app again would deliver every callback twice.
            if (INSTANCE.application == app) return;
            if (INSTANCE.application != null) {
                INSTANCE.application.unregisterActivityLifecycleCallbacks(INSTANCE);
            }
            // Activities of the previous Application are dropped.
            INSTANCE.activities.clear();
            INSTANCE.application = app;
            app.registerActivityLifecycleCallbacks(INSTANCE);
        }
    }

    /**
     * The most recently created or resumed activity that is not finishing, null if none.
     */
    public static Activity getTopActivity() {
        synchronized (INSTANCE) {
            for (int i = INSTANCE.activities.size() - 1; i >= 0; i--) {
                Activity activity = INSTANCE.activities.get(i);
                // Finishing activities are skipped here but stay in the list until destroyed.
                if (!activity.isFinishing()) return activity;
            }
            return null;
        }
    }

    private synchronized void moveToTop(Activity activity) {
        // Removing first keeps each activity in the list once. Creation and every resume move it
        // to the end.
        activities.remove(activity);
        activities.addLast(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        moveToTop(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        moveToTop(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        // The list holds no activity past its destruction.
        activities.remove(activity);
    }
}
