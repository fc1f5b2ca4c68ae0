/*
 * Binds the item_refuse_reason layout, whose single child of interest is the text view
 * tv_refuse_reason inside a ConstraintLayout root. Both inflate paths hand the root to bind, which
 * checks for that one child and throws an exception naming it if it is absent.
 */
package cn.pelvelix.easy.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.worker.R;

public final class ItemRefuseReasonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvRefuseReason;

    /**
     * Private; reached only from bind after the one child lookup has succeeded.
     */
    private ItemRefuseReasonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvRefuseReason) {
        this.rootView = rootView;
        this.tvRefuseReason = tvRefuseReason;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRefuseReasonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent for layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRefuseReasonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params; it is attached afterwards only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_refuse_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRefuseReasonBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // With a single lookup, a break can only mean tv_refuse_reason was not found, so the
        // message always names that id.
        missingId: {
            id = R.id.tv_refuse_reason;
            TextView tvRefuseReason = ViewBindings.findChildViewById(rootView, id);
            if (tvRefuseReason == null) {
                break missingId;
            }

            // Fails with a ClassCastException if the layout's root is not a ConstraintLayout.
            return new ItemRefuseReasonBinding((ConstraintLayout) rootView, tvRefuseReason);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
