/*
 * Multi-line text component driven by a ComponentBean. setData fills the title, required star, tag
 * and initial text, and setIsEditable enables the field and may set its hint. Both read the shared
 * isEditable flag, which starts false. Whether setData shows the default, the placeholder hint or
 * the "无" text therefore depends on whether setIsEditable(true) ran before it. checkIsRequired and
 * getResultValue read the field's current text for validation and submission, and no change
 * listener is kept.
 */
package cn.pelvelix.lowcode.view.components.input;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import cn.pelvelix.comeasy.bean.ComponentBean;
import cn.pelvelix.comeasy.bean.ComponentResult;
import cn.pelvelix.comeasy.utils.LowCodeUtils;
import cn.pelvelix.lowcode.databinding.ViewEngineInputAreaBinding;
import cn.pelvelix.lowcode.interfaces.EngineResultListener;
import cn.pelvelix.lowcode.interfaces.OnChangedListener;

public class EngineInputAreaView extends RelativeLayout implements EngineResultListener {

    private ViewEngineInputAreaBinding viewBinding;
    private ComponentBean sourceData;
    private boolean isEditable;

    public EngineInputAreaView(Context context) {
        super(context);
        initView(context);
    }

    public EngineInputAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EngineInputAreaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public EngineInputAreaView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Inflates the binding once and attaches its root. setData and setIsEditable skip their view
     * work while viewBinding is null.
     */
    private void initView(Context context) {
        if (viewBinding == null) {
            viewBinding = ViewEngineInputAreaBinding.inflate(LayoutInflater.from(context));
            addView(viewBinding.getRoot());
        }
    }


    @Override
    public void setData(ComponentBean sourceData) {
        this.sourceData = sourceData;
        setLayoutParams(LowCodeUtils.setLayoutParamsAndPadding(getContext(), this.sourceData, this));
        if (this.sourceData != null && viewBinding != null) {
            if (!TextUtils.isEmpty(this.sourceData.getLabel())) {
                viewBinding.itemTitle.setText(this.sourceData.getLabel());
            }
            // Tagging the view with the element id lets it be found later with findViewWithTag.
            if (!TextUtils.isEmpty(this.sourceData.getElementId())) {
                setTag(this.sourceData.getElementId());
            }

            viewBinding.redStar.setVisibility(this.sourceData.getIsRequired() == 1 ? VISIBLE : GONE);

            // The first matching branch decides the initial content. A default value is shown as
            // text; otherwise, if editable, the placeholder becomes the hint; otherwise "无" is set
            // as text. For example, with an empty default, a placeholder of "Enter" and isEditable
            // false, the middle branch is skipped and the field gets "无".
            if (!TextUtils.isEmpty(this.sourceData.getDefaultValue())) {
                viewBinding.inputArea.setText(this.sourceData.getDefaultValue());
            } else if (!TextUtils.isEmpty(this.sourceData.getPlaceholder()) && isEditable) {
                viewBinding.inputArea.setHint(this.sourceData.getPlaceholder());
            } else if (TextUtils.isEmpty(this.sourceData.getDefaultValue()) && !isEditable) {
                viewBinding.inputArea.setText("无");
            }

            if (!TextUtils.isEmpty(this.sourceData.getElementId())) {
                setTag(this.sourceData.getElementId());
            }
        }
    }

    @Override
    public ComponentBean getData() {
        return sourceData;
    }

    @Override
    public String checkIsRequired() {
        // Only a visible, editable field with isRequired == 1 and empty text fails. The message is
        // the label followed by the "cannot be empty" suffix, and a read-only field passes even
        // when required.
        if (isEditable && getVisibility() == VISIBLE) {
            if (sourceData != null && viewBinding != null) {
                if (sourceData.getIsRequired() == 1) {
                    if (TextUtils.isEmpty(viewBinding.inputArea.getText())) {
                        return sourceData.getLabel() + "不能为空";
                    }
                }
            }
        }
        return null;
    }

    @Override
    public String getComponentName() {
        if (sourceData != null) return sourceData.getComponentName();
        return null;
    }

    @Override
    public ComponentResult getResultValue() {
        // Empty text yields null rather than a result with an empty value, so a blank area
        // produces no result object.
        if (viewBinding != null && !TextUtils.isEmpty(viewBinding.inputArea.getText()) && sourceData != null) {
            ComponentResult componentResult = new ComponentResult();
            componentResult.setField(sourceData.getField());
            componentResult.setElementId(sourceData.getElementId());
            componentResult.setValue(viewBinding.inputArea.getText().toString());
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
            viewBinding.inputArea.setEnabled(isEditable);
            // The hint is set only when the field is editable and empty, and it is not cleared
            // when editing is turned off.
            if (isEditable && TextUtils.isEmpty(viewBinding.inputArea.getText())) {
                if (sourceData != null && !TextUtils.isEmpty(sourceData.getPlaceholder()))
                    viewBinding.inputArea.setHint(sourceData.getPlaceholder());
            }
        }
    }

    /**
     * Left empty: edits in this area are not reported to any listener.
     */
    @Override
    public void setOnChangedListener(OnChangedListener listener) {

    }
}
