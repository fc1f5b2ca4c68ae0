/*
 * Shows a picker with a title bar holding submit and cancel buttons, built on BasePickerView with
 * up to three wheels managed by WheelOptionSelf. The constructor inflates the options layout into
 * contentContainer, tags both buttons, and makes this object their click listener. The setPicker,
 * setSelectOptions, setLabels and setCyclic overloads forward to the wheels, passing null or 0 for
 * levels that are not used. Submit reads the current wheel indexes and passes them to the
 * listener, and both buttons dismiss the picker.
 */
package cn.pelvelix.comeasy.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.pelvelix.comeasy.R;
import cn.pelvelix.material.widget.wheel.view.BasePickerView;

import java.util.ArrayList;

/**
 * 带自定义顶部栏的选项选择器
 * @param <T> 选项数据类型
 */
public class OptionsPickerViewSelf<T> extends BasePickerView implements View.OnClickListener {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    /**
     * The tag strings let one onClick tell the two buttons apart.
     */
    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";

    private final View btnSubmit;
    private final View btnCancel;
    private final TextView tvTitle;

    WheelOptionSelf wheelOptions;

    private OnOptionsSelectListener optionsSelectListener;

    public OptionsPickerViewSelf(Context context) {
        super(context);
        initViews();

        LayoutInflater.from(context).inflate(R.layout.pickerview_options1, contentContainer);

        btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setTag(TAG_SUBMIT);

        btnCancel = findViewById(R.id.btnCancel);
        btnCancel.setTag(TAG_CANCEL);

        btnSubmit.setOnClickListener(OptionsPickerViewSelf.this);
        btnCancel.setOnClickListener(OptionsPickerViewSelf.this);

        tvTitle = (TextView) findViewById(R.id.tvTitle);

        // init views
        final View optionspicker = findViewById(R.id.optionspicker);
        // The wheel helper is built on the optionspicker view from the inflated layout.
        wheelOptions = new WheelOptionSelf<T>(optionspicker);
    }

    /**
     * 初始化选择器内容
     *
     * @param options1Items 一级选择器数据源
     */
    public void setPicker(ArrayList<T> options1Items) {
        // A single-level picker: null second and third lists, and no linkage.
        wheelOptions.setPicker(options1Items, null, null, false);
    }

    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items,
                          boolean linkage) {
        wheelOptions.setPicker(options1Items, options2Items, null, linkage);
    }

    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items,
                          ArrayList<ArrayList<ArrayList<T>>> options3Items, boolean linkage) {
        wheelOptions.setPicker(options1Items, options2Items, options3Items, linkage);
    }

    public void setSelectOptions(int option1) {
        // Levels that are not given are set to index 0.
        wheelOptions.setCurrentItems(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        wheelOptions.setCurrentItems(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        wheelOptions.setCurrentItems(option1, option2, option3);
    }

    public void setLabels(String label1) {
        wheelOptions.setLabels(label1, null, null);
    }

    public void setLabels(String label1, String label2) {
        wheelOptions.setLabels(label1, label2, null);
    }

    public void setLabels(String label1, String label2, String label3) {
        wheelOptions.setLabels(label1, label2, label3);
    }

    public void setCyclic(boolean cyclic) {
        wheelOptions.setCyclic(cyclic);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wheelOptions.setCyclic(cyclic1, cyclic2, cyclic3);
    }

    @Override
    public void onClick(View v) {
        // Both clickable views get a String tag in the constructor. A view without a tag would
        // throw here when equals is called on null.
        String tag = (String) v.getTag();
        if (tag.equals(TAG_CANCEL)) {
            dismiss();
            return;
        } else {
            if (optionsSelectListener != null) {
                // The array is read at indexes 0 to 2 whatever the number of levels, so it must
                // hold at least three entries.
                int[] optionsCurrentItems = wheelOptions.getCurrentItems();
                optionsSelectListener.onOptionsSelect(optionsCurrentItems[0],
                        optionsCurrentItems[1], optionsCurrentItems[2]);
            }
            dismiss();
            return;
        }
    }

    /**
     * The listener is optional; with null, submit just dismisses the picker.
     */
    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }
}
