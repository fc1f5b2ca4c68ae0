/*
 * Binds the pickerview_options layout: three WheelView columns and a LinearLayout named
 * optionspicker, under a LinearLayout root. inflate builds the tree and hands it to bind. bind
 * finds options1, options2, options3 and optionspicker by id in that order. It returns a binding
 * only if all four exist; otherwise it throws, naming the first absent id.
 */
package cn.pelvelix.material.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.pelvelix.material.R;
import cn.pelvelix.material.widget.wheel.view.WheelView;

@SuppressWarnings("all")
public final class PickerviewOptionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WheelView options1;

    @NonNull
    public final WheelView options2;

    @NonNull
    public final WheelView options3;

    /**
     * Found by id, not taken from the root. findViewById also matches the view it is called on, so
     * this field is the root itself if the root carries the optionspicker id.
     */
    @NonNull
    public final LinearLayout optionspicker;

    private PickerviewOptionsBinding(@NonNull LinearLayout rootView, @NonNull WheelView options1,
                                     @NonNull WheelView options2, @NonNull WheelView options3,
                                     @NonNull LinearLayout optionspicker) {
        this.rootView = rootView;
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        this.optionspicker = optionspicker;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PickerviewOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PickerviewOptionsBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here; a true attachToParent then needs a non-null
        // parent for addView.
        View root = inflater.inflate(R.layout.pickerview_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PickerviewOptionsBinding bind(@NonNull View rootView) {
        // On a missing view, id is left at that view's id for the error below.
        int id;
        missingId: {
            id = R.id.options1;
            // A view with this id that is not a WheelView throws ClassCastException on assignment,
            // rather than reaching the missing-view error.
            WheelView options1 = rootView.findViewById(id);
            if (options1 == null) {
                break missingId;
            }

            id = R.id.options2;
            WheelView options2 = rootView.findViewById(id);
            if (options2 == null) {
                break missingId;
            }

            id = R.id.options3;
            WheelView options3 = rootView.findViewById(id);
            if (options3 == null) {
                break missingId;
            }

            id = R.id.optionspicker;
            LinearLayout optionspicker = rootView.findViewById(id);
            if (optionspicker == null) {
                break missingId;
            }

            // The root cast comes last, so a root of another type surfaces as ClassCastException
            // only after all four lookups have succeeded.
            return new PickerviewOptionsBinding((LinearLayout) rootView, options1, options2, options3,
                    optionspicker);
        }
        // Example: a tree containing options1 but neither options2 nor options3 stops at options2,
        // and the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
