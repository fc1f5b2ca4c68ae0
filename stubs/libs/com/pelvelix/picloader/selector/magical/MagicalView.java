/*
 * Stand-in for the picture-selector library's MagicalView (the animated container of its preview),
 * here a plain FrameLayout.
 */
package com.pelvelix.picloader.selector.magical;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MagicalView extends FrameLayout {

    public MagicalView(Context context) {
        this(context, null);
    }

    public MagicalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
