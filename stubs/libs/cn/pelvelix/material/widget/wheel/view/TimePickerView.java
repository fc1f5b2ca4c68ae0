// Stand-in for the date/time picker of the wheel picker library the app copied into
// cn.pelvelix.material.widget.wheel (not served by any registry).
package cn.pelvelix.material.widget.wheel.view;

import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import cn.pelvelix.material.R;
import cn.pelvelix.material.databinding.IncludePickerviewTopbarBinding;
import cn.pelvelix.material.databinding.PickerviewTimeBinding;
import cn.pelvelix.material.widget.wheel.configure.PickerOptions;

/**
 * Year, month, day, hour, minute and second wheels (pickerview_time); the builder's type says which
 * are shown. The day wheel follows the month's length. Confirm reports the picked time (hidden
 * columns keep the values of the date set last, or of now) and closes the picker.
 */
public class TimePickerView extends BasePickerView {
    private final PickerOptions options;
    private final WheelView[] columns;
    private final int startYear;

    public TimePickerView(PickerOptions options) {
        super(options.context);
        this.options = options;
        initViews();
        PickerviewTimeBinding binding =
                PickerviewTimeBinding.inflate(LayoutInflater.from(context), contentContainer, true);
        setUpTopbar(IncludePickerviewTopbarBinding.bind(binding.getRoot().findViewById(R.id.rv_topbar)),
                options, this::onSubmit);
        columns = new WheelView[]{binding.year, binding.month, binding.day, binding.hour, binding.min,
                binding.second};
        startYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        int endYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        columns[0].setItems(numbers(startYear, endYear));
        columns[1].setItems(numbers(1, 12));
        columns[3].setItems(numbers(0, 23));
        columns[4].setItems(numbers(0, 59));
        columns[5].setItems(numbers(0, 59));
        String[] labels = {"年", "月", "日", "时", "分", "秒"};
        for (int i = 0; i < columns.length; i++) {
            columns[i].setLabel(labels[i]);
            columns[i].setTextSize(options.textSizeContent);
            columns[i].setAlphaGradient(options.isAlphaGradient);
            columns[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
        }
        columns[0].setOnItemSelectedListener(index -> fillDays());
        columns[1].setOnItemSelectedListener(index -> fillDays());
        setDate(Calendar.getInstance());
    }

    /** Turns the wheels to the given date and time. */
    public void setDate(Calendar date) {
        columns[0].setCurrentItem(date.get(Calendar.YEAR) - startYear);
        columns[1].setCurrentItem(date.get(Calendar.MONTH));
        fillDays();
        columns[2].setCurrentItem(date.get(Calendar.DAY_OF_MONTH) - 1);
        columns[3].setCurrentItem(date.get(Calendar.HOUR_OF_DAY));
        columns[4].setCurrentItem(date.get(Calendar.MINUTE));
        columns[5].setCurrentItem(date.get(Calendar.SECOND));
    }

    /** Reports the picked time to the listener and closes the picker. */
    protected void onSubmit(View v) {
        returnData(v);
        dismiss();
    }

    protected void returnData(View v) {
        if (options.timeSelectListener != null) {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(startYear + columns[0].getCurrentItem(), columns[1].getCurrentItem(),
                    columns[2].getCurrentItem() + 1, columns[3].getCurrentItem(),
                    columns[4].getCurrentItem(), columns[5].getCurrentItem());
            options.timeSelectListener.onTimeSelect(picked.getTime(), v);
        }
    }

    private void fillDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(startYear + columns[0].getCurrentItem(), columns[1].getCurrentItem(), 1);
        columns[2].setItems(numbers(1, month.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    private static List<String> numbers(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }
}
