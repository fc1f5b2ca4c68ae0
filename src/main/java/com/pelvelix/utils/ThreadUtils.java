package com.pelvelix.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on a background pool for IO and posts results to the main thread.
 */
public class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * The cached pool adds a thread per concurrent task and reuses idle ones. Daemon threads never
     * keep the process alive.
     */
    private static final ExecutorService IO_POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "ThreadUtils-io");
        t.setDaemon(true);
        return t;
    });

    /**
     * Runs at once when called on the main thread, else posts to it.
     */
    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable has finished before this returns; elsewhere it runs
        // later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    /**
     * Runs task.doInBackground on the IO pool, then onSuccess with its result on the main thread;
     * an exception goes to onFail, an interruption to onCancel, both on the main thread.
     */
    public static <T> void executeByIo(final Task<T> task) {
        IO_POOL.execute(() -> {
            try {
                final T result = task.doInBackground();
                // onSuccess is posted even when the result is null.
                MAIN.post(() -> task.onSuccess(result));
            } catch (InterruptedException e) {
                MAIN.post(task::onCancel);
            } catch (Throwable t) {
                // Errors as well as exceptions end up here, always on the main thread.
                MAIN.post(() -> task.onFail(t));
            }
        });
    }

    public abstract static class Task<T> {

        public abstract T doInBackground() throws Throwable;

        public abstract void onSuccess(T result);

        public abstract void onCancel();

        public abstract void onFail(Throwable t);
    }
}
