/*
 * Binds the pickerview_time layout: WheelViews named year, month, day, hour, min and second, plus
 * a LinearLayout named timepicker, under a LinearLayout root. inflate builds the tree and passes
 * it to bind. bind checks the seven ids alphabetically (day, hour, min, month, second, timepicker,
 * year) and throws a NullPointerException naming the first one absent. A returned binding
 * therefore has every field set.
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
public final class PickerviewTimeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WheelView day;

    @NonNull
    public final WheelView hour;

    @NonNull
    public final WheelView min;

    @NonNull
    public final WheelView month;

    @NonNull
    public final WheelView second;

    @NonNull
    public final LinearLayout timepicker;

    @NonNull
    public final WheelView year;

    /**
     * Parameters follow bind's lookup order, which is alphabetical by id, so a new wheel must be
     * placed at the matching position in both the signature and the call.
     */
    private PickerviewTimeBinding(@NonNull LinearLayout rootView, @NonNull WheelView day,
                                 @NonNull WheelView hour, @NonNull WheelView min, @NonNull WheelView month,
                                 @NonNull WheelView second, @NonNull LinearLayout timepicker,
                                 @NonNull WheelView year) {
        this.rootView = rootView;
        this.day = day;
        this.hour = hour;
        this.min = min;
        this.month = month;
        this.second = second;
        this.timepicker = timepicker;
        this.year = year;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PickerviewTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PickerviewTimeBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; a true attachToParent relies on addView, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.pickerview_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PickerviewTimeBinding bind(@NonNull View rootView) {
        // On a missing view, id is left at that view's id for the error below.
        int id;
        missingId: {
            // Checks run in name order, not in the order of the date fields: if month and year are
            // both missing, the error names month, because month is checked before year.
            id = R.id.day;
            WheelView day = rootView.findViewById(id);
            if (day == null) {
                break missingId;
            }

            id = R.id.hour;
            WheelView hour = rootView.findViewById(id);
            if (hour == null) {
                break missingId;
            }

            id = R.id.min;
            WheelView min = rootView.findViewById(id);
            if (min == null) {
                break missingId;
            }

            id = R.id.month;
            WheelView month = rootView.findViewById(id);
            if (month == null) {
                break missingId;
            }

            id = R.id.second;
            WheelView second = rootView.findViewById(id);
            if (second == null) {
                break missingId;
            }

            id = R.id.timepicker;
            LinearLayout timepicker = rootView.findViewById(id);
            if (timepicker == null) {
                break missingId;
            }

            id = R.id.year;
            WheelView year = rootView.findViewById(id);
            if (year == null) {
                break missingId;
            }

            // The root is cast as the last step, so a root that is not a LinearLayout throws
            // ClassCastException only once all seven ids have been found.
            return new PickerviewTimeBinding((LinearLayout) rootView, day, hour, min, month, second,
                    timepicker, year);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
