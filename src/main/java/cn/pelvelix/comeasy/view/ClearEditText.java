package cn.pelvelix.comeasy.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The im module's clear-button edit field under the name comeasy layouts use.
 */
public class ClearEditText extends cn.pelvelix.im.view.widget.ClearEditText {

    /**
     * All three constructors pass straight through, so inflating from XML gets the im widget's
     * behaviour unchanged.
     */
    public ClearEditText(Context context) {
        super(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
