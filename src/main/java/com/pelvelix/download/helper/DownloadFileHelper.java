/*
 * Drives a single file download from the user's side: it asks for storage permission, opens a file
 * that was already downloaded, or starts a download through DownloadManager with a progress
 * dialog. Download callbacks arrive on downloadListener, which records byte counts and posts
 * integer message codes to mHandler. mHandler then updates the progress dialog or shows an alert
 * for low space, failure or a missing file. downloadUrl and fileName are shared by the start,
 * retry and cancel paths, so they must be set before a download begins.
 */
package com.pelvelix.download.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import cn.pelvelix.material.widget.CustomDialog;
import cn.pelvelix.material.widget.toast.ToastUtils;

import com.pelvelix.download.R;
import com.pelvelix.download.callback.DownloadListener;
import com.pelvelix.download.manager.DownloadManager;
import com.pelvelix.download.view.DownLoadFileDialog;
import com.pelvelix.permission.utils.PermissionUtil;
import com.pelvelix.utils.OpenFileUtil;

import java.util.ArrayList;
import java.util.List;

public class DownloadFileHelper {
    private Context mContext;
    /**
     * Byte counts kept as int. onDownloadFileSize and onProgress narrow the long lengths they
     * receive, and message 4 divides downloadSize by fileSize.
     */
    private int fileSize = 0;
    private int downloadSize = 0;
    /**
     * Set only by checkPermission when a download starts. The cancel button, the retry and cancel
     * buttons and the low-space path read it to address the running download.
     */
    private String downloadUrl;
    private String fileName;

    /**
     * Built once and kept, so later calls to showDownLoadDialog reshow the same dialog until
     * message 6 clears it.
     */
    private DownLoadFileDialog downLoadFileDialog;

    /**
     * Holds only the latest alert. disAlertDialog closes it before each new alert so that two
     * never stack.
     */
    private CustomDialog dialog;

    public DownloadFileHelper(Context context) {
        mContext = context;
    }

