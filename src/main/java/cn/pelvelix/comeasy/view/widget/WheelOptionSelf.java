package cn.pelvelix.comeasy.view.widget;

import android.view.View;

import cn.pelvelix.material.widget.wheel.view.WheelOptions;

/**
 * The option wheels of OptionsPickerViewSelf: the wheels options1 to options3 inside the given
 * view, linked or not as its setPicker calls ask.
 */
public class WheelOptionSelf<T> extends WheelOptions<T> {

    public WheelOptionSelf(View view) {
        // Adds nothing; all wheel handling comes from WheelOptions.
        super(view);
    }
}
