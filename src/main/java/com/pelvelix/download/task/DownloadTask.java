/*
 * Downloads one URL on a background thread into a cache file, then copies it into its final
 * directory and reports the outcome to a DownloadListener on the UI thread. doInBackground gets
 * the file name from its params, requests the URL through the shared HttpManager client, writes
 * the body to the cache file in 1024-byte chunks while publishing percent and byte count, and
 * returns one of the TYPE_ status codes. onPostExecute turns that code into exactly one listener
 * callback. pausedDownload and canceledDownload only set flags that the read loop checks before
 * each chunk, so the task stops at the next chunk read.
 */
package com.pelvelix.download.task;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.pelvelix.download.callback.DownloadListener;
import com.pelvelix.download.utils.DownloadFileUtils;
import com.pelvelix.net.HttpManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.Request;
import okhttp3.Response;

public class DownloadTask extends AsyncTask<String,Integer,Integer>{
    private static final int TYPE_SUCCESS = 0;
    private static final int TYPE_FAILED = 1;
    private static final int TYPE_PAUSED = 2;
    private static final int TYPE_CANCELED = 3;
    /**
     * The TYPE_ERROR_ codes are passed to the listener through onError, so listeners can tell a
     * bad HTTP status, a missing network and a 404 apart.
     */
    private static final int TYPE_ERROR_CODE = 10000;
    private static final int TYPE_ERROR_NO_NETWORK = 10001;
    private static final int TYPE_ERROR_NO_FILE = 10002;

    private DownloadListener listener;
    private boolean isCanceled = false;
    private boolean isPaused = false;
    /**
     * Starting at -1 lets the first published progress of 0 pass the increasing check in
     * onProgressUpdate.
     */
    private int lastProgress = -1;
    private String downloadUrl;
    private String fileName;

    private Context mContext;

    /**
     * The context is used only by isConnected, and a null context makes every error report say
     * there is no network.
     */
    public DownloadTask(Context context){
        this.mContext = context;

    }

    /**
     * set observe
     * @param listener
     */
    public void setDownloadListener(DownloadListener listener){
        this.listener = listener;
    }

    public void pausedDownload(){
        isPaused = true;
    }

    public void canceledDownload(){
        isCanceled = true;
    }

    @Override
    protected void onPreExecute(){
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Integer status){
        Log.e("install","onPostExecute.integer:"+status);
        if(status == TYPE_SUCCESS){
            if(listener != null){
                listener.onSuccess(downloadUrl,DownloadFileUtils.getFileDirPath(fileName) + fileName);
            }
        }else if(status == TYPE_CANCELED){
            if(listener != null){
                listener.onCanceled(downloadUrl);
            }
        }else if(status == TYPE_PAUSED){
            if(listener != null){
                listener.onPaused(downloadUrl);
            }
        }else if(listener != null){
            if(isConnected()){
                listener.onError(downloadUrl,status);
            }else{
                listener.onError(downloadUrl,TYPE_ERROR_NO_NETWORK);
            }

        }
    }

