/*
 * Stand-in for the picture-selector library's BottomNavBar: the bottom bar of the picker (shows the preview action), here a plain text view.
 */
package com.pelvelix.picloader.selector.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BottomNavBar extends AppCompatTextView {

    public BottomNavBar(Context context) {
        this(context, null);
    }

    public BottomNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