    /**
     * Builds the progress dialog only when none exists and strings is non-null, then shows
     * whatever dialog is held. A call with no arguments passes an empty, non-null array, so it
     * simply reshows an existing dialog.
     */
    private void showDownLoadDialog(String... strings) {
        if (downLoadFileDialog == null && strings != null) {
            downLoadFileDialog = new DownLoadFileDialog(mContext, strings);
            downLoadFileDialog.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cancel button stops the transfer through DownloadManager before closing
                    // the dialog. canceledDownload does nothing while no service binder is held.
                    if (v.getId() == R.id.tv_cancle) {//停止下载
                        if (!TextUtils.isEmpty(downloadUrl)) {
                            DownloadManager.canceledDownload(downloadUrl);
                        }
                        if (downLoadFileDialog.isShowing()) {
                            downLoadFileDialog.dismiss();
                        }
                    }
                }
            });
        }
        if (downLoadFileDialog != null) {
            downLoadFileDialog.setCanceledOnTouchOutside(false);
            downLoadFileDialog.showDialog();
        }
    }

    /**
     * Resets dialog to null even when it was not showing, so each alert case starts from an empty
     * slot.
     */
    private void disAlertDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    /**
     * 申请存储权限
     */
    public void checkPermission(String apkurl, String apkname) {
        // With any other kind of context, or a null one, the request is dropped silently.
        if (mContext != null && mContext instanceof FragmentActivity) {
            List<String> permissionsList = new ArrayList<>();
            permissionsList.add("android.permission.WRITE_EXTERNAL_STORAGE");
            permissionsList.add("android.permission.READ_EXTERNAL_STORAGE");
            PermissionUtil.openPermission((FragmentActivity) mContext,
                    new PermissionUtil.OnRequestPermissionListener() {
                        @Override
                        public void onGranted(List<String> grantedList) {//通过权限判断
                            // A non-empty result is the path of an already downloaded copy, which
                            // is opened instead of being downloaded again.
                            String url = DownloadManager.isFileExists(apkurl, apkname);
                            if (TextUtils.isEmpty(url)) {//沒有文件
                                if (!TextUtils.isEmpty(apkurl)) {
                                    downloadUrl = apkurl;
                                    fileName = apkname;

                                    DownloadManager.startDownload(mContext, downloadListener, apkurl, fileName);//下载

                                    showDownLoadDialog(apkurl, apkname);

                                    // Both counts are still 0 here, and 0f / 0f is NaN, which the
                                    // int cast turns into 0, so the bar starts empty.
                                    mHandler.sendEmptyMessage(4); //可下载开始进度条
                                }
                            } else {//有文件，执行打开文件
                                OpenFileUtil.openFileByPath(mContext, url);
                            }
                        }

                        @Override
                        public void onDenied(List<String> deniedList) {
                            ToastUtils.showShort("请在设置开通权限后再正常使用");
                        }
                    }, "", permissionsList);
        }
    }

    /**
     * Listener callbacks post these codes, so dialog work runs on the thread that created this
     * Handler. Codes: 1 no SD card, 2 low space, 3 failure, 4 progress, 6 missing file.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://没有SD卡
                    disAlertDialog();
                    dialog = new CustomDialog.Builder(mContext)
                            .setTitle("没有找到SD卡，请检查SD卡是否正常！")
                            .create();
                    dialog.show();
                    break;
                case 2://空间不足
                    disAlertDialog();
                    dialog = new CustomDialog.Builder(mContext)
                            .setTitle("SD卡空间不足，请清理之后再升级！")
                            .create();
                    dialog.show();
                    break;
                case 3://下载失败
                    disAlertDialog();
                    dialog = new CustomDialog.Builder(mContext)
                            .setTitle("下载失败，请检查网络状态是否稳定！")
                            .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    if (!TextUtils.isEmpty(downloadUrl)) {
                                        DownloadManager.canceledDownload(downloadUrl);
                                        // Reuses the existing progress dialog, because the empty
                                        // varargs cannot build a new one. The old transfer is
                                        // cancelled first so the restart begins a fresh request,
                                        // using the two-argument form only when a file name was
                                        // given.
                                        showDownLoadDialog();
                                        if (TextUtils.isEmpty(fileName)) {
                                            DownloadManager.startDownload(mContext, downloadListener, downloadUrl);
                                        } else {
                                            DownloadManager.startDownload(mContext, downloadListener, downloadUrl, fileName);
                                        }
                                        mHandler.sendEmptyMessage(4);
                                    }
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    if (!TextUtils.isEmpty(downloadUrl)) {
                                        DownloadManager.canceledDownload(downloadUrl);
                                    }
                                }
                            })
                            .create();
                    dialog.show();
                    break;
                case 4://更新下载进度
                    // Percent from floats to avoid integer division. For example, 2,500,000 of
                    // 10,000,000 bytes gives 0.25 × 100 = 25.
                    int progress = (int) ((float) downloadSize / (float) fileSize * 100);
                    downLoadFileDialog.setProgressMax(progress);
                    break;
                case 6://文件资源缺失
                    disAlertDialog();
                    dialog = new CustomDialog.Builder(mContext)
                            .setTitle("文件资源缺失！")
                            .create();
                    dialog.show();
                    if (downLoadFileDialog != null) {
                        if (downLoadFileDialog.isShowing()) {
                            downLoadFileDialog.dismiss();
                        }
                        // Dropping the reference lets the next checkPermission build a new dialog
                        // with the new URL and name.
                        downLoadFileDialog = null;
                    }
                    break;
            }
        }
    };

    /**
     * Callbacks from the download service. They only store state and post codes, leaving all
     * dialog changes to mHandler, except onSuccess and onError, which dismiss the progress dialog
     * directly.
     */
    private DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onProgress(String url, int progress, long downloadLength) {
            // The long length is narrowed to int. The percent in message 4 uses this narrowed
            // value.
            downloadSize = (int) downloadLength;
            if (mHandler != null)
                mHandler.sendEmptyMessage(4);
        }

        @Override
        public void onDownloadFileSize(String url, long fileLength) {
            // Free space on external storage is available blocks × block size. For example, 1,000
            // blocks × 4,096 bytes gives 4,096,000 bytes, so a 5,000,000-byte file posts code 2
            // and cancels the download.
            StatFs sf = new StatFs(Environment.getExternalStorageDirectory().getPath());
            long blockSize = sf.getBlockSize();
            long blockCount = sf.getBlockCount();
            long availCount = sf.getAvailableBlocks();
            long freeSapce = availCount * blockSize;
            if (fileLength > freeSapce) {
                mHandler.sendEmptyMessage(2);
                if (!TextUtils.isEmpty(downloadUrl)) {
                    DownloadManager.canceledDownload(downloadUrl);
                }
            } else {
                // The total is recorded only when it fits, so the progress percent is computed
                // against an accepted size.
                fileSize = (int) fileLength;
                mHandler.sendEmptyMessage(4);
            }
        }

        @Override
        public void onSuccess(String url, String path) {
            // On completion the dialog is closed and the saved file is handed to OpenFileUtil. An
            // empty path skips the opening step.
            if (downLoadFileDialog.isShowing()) {
                downLoadFileDialog.dismiss();
            }
            if (!TextUtils.isEmpty(path)) {
                OpenFileUtil.openFileByPath(mContext, path);
            }
        }

        @Override
        public void onError(String url, int errorCode) {
            if (downLoadFileDialog != null && downLoadFileDialog.isShowing()) {
                downLoadFileDialog.dismiss();
            }
            if (mHandler != null) {
                // The retry prompt is posted as code 3 rather than built here, so it is created on
                // the handler's thread.
                mHandler.sendEmptyMessage(3);
            }
        }

        @Override
        public void onPaused(String url) {

        }

        @Override
        public void onCanceled(String url) {

        }
    };
}
