/*
 * Stand-in for the picture-selector library's PreviewTitleBar: the title bar of the library's preview, here a plain text view.
 */
package com.pelvelix.picloader.selector.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class PreviewTitleBar extends AppCompatTextView {

    public PreviewTitleBar(Context context) {
        this(context, null);
    }

    public PreviewTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
