/*
 * Binds activity_splash_view, a layout that exposes no child views, so the binding holds only its
 * RelativeLayout root. The inflate overloads behave as in the other bindings, and bind only
 * rejects a null root and casts it.
 */
package cn.pelvelix.easy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.pelvelix.easy.R;

public final class ActivitySplashViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private ActivitySplashViewBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent contributes only layout params here; adding the view happens only when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_splash_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashViewBinding bind(@NonNull View rootView) {
        // @NonNull is not checked at run time, so this makes a null root fail at once with the
        // parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a RelativeLayout throws ClassCastException.
        return new ActivitySplashViewBinding((RelativeLayout) rootView);
    }
}
