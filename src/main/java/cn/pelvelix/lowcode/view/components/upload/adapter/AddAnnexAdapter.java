/*
 * Holds a form field's attachment list and renders each entry as a row with name, size and, when
 * editable, a delete button. Adding takes several calls: onClickAdd opens FileSelectUtil's
 * chooser, whose callback records a request code and cameraUri; the host's activity result then
 * reaches onActivityResult, which copies the chosen content into an apply folder in the external
 * cache on an IO thread, appends a bean and tells the upload listener. Tapping a row downloads the
 * file into that folder if it has no local copy, then opens it in a viewer app. getValue and
 * getAnnexValue return this same list object.
 */
package cn.pelvelix.lowcode.view.components.upload.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelvelix.comeasy.bean.UploadFileBean;
import cn.pelvelix.comeasy.utils.FileSelectUtil;
import cn.pelvelix.comeasy.utils.FileUtils;
import cn.pelvelix.lowcode.R;
import cn.pelvelix.lowcode.interfaces.OnUploadFileListener;
import cn.pelvelix.material.widget.CustomDialog;
import cn.pelvelix.material.widget.loading.LoadingDialogHelper;
import cn.pelvelix.material.widget.toast.ToastUtils;

import com.pelvelix.permission.utils.PermissionUtil;
import com.pelvelix.utils.ScreenUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AddAnnexAdapter extends RecyclerView.Adapter<AddAnnexAdapter.ViewHolder> {

    private Context mContext;
    private List<UploadFileBean> selectImgs = new ArrayList<>();
    /**
     * Maximum number of files; 0 means no limit (see onClickAdd).
     */
    private int fileLimit = 0;
    /**
     * Request code recorded by the chooser callback; it stays -1 until the first choice, and while
     * it is -1 onActivityResult ignores results.
     */
    private Integer currentRequest = -1;
    /**
     * Uri supplied by the chooser along with the request code; onActivityResult reads the file
     * from it for request 12 instead of from the result intent.
     */
    private Uri cameraUri;
    private CustomDialog dialog;
    private boolean isEditable = true;
    private OnActivityResult onActivityResult;
    private OnUploadFileListener listener;
    /**
     * Bytes copied by the latest copyFile run, written on the IO thread and read by its
     * main-thread subscriber to build the size text.
     */
    private long fileSize;

    public AddAnnexAdapter(Context context) {
        this.mContext = context;
    }

    public void addAll(List<UploadFileBean> data) {
        // Null or empty input changes nothing.
        if (data != null && data.size() > 0) {
            selectImgs.addAll(data);
            notifyDataSetChanged();
        }
    }

    public List<UploadFileBean> getValue() {
        return selectImgs;
    }

    @NonNull
    @Override
    public AddAnnexAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_single_image_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AddAnnexAdapter.ViewHolder holder, int position) {
        UploadFileBean file = selectImgs.get(position);
        holder.tvName.setText(file.getName());
        holder.tvSize.setText(file.getFileSize());
        if (isEditable) {
            holder.itemDelete.setVisibility(View.VISIBLE);
            // Delete only acts when ScreenUtil.isValidClick returns true, and then asks for
            // confirmation before removing the bean.
            holder.itemDelete.setOnClickListener(view -> {
                if (ScreenUtil.isValidClick()) {
                    showDeleteDialog(mContext, file);
                }
            });
        } else {
            holder.itemDelete.setVisibility(View.GONE);
        }
        // Rows open on tap whether or not the list is editable.
        holder.root.setOnClickListener(v ->
                openAttach(file)
        );
    }

    private void openAttach(UploadFileBean fileBean) {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        // mContext must be a FragmentActivity for this cast; nothing happens if the permissions
        // are denied.
        PermissionUtil.openPermission(((FragmentActivity) mContext), new PermissionUtil.OnRequestPermissionListener() {
            @Override
            public void onGranted(List<String> list) {
                if (fileBean != null) {
                    // No local copy yet: download into the apply cache folder, store the returned
                    // path, and call openAttach again, which then takes the open branch once the
                    // file exists.
                    if (TextUtils.isEmpty(fileBean.getLocalPath())) {
                        LoadingDialogHelper.showPageLoading(mContext, false);
                        FileUtils.INSTANCE.downLoadFile(fileBean, mContext.getExternalCacheDir().getAbsolutePath() + "/" + "apply", path -> {
                            LoadingDialogHelper.hidePageLoading(mContext);
                            fileBean.setLocalPath(path);
                            openAttach(fileBean);
                            return null;
                        });
                    } else {
                        File file = new File(fileBean.getLocalPath());
                        if (file.exists()) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // Grants the viewer app read access to the content uri; getUriForFile
                            // needs a provider declared under the package name plus .provider
                            // authority, or it throws IllegalArgumentException.
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            Uri uri = FileProvider.getUriForFile(mContext, mContext.getApplicationInfo().packageName + ".provider", file);
                            intent.setData(uri);
                            try {
                                mContext.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                ToastUtils.showShort("无法打开这个文件");
                            }
                        } else {
                            // A stored path whose file has been removed is downloaded again the
                            // same way.
                            LoadingDialogHelper.showPageLoading(mContext, false);
                            FileUtils.INSTANCE.downLoadFile(fileBean, mContext.getExternalCacheDir().getAbsolutePath() + "/" + "apply", path -> {
                                LoadingDialogHelper.hidePageLoading(mContext);
                                fileBean.setLocalPath(path);
                                openAttach(fileBean);
                                return null;
                            });
                        }
                    }
                }
            }

            @Override
            public void onDenied(List<String> list) {

            }
        }, permissions);
    }

    /**
     * Returns a fixed icon address for the pdf, pptx, txt, doc, docx, xls and xlsx types, the
     * item's own preview url for any other type, and an empty string for null.
     */
    private String getPreviewUrl(UploadFileBean item) {
        if (item != null) {
            if (TextUtils.equals(item.getFileType(), "pdf")) {
                return "https://assets.example/static/assets/pdf.png";
            } else if (TextUtils.equals(item.getFileType(), "pptx")) {
                return "https://assets.example/static/assets/ppt.png";
            } else if (TextUtils.equals(item.getFileType(), "txt")) {
                return "https://assets.example/static/assets/txt.png";
            } else if (TextUtils.equals(item.getFileType(), "doc")) {
                return "https://assets.example/static/assets/word.png";
            } else if (TextUtils.equals(item.getFileType(), "docx")) {
                return "https://assets.example/static/assets/word.png";
            } else if (TextUtils.equals(item.getFileType(), "xls")) {
                return "https://assets.example/static/assets/excel.png";
            } else if (TextUtils.equals(item.getFileType(), "xlsx")) {
                return "https://assets.example/static/assets/excel.png";
            } else {
                return item.getPreviewUrl();
            }
        } else {
            return "";
        }
    }

    @Override
    public int getItemCount() {
        return selectImgs.size();
    }

    public List<UploadFileBean> getAnnexValue() {
        return selectImgs;
    }

    public void setMaxCount(Integer count) {
        // Unboxes count, so a null Integer throws NullPointerException here.
        this.fileLimit = count;
    }

    public void setIsEditable(boolean isEditable) {
        this.isEditable = isEditable;
        notifyDataSetChanged();
    }

    public void bindUploadFileListener(OnUploadFileListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName;
        private TextView tvSize;
        private ImageView itemDelete;
        private ConstraintLayout root;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvSize = itemView.findViewById(R.id.tv_size);
            itemDelete = itemView.findViewById(R.id.iv_delete);
            root = itemView.findViewById(R.id.cl_root);
        }
    }

    public interface OnActivityResult {
        void onResult(int requestCode, int resultCode, Intent data);
    }

    public void setOnActivityResult(OnActivityResult onActivityResult) {
        this.onActivityResult = onActivityResult;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores results until a request code has been recorded, and ignores any result other
        // than RESULT_OK, such as a cancelled pick.
        if (currentRequest == -1 || resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (currentRequest) {
            // Requests 11 and 13 take the picked content uri from the result intent.
            case 11:
            case 13:
                if (data != null && data.getData() != null) {
                    // The display name is looked up on the main thread before the copy starts.
                    copyFile(data.getData(), getFileNameByUri(mContext, data.getData()));
                }
                break;
            // Request 12 reads the file from the cameraUri saved when the chooser callback ran,
            // not from the intent.
            case 12:
                if (cameraUri != null) {
                    copyFile(cameraUri, getFileNameByUri(mContext, cameraUri));
                }
                break;
        }
    }

    private void copyFile(Uri uri, String fileName) {
        // Copies on Schedulers.io and delivers the saved path to the main thread, where the row is
        // added; if openInputStream returns null, nothing is emitted and no row appears.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            try {
                fileSize = 0;
                InputStream in = mContext.getContentResolver().openInputStream(uri);
                // The same apply folder under the external cache that openAttach downloads into.
                File saveDir = new File(mContext.getExternalCacheDir().getAbsolutePath() + File.separator + "apply");
                if (!saveDir.exists()) {
                    saveDir.mkdirs();
                }
                if (in != null) {
                    // keep only the last path segment so the name cannot leave the cache directory
                    String safeName = fileName == null ? null : new File(fileName).getName();
                    File saveFile = new File(saveDir.getAbsolutePath() + File.separator + safeName);
                    FileOutputStream fos = new FileOutputStream(saveFile);
                    BufferedInputStream stream = new BufferedInputStream(in);
                    BufferedOutputStream bos = new BufferedOutputStream(fos);
                    // Copies in 1 KB chunks until read returns -1 at end of stream; a 2500-byte
                    // file is read as 1024, 1024 and 452 bytes, leaving fileSize at 2500.
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int byteReaded = stream.read(buffer);
                        if (byteReaded <= 0) break;
                        bos.write(buffer, 0, byteReaded);
                        fileSize += byteReaded;
                        bos.flush();
                    }
                    bos.close();
                    fos.close();
                    emitter.onNext(saveFile.getAbsolutePath());
                }
            } catch (Exception e) {
                // Any failure here, such as an unreadable uri, shows a toast and emits nothing, so
                // no row is added.
                ToastUtils.showShort("无法打开这个文件");
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Throwable {
                Log.d("test", "======select path======" + s);
                // The row shows the display name while the local path points at the copy; the
                // listener then starts the upload, which later fills in the url.
                UploadFileBean bean = new UploadFileBean();
                bean.setName(fileName);
                bean.setLocalPath(s);
                bean.setFileSize(com.pelvelix.utils.FileUtils.formatFileSize(fileSize));
                selectImgs.add(bean);
                if (listener != null) {
                    listener.uploadFile(s);
                }
                notifyDataSetChanged();
            }
        });
    }

    private String getFileNameByUri(Context context, Uri uri) {
        // Falls back to the current time in milliseconds as text when the query returns no cursor
        // or no rows.
        String fileName = System.currentTimeMillis() + "";
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            // getColumnIndexOrThrow throws IllegalArgumentException if the provider has no display
            // name column.
            fileName = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
            cursor.close();
        }
        return fileName;
    }

    public void onClickAdd(Integer weightId) {
        // Blocks adding only when a limit is set and the list size equals it; for example, with a
        // limit of 3, three files show the limit toast and two open the chooser.
        if (fileLimit != 0 && fileLimit == selectImgs.size()) {
            ToastUtils.showShort("已到达最大限制数量");
        } else {
            FileSelectUtil.INSTANCE.showSelectDialog(((FragmentActivity) mContext), weightId, (integer, uri) -> {
                // Stores the chooser's request code and uri for the later onActivityResult call.
                currentRequest = integer;
                cameraUri = uri;
                return null;
            });
        }
    }

    private void showDeleteDialog(Context mContext, UploadFileBean entry) {
        dialog = new CustomDialog.Builder(mContext)
                .setDrawTop(ContextCompat.getDrawable(mContext, R.mipmap.yellow_cicle_mark))
                .setTitle("当前提示")
                .setMessage("确定要删除文件吗？")
                .setPositiveButton("确定", ((dialog, which) -> {
                    dialog.dismiss();
                    // Removes the first bean equal to entry, then redraws the list.
                    selectImgs.remove(entry);
                    notifyDataSetChanged();
                }))
                .setNegativeButton("取消", ((dialog, which) -> {
                    dialog.dismiss();
                }))
                .setButtonDefaultTextColor(R.color.color_666666)
                .setButtonTextColor(CustomDialog.Builder.TextColorType.LEFT, R.color.color_06cbad)
                .create();
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
