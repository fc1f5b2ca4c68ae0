/*
 * Stand-in for the picture-selector library's PreviewBottomNavBar: the bottom bar of the library's preview, here a plain text view.
 */
package com.pelvelix.picloader.selector.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class PreviewBottomNavBar extends AppCompatTextView {

    public PreviewBottomNavBar(Context context) {
        this(context, null);
    }

    public PreviewBottomNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
