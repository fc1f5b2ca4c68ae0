/*
 * Binds the item_reject_reason layout, whose root is itself a TextView. No child lookup takes
 * place, so the single exposed field and the root are the same object.
 */
package cn.pelvelix.easy.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.pelvelix.easy.worker.R;

public final class ItemRejectReasonBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView rejectValue;

    /**
     * Both arguments receive the same view from bind, so rejectValue and getRoot() refer to one
     * TextView.
     */
    private ItemRejectReasonBinding(@NonNull TextView rootView, @NonNull TextView rejectValue) {
        this.rootView = rootView;
        this.rejectValue = rejectValue;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRejectReasonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRejectReasonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching by hand after inflation means the returned root is the TextView itself, never
        // the parent.
        View root = inflater.inflate(R.layout.item_reject_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRejectReasonBinding bind(@NonNull View rootView) {
        // With no child lookup to fail, this explicit check is the only error path besides the
        // casts; it throws with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is used directly as the text view; a root of another type throws a
        // ClassCastException here.
        TextView rejectValue = (TextView) rootView;

        return new ItemRejectReasonBinding((TextView) rootView, rejectValue);
    }
}
