/*
 * Binds the layout_basepickerview layout: a FrameLayout root and an inner content container. bind
 * finds only content_container by id. outmostContainer is the root itself, so getRoot() and
 * outmostContainer refer to one view. If content_container is absent, bind throws a
 * NullPointerException naming it, the only id that error can name.
 */
package cn.pelvelix.material.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.pelvelix.material.R;

@SuppressWarnings("all")
public final class LayoutBasepickerviewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout contentContainer;

    /**
     * Never looked up by id. bind sets it from the root, so it is non-null whenever the binding
     * exists.
     */
    @NonNull
    public final FrameLayout outmostContainer;

    private LayoutBasepickerviewBinding(@NonNull FrameLayout rootView,
                                        @NonNull FrameLayout contentContainer,
                                        @NonNull FrameLayout outmostContainer) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.outmostContainer = outmostContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBasepickerviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBasepickerviewBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching. A true attachToParent then calls addView on parent, so
        // parent may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.layout_basepickerview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBasepickerviewBinding bind(@NonNull View rootView) {
        // On a missing view, id is left at that view's id for the error below.
        int id;
        missingId: {
            id = R.id.content_container;
            FrameLayout contentContainer = rootView.findViewById(id);
            if (contentContainer == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException here, after
            // content_container was found.
            FrameLayout outmostContainer = (FrameLayout) rootView;

            return new LayoutBasepickerviewBinding((FrameLayout) rootView, contentContainer,
                    outmostContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
