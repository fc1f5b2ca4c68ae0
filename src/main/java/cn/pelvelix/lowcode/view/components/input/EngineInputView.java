/*
 * Single-line input component driven by a ComponentBean. setData sets the title, required star,
 * input type, suffix unit, tag and initial text, and for number fields it attaches a watcher that
 * reports each edit to the OnChangedListener given through setOnChangedListener. setIsEditable
 * toggles the field and its hint. setData reads the isEditable flag, which starts false, so
 * calling setIsEditable(true) first decides between showing the placeholder and showing "无".
 * checkIsRequired validates the current text, and getResultValue reports it, except for the
 * form-identifier label, whose bean default is returned instead.
 */
package cn.pelvelix.lowcode.view.components.input;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import cn.pelvelix.comeasy.bean.ComponentBean;
import cn.pelvelix.comeasy.bean.ComponentResult;
import cn.pelvelix.comeasy.utils.LowCodeUtils;
import cn.pelvelix.lowcode.databinding.ViewEngineInputSingleBinding;
import cn.pelvelix.lowcode.interfaces.EngineResultListener;
import cn.pelvelix.lowcode.interfaces.OnChangedListener;

public class EngineInputView extends RelativeLayout implements EngineResultListener {

    private ViewEngineInputSingleBinding viewBinding;
    private ComponentBean sourceData;
    private OnChangedListener onChangedListener;
    /**
     * Copied from the bean in setData to drive the red star; checkIsRequired reads the bean
     * directly instead.
     */
    private int isRequired = 0;
    private boolean isEditable;

    public EngineInputView(Context context) {
        super(context);
        initView(context);
    }

