/*
 * Stand-in for the picture-selector library's image-loading engine interface.
 */
package com.pelvelix.picloader.selector.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {

    /** Loads a picture (file path, content uri or http address) into the view. */
    void loadImage(Context context, String url, ImageView imageView);
}
