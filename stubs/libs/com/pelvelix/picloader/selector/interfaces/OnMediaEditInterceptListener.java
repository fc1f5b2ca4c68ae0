/*
 * Stand-in for the picture-selector library's edit hook: the app edits (crops) a picked picture and
 * returns the result to the activity under requestCode, the way crop.UCrop delivers it.
 */
package com.pelvelix.picloader.selector.interfaces;

import android.app.Activity;

import com.pelvelix.picloader.selector.entity.LocalMedia;

public interface OnMediaEditInterceptListener {

    void onStartMediaEdit(Activity activity, LocalMedia media, int requestCode);
}
