/*
 * Wraps the item_person layout, whose root is itself an ImageView. As a result, getRoot and picIv
 * return the same view, and bind only checks for null and casts instead of searching for children.
 */
package cn.pelvelix.easy.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.pelvelix.easy.contacts.R;

public final class ItemPersonBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView picIv;

    private ItemPersonBinding(@NonNull ImageView rootView, @NonNull ImageView picIv) {
        this.rootView = rootView;
        this.picIv = picIv;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPersonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPersonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here; the view is added to it only when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_person, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPersonBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at run time, so a null root is rejected here with the parameter
        // name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child search is needed because the root is the picture view; a non-ImageView root
        // throws ClassCastException.
        ImageView picIv = (ImageView) rootView;

        return new ItemPersonBinding((ImageView) rootView, picIv);
    }
}
