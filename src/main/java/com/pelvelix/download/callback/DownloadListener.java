/*
 * Callbacks for one download, each naming the task by its url id. DownloadService forwards them to
 * the client listener registered under that id.
 */
package com.pelvelix.download.callback;

/**
 * download listener
 */
public interface DownloadListener {

    void onProgress(String url,int progress, long downloadSize);

    void onSuccess(String url,String savePath);

    void onError(String url,int errorType);

    void onPaused(String url);

    void onCanceled(String url);

    void onDownloadFileSize(String url,long fileSize);

}
