/*
 * Checks a server for a newer app version, offers the update in a dialog, downloads the APK and
 * starts its installer. checkAppVersion sends the caller's request, compares the returned version
 * with the installed version name, and posts message 5 to mHandler, which shows the update dialog
 * through showUpdateDialog. Confirming in that dialog asks for storage permissions and starts
 * DownloadManager with downloadListener, whose callbacks post progress (4), low space (2) or
 * failure (3) messages back to mHandler. A finished download calls installApk. All of this shares
 * the mutable state of one lazily created instance, which onDestrory clears.
 */
package com.pelvelix.download.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import cn.pelvelix.material.widget.CustomDialog;
import cn.pelvelix.material.widget.toast.ToastUtils;

import com.pelvelix.download.R;
import com.pelvelix.download.bean.DownloadConstant;
import com.pelvelix.download.bean.UpVersionBean;
import com.pelvelix.download.callback.DownloadListener;
import com.pelvelix.download.manager.DownloadManager;
import com.pelvelix.download.view.CheckVersionDialog;
import com.pelvelix.net.HttpManager;
import com.pelvelix.permission.utils.PermissionUtil;
import com.pelvelix.utils.DeviceUtils;
import com.pelvelix.utils.NetworkUtils;
import com.pelvelix.utils.StringUtils;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lazy singleton; every field below lives for as long as the single instance does, and onDestrory
 * drops it so the next getInstance starts fresh.
 */
public class CheckVersionHelper {
    private static CheckVersionHelper instance;

    private CheckVersionHelper() {
    }

    /**
     * Creation is not synchronized, so the instance is only single when getInstance is first
     * called from one thread.
     */
    public static CheckVersionHelper getInstance() {
        if (instance == null)
            instance = new CheckVersionHelper();
        return instance;
    }

    /**
     * Set on every checkAppVersion call as current millis, process name and suffixName, so each
     * check gets a distinct download file name.
     */
    private String fileName;
    private Context context;
    /**
     * Bytes downloaded so far and percent progress, written by download callbacks and read by
     * message 4 to refresh the dialog.
     */
    private int downloadSize = 0;    //下载文件的大小
    private int mProgress = 0;
    private String filePath;
    //文件后缀名
    private String suffixName = "update.apk";
    /**
     * The update dialog; a non-null value stops showUpdateDialog from building a second one.
     */
    private CheckVersionDialog checkVersionDialog;
    /**
     * The one message dialog (no SD card, low space, failure); each path that shows it first
     * dismisses and nulls the old one.
     */
    CustomDialog builder;
    private OkHttpClient client;
    /**
     * Set only when the user confirms; cancel and retry paths use this value, which may still be
     * null if no download was started.
     */
    private String downloadUrl;
    /**
     * 下载监听
     */
    private DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onProgress(String downloadUrl, int progress, long downloadedLength) {
            // Progress is only stored here and redrawn through message 4 on the handler's thread,
            // because the dialog is not updated from the callback.
            downloadSize = (int) downloadedLength;
            mProgress = progress;
            mHandler.sendEmptyMessage(4);
        }

        @Override
        public void onSuccess(String downloadUrl, String downloadedPath) {
            // The finished path is stored before installApk reads it to build the install Uri.
            filePath = downloadedPath;
            installApk();
        }

        @Override
        public void onError(String downloadUrl, int status) {
            mHandler.sendEmptyMessage(3);
        }

        @Override
        public void onDownloadFileSize(String downloadUrl, long lenght) {
            // Free space is available blocks times block size on external storage; e.g. 1000
            // blocks of 4096 bytes gives 4,096,000 bytes.
            final StatFs fs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            final long blockSize = fs.getBlockSize();
            fs.getBlockCount();
            // 下载文件的大小
            long downloadFileSize = lenght;
            // 存储卡剩余存储空间的大小
            long sdcardStorageSpace = fs.getAvailableBlocks() * blockSize;
            // A file larger than the free space posts message 2 and sets isCancel, so later
            // checkAppVersion calls return at once.
            if (downloadFileSize > sdcardStorageSpace) {
                mHandler.sendEmptyMessage(2);
                isCancel = true;
            } else {
                // The dialog's progress maximum is the file length cast to int.
                checkVersionDialog.setProgressMax((int) lenght);
                mHandler.sendEmptyMessage(4);
            }
        }

