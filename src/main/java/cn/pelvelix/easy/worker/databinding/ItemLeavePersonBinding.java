/*
 * Wraps the item_leave_person layout so callers get typed references to its delete icon, name text
 * and person icon instead of looking each one up by id. Both inflate overloads end in bind, which
 * looks up the three children in a fixed order. It either builds the binding or throws an
 * exception naming the first id it could not find. The root and the children are stored once in
 * final fields, so a binding reflects the view tree as it was when bind ran.
 */
package cn.pelvelix.easy.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.worker.R;

public final class ItemLeavePersonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView deleteIv;

    @NonNull
    public final AppCompatTextView nameTv;

    @NonNull
    public final AppCompatImageView personIv;

    /**
     * Private, so instances come only from bind, which passes a view for every field only after
     * all three lookups have succeeded.
     */
    private ItemLeavePersonBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView deleteIv,
            @NonNull AppCompatTextView nameTv, @NonNull AppCompatImageView personIv) {
        this.rootView = rootView;
        this.deleteIv = deleteIv;
        this.nameTv = nameTv;
        this.personIv = personIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the top view of the layout, which the caller must place in a parent when inflate
        // was called without attaching.
        return rootView;
    }

    @NonNull
    public static ItemLeavePersonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLeavePersonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding the view by hand afterwards lets the parent supply layout
        // params during inflation, while the view returned is the item's own root rather than the
        // parent.
        View root = inflater.inflate(R.layout.item_leave_person, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLeavePersonBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step stores its id before searching, so when a break fires, id still holds the id
        // of the view that was not found; if delete_iv is found but name_tv is not, the exception
        // names name_tv.
        missingId: {
            id = R.id.delete_iv;
            AppCompatImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
            if (deleteIv == null) {
                break missingId;
            }

            id = R.id.name_tv;
            AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.person_iv;
            AppCompatImageView personIv = ViewBindings.findChildViewById(rootView, id);
            if (personIv == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a ConstraintLayout; any other root
            // type fails here with a ClassCastException instead of the missing-view message.
            return new ItemLeavePersonBinding((ConstraintLayout) rootView, deleteIv, nameTv,
                    personIv);
        }
        // getResourceName turns the numeric id back into its package:type/name form so that the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
