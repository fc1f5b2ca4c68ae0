// Stand-in for the options picker of the wheel picker library the app copied into
// cn.pelvelix.material.widget.wheel (not served by any registry).
package cn.pelvelix.material.widget.wheel.view;

import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

import cn.pelvelix.material.R;
import cn.pelvelix.material.databinding.IncludePickerviewTopbarBinding;
import cn.pelvelix.material.databinding.PickerviewOptionsBinding;
import cn.pelvelix.material.widget.wheel.configure.PickerOptions;

/**
 * Up to three linked option wheels (pickerview_options). Confirm reports the three indexes and
 * closes the picker; each setPicker starts again at the first items.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final PickerOptions options;
    private final WheelOptions<T> wheelOptions;

    public OptionsPickerView(PickerOptions options) {
        super(options.context);
        this.options = options;
        initViews();
        PickerviewOptionsBinding binding =
                PickerviewOptionsBinding.inflate(LayoutInflater.from(context), contentContainer, true);
        setUpTopbar(IncludePickerviewTopbarBinding.bind(binding.getRoot().findViewById(R.id.rv_topbar)),
                options, this::submit);
        wheelOptions = new WheelOptions<>(binding.optionspicker);
        wheelOptions.setTextSize(options.textSizeContent);
        wheelOptions.setAlphaGradient(options.isAlphaGradient);
        wheelOptions.setCyclic(false);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items,
                          List<List<List<T>>> options3Items) {
        wheelOptions.setPicker(options1Items, options2Items, options3Items, true);
        wheelOptions.setCurrentItems(0, 0, 0);
    }

    private void submit(View v) {
        if (options.optionsSelectListener != null) {
            int[] current = wheelOptions.getCurrentItems();
            options.optionsSelectListener.onOptionsSelect(current[0], current[1], current[2], v);
        }
        dismiss();
    }
}
