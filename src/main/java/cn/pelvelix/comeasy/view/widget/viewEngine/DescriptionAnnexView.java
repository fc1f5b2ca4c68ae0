/*
 * Shows a titled, non-scrolling list of attachments and opens each one on click: image links go to
 * a picture viewer route, and other files are downloaded after storage permissions are granted,
 * then opened. A file click goes through checkPermission, which either opens a stored copy or
 * starts a DownloadManager download with the shared downloadListener and shows a progress dialog.
 * The listener callbacks store sizes in fileSize and downloadSize and post message codes to
 * mHandler. mHandler then redraws the progress or replaces the single alert dialog with an error,
 * retry or cancel prompt. downloadUrl and fileName hold the current download so that cancel, the
 * free-space check and retry all act on it.
 */
package cn.pelvelix.comeasy.view.widget.viewEngine;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.pelvelix.comeasy.R;
import cn.pelvelix.comeasy.bean.AttachBean;
import cn.pelvelix.comeasy.databinding.ViewDescriptionAnnexBinding;
import cn.pelvelix.comeasy.view.adapter.DescriptionAnnexAdapter;
import cn.pelvelix.material.widget.CustomDialog;
import cn.pelvelix.material.widget.toast.ToastUtils;

import com.pelvelix.arouter.RouteUtils;
import com.pelvelix.download.callback.DownloadListener;
import com.pelvelix.download.manager.DownloadManager;
import com.pelvelix.download.view.DownLoadFileDialog;
import com.pelvelix.permission.utils.PermissionUtil;
import com.pelvelix.utils.OpenFileUtil;

import java.util.ArrayList;
import java.util.List;

public class DescriptionAnnexView extends RelativeLayout {

    // sdcard检测是否插入
    public static final int SHOW_TOAST_ERROR_SDCARD_STATE = 1;
    // sdcard空间检测
    public static final int SHOW_TOAST_ERROR_SDCARD_SIZE = 2;
    // sdcard未知错误
    public static final int SHOW_TOAST_ERROR_SDCARD_UNKNOW = 3;
    // 更新进度条
    public static final int UPDATE_PROGRESS = 4;
    // 文件资源缺失情况
    public static final int SHOW_TOAST_ERROR_SOURCE_FILE = 5;

    private Context mContext;

    private ViewDescriptionAnnexBinding binding;

    private DescriptionAnnexAdapter adapter;

    private CustomDialog dialog;
    /**
     * fileSize is the total from onDownloadFileSize and downloadSize the latest amount from
     * onProgress; both are int casts of long values and are read only to compute the percentage in
     * UPDATE_PROGRESS.
     */
    private int fileSize = 0, downloadSize = 0;
    private DownLoadFileDialog downLoadFileDialog;
    private final int progress = 0;

    public DescriptionAnnexView(Context context) {
        super(context);
        // This and the two-argument constructor call initViewBy, which sets up binding and adapter.
        initViewBy(context);
    }

