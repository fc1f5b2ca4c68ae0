/*
 * Shows a read-only labelled value that an outside calculation fills in. setData takes a
 * ComponentBean and draws the label, default value, required star and bottom line. setResult,
 * called through OnCalculationListener, replaces the shown value and then tells the
 * OnChangedListener registered with setOnChangedListener. getResultValue reads the shown text back
 * and reports it only when LowCodeUtils.isNumber accepts it, so that text is the single state
 * behind both display and result.
 */
package cn.pelvelix.lowcode.view.components.equation;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import cn.pelvelix.comeasy.bean.ComponentBean;
import cn.pelvelix.comeasy.bean.ComponentResult;
import cn.pelvelix.comeasy.utils.LowCodeUtils;
import cn.pelvelix.lowcode.databinding.ViewEngineCalculatedBinding;
import cn.pelvelix.lowcode.interfaces.EngineResultListener;
import cn.pelvelix.lowcode.interfaces.OnCalculationListener;
import cn.pelvelix.lowcode.interfaces.OnChangedListener;

public class CalculatedView extends RelativeLayout implements EngineResultListener, OnCalculationListener {
    private ViewEngineCalculatedBinding viewBinding;
    private ComponentBean sourceData;
    private OnChangedListener changeListener;

    public CalculatedView(Context context) {
        super(context);
        initView();
    }

    public CalculatedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    public CalculatedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public CalculatedView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }


    /**
     * The null check means the binding is inflated and added only once. Every constructor calls
     * this method, and initViewByData and setResult do nothing while viewBinding is null.
     */
    private void initView() {
        if (viewBinding == null) {
            viewBinding = ViewEngineCalculatedBinding.inflate(LayoutInflater.from(getContext()));
            addView(viewBinding.getRoot());
        }
    }

    @Override
    public void setData(ComponentBean sourceData) {
        this.sourceData = sourceData;
        initViewByData();
    }

    @Override
    public ComponentBean getData() {
        return sourceData;
    }

    /**
     * Always returns null, so this component never fails a required check, even when the red star
     * is shown.
     */
    @Override
    public String checkIsRequired() {
        return null;
    }

    private void initViewByData() {
        if (viewBinding != null && sourceData != null) {
            if (!TextUtils.isEmpty(sourceData.getLabel())) {
                viewBinding.labelTitle.setText(sourceData.getLabel());
            }
            setLayoutParams(LowCodeUtils.setLayoutParamsAndPadding(getContext(), sourceData, this));

            // Without a default value a fixed prompt text is shown instead. getResultValue later
            // reports it as an empty value if isNumber rejects it.
            if (!TextUtils.isEmpty(sourceData.getDefaultValue())) {
                viewBinding.labelValue.setText(sourceData.getDefaultValue());
            } else {
                viewBinding.labelValue.setText("自动计算结果");
            }
            viewBinding.redStar.setVisibility(sourceData.getIsRequired() == 1 ? VISIBLE : GONE);
            // The bottom line is only ever made visible here, never hidden, so its state otherwise
            // comes from the layout.
            if (sourceData.getBorderBottom() > 0) {
                viewBinding.bottomLine.setVisibility(VISIBLE);
            }
        }
    }


    @Override
    public String getComponentName() {
        if (sourceData != null) return sourceData.getComponentName();
        return null;
    }

    @Override
    public ComponentResult getResultValue() {
        if (viewBinding != null && sourceData != null) {
            ComponentResult componentResult = new ComponentResult();
            componentResult.setField(sourceData.getField());
            componentResult.setElementId(sourceData.getElementId());
            // Only numeric text is reported. For example "12.5" is sent as is, while any text
            // isNumber rejects becomes "", so the initial prompt is not submitted as a value.
            componentResult.setValue(LowCodeUtils.isNumber(viewBinding.labelValue.getText().toString()) ? viewBinding.labelValue.getText().toString() : "");
            componentResult.setComponentName(sourceData.getComponentName());
            componentResult.setLabel(sourceData.getLabel());
            return componentResult;
        } else {
            return null;
        }
    }

    /**
     * Left empty: editability has no effect on this view.
     */
    @Override
    public void setIsEditable(boolean isEditable) {

    }

    @Override
    public void setOnChangedListener(OnChangedListener changedListener) {
        this.changeListener = changedListener;
    }

    @Override
    public void setResult(String result) {
        // The listener is told only after the text is set, so onDataChange already sees the new
        // value through getResultValue.
        if (viewBinding != null) {
            viewBinding.labelValue.setText(result);
            if (changeListener != null) {
                changeListener.onDataChange(CalculatedView.this);
            }
        }
    }
}
