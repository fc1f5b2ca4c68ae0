package cn.pelvelix.material.widget.loading;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import cn.pelvelix.material.R;

/**
 * A dimmed page with a spinning progress in its middle, shown while a page loads.
 */
public class LoadingDialog extends Dialog {

    /**
     * canDismiss lets back and a touch outside close it.
     */
    public LoadingDialog(Context context, boolean canDismiss) {
        super(context, R.style.Dialog);
        // The frame fills the window and the spinner is centred in it.
        FrameLayout root = new FrameLayout(context);
        ProgressBar progressBar = new ProgressBar(context);
        root.addView(progressBar, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // With canDismiss false, neither back nor a touch outside closes the dialog, so code must
        // dismiss it.
        setCancelable(canDismiss);
        setCanceledOnTouchOutside(canDismiss);
    }
}
