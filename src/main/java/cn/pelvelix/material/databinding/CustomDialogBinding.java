/*
 * Binds the custom_dialog layout: a RelativeLayout root that holds a loading container, an image
 * view and a message text view. inflate builds the tree from the resource and passes it to bind.
 * bind looks up the three children by id in the order loading_container, pb_loding, tv_msg. It
 * either returns a binding with all of them set or throws, naming the first one it could not find.
 */
package cn.pelvelix.material.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.pelvelix.material.R;

@SuppressWarnings("all")
public final class CustomDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout loadingContainer;

    @NonNull
    public final ImageView pbLoding;

    @NonNull
    public final TextView tvMsg;

    /**
     * Called only from bind, so all three child references have already been checked as non-null.
     */
    private CustomDialogBinding(@NonNull RelativeLayout rootView,
                                @NonNull LinearLayout loadingContainer, @NonNull ImageView pbLoding,
                                @NonNull TextView tvMsg) {
        this.rootView = rootView;
        this.loadingContainer = loadingContainer;
        this.pbLoding = pbLoding;
        this.tvMsg = tvMsg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false: the root comes back detached and gets no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; when attachToParent is true the root is added with addView,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.custom_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomDialogBinding bind(@NonNull View rootView) {
        // On a missing view, id is left at that view's id for the error below.
        int id;
        missingId: {
            id = R.id.loading_container;
            LinearLayout loadingContainer = rootView.findViewById(id);
            if (loadingContainer == null) {
                break missingId;
            }

            id = R.id.pb_loding;
            ImageView pbLoding = rootView.findViewById(id);
            if (pbLoding == null) {
                break missingId;
            }

            id = R.id.tv_msg;
            TextView tvMsg = rootView.findViewById(id);
            if (tvMsg == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails here with ClassCastException, after all
            // three lookups have passed.
            return new CustomDialogBinding((RelativeLayout) rootView, loadingContainer, pbLoding,
                    tvMsg);
        }
        // Example: if pb_loding and tv_msg are both absent, the checks stop at pb_loding, so only
        // that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
