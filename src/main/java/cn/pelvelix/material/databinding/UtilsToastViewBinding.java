/*
 * Binds the utils_toast_view layout. Its root is a ToastBridge.UtilsMaxWidthRelativeLayout holding
 * a message text view and four icon views named for the bottom, left, right and top sides. inflate
 * builds the tree and hands it to bind. bind finds message and then the four icon views by id. It
 * returns a binding only when all five exist; otherwise it throws a NullPointerException naming
 * the first absent id.
 */
package cn.pelvelix.material.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.pelvelix.material.R;
import cn.pelvelix.material.widget.toast.view.ToastBridge;

@SuppressWarnings("all")
public final class UtilsToastViewBinding implements ViewBinding {
    /**
     * Typed as the concrete ToastBridge.UtilsMaxWidthRelativeLayout, so getRoot() gives callers
     * that type without a cast.
     */
    @NonNull
    private final ToastBridge.UtilsMaxWidthRelativeLayout rootView;

    @NonNull
    public final TextView message;

    /**
     * The icon fields are plain View, so bind accepts any view class under these ids; callers must
     * cast for type-specific calls.
     */
    @NonNull
    public final View utvBottomIconView;

    @NonNull
    public final View utvLeftIconView;

    @NonNull
    public final View utvRightIconView;

    @NonNull
    public final View utvTopIconView;

    private UtilsToastViewBinding(@NonNull ToastBridge.UtilsMaxWidthRelativeLayout rootView,
                                  @NonNull TextView message, @NonNull View utvBottomIconView,
                                  @NonNull View utvLeftIconView, @NonNull View utvRightIconView,
                                  @NonNull View utvTopIconView) {
        this.rootView = rootView;
        this.message = message;
        this.utvBottomIconView = utvBottomIconView;
        this.utvLeftIconView = utvLeftIconView;
        this.utvRightIconView = utvRightIconView;
        this.utvTopIconView = utvTopIconView;
    }

    @Override
    @NonNull
    public ToastBridge.UtilsMaxWidthRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UtilsToastViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UtilsToastViewBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done with addView after inflation, so a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.utils_toast_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UtilsToastViewBinding bind(@NonNull View rootView) {
        // On a missing view, id is left at that view's id for the error below.
        int id;
        missingId: {
            id = R.id.message;
            TextView message = rootView.findViewById(id);
            if (message == null) {
                break missingId;
            }

            // Icon lookups run bottom, left, right, top; with left and top both missing, the error
            // names utvLeftIconView.
            id = R.id.utvBottomIconView;
            View utvBottomIconView = rootView.findViewById(id);
            if (utvBottomIconView == null) {
                break missingId;
            }

            id = R.id.utvLeftIconView;
            View utvLeftIconView = rootView.findViewById(id);
            if (utvLeftIconView == null) {
                break missingId;
            }

            id = R.id.utvRightIconView;
            View utvRightIconView = rootView.findViewById(id);
            if (utvRightIconView == null) {
                break missingId;
            }

            id = R.id.utvTopIconView;
            View utvTopIconView = rootView.findViewById(id);
            if (utvTopIconView == null) {
                break missingId;
            }

            // A root of any other class throws ClassCastException here, after all five lookups
            // have passed, instead of the missing-view error.
            return new UtilsToastViewBinding((ToastBridge.UtilsMaxWidthRelativeLayout) rootView, message,
                    utvBottomIconView, utvLeftIconView, utvRightIconView, utvTopIconView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