        @Override
        public void onPaused(String downloadUrl) {

        }

        @Override
        public void onCanceled(String downloadUrl) {

        }
    };

    /**
     * 数据处理的Handler
     * 1:未找到SD卡 2:空间不足 3:更新失败 4:更新进度 5:显示升级提示
     */
    private Handler mHandler = new Handler() {
        // Dispatches UI work posted from network and download callbacks; the no-argument Handler
        // uses the looper of the thread that first creates the singleton.
        public void handleMessage(Message msg) {

            switch (msg.what) {
                // No SD card, posted when DownloadConstant.AVAILABLE is false after permission is
                // granted.
                case 1:

                    if (builder != null) {
                        if (builder.isShowing()) {
                            builder.dismiss();
                        }
                        builder = null;
                    }
                    builder = new CustomDialog.Builder(context).setTitle("没有找到SD卡，请检查SD卡是否正常！").create();
                    builder.show();
                    break;
                // Not enough space, posted from onDownloadFileSize.
                case 2:

                    if (builder != null) {
                        if (builder.isShowing()) {
                            builder.dismiss();
                        }
                        builder = null;
                    }
                    builder = new CustomDialog.Builder(context).setTitle("SD卡空间不足，请清理之后再升级！").create();
                    builder.show();
                    break;
                case 3:
                    showErrorDialog();
                    break;
                // Redraws progress only if the update dialog still exists; after dismissDilaog the
                // message is ignored.
                case 4:
                    if (checkVersionDialog != null) {
                        checkVersionDialog.updateProgess(downloadSize, mProgress);
                    }
                    break;
                // The old dialog is dismissed and nulled first, because showUpdateDialog builds a
                // new one only when the field is null.
                case 5:
                    if (checkVersionDialog != null) {
                        if (checkVersionDialog.isShowing()) {
                            checkVersionDialog.dismiss();
                        }
                        checkVersionDialog = null;
                    }
                    showUpdateDialog(context, (UpVersionBean) msg.obj);
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * true:取消下载，不再检查更新
     */
    private boolean isCancel = false;

    /**
     * 检查APP是否需要更新
     *
     * @param context   上下文
     * @param mbuilder  检查版本的请求
     **/
    public void checkAppVersion(Context context, Request.Builder mbuilder) {
        // Once the user cancels a non-forced update or space runs out, checks stop until
        // onDestrory resets the singleton.
        if (isCancel) return;
        this.context = context;
        // The client is fetched once from HttpManager and reused for later checks.
        if (client == null) {
            client = HttpManager.getIns().getOkHttpClient();
        }
        // 生成下载APK的名字
        fileName = System.currentTimeMillis() + "_" + this.context.getApplicationInfo().processName + "_" + suffixName;
        // A null request builder makes the call a no-op after fileName is set.
        if (mbuilder != null) {
            client.newCall(mbuilder.build()).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // When a network is reported connected, the raw exception text is shown;
                    // otherwise a generic network error toast.
                    if (NetworkUtils.isConnected()) {
                        ToastUtils.showShort(e.toString());
                    } else {
                        ToastUtils.showShort("网络异常，请稍后重试");
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Non-2xx responses show the HTTP status message and skip parsing.
                    if (!response.isSuccessful()) {
                        ToastUtils.showShort(response.message());
                        return;
                    }

                    try {
                        // The body is read once as a string; a malformed body goes to the
                        // JSONException catch and is only logged.
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        if (jsonObject.has("code")) {
                            // Only code 20000 counts as success; any other code shows the server's
                            // message field if present.
                            if (jsonObject.optInt("code") == 20000) {
                                if (jsonObject.has("data")) {
                                    UpVersionBean bean = new Gson().fromJson(jsonObject.optString("data"), UpVersionBean.class);
                                    // 判断返回数据是否有效
                                    if (bean == null || TextUtils.isEmpty(bean.getVersionCode())) {
                                        // A missing bean or empty version code ends the check
                                        // silently.
                                        return;
                                    }
                                    // Every "v" is removed and any suffix from the first "-" on is
                                    // dropped, so "v1.4.0-beta" becomes "1.4.0".
                                    String newVersion = bean.getVersionCode().replace("v", "");
                                    String oldVersion = DeviceUtils.getVersionName(CheckVersionHelper.this.context);
                                    // 格式化version
                                    if (newVersion.contains("-")) {
                                        newVersion = newVersion.substring(0, newVersion.indexOf("-"));
                                    }

                                    if (oldVersion.contains("-")) {
                                        oldVersion = oldVersion.substring(0, oldVersion.indexOf("-"));
                                    }
                                    // Both strings split on dots; a non-numeric segment makes
                                    // Integer.parseInt throw NumberFormatException, which the
                                    // JSONException catch does not handle.
                                    String[] newVersionArr = newVersion.split("\\.");
                                    String[] oldVersionArr = oldVersion.split("\\.");
                                    // 判断参与对比的版本段数是否一样，不一样就不作比较
                                    if (newVersionArr.length == oldVersionArr.length) {
                                        // Segments are compared in order, and only the first three
                                        // matter, so "1.4.0" against "1.3.9" sets the flag through
                                        // the second check; with different segment counts, such as
                                        // "1.4" against "1.3.9", no comparison is made at all.
                                        boolean isUpdateVersion = false;
                                        if (newVersionArr.length > 0 && Integer.parseInt(newVersionArr[0]) > Integer.parseInt(oldVersionArr[0])) {
                                            isUpdateVersion = true;
                                        }
                                        if (newVersionArr.length > 1 && Integer.parseInt(newVersionArr[0]) == Integer.parseInt(oldVersionArr[0]) && Integer.parseInt(newVersionArr[1]) > Integer.parseInt(oldVersionArr[1])) {
                                            isUpdateVersion = true;
                                        }
                                        if (newVersionArr.length > 2 && Integer.parseInt(newVersionArr[0]) == Integer.parseInt(oldVersionArr[0]) && Integer.parseInt(newVersionArr[1]) == Integer.parseInt(oldVersionArr[1]) && Integer.parseInt(newVersionArr[2]) > Integer.parseInt(oldVersionArr[2])) {
                                            isUpdateVersion = true;
                                        }
                                        // The bean goes to the main thread as message 5 rather
                                        // than opening the dialog from OkHttp's callback thread.
                                        if (isUpdateVersion && (mHandler != null)) {
                                            mHandler.obtainMessage(5, bean).sendToTarget();
                                        }
                                    }
                                }
                            } else if (jsonObject.has("message")) {
                                ToastUtils.showShort(jsonObject.optString("message"));
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            });
        }
    }


    /**
     * 释放资源
     */
    public void onDestrory() {
        // Clearing the static reference lets a new instance, with isCancel false, be created on
        // the next getInstance.
        instance = null;
        dismissDilaog();
    }

    /**
     * 销毁dialog
     */
    private void dismissDilaog() {
        if (checkVersionDialog != null) {
            if (checkVersionDialog.isShowing()) {
                checkVersionDialog.dismiss();
            }
            checkVersionDialog = null;
        }
        if (builder != null) {
            if (builder.isShowing()) {
                builder.dismiss();
            }
            builder = null;
        }
    }


    /**
     * 展示升级提示
     */
    public void showUpdateDialog(final Context context, UpVersionBean bean) {
        // Stores the context for later handler messages even when bean is null.
        this.context = context;
        if (bean == null) {
            return;
        }
        // Non-AppCompatActivity contexts count as finished, so the dialog is only created for an
        // AppCompatActivity that is at least STARTED.
        boolean isFinished = true;
        if (context instanceof AppCompatActivity) {
            isFinished = !((AppCompatActivity) context).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        }
        if (checkVersionDialog == null && !isFinished) {
            checkVersionDialog = new CheckVersionDialog(this.context, bean);
            // Update level 9 is a forced update: the dialog cannot be dismissed with back.
            if (bean.getUpdateLevel() == 9) {
                checkVersionDialog.setCancelable(false);
            }
            this.checkVersionDialog.setClickListener(v -> {
                int i = v.getId();
                if (i == R.id.btn_cancel) {
                    // Cancelling a forced update does not set isCancel; the dialog is dismissed
                    // and rebuilt at once, so the user cannot leave it.
                    if (bean.getUpdateLevel() != 9) {
                        isCancel = true;
                    }
                    DownloadManager.canceledDownload(downloadUrl);
                    if (checkVersionDialog.isShowing()) {
                        dismissDilaog();
                    }
                    if (bean.getUpdateLevel() == 9) {
                        showUpdateDialog(context, bean);
                    }
                } else if (i == R.id.btn_confirm) {//开始下载
                    List<String> list = new ArrayList<>();
                    list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    // Casting the context to FragmentActivity assumes the dialog was opened from
                    // one; storage read and write permissions are requested together.
                    PermissionUtil.openPermission((FragmentActivity) this.context, new PermissionUtil.OnRequestPermissionListener() {

                        @Override
                        public void onGranted(List<String> permissions) {
                            // Sets the button text to cancel first, so the same dialog can stop
                            // the download.
                            if (DownloadConstant.AVAILABLE) {
                                checkVersionDialog.setCurScore("取消更新");
                                downloadUrl = bean.getRedirectUrl();
                                if (StringUtils.isNotEmpty(downloadUrl)) {
                                    // The listener passed here drives every progress, size, error
                                    // and success callback above.
                                    DownloadManager.startDownload(CheckVersionHelper.this.context, downloadListener, downloadUrl, fileName);
                                    mHandler.sendEmptyMessage(4);
                                } else {
                                    // An empty redirect URL is treated as a failed update.
                                    mHandler.sendEmptyMessage(3);
                                }
                            } else {
                                // A false DownloadConstant.AVAILABLE flag is reported as a missing
                                // SD card.
                                mHandler.sendEmptyMessage(1);
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions) {
                            ToastUtils.showShort("请同意存储权限");
                        }

                    }, "", list);
                }
            });
        }

        // 只在Activity未销毁时显示弹窗
        if (context != null && context instanceof Activity && !((Activity) this.context).isFinishing() && !((Activity) this.context).isDestroyed()) {
            // The dialog is shown only when it is not already visible and the Activity is neither
            // finishing nor destroyed.
            if (checkVersionDialog != null && !checkVersionDialog.isShowing()) {
                checkVersionDialog.showDialog();

            }

        }
    }


    /**
     * 错误界面
     */
    private void showErrorDialog() {
        // Any earlier message dialog is dismissed so that the error dialog is built fresh each
        // time.
        if (builder != null) {
            if (builder.isShowing()) {
                builder.dismiss();
            }
            builder = null;
        }
        if (builder == null) {
            builder = new CustomDialog.Builder(context)
                    .setTitle("更新失败，请检查网络状态是否稳定！")
                    .setPositiveButton("重试", (dialog, which) -> {
                        // Retry cancels and restarts the same URL; the file name passed here adds
                        // the process name again in front of fileName, so it differs from the
                        // first download's name.
                        if (StringUtils.isNotEmpty(downloadUrl)) {
                            DownloadManager.canceledDownload(downloadUrl);
                            DownloadManager.startDownload(context, downloadListener, downloadUrl, context != null ? context.getApplicationInfo().processName + "_" + fileName : fileName);
                            mHandler.sendEmptyMessage(4);
                            builder.dismiss();
                        }

                    })
                    .setNegativeButton("取消", (dialog, which) -> {
                        // Cancel stops the download and closes both dialogs.
                        DownloadManager.canceledDownload(downloadUrl);
                        dismissDilaog();
                    })
                    .create();
        }
        // Taps outside the dialog cannot dismiss it; only the two buttons close it.
        builder.setCanceledOnTouchOutside(false);
        builder.show();
    }

    /**
     * 安装APK文件
     */
    private void installApk() {
        // The dialog is dismissed but the field is kept, so a later showUpdateDialog does not
        // build a new one.
        if (checkVersionDialog != null) {
            if (checkVersionDialog.isShowing()) {
                checkVersionDialog.dismiss();
            }
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        // Above API 23 the file is shared through a FileProvider using the package name plus
        // ".provider", with temporary read permission; older versions use a plain file Uri.
        if (Build.VERSION.SDK_INT > 23) {
            uri = FileProvider.getUriForFile(context.getApplicationContext(), context.getPackageName() + ".provider", new File(filePath));
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            uri = Uri.parse("file://" + filePath);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        }
        // NEW_TASK lets the installer start from a non-Activity context; an Activity context is
        // then finished.
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
