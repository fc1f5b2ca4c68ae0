/*
 * Holds typed references to the views of the common_theme_dialog_layout layout: a ConstraintLayout
 * root, two divider views, a close image, cancel and commit buttons, and content and title text
 * views. The constructor is private, so instances come only from the static factories. inflate
 * turns the layout resource into a view tree and hands it to bind, and bind also accepts a tree
 * inflated elsewhere. bind looks up every child by id in a fixed order and throws a
 * NullPointerException naming the first absent id, so a returned binding has all of its fields
 * non-null.
 */
package cn.pelvelix.material.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.pelvelix.material.R;

@SuppressWarnings("all")
public final class CommonThemeDialogLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bottomLine;

    @NonNull
    public final View buttonLine;

    @NonNull
    public final AppCompatImageView closeIv;

    @NonNull
    public final Button dialogCancel;

    @NonNull
    public final Button dialogCommit;

    @NonNull
    public final TextView dialogContent;

    @NonNull
    public final TextView titleTv;

    /**
     * Reached only from bind after all seven lookups succeeded, so this only stores references and
     * does no checking of its own.
     */
    private CommonThemeDialogLayoutBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull View bottomLine, @NonNull View buttonLine,
                                           @NonNull AppCompatImageView closeIv, @NonNull Button dialogCancel,
                                           @NonNull Button dialogCommit, @NonNull TextView dialogContent,
                                           @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.buttonLine = buttonLine;
        this.closeIv = closeIv;
        this.dialogCancel = dialogCancel;
        this.dialogCommit = dialogCommit;
        this.dialogContent = dialogContent;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonThemeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is left detached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonThemeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and attaching is done by hand below; parent
        // still shapes the root's layout params. With attachToParent true, parent must be non-null
        // or addView throws.
        View root = inflater.inflate(R.layout.common_theme_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonThemeDialogLayoutBinding bind(@NonNull View rootView) {
        // On a missing view, id is left at that view's id for the error below.
        int id;
        // The labeled block lets each failed lookup jump past the constructor call straight to the
        // error; the block cannot end normally because it ends in a return.
        missingId: {
            id = R.id.bottom_line;
            View bottomLine = rootView.findViewById(id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.button_line;
            View buttonLine = rootView.findViewById(id);
            if (buttonLine == null) {
                break missingId;
            }

            id = R.id.close_iv;
            AppCompatImageView closeIv = rootView.findViewById(id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.dialog_cancel;
            Button dialogCancel = rootView.findViewById(id);
            if (dialogCancel == null) {
                break missingId;
            }

            id = R.id.dialog_commit;
            Button dialogCommit = rootView.findViewById(id);
            if (dialogCommit == null) {
                break missingId;
            }

            id = R.id.dialog_content;
            TextView dialogContent = rootView.findViewById(id);
            if (dialogContent == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            // The cast comes after all lookups, so a root that is not a ConstraintLayout fails
            // with ClassCastException, not the missing-view error.
            return new CommonThemeDialogLayoutBinding((ConstraintLayout) rootView, bottomLine,
                    buttonLine, closeIv, dialogCancel, dialogCommit, dialogContent, titleTv);
        }
        // Only the first missing view is reported: if close_iv and title_tv are both absent, the
        // message names close_iv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
