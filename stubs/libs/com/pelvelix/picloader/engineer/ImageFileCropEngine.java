/*
 * Stand-in for the picture selector's crop engine: crops a picked picture to a square with UCrop.
 */
package com.pelvelix.picloader.engineer;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.pelvelix.picloader.crop.UCrop;
import com.pelvelix.picloader.selector.engine.CropFileEngine;

public final class ImageFileCropEngine implements CropFileEngine {

    public ImageFileCropEngine(Context context) {
    }

    @Override
    public void onStartCrop(Activity activity, Uri srcUri, Uri destinationUri, int requestCode) {
        UCrop.of(srcUri, destinationUri).withAspectRatio(1f, 1f).start(activity, requestCode);
    }
}
