/*
 * Binds item_slide_company, a ConstraintLayout row with a name text, a right-hand image and a
 * message-count text. The inflate overloads end in bind. bind finds the three children in
 * declaration order and throws a NullPointerException naming the first missing one, so every field
 * of a constructed binding is non-null.
 */
package cn.pelvelix.easy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.R;

public final class ItemSlideCompanyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView nameTv;

    @NonNull
    public final ImageView rightIv;

    @NonNull
    public final AppCompatTextView tvMessageNum;

    private ItemSlideCompanyBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView nameTv, @NonNull ImageView rightIv,
            @NonNull AppCompatTextView tvMessageNum) {
        this.rootView = rootView;
        this.nameTv = nameTv;
        this.rightIv = rightIv;
        this.tvMessageNum = tvMessageNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSlideCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSlideCompanyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The three-argument form with attachToParent false produces a row sized by parent's
        // layout params but leaves adding it to the caller; passing true adds it at once and needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.item_slide_company, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSlideCompanyBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id tracks the current lookup. For example, if name_tv is found but right_iv is absent,
        // the exception names right_iv and tv_message_num is never searched.
        missingId: {
            id = R.id.name_tv;
            AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.right_iv;
            ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
            if (rightIv == null) {
                break missingId;
            }

            id = R.id.tv_message_num;
            AppCompatTextView tvMessageNum = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageNum == null) {
                break missingId;
            }

            // The cast requires the row root to be a ConstraintLayout; any other type throws
            // ClassCastException.
            return new ItemSlideCompanyBinding((ConstraintLayout) rootView, nameTv, rightIv,
                    tvMessageNum);
        }
        // The message carries the full resource name of the missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
