/*
 * Stand-in for the picture-selector library's CompleteSelectView: the "done" button of the picker, here a plain text view.
 */
package com.pelvelix.picloader.selector.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CompleteSelectView extends AppCompatTextView {

    public CompleteSelectView(Context context) {
        this(context, null);
    }

    public CompleteSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
