/*
 * A dialog built through a nested Builder, which gathers settings into its own DialogController.
 * create() constructs the dialog, chooses its content, copies the settings into the dialog's
 * controller through apply, and wires up buttons and listeners. onCreate reads that controller for
 * gravity and window animation, and show sizes the window afterwards. onClick sends a confirm or
 * cancel first to the DialogInterface listener, then to the ClickCallback, and otherwise
 * dismisses.
 */
package cn.pelvelix.material.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import cn.pelvelix.material.R;
import cn.pelvelix.material.controller.DialogController;

/**
 * @apiNote 自定义dialog
 */
public class CustomDialog extends Dialog implements View.OnClickListener {
    private DialogController controller;

    private CustomDialog(@NonNull Builder builder) {
        // The theme comes from the builder's controller; the dialog gets a fresh controller whose
        // fields keep their defaults until create() fills it through apply.
        super(builder.controller.context, builder.controller.dialogStyle);
        controller = new DialogController();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // A position of 0 means unset and falls back to centre; any other value is passed as
        // Gravity flags, such as Gravity.BOTTOM.
        window.setGravity(controller.position == 0 ? Gravity.CENTER : controller.position);
        if (null != controller) {
            // Style 0 keeps the platform's animation, while R.style.Dialog replaces the animation
            // with main_menu_animStyle, even if setAnimation gave another one.
            if (controller.dialogStyle == 0) {
                // 默认自带的动画
            } else if (controller.dialogStyle == R.style.Dialog) {
                controller.mAnimationResId = R.style.main_menu_animStyle;
            }
        }
        // A value of 0 means no animation was chosen, so the window keeps its default.
        if (controller.mAnimationResId != 0)
            window.setWindowAnimations(controller.mAnimationResId);
    }

    public interface ClickCallback {
        void onConfirm(View view, DialogInterface dialog);

        void onCancel(View view, DialogInterface dialog);
    }

    @Override
    public void onClick(View v) {
        // Each button checks in order: its own DialogInterface listener, then the shared
        // ClickCallback, then a plain dismiss.
        if (v.getId() == R.id.dialog_commit) {
            if (controller.mPositiveButtonListener != null) {
                controller.mPositiveButtonListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            } else if (controller.clickCallback != null) {
                controller.clickCallback.onConfirm(v, this);
            } else {
                dismiss();
            }
        } else if (v.getId() == R.id.dialog_cancel) {
            if (controller.mNegativeButtonListener != null) {
                controller.mNegativeButtonListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
            } else if (controller.clickCallback != null) {
                controller.clickCallback.onCancel(v, this);
            } else {
                dismiss();
            }
        } else if (v.getId() == R.id.close_iv) {
            // The close icon has no callback and always just dismisses.
            dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show() so the size applies to the window as shown; width and height
        // each choose MATCH_PARENT or WRAP_CONTENT independently.
        getWindow().setLayout(controller.isMatchWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT
                , controller.isMatchHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Each setter writes one field into the builder's controller and returns this for chaining;
     * nothing takes effect until create().
     */
    public static class Builder {
        private DialogController controller;

        public Builder(Context context) {
            controller = new DialogController();
            controller.context = context;
        }

        public Builder setDialogStyle(int dialogStyle) {
            controller.dialogStyle = dialogStyle;
            return this;
        }

        public Builder setView(int layoutResId) {
            controller.layoutResId = layoutResId;
            return this;
        }

        public Builder setView(View layoutView) {
            controller.layoutView = layoutView;
            return this;
        }

        public Builder isMatchWidth(boolean isMatchWidth) {
            controller.isMatchWidth = isMatchWidth;
            return this;
        }

        public Builder isMatchHeight(boolean isMatchHeight) {
            controller.isMatchHeight = isMatchHeight;
            return this;
        }

        public Builder setDrawLeft(Drawable leftDraw) {
            controller.leftDraw = leftDraw;
            return this;
        }

        public Builder setDrawTop(Drawable topDraw) {
            controller.topDraw = topDraw;
            return this;
        }

        public Builder setDrawRight(Drawable rightDraw) {
            controller.rightDraw = rightDraw;
            return this;
        }

        public Builder setDrawClose(Drawable closeDraw) {
            controller.closeDraw = closeDraw;
            return this;
        }

        public Builder setDrawBottom(Drawable bottomDraw) {
            controller.bottomDraw = bottomDraw;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            controller.mCancelable = cancelable;
            return this;
        }

        public Builder setDrawPadding(int drawPadding) {
            controller.drawPadding = drawPadding;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            controller.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            controller.message = message;
            return this;
        }

        /**
         * A listener set here takes precedence in onClick over a setMultiBtn callback; both
         * methods write posText, so the text from the later call wins.
         */
        public Builder setPositiveButton(CharSequence posText, DialogInterface.OnClickListener listener) {
            controller.posText = posText;
            controller.mPositiveButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence negText, DialogInterface.OnClickListener listener) {
            controller.negText = negText;
            controller.mNegativeButtonListener = listener;
            return this;
        }

        public enum TextColorType {
            LEFT, RIGHT, ALL
        }

        public Builder setButtonTextColor(TextColorType type, int colorResId) {
            controller.type = type;
            controller.buttonTextColor = colorResId;
            return this;
        }

        public Builder setButtonDefaultTextColor(int colorResId) {
            if (null != controller)
                controller.buttonDefaultTextColor = colorResId;
            return this;
        }

        /**
         * The callback is used only for a button whose DialogInterface listener is null.
         */
        public Builder setMultiBtn(CharSequence posText, CharSequence negText, ClickCallback callback) {
            controller.clickCallback = callback;
            controller.posText = posText;
            controller.negText = negText;
            return this;
        }

        public Builder setPosition(int position) {
            controller.position = position;
            return this;
        }

        public Builder setAnimation(int styleResId) {
            controller.mAnimationResId = styleResId;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            controller.mOnDismissListener = listener;
            return this;
        }

        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(this);
            if (controller.layoutView != null) {
                dialog.setContentView(controller.layoutView);
            } else if ((controller.layoutResId >>> 24 & 0xff) >= 1) {
                dialog.setContentView(controller.layoutResId);
            } else {
                // With neither a View nor a layout id, the controller builds the default layout
                // itself.
                controller.setupView(dialog);
            }

            //接下来是业务处理
            controller.apply(dialog.controller);

            // A button may be absent from the layout, so a listener is attached only when the view
            // exists; its clicks go to CustomDialog.onClick.
            if (null != controller.cancelBtn)
                controller.cancelBtn.setOnClickListener(dialog);
            if (null != controller.commitBtn)
                controller.commitBtn.setOnClickListener(dialog);
            if (null != controller.closeIv)
                controller.closeIv.setOnClickListener(dialog);

            dialog.setCancelable(controller.mCancelable);
            // Only turns outside-touch cancelling on; when the dialog is not cancelable, no
            // outside-touch setting is made.
            if (controller.mCancelable) {
                // 点击空白处，Dialog消失
                dialog.setCanceledOnTouchOutside(true);
            }

            //设置cancel和dismiss监听
            dialog.setOnCancelListener(controller.mOnCancelListener);
            // Set through setOnDismissListener on the builder; it runs when the dialog is
            // dismissed, including dismissals from onClick.
            dialog.setOnDismissListener(controller.mOnDismissListener);
            if (controller.mOnKeyListener != null) {
                dialog.setOnKeyListener(controller.mOnKeyListener);
            }
            return dialog;
        }
    }
}
