package com.pelvelix.picloader.listener;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.pelvelix.picloader.crop.UCrop;
import com.pelvelix.picloader.selector.entity.LocalMedia;
import com.pelvelix.picloader.selector.interfaces.OnMediaEditInterceptListener;

import java.io.File;

/**
 * Edits a picked picture for the picture selector: crops it to a square with UCrop into the app's
 * cache; the selector then returns the cropped file.
 */
public class MediaEditInterceptListener implements OnMediaEditInterceptListener {

    private final File outputDir;

    public MediaEditInterceptListener(Context context) {
        // External cache first; getExternalCacheDir is null when shared storage is unavailable, so
        // the internal cache takes over. A null context leaves the choice to onStartMediaEdit.
        File dir = context != null ? context.getExternalCacheDir() : null;
        if (dir == null && context != null) {
            dir = context.getCacheDir();
        }
        outputDir = dir;
    }

    @Override
    public void onStartMediaEdit(Activity activity, LocalMedia media, int requestCode) {
        File dir = outputDir != null ? outputDir : activity.getCacheDir();
        // getRealPath must be a file path, since Uri.fromFile wraps it as a file URI.
        Uri source = Uri.fromFile(new File(media.getRealPath()));
        // A millisecond timestamp gives each edit its own file name.
        Uri destination = Uri.fromFile(new File(dir, "edit_" + System.currentTimeMillis() + ".jpg"));
        // 1:1 aspect ratio; the crop result returns to activity under requestCode.
        UCrop.of(source, destination).withAspectRatio(1f, 1f).start(activity, requestCode);
    }
}
