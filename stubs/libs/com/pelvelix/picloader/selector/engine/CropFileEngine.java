/*
 * Stand-in for the picture-selector library's crop engine interface: starts a crop of srcUri into
 * destinationUri whose result comes back to the activity under requestCode (see crop.UCrop).
 */
package com.pelvelix.picloader.selector.engine;

import android.app.Activity;
import android.net.Uri;

public interface CropFileEngine {

    void onStartCrop(Activity activity, Uri srcUri, Uri destinationUri, int requestCode);
}
