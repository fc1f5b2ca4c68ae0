/*
 * Lets a fragment or activity pick content through the system content picker or the image
 * selector, and turns the returned content URIs into file-system paths. The attach methods add a
 * lifecycle observer to the owner. On ON_CREATE the observer registers a GetContent or
 * GetMultipleContents launcher, and on ON_DESTROY it removes itself and clears the lifecycle,
 * observer and listener. Each picked URI goes through getRealPath, which dispatches by SDK level
 * and, from API 19 up, by document authority and URI scheme. The resolved strings are handed to
 * OnSelectListener. Every field lives on one shared singleton, so each attach call overwrites the
 * state left by the previous one.
 */
package com.pelvelix.picloader.utils;

import android.Manifest;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.loader.content.CursorLoader;

import com.pelvelix.permission.utils.PermissionUtil;
import com.pelvelix.picloader.engineer.GlideEngine;
import com.pelvelix.picloader.engineer.ImageFileCropEngine;
import com.pelvelix.picloader.listener.MediaEditInterceptListener;
import com.pelvelix.picloader.selector.basic.PictureSelector;
import com.pelvelix.picloader.selector.config.SelectMimeType;
import com.pelvelix.picloader.selector.entity.LocalMedia;
import com.pelvelix.picloader.selector.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileSelectUtils {
    /**
     * Receives the resolved paths. Every result callback checks it for null before use, and
     * ON_DESTROY clears it.
     */
    private OnSelectListener mListener;

    /**
     * Lifecycle and observer of the most recent attach call; a later attach on the singleton
     * replaces both.
     */
    private Lifecycle lifecycle;
    private LifecycleEventObserver observer;
    /**
     * Created on the first getInstance call and returned to every caller, so all instance fields
     * are shared between screens.
     */
    private static FileSelectUtils instance;

    /**
     * Raw type so one field can hold either the single-content or the multiple-contents launcher;
     * it holds whichever was registered at the latest ON_CREATE.
     */
    private ActivityResultLauncher launcher;

    public static FileSelectUtils getInstance() {
        if (instance == null) {
            instance = new FileSelectUtils();
        }
        return instance;
    }

    public void attachView(final Fragment fragment) {
        if (fragment == null) {
            return;
        }
        // The fragment's own lifecycle rather than its view lifecycle, so the observer sees the
        // fragment's ON_CREATE and ON_DESTROY.
        lifecycle = fragment.getLifecycle();
        observer = (source, event) -> {
            // registerForActivityResult must run before the owner is STARTED, and the ON_CREATE
            // callback satisfies that. LifecycleRegistry replays ON_CREATE to an observer added to
            // an already created owner, but an owner already STARTED makes registration throw
            // IllegalStateException.
            if (event == Lifecycle.Event.ON_CREATE) {
                // do request
                launcher = fragment.registerForActivityResult(new ActivityResultContracts.GetContent(), new ActivityResultCallback<Uri>() {
                    @Override
                    public void onActivityResult(Uri result) {
                        if (mListener != null && result != null) {
                            // getRealPath yields null or "" when a URI cannot be mapped, and the
                            // isEmpty check drops those results instead of forwarding them.
                            String url = getRealPath(fragment.getContext(), result);
                            if (!TextUtils.isEmpty(url)) {
                                // Wraps the single path in a list so single and multiple selection
                                // share one listener type.
                                List<String> data = new ArrayList<>();
                                data.add(url);
                                mListener.onResult(data);
                            }
                        }
                    }
                });
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                // Removes whatever observer the shared field holds at this moment, which is this
                // one only if no later attach replaced it.
                if (observer != null && lifecycle != null) {
                    lifecycle.removeObserver(observer);
                }
                observer = null;
                lifecycle = null;
                // With the listener cleared, any result arriving after destroy is ignored by the
                // null check in the callbacks.
                mListener = null;
            }
        };
        if (lifecycle != null) {
            lifecycle.addObserver(observer);
        }
    }

    public void attachFileView(final Context context) {
        if (context == null) {
            return;
        }
        // When the context is not a LifecycleOwner, lifecycle keeps the value an earlier attach
        // stored, and the new observer is added to that lifecycle.
        if (context instanceof LifecycleOwner) {
            LifecycleOwner owner = (LifecycleOwner) context;
            lifecycle = owner.getLifecycle();
        }
        observer = (source, event) -> {
            // The whole observer body is inert unless the context can register result callbacks,
            // and that includes the ON_DESTROY cleanup.
            if (context instanceof ActivityResultCaller) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // do request
                    if (context instanceof ActivityResultCaller) {
                        ActivityResultCaller caller = (ActivityResultCaller) context;
                        launcher = caller.registerForActivityResult(new ActivityResultContracts.GetContent(), new ActivityResultCallback<Uri>() {
                            @Override
                            public void onActivityResult(Uri result) {
                                if (mListener != null && result != null) {
                                    String url = getRealPath(context, result);
                                    if (!TextUtils.isEmpty(url)) {
                                        List<String> data = new ArrayList<>();
                                        data.add(url);
                                        mListener.onResult(data);
                                    }
                                }
                            }
                        });
                    }
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    if (observer != null && lifecycle != null) {
                        lifecycle.removeObserver(observer);
                    }
                    observer = null;
                    lifecycle = null;
                    mListener = null;
                }
            }
        };
        if (lifecycle != null) {
            lifecycle.addObserver(observer);
        }
    }

    /**
     * Same flow as attachFileView, but it registers GetMultipleContents so the listener gets one
     * entry per picked URI.
     */
    public void attachFilesView(final Context context) {
        if (context == null) {
            return;
        }
        if (context instanceof LifecycleOwner) {
            LifecycleOwner owner = (LifecycleOwner) context;
            lifecycle = owner.getLifecycle();
        }
        observer = (source, event) -> {
            if (context instanceof ActivityResultCaller) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // do request
                    if (context instanceof ActivityResultCaller) {
                        ActivityResultCaller caller = (ActivityResultCaller) context;
                        launcher = caller.registerForActivityResult(new ActivityResultContracts.GetMultipleContents(), new ActivityResultCallback<List<Uri>>() {
                            @Override
                            public void onActivityResult(List<Uri> result) {
                                if (mListener != null && result != null) {
                                    List<String> data = new ArrayList<>();
                                    for (int i = 0; i < result.size(); i++) {
                                        // No emptiness filter here, so the list keeps one entry
                                        // per URI in picker order. For example, three picks with
                                        // the second unresolved give [path, null, path].
                                        data.add(getRealPath(context, result.get(i)));
                                    }
                                    mListener.onResult(data);
                                }
                            }
                        });
                    }
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    if (observer != null && lifecycle != null) {
                        lifecycle.removeObserver(observer);
                    }
                    observer = null;
                    lifecycle = null;
                    mListener = null;
                }
            }
        };
        if (lifecycle != null) {
            lifecycle.addObserver(observer);
        }
    }

    /**
     * Single-content attach methods pass a one-element list; attachFilesView passes one element
     * per picked URI.
     */
    public interface OnSelectListener {
        void onResult(List<String> url);
    }

    public void getFilesPath(Context context, OnSelectListener listener, String type) {
        List<String> permissions = new ArrayList<>();
        TextUtils.isEmpty(type);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public void getFilePath(Context context, OnSelectListener listener, String type) {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        TextUtils.isEmpty(type);
    }

    /**
     * Acts only for an AppCompatActivity context; any other Context returns without opening
     * anything.
     */
    public void selectPic(Context context, boolean isAllowCamera, boolean isAllowCrop, int maxCount, List<LocalMedia> list, OnResultCallbackListener<LocalMedia> resultCallbackListener) {
        if (context instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) context;
            openMedia(activity, isAllowCamera, isAllowCrop, maxCount, list, resultCallbackListener);
        }
    }

    private void openMedia(Fragment fragment, boolean isAllowCamera, boolean isAllowCrop, boolean isMultiSelect, List<LocalMedia> mSelectList, OnResultCallbackListener<LocalMedia> resultCallbackListener) {
        PictureSelector.create(fragment)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(isMultiSelect ? 2 : 1) //是否单(多)选
                .setImageEngine(GlideEngine.createGlideEngine())
                .isEmptyResultReturn(false)
                .setCropEngine(isAllowCrop ? new ImageFileCropEngine(fragment.getContext()) : null)
                .setImageSpanCount(3)
                .isSelectZoomAnim(true)
                .isPreviewImage(true)
                .isDisplayCamera(isAllowCamera) //是否显示相机
                .isCameraRotateImage(true)
                .setSelectedData(mSelectList)
                .setEditMediaInterceptListener(isAllowCrop ? new MediaEditInterceptListener(fragment.getContext()) : null)
                .forResult(resultCallbackListener);
    }

    private void openMedia(AppCompatActivity context, boolean isAllowCamera, boolean isAllowCrop, int maxCount, List<LocalMedia> mSelectList, OnResultCallbackListener<LocalMedia> resultCallbackListener) {
        // Storage read/write and camera are requested together, and the gallery opens only from
        // onGranted.
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.CAMERA);
        PermissionUtil.openPermission(context, new PermissionUtil.OnRequestPermissionListener() {
            @Override
            public void onGranted(List<String> permissions) {
                // maxCount above 1 selects mode 2, otherwise mode 1, matching the single/multi
                // label. For example, maxCount 9 gives mode 2 with a cap of 9, and maxCount 1
                // gives mode 1. setSelectedData passes the caller's current picks, and the edit
                // intercept listener is set only when isAllowCrop is true.
                PictureSelector.create(context)
                        .openGallery(SelectMimeType.ofImage())
                        .setSelectionMode(maxCount > 1 ? 2 : 1) //是否单(多)选
                        .setMaxSelectNum(maxCount)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .isEmptyResultReturn(false)
                        .setImageSpanCount(3)
                        .isSelectZoomAnim(true)
                        .isPreviewImage(true)
                        .isDisplayCamera(isAllowCamera) //是否显示相机
                        .isCameraRotateImage(true)
                        .setSelectedData(mSelectList)
                        .setEditMediaInterceptListener(isAllowCrop ? new MediaEditInterceptListener(context) : null)
                        .forResult(resultCallbackListener);
            }

            @Override
            public void onDenied(List<String> permissions) {

            }
        }, permissions);
    }

    /***
     * 根据不同手机的操作系统获得URI对应的文件真实路径
     */
    private String getRealPath(Context context, Uri uri) {
        // Branches on the running SDK; for example, SDK 30 goes to the API 19 resolver. The API 11
        // and below branch returns "" on a null cursor, where the others return null.
        String realPath;
        if (Build.VERSION.SDK_INT < 11) {
            realPath = getRealPathFromURI_BelowAPI11(context, uri);
        } else if (Build.VERSION.SDK_INT < 19) {
            realPath = getRealPathFromURI_API11to18(context, uri);
        } else {
            realPath = getRealPathFromURI_API19(context, uri);
        }
        return realPath;
    }

    /***
     * 适配api11-api18,根据Uri获取文件的绝对路径
     */
    private String getRealPathFromURI_API11to18(Context context, Uri uri) {
        // 查询media数据库
        CursorLoader loader = new CursorLoader(context, uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        // loadInBackground runs the query synchronously on the calling thread.
        Cursor cursor = loader.loadInBackground();
        if (cursor != null) {
            int index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            // Reads the DATA column of the first row of the query.
            cursor.moveToFirst();
            String path = cursor.getString(index);
            cursor.close();
            return path;
        } else {
            return null;
        }
    }

    /***
     * 适配api11以下,根据uri获取图片的绝对路径
     */
    private String getRealPathFromURI_BelowAPI11(Context context, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        // Queries only the DATA column of the URI directly through the content resolver.
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            String realPath = cursor.getString(column_index);
            cursor.close();
            return realPath;
        } else
            return "";
    }

    /***
     * 适配api19以上,根据uri获取图片的绝对路径
     */
    private String getRealPathFromURI_API19(Context context, final Uri uri) {
        // 文件路径
        String filePath = null;
        // 是否是文档类型的Uri
        Boolean content_type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri);
        // Storage Access Framework document URIs are dispatched by authority; all other URIs fall
        // through to the scheme handling in the else branch.
        if (content_type) {
            // 文档Uri
            if (isExternalStorageDocument(uri)) {
                // 外部存储
                final String documentId = DocumentsContract.getDocumentId(uri);
                // The document id is "volume:relative path". For example, "primary:DCIM/a.jpg"
                // gives the external storage directory + "/DCIM/a.jpg", while
                // "1234-5678:Pictures/x.jpg" gives "storage/1234-5678/Pictures/x.jpg".
                final String[] split = documentId.split(":");
                final String type = split[0];
                if ("primary".equalsIgnoreCase(type)) {
                    // 设备目录
                    if (split.length > 1) {
                        filePath = Environment.getExternalStorageDirectory() + "/" + split[1];
                    } else {
                        filePath = Environment.getExternalStorageDirectory() + "/";
                    }
                } else {
                    //非主存储
                    filePath = "storage" + "/" + documentId.replace(":", "/");
                }
            } else if (isDownloadsDocument(uri)) {
                // 下载目录
                final String fileName = getFilePath(context, uri);
                // fileName is the display name from getFilePath and is placed directly under
                // Download. For example, "report.pdf" becomes the external storage directory +
                // "/Download/report.pdf".
                if (fileName != null) {
                    filePath = Environment.getExternalStorageDirectory().toString() + "/Download/" + fileName;
                } else {
                    String id = DocumentsContract.getDocumentId(uri);
                    // A "raw:" id carries an absolute path. For example,
                    // "raw:/storage/emulated/0/Download/a.pdf" yields
                    // "/storage/emulated/0/Download/a.pdf" if that file exists.
                    if (id.startsWith("raw:")) {
                        id = id.replaceFirst("raw:", "");
                        File file = new File(id);
                        if (file.exists()) {
                            filePath = id;
                        }
                    }
                    // Long.valueOf throws NumberFormatException when the id is not numeric, which
                    // includes a stripped raw path whose file does not exist.
                    if (filePath == null) {
                        // 解析文档类型的Uri
                        final Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                        // 获取路径
                        filePath = getDataColumn(context, contentUri, null, null);
                    }
                }

            } else if (isMediaDocument(uri)) {
                //返回多媒体文档Uri
                // 媒体
                final String documentId = DocumentsContract.getDocumentId(uri);
                // For example, "image:42" splits into the type "image" and the row id "42". The
                // type picks the MediaStore table, and the id is looked up by _id.
                final String[] split = documentId.split(":");
                // 媒体类型
                final String type = split[0];
                Uri media = null;
                if ("image".equals(type)) {
                    media = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    media = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    media = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else if ("document".equals(type)) {
                    media = MediaStore.Files.getContentUri("external");
                }
                // 媒体Uri
                final Uri contentUri = media;
                // The id is bound as a selection argument rather than concatenated into the
                // selection.
                final String selection = "_id=?";
                final String[] selectionArgs = new String[]{split[1]};
                // 获取文件路径
                filePath = getDataColumn(context, contentUri, selection, selectionArgs);
            }
        } else {
            /*如果不是文档类型*/
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                //若是content类型的URI，判断是否是谷歌图片的URI，若是则直接取最后一段路径
                if (isGooglePhotosUri(uri)) {
                    // The last path segment is used as the path for Google Photos content URIs.
                    filePath = uri.getLastPathSegment();
                }
                //若是content类型的URI且非谷歌图片，则普通处理
                else
                    filePath = getDataColumn(context, uri, null, null);
            } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                // file Uri
                // 直接获取文件路径
                filePath = uri.getPath();
            }
        }
        // Stays null for unmatched document authorities and for schemes other than content or
        // file.
        return filePath;
    }

    //根据Uri获取文件路径
    private String getDataColumn(Context context, Uri uri, String selection,
                                 String[] selectionArgs) {
        Cursor cursor = null;
        // "_data" is the same column as MediaStore.Images.Media.DATA used by the older resolvers.
        final String column = "_data";
        final String[] projection = {column};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            // moveToFirst returns false on zero rows, so an empty result falls through to return
            // null.
            if (cursor != null && cursor.moveToFirst()) {
                final int index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(index);
            }
        } finally {
            // The finally block closes the cursor even when getColumnIndexOrThrow throws because
            // the provider has no _data column.
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    //获取Uri对应文件的显示名称
    private String getFilePath(Context context, Uri uri) {
        Cursor cursor = null;
        // Returns the display name, not a path; only the downloads branch uses it.
        final String column = MediaStore.MediaColumns.DISPLAY_NAME;
        final String[] projection = {column};
        try {
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                final int index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    //是否是外部存储文件
    private boolean isExternalStorageDocument(Uri uri) {
        // An exact, case-sensitive authority match; a URI with a null authority gives false. The
        // three checks below work the same way.
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    //是否是下载目录类型文件
    private boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    //是否是媒体文件
    private boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    //判断是否是谷歌图片
    private boolean isGooglePhotosUri(Uri uri) {
        return "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }
}