    public EngineInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EngineInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public EngineInputView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }


    private void initView(Context context) {
        if (viewBinding == null) {
            viewBinding = ViewEngineInputSingleBinding.inflate(LayoutInflater.from(context));
            addView(viewBinding.getRoot());
        }
    }


    @Override
    public void setData(ComponentBean sourceData) {
        this.sourceData = sourceData;
        if (viewBinding != null && sourceData != null) {
            if (!TextUtils.isEmpty(sourceData.getLabel())) {
                viewBinding.itemTitle.setText(sourceData.getLabel());
            }
            isRequired = sourceData.getIsRequired();
            viewBinding.redStar.setVisibility(isRequired == 1 ? VISIBLE : GONE);

            setLayoutParams(LowCodeUtils.setLayoutParamsAndPadding(getContext(), this.sourceData, this));
            // Only the types "text" and "number" change the input type. Any other value keeps the
            // layout's default, and only "number" gets a change watcher.
            if (TextUtils.equals("text", sourceData.getType())) {
                viewBinding.inputSingle.setInputType(InputType.TYPE_CLASS_TEXT);
            } else if (TextUtils.equals("number", sourceData.getType())) {
                viewBinding.inputSingle.setInputType(InputType.TYPE_CLASS_NUMBER);
                viewBinding.inputSingle.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The listener field is read at each edit, so a listener set after setData
                        // still receives events.
                        if (onChangedListener != null && EngineInputView.this.sourceData != null) {
                            // Text becomes a double only when it is non-empty and accepted by
                            // isNumber; otherwise 0.00 is sent. For example "3.5" sends 3.5 and ""
                            // sends 0.0. The element id identifies the source field, and then
                            // onDataChange passes the view itself.
                            double d = (!TextUtils.isEmpty(s) && LowCodeUtils.isNumber(s.toString())) ? Double.valueOf(s.toString()) : 0.00;
                            onChangedListener.afterChanged(EngineInputView.this.sourceData.getElementId(), d);
                            onChangedListener.onDataChange(EngineInputView.this);
                        }

                    }
                });
            }
            viewBinding.bottomLine.setVisibility(sourceData.getBorderBottom() > 0 ? VISIBLE : GONE);
            // The suffix is shown as a unit label only when present, and visibility is changed
            // only when it differs from the wanted state.
            if (!TextUtils.isEmpty(sourceData.getSuffix())) {
                if (viewBinding.unitValue.getVisibility() != VISIBLE) {
                    viewBinding.unitValue.setVisibility(VISIBLE);
                }
                viewBinding.unitValue.setText(sourceData.getSuffix());
            } else {
                if (viewBinding.unitValue.getVisibility() != GONE) {
                    viewBinding.unitValue.setVisibility(GONE);
                }
            }

            if (!TextUtils.isEmpty(sourceData.getElementId())) {
                setTag(sourceData.getElementId());
            }
            // These steps are independent rather than else-chained. With a default while editable,
            // the text is the default and the placeholder also becomes the hint. With no default
            // while not editable, "无" is set as text and the hint step is skipped.
            if (!TextUtils.isEmpty(sourceData.getDefaultValue())) {
                viewBinding.inputSingle.setText(sourceData.getDefaultValue());
            }

            if (TextUtils.isEmpty(sourceData.getDefaultValue()) && !isEditable) {
                viewBinding.inputSingle.setText("无");
            }
            if (!TextUtils.isEmpty(sourceData.getPlaceholder()) && isEditable) {
                viewBinding.inputSingle.setHint(sourceData.getPlaceholder());
            }
        }
    }


    @Override
    public ComponentBean getData() {
        return sourceData;
    }

    @Override
    public String checkIsRequired() {
        // Passes whenever the field is hidden or not editable. Otherwise a required field with
        // empty text returns the label plus the "cannot be empty" suffix.
        if (isEditable && getVisibility() == VISIBLE) {
            if (sourceData != null && sourceData.getIsRequired() == 1) {
                if (viewBinding != null && TextUtils.isEmpty(viewBinding.inputSingle.getText())) {
                    return sourceData.getLabel() + "不能为空";
                }
            }
        }
        return null;
    }

    @Override
    public ComponentResult getResultValue() {
        //硬编码处理表单标识
        if ("表单标识".equals(sourceData.getLabel())) {
            // For this label the value is the bean's default rather than the typed text, so edits
            // in the field do not change what is submitted.
            ComponentResult componentResult = new ComponentResult();
            componentResult.setField(sourceData.getField());
            componentResult.setElementId(sourceData.getElementId());
            componentResult.setValue(sourceData.getDefaultValue());
            componentResult.setLabel(sourceData.getLabel());
            componentResult.setComponentName(sourceData.getComponentName());
            return componentResult;
        }
        // Every other field reports its current text as is, including an empty string or the "无"
        // set for a read-only field without a default.
        if (viewBinding != null) {
            ComponentResult componentResult = new ComponentResult();
            componentResult.setField(sourceData.getField());
            componentResult.setElementId(sourceData.getElementId());
            componentResult.setValue(viewBinding.inputSingle.getText().toString());
            componentResult.setLabel(sourceData.getLabel());
            componentResult.setComponentName(sourceData.getComponentName());
            return componentResult;
        } else {
            return null;
        }
    }

    @Override
    public void setIsEditable(boolean isEditable) {
        this.isEditable = isEditable;
        if (viewBinding != null) {
            viewBinding.inputSingle.setEnabled(isEditable);
            // Unlike setData, this sets the hint whether or not editing is on, as long as the text
            // is empty and a placeholder exists.
            if (sourceData != null && TextUtils.isEmpty(viewBinding.inputSingle.getText()) && !TextUtils.isEmpty(sourceData.getPlaceholder())) {
                viewBinding.inputSingle.setHint(sourceData.getPlaceholder());
            }
        }
    }

    @Override
    public String getComponentName() {
        if (sourceData != null) return sourceData.getComponentName();
        return null;
    }

    @Override
    public void setOnChangedListener(OnChangedListener onChangedListener) {
        this.onChangedListener = onChangedListener;
    }
}
