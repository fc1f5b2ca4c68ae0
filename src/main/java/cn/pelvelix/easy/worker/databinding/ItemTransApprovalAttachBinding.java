/*
 * Binds the item_trans_approval_attach layout, whose ConstraintLayout root also serves as the
 * clRoot field next to a delete icon, a type icon, a name and a size text. Callers inflate,
 * optionally attaching to a parent, or bind an existing tree, and both routes end in bind. bind
 * takes clRoot directly from the root, then looks up the four children in order and throws at the
 * first one it cannot find.
 */
package cn.pelvelix.easy.worker.databinding;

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

import cn.pelvelix.easy.worker.R;

public final class ItemTransApprovalAttachBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivType;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSize;

    /**
     * bind passes the same view as rootView and clRoot, so getRoot() and clRoot refer to one
     * layout.
     */
    private ItemTransApprovalAttachBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
            @NonNull ImageView ivDelete, @NonNull ImageView ivType, @NonNull TextView tvName,
            @NonNull TextView tvSize) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.ivDelete = ivDelete;
        this.ivType = ivType;
        this.tvName = tvName;
        this.tvSize = tvSize;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTransApprovalAttachBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTransApprovalAttachBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params here; it receives the view only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_trans_approval_attach, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTransApprovalAttachBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // clRoot needs no lookup because it is the root itself; a root of another type throws
            // a ClassCastException here, before any id is checked.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            // id is first assigned here, so each break below reports the child that was searched
            // last; if iv_delete and iv_type exist but tv_name does not, the message names
            // tv_name.
            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_type;
            ImageView ivType = ViewBindings.findChildViewById(rootView, id);
            if (ivType == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_size;
            TextView tvSize = ViewBindings.findChildViewById(rootView, id);
            if (tvSize == null) {
                break missingId;
            }

            // This cast repeats the one taken for clRoot, so it cannot fail once execution reaches
            // this point.
            return new ItemTransApprovalAttachBinding((ConstraintLayout) rootView, clRoot, ivDelete,
                    ivType, tvName, tvSize);
        }
        // Turns the id of the failed lookup into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
