/*
 * Builds a styled Dialog in one of two forms: a message dialog with confirm and cancel buttons, or
 * a single-field input dialog. Options are stored in the nested Builder through chained setters.
 * create() or createPdDialog() then inflates the layout, applies texts and listeners, and returns
 * a dialog the caller still has to show. A button whose text is empty is hidden, and the confirm
 * button gets a different background when it stands alone. Results arrive through per-button
 * listeners, a ClickCallback, or both, and both fire when both are set.
 */
package cn.pelvelix.comeasy.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.pelvelix.comeasy.R;
import cn.pelvelix.material.widget.toast.ToastUtils;

/**
 * 可编辑的对话框
 */

public class EditerDialogBuilder extends Dialog {
    public EditerDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }

    public EditerDialogBuilder(Context context) {
        super(context);
    }

    /**
     * Holds options until a create method runs. Both create methods read the same fields, so one
     * Builder can produce several dialogs.
     */
    public static class Builder {
        private String content;
        private String title;
        private String positiveButtonText;
        private String cancelButtonText;
        private String defaultValue;
        private View.OnClickListener positiveButtonClickListener;
        private View.OnClickListener cancelButtonClickListener;
        private final Context context;
        /**
         * Passed to setMaxEms, which caps the input field's width in ems rather than the number of
         * characters typed.
         */
        private int maxLength = 8;
        //是否可以取消
        private boolean isCancel = true;
        //是否关闭
        private boolean dismiss = true;

        public boolean isDismiss() {
            return dismiss;
        }

        public void setDismiss(boolean dismiss) {
            this.dismiss = dismiss;
        }

        /**
         * Applied with setCancelable in both create methods. false stops the back key from
         * cancelling the dialog.
         */
        public void setCancel(boolean cancel) {
            isCancel = cancel;
        }

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPositiveButton(String positiveButtonText,
                                         View.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setCancelButton(String cancelButtonText,
                                       View.OnClickListener listener) {
            this.cancelButtonText = cancelButtonText;
            this.cancelButtonClickListener = listener;
            return this;
        }

        private ClickCallback clickCallback;

        /**
         * Replaces per-button listeners with one ClickCallback. In create(), onConfirm receives an
         * empty string and its return value is ignored. In createPdDialog, it receives the typed
         * text and returning true closes the dialog.
         */
        public Builder setMutilBtn(String positiveButtonText, String cancelButtonText, ClickCallback clickCallback) {
            this.clickCallback = clickCallback;
            this.positiveButtonText = positiveButtonText;
            this.cancelButtonText = cancelButtonText;
            return this;
        }

        public Builder setDialogContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setDialogTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * In createPdDialog, a non-empty default value fills the field and the content hint is
         * then not applied.
         */
        public Builder setDefaultContent(String defaultValue) {
            this.defaultValue = defaultValue;
            return this;
        }

        public Builder setMaxLength(int maxLength) {
            this.maxLength = maxLength;
            return this;
        }

        /**
         * 设置 dialog 标题和内容
         */
        public Builder setDialogTitle(String title, String contentTip) {
            this.title = title;
            this.content = contentTip;
            return this;
        }

        /**
         * Message dialog: content is shown as plain text. Confirm does not dismiss the dialog
         * itself, so its listener or callback must do that. Cancel dismisses first and then
         * notifies.
         */
        public EditerDialogBuilder create() {
            final EditerDialogBuilder builder = new EditerDialogBuilder(context, R.style.Dialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.common_dialog_layout, null);

            final Button cancelBtn = (Button) layout.findViewById(R.id.btn_cancel);
            final Button confirmBtn = (Button) layout.findViewById(R.id.btn_confirm);
            TextView contentText = (TextView) layout.findViewById(R.id.tv_dialog_content);
            TextView tvTitle = (TextView) layout.findViewById(R.id.tv_dialog_title);
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
            }
            if (!TextUtils.isEmpty(content)) {
                contentText.setText(content);
            }
            if (!TextUtils.isEmpty(positiveButtonText)) {
                confirmBtn.setText(positiveButtonText);
                confirmBtn.setOnClickListener(v -> {
                    if (positiveButtonClickListener != null) {
                        positiveButtonClickListener.onClick(v);
                    }
                    if (clickCallback != null)
                        clickCallback.onConfirm("");
                });
            } else {
                confirmBtn.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(cancelButtonText)) {
                cancelBtn.setText(cancelButtonText);
                cancelBtn.setOnClickListener(v -> {
                    // Dismissal happens before the listener and callback run, so they see a dialog
                    // that is already closed.
                    builder.dismiss();
                    if (cancelButtonClickListener != null) {
                        cancelButtonClickListener.onClick(v);
                    }
                    if (clickCallback != null)
                        clickCallback.onCancel();
                });
            } else {
                cancelBtn.setVisibility(View.GONE);
            }
            builder.setCancelable(isCancel);
            // Visibility is checked after both buttons are configured. With no cancel button,
            // confirm gets the full-bottom background; otherwise it gets the right-bottom one.
            if (cancelBtn.getVisibility() == View.GONE) {
                confirmBtn.setBackgroundResource(R.drawable.common_white_bg_dialog_bottom);
            } else {
                confirmBtn.setBackgroundResource(R.drawable.common_white_bg_dialog_right_bottom);
            }

            builder.setContentView(layout);
            return builder;
        }

        /**
         * Input dialog: content acts as the hint, and also as the toast text when the input is
         * empty.
         */
        public EditerDialogBuilder createPdDialog() {
            final EditerDialogBuilder builder = new EditerDialogBuilder(context, R.style.Dialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.edit_dialog_layout, null);

            final Button cancelBtn = (Button) layout.findViewById(R.id.btn_cancel);
            final Button confirmBtn = (Button) layout.findViewById(R.id.btn_confirm);
            final EditText ePwd = (EditText) layout.findViewById(R.id.et_nickname);
            ePwd.setMaxEms(maxLength);
            TextView tvTitle = (TextView) layout.findViewById(R.id.tv_dialog_title);
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
            }
            // Example: defaultValue "Tom" puts Tom in the field. An empty defaultValue with
            // content "Enter name" shows Enter name as the hint instead.
            if (TextUtils.isEmpty(defaultValue)) {
                if (!TextUtils.isEmpty(content)) {
                    ePwd.setHint(content);
                }
            } else {
                ePwd.setText(defaultValue);
            }
            if (!TextUtils.isEmpty(positiveButtonText)) {
                confirmBtn.setText(positiveButtonText);
                confirmBtn.setOnClickListener(v -> {
                    // Empty input shows content as a short toast and returns early, so no listener
                    // is called and the dialog stays open.
                    if (TextUtils.isEmpty(ePwd.getText().toString())) {
                        ToastUtils.showShort(content);
                        return;
                    }
                    if (positiveButtonClickListener != null) {
                        positiveButtonClickListener.onClick(v);
                    }
                    // Only a callback that returns true closes the dialog. When only a positive
                    // listener is set, that listener has to dismiss the dialog itself.
                    if (clickCallback != null) {
                        boolean result = clickCallback.onConfirm(ePwd.getText().toString());
                        if (result) {
                            builder.dismiss();
                        }
                    }
                });
            } else {
                confirmBtn.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(cancelButtonText)) {
                cancelBtn.setText(cancelButtonText);
                cancelBtn.setOnClickListener(v -> {
                    builder.dismiss();
                    if (cancelButtonClickListener != null) {
                        cancelButtonClickListener.onClick(v);
                    }
                    if (clickCallback != null)
                        clickCallback.onCancel();
                });
            } else {
                cancelBtn.setVisibility(View.GONE);
            }
            builder.setCancelable(isCancel);
            if (cancelBtn.getVisibility() == View.GONE) {
                confirmBtn.setBackgroundResource(R.drawable.common_white_bg_dialog_bottom);
            } else {
                confirmBtn.setBackgroundResource(R.drawable.common_white_bg_dialog_right_bottom);
            }

            builder.setContentView(layout);
            return builder;
        }
    }

    /**
     * The boolean from onConfirm controls dismissal only in createPdDialog.
     */
    public interface ClickCallback {
        boolean onConfirm(String value);

        void onCancel();
    }
}
