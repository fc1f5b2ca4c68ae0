/*
 * Each show inflates a fresh view, styles its background, text and four icon slots from the
 * builder's settings, cancels the previous toast and shows a new short one. Calls from other
 * threads are posted to a main-looper handler, so all view and Toast work runs on the main thread.
 * The last toast is held only weakly, and statically across instances.
 */
package cn.pelvelix.material.widget.toast.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.pelvelix.utils.ContextUtils;

import java.lang.ref.WeakReference;

import cn.pelvelix.material.activity.utils.ActivityUtils;
import cn.pelvelix.material.databinding.UtilsToastViewBinding;

/**
 * Builds and shows a short toast from the utils_toast_view layout: a message with an optional
 * icon above it, dark ("dark" mode) or light. It is inflated on the top activity (the application
 * context when no activity is alive) and a new toast replaces the one still showing. show may be
 * called from any thread.
 */
public final class ToastBridge {
    public static final String MODE_DARK = "dark";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Static, so one ToastBridge's toast cancels another's. It is read and written only in
     * showNow, on the main thread.
     */
    private static WeakReference<Toast> lastToast;

    /**
     * -1 means no gravity was set, so the system's placement is kept.
     */
    private int gravity = -1;
    private int xOffset;
    private int yOffset;
    private String mode;
    private int topIcon;

    private ToastBridge() {
    }

    public static ToastBridge make() {
        return new ToastBridge();
    }

    public ToastBridge setGravity(int gravity, int xOffset, int yOffset) {
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        return this;
    }

    /**
     * "dark" gives white text on a dark background; anything else dark text on white.
     */
    public ToastBridge setMode(String mode) {
        this.mode = mode;
        return this;
    }

    public ToastBridge setTopIcon(int topIcon) {
        this.topIcon = topIcon;
        return this;
    }

    public void show(final CharSequence text) {
        // When called from another thread, the toast is shown later, after the caller has
        // returned.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text);
        } else {
            MAIN.post(() -> showNow(text));
        }
    }

    @SuppressWarnings("deprecation")
    private void showNow(CharSequence text) {
        Activity top = ActivityUtils.getTopActivity();
        Context context = top != null ? top : ContextUtils.getContext();
        // With no top activity and no context from ContextUtils, nothing is shown.
        if (context == null) return;

        UtilsToastViewBinding binding = UtilsToastViewBinding.inflate(LayoutInflater.from(context));
        boolean dark = MODE_DARK.equals(mode);
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(8 * density);
        background.setColor(dark ? 0xE6000000 : 0xFFFFFFFF);
        // The light style gets a grey border at least 1px wide, since (int) density is 0 on
        // screens below density 1.
        if (!dark) background.setStroke(Math.max(1, (int) density), 0xFFE5E5E5);
        binding.getRoot().setBackground(background);
        binding.message.setTextColor(dark ? 0xFFFFFFFF : 0xFF333333);
        binding.message.setText(text);
        setIcon(binding.utvTopIconView, topIcon);
        // Only the top slot can be used; the other three are always hidden.
        setIcon(binding.utvLeftIconView, 0);
        setIcon(binding.utvRightIconView, 0);
        setIcon(binding.utvBottomIconView, 0);

        Toast previous = lastToast == null ? null : lastToast.get();
        if (previous != null) previous.cancel();
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(binding.getRoot());
        toast.setDuration(Toast.LENGTH_SHORT);
        if (gravity != -1) toast.setGravity(gravity, xOffset, yOffset);
        // The reference is replaced before show, so the next call cancels this toast even while it
        // is still on screen.
        lastToast = new WeakReference<>(toast);
        toast.show();
    }

    private static void setIcon(View view, int icon) {
        // An icon of 0 sets the slot to GONE, so it takes no room. Otherwise the resource becomes
        // the view's background.
        if (icon == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setBackgroundResource(icon);
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The toast's root: a RelativeLayout no wider than the screen less 48dp on each side, so a
     * long message wraps.
     */
    public static class UtilsMaxWidthRelativeLayout extends RelativeLayout {
        private static final int SIDE_MARGIN_DP = 48;

        public UtilsMaxWidthRelativeLayout(Context context) {
            super(context);
        }

        public UtilsMaxWidthRelativeLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public UtilsMaxWidthRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            float density = getResources().getDisplayMetrics().density;
            // On a 1080px-wide screen at density 3, this is 1080 - 288 = 792px.
            int maxWidth = getResources().getDisplayMetrics().widthPixels - (int) (2 * SIDE_MARGIN_DP * density);
            int size = MeasureSpec.getSize(widthMeasureSpec);
            int mode = MeasureSpec.getMode(widthMeasureSpec);
            // A non-positive cap, as on a very narrow screen, leaves the spec untouched. An
            // EXACTLY spec stays exact at the cap, and other modes become AT_MOST so a short
            // message stays narrow.
            if (maxWidth > 0 && (mode == MeasureSpec.UNSPECIFIED || size > maxWidth)) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth,
                        mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
