/*
 * Stand-in for the PhotoView listener told of a tap on the picture; x and y are relative (0..1)
 * to the shown picture.
 */
package com.pelvelix.picloader.selector.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {

    void onPhotoTap(ImageView view, float x, float y);
}
