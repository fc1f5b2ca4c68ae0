// Stand-in for the options picker builder of the wheel picker library the app copied into
// cn.pelvelix.material.widget.wheel (not served by any registry).
package cn.pelvelix.material.widget.wheel.builder;

import android.content.Context;

import cn.pelvelix.material.widget.wheel.configure.PickerOptions;
import cn.pelvelix.material.widget.wheel.listener.OnOptionsSelectListener;
import cn.pelvelix.material.widget.wheel.view.OptionsPickerView;

/**
 * Collects the settings of an OptionsPickerView; the listener gets the indexes picked on confirm.
 */
public class OptionsPickerBuilder {
    private final PickerOptions options;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        options = new PickerOptions(context);
        options.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        options.cancelable = cancelable;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int textColorConfirm) {
        options.textColorConfirm = textColorConfirm;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int textColorCancel) {
        options.textColorCancel = textColorCancel;
        return this;
    }

    /** Text size of the confirm and cancel buttons, in sp. */
    public OptionsPickerBuilder setSubCalSize(int textSizeSubmitCancel) {
        options.textSizeSubmitCancel = textSizeSubmitCancel;
        return this;
    }

    /** Text size of the wheels, in sp. */
    public OptionsPickerBuilder setContentTextSize(int textSizeContent) {
        options.textSizeContent = textSizeContent;
        return this;
    }

    public OptionsPickerBuilder isAlphaGradient(boolean isAlphaGradient) {
        options.isAlphaGradient = isAlphaGradient;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(options);
    }
}
