package cn.pelvelix.comeasy.utils;

import android.view.View;

import cn.pelvelix.material.widget.wheel.configure.PickerOptions;
import cn.pelvelix.material.widget.wheel.view.TimePickerView;

/**
 * A date picker that stays open on confirm: the listener checks the picked date and calls
 * dismiss() itself once it accepts it.
 */
public class NoDismissPickerView extends TimePickerView {

    public NoDismissPickerView(PickerOptions options) {
        super(options);
    }

    @Override
    protected void onSubmit(View v) {
        // Hands the date to the listener but does not dismiss, so the picker stays open until the
        // listener closes it.
        returnData(v);
    }
}
