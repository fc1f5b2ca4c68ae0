/*
 * Binds dialog_permission_ask, a RelativeLayout containing a title, a content text inside a
 * NestedScrollView, and allow and reject text views. bind looks up these five views in declaration
 * order and refuses to build the binding if any is missing. getRoot returns the RelativeLayout,
 * which serves as the dialog's view.
 */
package cn.pelvelix.easy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.R;

public final class DialogPermissionAskBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is the scroll container around the content. tvContent is found by its own search from
     * the root, not through this view.
     */
    @NonNull
    public final NestedScrollView nsContent;

    @NonNull
    public final TextView tvAllow;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvReject;

    @NonNull
    public final TextView tvTitle;

    private DialogPermissionAskBinding(@NonNull RelativeLayout rootView,
            @NonNull NestedScrollView nsContent, @NonNull TextView tvAllow,
            @NonNull TextView tvContent, @NonNull TextView tvReject, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.nsContent = nsContent;
        this.tvAllow = tvAllow;
        this.tvContent = tvContent;
        this.tvReject = tvReject;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPermissionAskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPermissionAskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that parent only shapes the layout params; attachToParent
        // true then adds the view and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_permission_ask, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPermissionAskBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The lookup order is ns_content, tv_allow, tv_content, tv_reject, tv_title, and the first
        // miss ends the search. For example, if only tv_reject and tv_title are absent, the
        // exception names tv_reject.
        missingId: {
            id = R.id.ns_content;
            NestedScrollView nsContent = ViewBindings.findChildViewById(rootView, id);
            if (nsContent == null) {
                break missingId;
            }

            id = R.id.tv_allow;
            TextView tvAllow = ViewBindings.findChildViewById(rootView, id);
            if (tvAllow == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_reject;
            TextView tvReject = ViewBindings.findChildViewById(rootView, id);
            if (tvReject == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root; any other type throws ClassCastException.
            return new DialogPermissionAskBinding((RelativeLayout) rootView, nsContent, tvAllow,
                    tvContent, tvReject, tvTitle);
        }
        // getResourceName converts the recorded int ID into its package:id/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
