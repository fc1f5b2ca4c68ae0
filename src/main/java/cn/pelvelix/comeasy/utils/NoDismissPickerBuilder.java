package cn.pelvelix.comeasy.utils;

import android.content.Context;

import java.util.Calendar;

import cn.pelvelix.material.widget.wheel.configure.PickerOptions;
import cn.pelvelix.material.widget.wheel.listener.OnTimeSelectListener;

/**
 * Builds a NoDismissPickerView (year, month and day wheels) the way TimePickerBuilder builds a
 * TimePickerView.
 */
public class NoDismissPickerBuilder {
    /**
     * The setters fill this one options object. Each build() hands the same object to a new view,
     * so views from one builder share it.
     */
    private final PickerOptions options;

    public NoDismissPickerBuilder(Context context, OnTimeSelectListener listener) {
        options = new PickerOptions(context);
        // The listener gets the picked date on confirm. With NoDismissPickerView it must also call
        // dismiss() itself.
        options.timeSelectListener = listener;
    }

    /** The years offered run from startDate's year to endDate's year. */
    public NoDismissPickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        options.startDate = startDate;
        options.endDate = endDate;
        return this;
    }

    public NoDismissPickerBuilder setOutSideCancelable(boolean cancelable) {
        // Whether a tap outside the picker closes it.
        options.cancelable = cancelable;
        return this;
    }

    public NoDismissPickerBuilder setSubmitColor(int textColorConfirm) {
        options.textColorConfirm = textColorConfirm;
        return this;
    }

    public NoDismissPickerBuilder setCancelColor(int textColorCancel) {
        options.textColorCancel = textColorCancel;
        return this;
    }

    /** Text size of the confirm and cancel buttons, in sp. */
    public NoDismissPickerBuilder setSubCalSize(int textSizeSubmitCancel) {
        options.textSizeSubmitCancel = textSizeSubmitCancel;
        return this;
    }

    /** Text size of the wheels, in sp. */
    public NoDismissPickerBuilder setContentTextSize(int textSizeContent) {
        options.textSizeContent = textSizeContent;
        return this;
    }

    public NoDismissPickerBuilder isAlphaGradient(boolean isAlphaGradient) {
        options.isAlphaGradient = isAlphaGradient;
        return this;
    }

    /**
     * Uses the options as set so far; later setter calls also reach views already built.
     */
    public NoDismissPickerView build() {
        return new NoDismissPickerView(options);
    }
}
