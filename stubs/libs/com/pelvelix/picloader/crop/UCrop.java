/*
 * Stand-in for uCrop as copied into com.pelvelix.picloader.crop (no registry serves it):
 * UCrop.of(source, destination).withAspectRatio(x, y).start(activity) opens UCropActivity, which
 * crops the picture and answers under request code 69 with the output uri read by getOutput.
 */
package com.pelvelix.picloader.crop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class UCrop {

    public static final int REQUEST_CROP = 69;

    static final String EXTRA_INPUT_URI = "com.pelvelix.picloader.crop.InputUri";
    static final String EXTRA_OUTPUT_URI = "com.pelvelix.picloader.crop.OutputUri";
    static final String EXTRA_ASPECT_RATIO_X = "com.pelvelix.picloader.crop.AspectRatioX";
    static final String EXTRA_ASPECT_RATIO_Y = "com.pelvelix.picloader.crop.AspectRatioY";

    private final Uri source;
    private final Uri destination;
    private float aspectRatioX;
    private float aspectRatioY;

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    /** The shape of the crop; 0, 0 keeps the picture's own. */
    public UCrop withAspectRatio(float x, float y) {
        aspectRatioX = x;
        aspectRatioY = y;
        return this;
    }

    public void start(Activity activity) {
        start(activity, REQUEST_CROP);
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(getIntent(activity), requestCode);
    }

    public Intent getIntent(Context context) {
        return new Intent(context, UCropActivity.class)
                .putExtra(EXTRA_INPUT_URI, source)
                .putExtra(EXTRA_OUTPUT_URI, destination)
                .putExtra(EXTRA_ASPECT_RATIO_X, aspectRatioX)
                .putExtra(EXTRA_ASPECT_RATIO_Y, aspectRatioY);
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }
}
