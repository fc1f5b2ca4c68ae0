/*
 * Stand-in for the PhotoView listener told of a tap beside the picture.
 */
package com.pelvelix.picloader.selector.photoview;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {

    void onOutsidePhotoTap(ImageView imageView);
}
