/*
 * Binds the item_step_approval layout, exposing an agree icon, a person image, a name and a time
 * text inside a ConstraintLayout root. Both inflate overloads delegate to bind, which resolves the
 * four children in sequence. The first child that cannot be found aborts the binding with an
 * exception naming its id, so a returned binding has all fields set.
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

public final class ItemStepApprovalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAgree;

    @NonNull
    public final ImageView ivPerson;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    /**
     * Private; bind reaches it only after all four lookups have returned views.
     */
    private ItemStepApprovalBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAgree,
            @NonNull ImageView ivPerson, @NonNull TextView tvName, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivAgree = ivAgree;
        this.ivPerson = ivPerson;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The ConstraintLayout root, to be placed in a container by the caller when inflate did
        // not attach it.
        return rootView;
    }

    @NonNull
    public static ItemStepApprovalBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStepApprovalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets it supply layout params, while the
        // result stays the item root.
        View root = inflater.inflate(R.layout.item_step_approval, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStepApprovalBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run iv_agree, iv_person, tv_name, tv_time; the id is recorded first, so if both
        // images are found but tv_name is not, the exception names tv_name.
        missingId: {
            id = R.id.iv_agree;
            ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
            if (ivAgree == null) {
                break missingId;
            }

            id = R.id.iv_person;
            ImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
            if (ivPerson == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Fails with a ClassCastException if the layout root is not a ConstraintLayout.
            return new ItemStepApprovalBinding((ConstraintLayout) rootView, ivAgree, ivPerson,
                    tvName, tvTime);
        }
        // Only a break reaches this point, so id holds the id of the child that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
