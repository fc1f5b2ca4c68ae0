/*
 * Process-wide entry point to a bound DownloadService, kept entirely in static fields.
 * startDownload requests storage permission and then either binds the service, calls the held
 * binder, or queues the request until the binder arrives. Pause, cancel and listener calls go
 * straight to the binder and are skipped while none is held. onDestroy unbinds and clears all
 * state, and isFileExists checks for a finished file on disk.
 */
package com.pelvelix.download.manager;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.pelvelix.download.DownloadService;
import com.pelvelix.download.callback.DownloadListener;
import com.pelvelix.download.utils.DownloadFileUtils;
import com.pelvelix.permission.PermissionX;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadManager {
    /**
     * Shared by every caller. It stays null until onServiceConnected runs, and again after a
     * disconnect or onDestroy.
     */
    private static DownloadService.DownloadBinder downloadBinder;
    private static ServiceConnection conn;
    /**
     * Requests made after binding began but before the binder arrived. They run in arrival order,
     * then the list is cleared.
     */
    private static final List<Runnable> pendingStarts = new ArrayList<>();

    public static void startDownload(Context context, DownloadListener listener, String... data) {
        // Only a FragmentActivity can host the permission request, so any other context ends the
        // call with nothing started.
        if (context == null || !(context instanceof FragmentActivity)) {
            return;
        }
        List<String> permissionsList = new ArrayList<>();
        permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionsList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        PermissionX.init((FragmentActivity) context)
                .permissions(permissionsList)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        startDownloadWithData(context, listener, data);
                    } else {
                        Toast.makeText(context, "请同意相关权限", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private static void startDownloadWithData(Context context, DownloadListener listener, String... data) {
        // The first call binds the service, and the download starts once the binder arrives. Later
        // calls use the existing binder directly, and if it has not connected yet the request is
        // queued until it connects.
        if (conn == null) {
            conn = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    downloadBinder = (DownloadService.DownloadBinder) service;
                    // The connection captures the listener and data of the request that created
                    // it, so that request runs first, ahead of any queued ones.
                    downloadBinder.startDownload(listener, data);
                    for (Runnable start : pendingStarts) {
                        start.run();
                    }
                    pendingStarts.clear();
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    // conn stays set, so later starts are queued, not rebound, until the service
                    // connects again.
                    downloadBinder = null;
                }
            };
            // The service is bound only when no binder is held.
            if (downloadBinder == null) {
                Intent intent = new Intent(context, DownloadService.class);
                context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
            }
        } else {
            if (null != downloadBinder) {
                downloadBinder.startDownload(listener, data);
            } else {
                // The lambda reads downloadBinder when it runs, which is inside onServiceConnected
                // after the binder has been assigned.
                pendingStarts.add(() -> downloadBinder.startDownload(listener, data));
            }
        }
    }

    public static void pausedDownload(String url) {
        if (null != downloadBinder) {
            downloadBinder.pausedDownload(url);
        }
    }

    /**
     * Like pause and setDownloadListener, this does nothing before the service connects, so early
     * cancels are not remembered.
     */
    public static void canceledDownload(String url) {
        if (null != downloadBinder) {
            downloadBinder.canceledDownload(url);
        }
    }

    public static void onDestroy(Context context) {
        // The connection is released whether or not it has connected. Clearing conn and the
        // binder makes the next start bind again.
        if (conn != null) {
            context.unbindService(conn);
            conn = null;
            downloadBinder = null;
            pendingStarts.clear();
        }
    }

    public static void setDownloadListener(String url, DownloadListener listener) {
        if (null != downloadBinder) {
            downloadBinder.setDownloadListener(url, listener);
        }
    }

    /**
     * Returns the path of a finished download, or null for no data, an empty file name, or no file
     * found.
     */
    public static String isFileExists(String... data) {
        String url = null;
        if (data == null || data.length <= 0) {
            return url;
        }
        String fullName = DownloadFileUtils.getFileNamePath(data);
        if (!TextUtils.isEmpty(fullName)) {
            File file = new File(DownloadFileUtils.getCachePath() + fullName);
            File fileDown = new File(DownloadFileUtils.getFileDirPath(fullName) + fullName);
            // The download-directory copy counts only while no file of the same name sits at the
            // cache path. Files in both places give null.
            if (!file.exists() && fileDown.exists()) {
                url = fileDown.getPath();
            }
        }
        return url;
    }
}
