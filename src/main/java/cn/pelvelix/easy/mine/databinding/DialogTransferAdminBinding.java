/*
 * Binds the dialog_transfer_admin layout. Inflation or an existing view is routed into bind, which
 * finds five child views by id and stores them in public final fields next to the ConstraintLayout
 * root. A missing child stops bind with NullPointerException naming the resource, so a binding is
 * returned only when all fields are set.
 */
package cn.pelvelix.easy.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.mine.R;

public final class DialogTransferAdminBinding implements ViewBinding {
    /**
     * Dialog root returned by getRoot. bind fills it by casting the given view to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivTitle;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvPositive;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as plain View, so any view class carrying the view_line id is accepted.
     */
    @NonNull
    public final View viewLine;

    /**
     * Private, so instances come only from bind.
     */
    private DialogTransferAdminBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTitle,
                                       @NonNull TextView tvContent, @NonNull TextView tvPositive,
                                       @NonNull TextView tvTitle, @NonNull View viewLine) {
        this.rootView = rootView;
        this.ivTitle = ivTitle;
        this.tvContent = tvContent;
        this.tvPositive = tvPositive;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTransferAdminBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout parameters and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTransferAdminBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Passes false to the inflater and attaches separately. With attachToParent true, parent
        // must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_transfer_admin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The view is already in parent when bind runs, so a missing-view exception leaves it
        // added there.
        return bind(root);
    }

    @NonNull
    public static DialogTransferAdminBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that could not be found.
        int id;
        missingId: {
            // Order: iv_title, tv_content, tv_positive, tv_title, view_line. If tv_content and
            // view_line are both absent, the message names tv_content because it is met first.
            id = R.id.iv_title;
            ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_positive;
            TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
            if (tvPositive == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_line;
            // Being a plain View, this lookup can only fail when the id is absent; it cannot fail
            // on a class mismatch.
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Reached after all five views were found. The root is cast, not looked up.
            return new DialogTransferAdminBinding((ConstraintLayout) rootView, ivTitle, tvContent, tvPositive,
                    tvTitle, viewLine);
        }
        // Resolves the leftover id to its resource name. If only tv_positive is missing, the
        // message ends in id/tv_positive.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
