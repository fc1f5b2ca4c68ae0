/*
 * A RelativeLayout subclass with the four standard view constructors. Each passes straight to the
 * superclass, adding no state or setup, so the view can be inflated from XML or built in code.
 */
package cn.pelvelix.lowcode.view.components.officesupplies.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * function 基础组件 明细
 */
public class ItemDetailsView extends RelativeLayout {

    public ItemDetailsView(Context context) {
        super(context);
    }

    public ItemDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemDetailsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
