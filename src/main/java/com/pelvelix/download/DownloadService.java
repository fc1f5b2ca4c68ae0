/*
 * Bound Android service that runs downloads as AsyncTasks and routes their callbacks to client
 * listeners. Clients bind, get the one DownloadBinder, and call startDownload with a task id in
 * url[0]. The binder keeps two maps keyed by that id: running tasks, and the client listener for
 * each id. Each task reports through a wrapper listener, which looks up the client by id, forwards
 * the call, and prunes the maps on success, error, pause or cancel. When the service is destroyed,
 * every task is cancelled and both maps are emptied.
 */
package com.pelvelix.download;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import com.pelvelix.download.callback.DownloadListener;
import com.pelvelix.download.task.DownloadTask;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;

public class DownloadService extends Service {

    /**
     * Status codes 0 to 4 for a download's state, written in hex.
     */
    public static final int TYPY_SUCCESS = 0x00000;
    public static final int TYPY_ERROR = 0x00001;
    public static final int TYPY_PAUSED = 0x00002;
    public static final int TYPY_CANCELED = 0x00003;
    public static final int TYPY_ING = 0x00004;
    /**
     * Error codes start at 10000 so they cannot clash with the 0–4 status codes above.
     */
    public static final int ERROR_NO_NET = 10001;
    public static final int ERROR_UNKNOWN = 10000;
    public static final int ERROR_NO_SOURCE = 10002;
    public static final int ERROR_NO_MEMORY = 10003;
    public static final int ERROR_EXTERNAL_AVAILABLE = 10004;

    /**
     * One binder instance is created per service, so every bound client shares the same task and
     * listener maps.
     */
    private DownloadBinder binder = new DownloadBinder();

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Listeners are cleared before the tasks are cancelled. Any callback those cancellations
        // trigger then finds no client to forward to.
        if (binder != null) {
            if (binder.remoteListeners != null) {
                binder.remoteListeners.clear();
            }
            if (binder.allTasks != null) {
                Collection<DownloadTask> values = binder.allTasks.values();
                for (DownloadTask value : values) {
                    // The task's own cancel step runs first, then AsyncTask.cancel(true), which
                    // also interrupts the worker thread.
                    value.canceledDownload();
                    value.cancel(true);
                }
                binder.allTasks.clear();
            }
        }
    }

    public class DownloadBinder extends Binder {
        /**
         * Keyed by url[0], the id a client passes to startDownload.
         */
        private HashMap<String, DownloadTask> allTasks = new HashMap<>();      // 用于存放所有任务
        private HashMap<String, DownloadListener> remoteListeners = new HashMap<>();

        /**
         * 开始下载
         *
         * @param listener 远程监听
         * @param url      url[0] 为任务标识，传给下载任务的参数
         */
        public void startDownload(DownloadListener listener, String... url) {
            // The listener is stored even when a task for this id is already running, so calling
            // again replaces that task's client listener. An empty url array throws here, so at
            // least one element is required.
            if (remoteListeners != null && listener != null) {
                remoteListeners.put(url[0], listener);
            }
            // An id already in allTasks starts no second task. Only the listener update above
            // takes effect.
            if (allTasks != null && !allTasks.keySet().contains(url[0])) {
                DownloadTask downloadTask = new DownloadTask(DownloadService.this);
                downloadTask.setDownloadListener(new DownloadListener() {
                    @Override
                    public void onProgress(String url, int progress, long downloadSize) {
                        // Forwarding matches on the url the task reports, so a client only hears
                        // events whose url equals the url[0] it was registered under.
                        if (remoteListeners != null && remoteListeners.keySet().contains(url)) {
                            remoteListeners.get(url).onProgress(url, progress, downloadSize);
                        }
                    }

                    @Override
                    public void onSuccess(String url, String savePath) {
                        if (remoteListeners != null && remoteListeners.keySet().contains(url)) {
                            remoteListeners.get(url).onSuccess(url, savePath);
                            remoteListeners.remove(url);
                        }
                        // On success, both the listener and the task entry are dropped, so a later
                        // start with the same id begins a new task.
                        if (allTasks != null && allTasks.keySet().contains(url)) {
                            allTasks.get(url).cancel(true);
                            allTasks.remove(url);
                        }
                    }

                    @Override
                    public void onError(String url, int status) {
                        if (remoteListeners != null && remoteListeners.keySet().contains(url)) {
                            remoteListeners.get(url).onError(url, status);
                        }
                        // On error, only the task is removed and the listener stays. A restart
                        // with the same id reuses that listener unless a new one is passed.
                        if (allTasks != null) {
                            allTasks.remove(url);
                        }
                    }

                    @Override
                    public void onPaused(String url) {
                        if (remoteListeners != null && remoteListeners.keySet().contains(url)) {
                            remoteListeners.get(url).onPaused(url);
                        }
                        // On pause, the task also leaves the map, so the next startDownload for
                        // this id creates a fresh task instead of being ignored.
                        if (allTasks != null) {
                            allTasks.remove(url);
                        }
                    }

                    @Override
                    public void onCanceled(String url) {
                        // Only the listener is dropped here. canceledDownload removes the task
                        // entry itself.
                        if (remoteListeners != null && remoteListeners.keySet().contains(url)) {
                            remoteListeners.get(url).onCanceled(url);
                            remoteListeners.remove(url);
                        }
                    }

                    @Override
                    public void onDownloadFileSize(String url, long size) {
                        if (remoteListeners != null && remoteListeners.keySet().contains(url)) {
                            remoteListeners.get(url).onDownloadFileSize(url, size);
                        }
                    }
                });
                // At most two parameters reach the task, url[0] and url[1]. Any further elements
                // are ignored.
                if (url.length > 1) {
                    downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url[0], url[1]);
                } else {
                    downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url[0]);
                }
                // The task is put in the map after it starts, under the same id used for the
                // listener.
                allTasks.put(url[0], downloadTask);
            }
        }

        /**
         * 暂停下载
         */
        public void pausedDownload(String url) {
            // The task stays in allTasks until its onPaused callback removes it.
            if (allTasks != null && !TextUtils.isEmpty(url) && allTasks.keySet().contains(url)) {
                allTasks.get(url).pausedDownload();
            }
        }

        /**
         * 取消下载并删除已下载的文件
         */
        public void canceledDownload(String url) {
            if (allTasks != null && !TextUtils.isEmpty(url) && allTasks.keySet().contains(url)) {
                allTasks.get(url).canceledDownload();
                // The file path is read from the task after it has been told to cancel, and the
                // partial file is deleted if it exists.
                File file = new File(allTasks.get(url).getFilePath());
                if (file.exists()) {
                    file.delete();
                }
                allTasks.remove(url);
            }
        }

        /**
         * Either branch ends with listener mapped to url, replacing any earlier one. A null
         * listener is stored as given.
         */
        public void setDownloadListener(String url, DownloadListener listener) {
            if (remoteListeners != null && !remoteListeners.keySet().contains(url)) {
                remoteListeners.put(url, listener);
            } else {
                if (remoteListeners != null && remoteListeners.keySet().contains(url)) {
                    remoteListeners.remove(url);
                    remoteListeners.put(url, listener);
                }
            }
        }
    }
}
