// Stand-in for the picker base of the wheel picker library the app copied into
// cn.pelvelix.material.widget.wheel (not served by any registry).
package cn.pelvelix.material.widget.wheel.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import cn.pelvelix.material.databinding.IncludePickerviewTopbarBinding;
import cn.pelvelix.material.databinding.LayoutBasepickerviewBinding;
import cn.pelvelix.material.widget.wheel.configure.PickerOptions;

/**
 * A panel at the bottom of a dimmed full-screen dialog (layout_basepickerview). Subclasses call
 * initViews() and put their content into contentContainer. The back key closes it, and so does a
 * tap on the dimmed part unless outside cancelling is off.
 */
public class BasePickerView {
    protected final Context context;
    protected FrameLayout contentContainer;
    protected boolean outSideCancelable = true;
    private FrameLayout rootView;
    private Dialog dialog;

    public BasePickerView(Context context) {
        this.context = context;
    }

    protected void initViews() {
        LayoutBasepickerviewBinding binding = LayoutBasepickerviewBinding.inflate(LayoutInflater.from(context));
        rootView = binding.getRoot();
        contentContainer = binding.contentContainer;
        rootView.setOnClickListener(v -> {
            if (outSideCancelable) {
                dismiss();
            }
        });
        // Taps on the panel itself must not reach the dimmed background.
        contentContainer.setClickable(true);
    }

    /** Applies the builder's button colours and sizes to the top bar. */
    protected void setUpTopbar(IncludePickerviewTopbarBinding topbar, PickerOptions options,
                               View.OnClickListener onSubmit) {
        outSideCancelable = options.cancelable;
        styleButton(topbar.btnSubmit, options.textColorConfirm, options.textSizeSubmitCancel);
        styleButton(topbar.btnCancel, options.textColorCancel, options.textSizeSubmitCancel);
        topbar.btnSubmit.setOnClickListener(onSubmit);
        topbar.btnCancel.setOnClickListener(v -> dismiss());
    }

    private static void styleButton(Button button, int color, int sizeSp) {
        if (color != 0) {
            button.setTextColor(color);
        }
        button.setTextSize(sizeSp);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) contentContainer.findViewById(id);
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        if (dialog == null) {
            dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(rootView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