    public DescriptionAnnexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewBy(context);
    }

    public DescriptionAnnexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DescriptionAnnexView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initViewBy(Context context) {
        mContext = context;
        // Inflated without a parent, so the root must be attached here with addView before this
        // layout shows anything.
        binding = ViewDescriptionAnnexBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());

        adapter = new DescriptionAnnexAdapter(mContext);
        // Vertical scrolling is disabled on the layout manager, so the list itself never scrolls
        // vertically.
        binding.descriptionList.setLayoutManager(new LinearLayoutManager(mContext){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.descriptionList.setAdapter(adapter);
        // Each item is cast to AttachBean, and an item whose origin is null or empty does nothing
        // on click.
        adapter.setOnItemClickListener((key, position) -> {
            AttachBean bean = (AttachBean) key;
            if (!TextUtils.isEmpty(bean.getOrigin())) {
                // The type test is a substring match on the whole origin, so "x/a.png" and also
                // "a.png.zip" open in the picture viewer, while "a.pdf" takes the download path.
                if (bean.getOrigin().contains(".jpg") || bean.getOrigin().contains(".jpeg")
                        || bean.getOrigin().contains(".png") || bean.getOrigin().contains(".bmp")) {
                    // 查看图片
                    RouteUtils.gotoNextActivity("/root/activity/PictureDisplayActivity",
                            "{\"imgList\":[{\"createBy\":0,\"createTime\":0,\"deleted\":0,\"img\":\"" + bean.getOrigin()
                                    + "\",\"imgId\":0,\"tagValue\":0,\"type\":0}]}", 1,
                            "[{\"origin\":\"" + bean.getOrigin() + "\",\"originSize\":\"" + (int) bean.getOriginSize()
                                    + "\",\"size\":\"" + bean.getSiza() + "\",\"small\":\"" + bean.getOrigin() +"\"}]");
                } else {
                    //文件下载
                    checkPermission(bean.getOrigin(), bean.getOriginName());
                }
            }
        });
    }

    /**
     * The title is set only when it is non-empty. A null or empty list shows errorDes and adds
     * nothing, while a non-empty list hides errorDes and hands the items to the adapter.
     */
    public void setData(String title, List<AttachBean> data) {
        if (!TextUtils.isEmpty(title) && binding != null)
            binding.descriptionTitle.setText(title);

        if (data != null && data.size() > 0 && adapter != null) {
            binding.errorDes.setVisibility(GONE);
            adapter.addItems(data);
        } else {
            binding.errorDes.setVisibility(VISIBLE);
        }
    }

    /**
     * Kept from the last started download so that cancel, the free-space check and retry address
     * the same URL and name.
     */
    private String downloadUrl, fileName;
    private final DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onProgress(String url, int progress, long size) {
            // The size argument, not the progress argument, becomes downloadSize, and
            // UPDATE_PROGRESS divides it by fileSize.
            downloadSize = (int) size;
            if (mHandler != null)
                mHandler.sendEmptyMessage(UPDATE_PROGRESS);
        }

        @Override
        public void onSuccess(String url, String des) {
            // On success the progress dialog closes, and the saved path des, when present, is
            // opened by path.
            if (downLoadFileDialog.isShowing())
                downLoadFileDialog.dismiss();
            if (!TextUtils.isEmpty(des)) {
                OpenFileUtil.openFileByPath(mContext, des);
            }
        }

        @Override
        public void onError(String url, int code) {
            if (downLoadFileDialog != null && downLoadFileDialog.isShowing())
                downLoadFileDialog.dismiss();
            if (mHandler != null)
                mHandler.sendEmptyMessage(SHOW_TOAST_ERROR_SDCARD_UNKNOW);
        }

        @Override
        public void onDownloadFileSize(String url, long size) {
            // Free space is the available block count times the block size of external storage.
            // For example, 1,000 free blocks of 4,096 bytes give 4,096,000 bytes, so a
            // 5,000,000-byte file posts SHOW_TOAST_ERROR_SDCARD_SIZE and cancels the download. A
            // 3,000,000-byte file instead becomes fileSize and triggers a progress redraw.
            String downLoadPath = Environment.getExternalStorageDirectory().getPath();
            StatFs stat = new StatFs(downLoadPath);
            long blockSize = stat.getBlockSize();
            long totalBlocks = stat.getBlockCount();
            long aviableBlocks = stat.getAvailableBlocks();
            if (size > aviableBlocks * blockSize) {
                mHandler.sendEmptyMessage(SHOW_TOAST_ERROR_SDCARD_SIZE);
                if (!TextUtils.isEmpty(downloadUrl))
                    DownloadManager.canceledDownload(downloadUrl);
                return;
            } else {
                fileSize = (int)size;
                mHandler.sendEmptyMessage(UPDATE_PROGRESS);
            }
        }

        @Override
        public void onPaused(String url) {

        }

        @Override
        public void onCanceled(String url) {

        }
    };

    /**
     * 显示下载文件进度框
     */
    private void showDownLoadDialog(String... downInfo) {
        // The dialog is built once, on the first call that has download info. Later calls,
        // including the argument-less one from retry, just show the existing instance again.
        if (downLoadFileDialog == null && downInfo != null) {
            downLoadFileDialog = new DownLoadFileDialog(mContext, downInfo);
            downLoadFileDialog.setClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the view with id tv_cancle reacts; it cancels the current download by
                    // URL and closes the dialog.
                    if (v.getId() == R.id.tv_cancle) {
                        // 取消下载
                        if (!TextUtils.isEmpty(downloadUrl))
                            DownloadManager.canceledDownload(downloadUrl);
                        if (downLoadFileDialog.isShowing())
                            downLoadFileDialog.dismiss();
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
     * 隐藏对话框
     */
    private void disAlertDialog() {
        // Clearing the field after dismissing keeps at most one alert open, since each error case
        // calls this before building a new one.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        dialog = null;
    }


    /**
     * Callbacks post codes here instead of touching views directly, so all dialog and progress
     * work runs on the looper of the thread that created this view.
     */
    private final Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_TOAST_ERROR_SDCARD_STATE:
                    disAlertDialog();
                    dialog = new CustomDialog.Builder(mContext)
                            .setTitle("没有找到SD卡，请检查SD卡是否正常！")
                            .create();
                    dialog.show();
                    break;
                case SHOW_TOAST_ERROR_SDCARD_SIZE:
                    disAlertDialog();
                    dialog = new CustomDialog.Builder(mContext)
                            .setTitle("SD卡空间不足，请清理之后再升级！")
                            .create();
                    dialog.show();
                    break;
                case SHOW_TOAST_ERROR_SDCARD_UNKNOW:
                    disAlertDialog();
                    dialog = new CustomDialog.Builder(mContext)
                            .setTitle("下载失败，请检查网络状态是否稳定！")
                            .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // 重试
                                    if (!TextUtils.isEmpty(downloadUrl)) {
                                        DownloadManager.canceledDownload(downloadUrl);
                                        showDownLoadDialog();
                                        if (TextUtils.isEmpty(fileName)) {
                                            DownloadManager.startDownload(mContext, downloadListener, downloadUrl);
                                        } else {
                                            DownloadManager.startDownload(mContext, downloadListener, downloadUrl, fileName);
                                        }
                                        mHandler.sendEmptyMessage(UPDATE_PROGRESS);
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
                case UPDATE_PROGRESS:
                    // The percentage is computed in float; downloadSize 250 with fileSize 1,000
                    // gives 0.25 * 100 = 25. While fileSize is still 0, float division yields
                    // Infinity or NaN, which the int cast turns into Integer.MAX_VALUE or 0.
                    int downloadprogress = (int) (((float) (downloadSize) / fileSize) * 100);
                    downLoadFileDialog.setProgressMax(downloadprogress);
                    break;
                case SHOW_TOAST_ERROR_SOURCE_FILE:
                    disAlertDialog();
                    dialog = new CustomDialog.Builder(mContext)
                            .setTitle("文件资源缺失！")
                            .create();
                    dialog.show();
                    // The progress dialog is also dropped, so the next showDownLoadDialog call
                    // with download info builds a new one.
                    if (downLoadFileDialog != null) {
                        if (downLoadFileDialog.isShowing())
                            downLoadFileDialog.dismiss();
                        downLoadFileDialog = null;
                    }

                    break;
                default:
                    break;
            }
        }
    };

    private void checkPermission(String url, String fileName) {
        // Permissions are requested only when the context is a FragmentActivity; with any other
        // context a file click does nothing.
        if (mContext != null && mContext instanceof FragmentActivity) {
            List<String> list = new ArrayList<>();
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            PermissionUtil.openPermission((FragmentActivity) mContext, new PermissionUtil.OnRequestPermissionListener() {
                @Override
                public void onGranted(List<String> list) {
                    // isFileExists returns a path when the file is already stored, and the stored
                    // file is opened directly. An empty result means the file must be downloaded.
                    String filePath = DownloadManager.isFileExists(url, fileName);
                    if (TextUtils.isEmpty(filePath)) {

                        if (!TextUtils.isEmpty(url)) {
                            // URL and name are saved before starting, so the listener's free-space
                            // check and the dialog's cancel and retry buttons refer to this
                            // download.
                            downloadUrl = url;
                            DescriptionAnnexView.this.fileName = fileName;
                            DownloadManager.startDownload(mContext, downloadListener, url, DescriptionAnnexView.this.fileName);
                            showDownLoadDialog(url, fileName);
                            mHandler.sendEmptyMessage(UPDATE_PROGRESS);
                        }
                    } else {
                        OpenFileUtil.openFileByPath(mContext, filePath);
                    }
                }

                @Override
                public void onDenied(List<String> list) {
                    // On denial, only a short toast asking the user to enable the permission in
                    // settings is shown.
                    ToastUtils.showShort("请在设置开通权限后再正常使用");
                }
            }, "", list);
        }
    }

}
