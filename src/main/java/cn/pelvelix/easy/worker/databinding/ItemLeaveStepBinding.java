/*
 * Binds the item_leave_step layout, exposing the step label, the add-step and all/single text
 * views, a RecyclerView and a switch container as typed fields. Callers either inflate a fresh
 * copy, optionally attached to a parent, or bind a view tree that already exists. Both paths reach
 * bind, which checks the six children in a fixed order and stops at the first one that is absent.
 * The references are fixed at construction, so swapping views in the tree later does not update
 * them.
 */
package cn.pelvelix.easy.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.worker.R;

public final class ItemLeaveStepBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView addStepTv;

    @NonNull
    public final AppCompatTextView allTv;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final AppCompatTextView singleTv;

    @NonNull
    public final AppCompatTextView stepTv;

    @NonNull
    public final LinearLayoutCompat switchLl;

    /**
     * Only bind calls this constructor, and only after all six lookups have returned non-null
     * views.
     */
    private ItemLeaveStepBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView addStepTv,
            @NonNull AppCompatTextView allTv, @NonNull RecyclerView rv, @NonNull AppCompatTextView singleTv,
            @NonNull AppCompatTextView stepTv, @NonNull LinearLayoutCompat switchLl) {
        this.rootView = rootView;
        this.addStepTv = addStepTv;
        this.allTv = allTv;
        this.rv = rv;
        this.singleTv = singleTv;
        this.stepTv = stepTv;
        this.switchLl = switchLl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The root is the ConstraintLayout that holds all six children; it is the view to add to a
        // container when inflate did not attach it.
        return rootView;
    }

    @NonNull
    public static ItemLeaveStepBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the result has no container-supplied
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLeaveStepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; attaching happens on the next line, so
        // the returned root is the item view, not the parent.
        View root = inflater.inflate(R.layout.item_leave_step, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLeaveStepBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run in the order add_step_tv, all_tv, rv, single_tv, step_tv, switch_ll, and the
        // first null ends the block with id set to that view's id; if the first four are present
        // but step_tv is absent, the message names step_tv even if switch_ll is also missing.
        missingId: {
            id = R.id.add_step_tv;
            AppCompatTextView addStepTv = ViewBindings.findChildViewById(rootView, id);
            if (addStepTv == null) {
                break missingId;
            }

            id = R.id.all_tv;
            AppCompatTextView allTv = ViewBindings.findChildViewById(rootView, id);
            if (allTv == null) {
                break missingId;
            }

            id = R.id.rv;
            // The fully qualified type is the same RecyclerView class imported above, so the local
            // matches the field type.
            androidx.recyclerview.widget.RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.single_tv;
            AppCompatTextView singleTv = ViewBindings.findChildViewById(rootView, id);
            if (singleTv == null) {
                break missingId;
            }

            id = R.id.step_tv;
            AppCompatTextView stepTv = ViewBindings.findChildViewById(rootView, id);
            if (stepTv == null) {
                break missingId;
            }

            id = R.id.switch_ll;
            LinearLayoutCompat switchLl = ViewBindings.findChildViewById(rootView, id);
            if (switchLl == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout only succeeds if the layout's top element is
            // one; the six children are already typed by the lookups.
            return new ItemLeaveStepBinding((ConstraintLayout) rootView, addStepTv, allTv, rv,
                    singleTv, stepTv, switchLl);
        }
        // Reached only through a break, so id always holds a real id from the block and
        // getResourceName can resolve it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