    private boolean isConnected(){
        NetworkInfo networkInfo = null;
        if(mContext != null){
            ConnectivityManager con =(ConnectivityManager)mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            networkInfo = con.getActiveNetworkInfo();
        }
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    protected void onProgressUpdate(Integer... values){
        // Only a percent higher than the last one is forwarded, so repeated values from many small
        // chunks reach the listener once. For example, 50, 50, 51 gives two callbacks. A call with
        // a single value still updates lastProgress but sends nothing.
        int progress = values[0];
        if(progress > lastProgress){
            if(listener != null && values.length > 1){
                listener.onProgress(downloadUrl,progress,values[1]);
            }
            lastProgress = progress;
        }
    }


    @Override
    protected Integer doInBackground(String... params){
        InputStream in = null;
        RandomAccessFile saveFile = null;
        File file = null;
        File cacheFile = null;
        long downloadedLength = 0;
        long seekPosition = 0;
        try{
            downloadUrl = params[0];

            // The file name is derived from the whole params array, not only from the URL in
            // params[0]; an empty result fails the task before any request is made.
            fileName = DownloadFileUtils.getFileNamePath(params);// 获取文件的名字
            if(TextUtils.isEmpty(fileName)){
                return TYPE_FAILED;
            }else{
                cacheFile = new File(DownloadFileUtils.getCachePath() + fileName);
            }
            file = new File(DownloadFileUtils.getFileDirPath(fileName) + fileName);
            if(cacheFile.exists()){
                downloadedLength = cacheFile.length();
            }
            if(!cacheFile.getParentFile().exists()){
                cacheFile.getParentFile().mkdirs();
            }
            // execute() is a blocking call, which is allowed here because doInBackground runs off
            // the UI thread.
            Response response = HttpManager.getIns()
                    .getDownloadClient().newCall(
                            new Request.Builder()
                                    .url(downloadUrl)
                                    .build())
                    .execute();
            if(response != null){
                // Each early return closes the body first so the connection is released.
                if(response.code() == 404){
                    response.body().close();
                    return TYPE_ERROR_NO_FILE;
                }
                if(response.code() != 200) {
                    response.body().close();
                    return TYPE_ERROR_CODE;
                }
                long contentLength = response.body().contentLength();
                // The size is reported from the background thread, before any progress is
                // published.
                if(listener != null){
                    listener.onDownloadFileSize(downloadUrl,contentLength);
                }
                if(contentLength == 0){
                    response.body().close();
                    return TYPE_FAILED;
                }else if(downloadedLength == contentLength && !cacheFile.exists() && file.exists()){
                    return TYPE_SUCCESS;
                }else{
                    if(file.exists()){
                        file.delete();
                    }
                    // a leftover partial file is discarded, so writing starts at the beginning
                    if(downloadedLength > 0){
                        cacheFile.delete();
                    }else{
                        seekPosition = downloadedLength;
                    }
                    in = response.body().byteStream();
                    saveFile = new RandomAccessFile(DownloadFileUtils.getCachePath() + fileName,"rw");
                    saveFile.seek(seekPosition);
                    byte[] b = new byte[1024];
                    int total = 0;
                    int len;
                    // The pause and cancel flags are checked before each chunk is written. A
                    // paused task keeps its cache file, while cancel leaves it for the finally
                    // block to delete.
                    while((len = in.read(b)) != -1){
                        if(isCanceled){
                            return TYPE_CANCELED;
                        }else {
                            if(isPaused){
                                return TYPE_PAUSED;
                            }else {
                                total += len;
                                saveFile.write(b,0,len);
                                // For example, 5120 bytes written of a 10240-byte body with
                                // seekPosition 0 gives 5120 * 100 / 10240 = 50 percent.
                                int progress =(int)((total + seekPosition) * 100 / contentLength);
                                publishProgress(progress,(int)(total + seekPosition));
                            }
                        }
                    }
                }
            }
            response.body().close();
            // The body is written to the cache file first and copied to the final path only after
            // a full read. The cache copy is deleted only when the copy succeeds, and a failed
            // copy returns TYPE_FAILED.
            if(cacheFile.exists()){
                if(DownloadFileUtils.copyFile(cacheFile, file)){
                    cacheFile.delete();
                }
                else return TYPE_FAILED;
            }
            return TYPE_SUCCESS;
        }catch(Exception e){
            Log.e("install","=========>" + e);
            e.printStackTrace();
        }finally{
            try{
                if(in != null){
                    in.close();
                }
                if(saveFile != null){
                    saveFile.close();
                }
                // Deleting on cancel here also covers a cancel that returned from inside the loop,
                // because finally runs after that return.
                if(isCanceled && cacheFile != null){
                    cacheFile.delete();
                }
            }catch(IOException e){
                Log.e("install", "===========>else:" + e);
                e.printStackTrace();
            }
        }
        return TYPE_FAILED;
    }

    public String getDownloadUrl(){
        return downloadUrl;
    }

    /**
     * fileName is set only inside doInBackground, so this path is meaningful only after the task
     * has started.
     */
    public String getFilePath() {
        return DownloadFileUtils.getFileDirPath(fileName) + fileName;
    }
}
