/*
 * Stand-in for the picture-selector library's RecyclerPreloadView: the picker's grid, here a
 * plain RecyclerView.
 */
package com.pelvelix.picloader.selector.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerPreloadView extends RecyclerView {

    public RecyclerPreloadView(Context context) {
        this(context, null);
    }

    public RecyclerPreloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
