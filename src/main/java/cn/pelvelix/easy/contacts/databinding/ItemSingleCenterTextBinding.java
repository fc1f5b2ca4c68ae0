/*
 * Wraps item_single_center_text, a layout made of a single TextView that serves as both the root
 * and itemValue. bind performs no ID lookup: it rejects a null root and casts it, so the same view
 * object fills both fields.
 */
package cn.pelvelix.easy.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.pelvelix.easy.contacts.R;

public final class ItemSingleCenterTextBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView itemValue;

    private ItemSingleCenterTextBinding(@NonNull TextView rootView, @NonNull TextView itemValue) {
        this.rootView = rootView;
        this.itemValue = itemValue;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSingleCenterTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSingleCenterTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so the text view gets parent's layout params;
        // it is added only when attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.item_single_center_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSingleCenterTextBinding bind(@NonNull View rootView) {
        // The annotation is only a hint, so this check makes a null root fail immediately with the
        // name of the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than TextView throws ClassCastException here.
        TextView itemValue = (TextView) rootView;

        return new ItemSingleCenterTextBinding((TextView) rootView, itemValue);
    }
}
