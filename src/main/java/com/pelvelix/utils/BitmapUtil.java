/*
 * Renders a view into an ARGB_8888 bitmap and saves it as a PNG for the gallery.
 * saveBitmapFromViewGallery first requests storage permissions through PermissionUtil. Once they
 * are granted, it draws the view and writes the PNG under the public Downloads directory. On API
 * levels above 29 it then copies the file into MediaStore; on older levels it broadcasts a media
 * scan. A toast reports success or failure.
 */
package com.pelvelix.utils;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.pelvelix.permission.utils.PermissionUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Bitmap转换工具
 */
public class BitmapUtil {

    //把view变成bitmap
    public static Bitmap getBitmapFromView(View view) {
        //Define a bitmap with the same size as the view
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        //Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        // Measure the view at the exact bitmap size
        if (Build.VERSION.SDK_INT >= 11) {//android 3.0 以后
            // Exact specs at the current size keep the measured size equal to the bitmap's. No
            // layout call follows, so existing positions are drawn. A view with zero width or
            // height has already made createBitmap throw.
            view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        } else {//android 3.0 之前
            // Below API 11 the view is measured unconstrained and laid out at its preferred size.
            // That size can differ from the bitmap, so drawing may be clipped or leave transparent
            // space.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        //Render this view (and all of its children) to the given Canvas
        view.draw(canvas);
        return returnedBitmap;
    }

    //保存bitmap到相册
    public static void saveBitmapFromViewGallery(Context context, View view) {

        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The cast requires context to be a FragmentActivity; any other Context throws
        // ClassCastException before permissions are requested.
        PermissionUtil.openPermission((FragmentActivity) context, new PermissionUtil.OnRequestPermissionListener() {
            @Override
            public void onGranted(List<String> granted) {

                FileOutputStream fos = null;
                // This full public Downloads path is used as is.
                // The UUID is appended directly after "cache" with no separator.
                String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/files/cache" + UUID.randomUUID().toString() + ".png";
                // The view is drawn only inside the granted callback, so it captures the view's
                // state at that moment.
                Bitmap bitmap = getBitmapFromView(view);
                try {
                    File file = new File(filePath);
                    // If mkdirs fails, the FileOutputStream below throws and the failure toast is
                    // shown.
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    fos = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                    // Above API 29 the file is copied into MediaStore. At 29 and below, the scan
                    // broadcast targets the external storage root, not the file itself.
                    if (android.os.Build.VERSION.SDK_INT > 29) {
                        saveBitmapToGallery(context, file);
                    } else {
                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
                    }
                    Toast.makeText(context, "图片保存成功", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "保存图片失败", Toast.LENGTH_SHORT).show();
                } finally {
                    // Runs in every outcome, after the toast; a close error is only printed.
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onDenied(List<String> denied) {
                Toast.makeText(context, "请同意存储权限", Toast.LENGTH_SHORT).show();
            }
        }, "", permissions);

    }

    /**
     * Inserts a MediaStore image row under DCIM/Camera named after the file, then copies the
     * file's bytes into it. Its only caller runs it above API 29, where RELATIVE_PATH exists. It
     * returns quietly for a null or missing file or a null context, and prints any exception.
     */
    private static void saveBitmapToGallery(Context context, File file) {
        if (file == null || !file.exists() || context == null) {
            return;
        }
        try {
            ContentResolver contentResolver = context.getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/Camera");
            // The row is created as not pending, so it is visible before its bytes are written.
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, false);
            contentValues.put(MediaStore.Images.Media.TITLE, file.getName());
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            final Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            OutputStream os = contentResolver.openOutputStream(uri,"w");
            // Files.copy with a Path needs API 26, which always holds on the single call path.
            if(Build.VERSION.SDK_INT>=26){
                Files.copy(file.toPath(),os);
                os.close();
            }
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            file.deleteOnExit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
