/*
 * Binds the include_pickerview_topbar layout, whose RelativeLayout root holds cancel and submit
 * buttons and a title text. Unlike the other children, rvTopbar is not looked up by id: bind
 * reuses the root view for it, so rvTopbar and getRoot() return the same object. inflate creates
 * the tree and hands it to bind. bind throws, naming the first missing id among btnCancel,
 * btnSubmit and tvTitle.
 */
package cn.pelvelix.material.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.pelvelix.material.R;

@SuppressWarnings("all")
public final class IncludePickerviewTopbarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnSubmit;

    /**
     * Same object as the private rootView. It is assigned from the root rather than found by id,
     * so it can never be the view reported as missing.
     */
    @NonNull
    public final RelativeLayout rvTopbar;

    @NonNull
    public final TextView tvTitle;

    private IncludePickerviewTopbarBinding(@NonNull RelativeLayout rootView,
                                           @NonNull Button btnCancel, @NonNull Button btnSubmit,
                                           @NonNull RelativeLayout rvTopbar, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.rvTopbar = rvTopbar;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludePickerviewTopbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludePickerviewTopbarBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation; attaching happens by hand below
        // and needs parent to be non-null.
        View root = inflater.inflate(R.layout.include_pickerview_topbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludePickerviewTopbarBinding bind(@NonNull View rootView) {
        // On a missing view, id is left at that view's id for the error below.
        int id;
        missingId: {
            id = R.id.btnCancel;
            Button btnCancel = rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            Button btnSubmit = rootView.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }

            // The root is cast before the tvTitle lookup. If the root is not a RelativeLayout,
            // ClassCastException is thrown here even when tvTitle is also missing, because the
            // missing-id error is only reached later.
            RelativeLayout rvTopbar = (RelativeLayout) rootView;

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new IncludePickerviewTopbarBinding((RelativeLayout) rootView, btnCancel, btnSubmit,
                    rvTopbar, tvTitle);
        }
        // If tvTitle was the failing lookup, id still holds R.id.tvTitle, because the cast step in
        // between never writes to id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
