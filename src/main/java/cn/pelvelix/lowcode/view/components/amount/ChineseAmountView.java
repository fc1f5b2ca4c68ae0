/*
 * Form component for entering a numeric amount and showing it spelled out in Chinese beneath the
 * input. setData loads a ComponentBean into the label, hint, required marker and default value.
 * setIsEditable toggles input and swaps the read-only "无" text for the hint. An input filter caps
 * the integer digits, and a text watcher refreshes the Chinese text and reports changes to the
 * OnChangedListener. Losing focus or reading the result cuts extra decimals down to the configured
 * count.
 */
package cn.pelvelix.lowcode.view.components.amount;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import cn.pelvelix.comeasy.bean.ComponentBean;
import cn.pelvelix.comeasy.bean.ComponentResult;
import cn.pelvelix.comeasy.utils.LowCodeUtils;
import cn.pelvelix.lowcode.R;
import cn.pelvelix.lowcode.databinding.ViewEngineChineseNumberBinding;
import cn.pelvelix.lowcode.interfaces.EngineResultListener;
import cn.pelvelix.lowcode.interfaces.OnChangedListener;

public class ChineseAmountView extends RelativeLayout implements EngineResultListener {
    /**
     * Stays null until initView inflates it; most methods check it before touching views.
     */
    private ViewEngineChineseNumberBinding binding;
    private OnChangedListener onChangedListener;
    private ComponentBean sourceData;
    /**
     * Starts false, so calling setData before setIsEditable(true) first renders the read-only
     * state: no hint, and "无" when there is no default value.
     */
    private boolean isEditable;
    /**
     * Maximum digits before the decimal point, enforced by the input filter.
     */
    private int integerLength = 13;

    public ChineseAmountView(Context context) {
        super(context);
        initView(context);
    }

    public ChineseAmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChineseAmountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ChineseAmountView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // Every constructor calls this once; the guard stops a second inflation and skips a null
        // context.
        if (binding != null || context == null) {
            return;
        }
        binding = ViewEngineChineseNumberBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
        // 整数最大13位
        InputFilter idFilter = (source, start, end, dest, dstart, dend) -> {
            if ("".equals(source.toString())) {
                return null;
            }
            // dest is the text before the edit. Text made only of "." splits into zero parts,
            // which is why the length is checked.
            String[] ss = dest.toString().split("\\.");
            if (ss.length > 0) {
                // 算出超出整数长度多少
                int lengthNum = ss[0].length() + 1 - integerLength;
                // Acts only when dest is exactly integerLength digits with no dot and the insert
                // is not a dot. With 13 digits present, lengthNum = 13 + 1 - 13 = 1, so typing "5"
                // gives subSequence(0, 0) and the digit is dropped, while "." is still accepted.
                if ((lengthNum > 0) && (dest.toString().length() <= integerLength) && (!dest.toString().contains(".")
                        && (!source.equals(".")))) {
                    return source.subSequence(start, end - lengthNum);
                }
            }
            // null keeps the inserted text unchanged.
            return null;
        };
        binding.numberInput.setFilters(new InputFilter[]{idFilter});
        binding.numberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 如果数据变化了记得触发刷新控件显示/隐藏、联动等流程
                if (onChangedListener != null) {
                    onChangedListener.onDataChange(ChineseAmountView.this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                if (str.contains(".")) {
                    String intStr = str.substring(0, str.indexOf("."));
                    // A leading dot becomes "0." with the cursor after it; this setText runs the
                    // watcher again.
                    if (intStr.isEmpty()) {
                        binding.numberInput.setText("0.");
                        binding.numberInput.setSelection(2);
                    } else {
                        // Too many decimals replace the Chinese line with a red prompt giving the
                        // allowed count; otherwise the line turns grey again and is redrawn. For
                        // text like "12." the split has one part, and the Chinese line keeps its
                        // previous text.
                        String[] ss = str.split("\\.");
                        if (ss.length > 1 && sourceData != null && binding != null) {
                            if (ss[1].length() > sourceData.getDecimals()) {
                                binding.numberChinese.setText("请输入" + sourceData.getDecimals() + "位小数");
                                binding.numberChinese.setTextColor(ContextCompat.getColor(getContext(), R.color.color_dd6262));
                            } else {
                                binding.numberChinese.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
                                showFigureView(str);
                            }
                        }
                    }

                } else if (!TextUtils.isEmpty(str)) {
                    showFigureView(str);
                } else {
                    // Cleared input is still converted, so the Chinese line follows the empty
                    // field.
                    showFigureView("");
                }

                // 如果与计算公式相关，会触发计算公式
                if (onChangedListener != null && sourceData != null) {
                    onChangedListener.afterChanged(sourceData.getElementId(),
                            !TextUtils.isEmpty(s) && LowCodeUtils.isNumber(s.toString()) ? Double.valueOf(s.toString()) : 0);
                }
            }
        });
        binding.numberInput.setOnFocusChangeListener((v, hasFocus) -> {
            // On losing focus, extra decimals are cut, not rounded. With 2 decimals, "3.14159"
            // becomes substring(0, 1 + 2 + 1) = "3.14", and setText runs the watcher again.
            if (!hasFocus) {
                String numStr = binding.numberInput.getText().toString();
                if (numStr.contains(".")) {
                    String[] ss = numStr.split("\\.");
                    if (ss.length > 1 && sourceData != null && binding != null) {
                        if (ss[1].length() > sourceData.getDecimals()) {
                            String changeNum = numStr.substring(0, numStr.indexOf(".") + sourceData.getDecimals() + 1);
                            binding.numberInput.setText(changeNum);
                            showFigureView(changeNum);
                        }
                    }
                }
            }
        });
    }

    private void showFigureView(String num) {
        if (binding == null) {
            return;
        }
        String res = ChineseNumber.getChineseNumber(num);
        // The 整 suffix is added only to non-empty text that contains no 角.
        if (!res.isEmpty() && !res.contains("角")) {
            res += "整";
        }
        binding.numberChinese.setText(res);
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

    private void initViewByData() {
        // Does nothing until both the binding and sourceData exist. It reads isEditable at call
        // time, so a later setIsEditable call is what swaps the hint and the "无" text.
        if (binding == null || sourceData == null) {
            return;
        }
        binding.labelTitle.setText(sourceData.getLabel());
        // The hint is set here only in edit mode; setIsEditable adds it later otherwise.
        if (!TextUtils.isEmpty(sourceData.getPlaceholder()) && isEditable) {
            binding.numberInput.setHint(sourceData.getPlaceholder());
        }
        // Only isRequired == 1 shows the red star; any other value hides it.
        binding.redStar.setVisibility(sourceData.getIsRequired() == 1 ? VISIBLE : GONE);

        setLayoutParams(LowCodeUtils.setLayoutParamsAndPadding(getContext(), sourceData, this));

        if (!TextUtils.isEmpty(sourceData.getElementId())) {
            // Without an element id, the view's tag is left as it was.
            setTag(sourceData.getElementId());
        }

        // A default value fills both the input and the Chinese line. With no default, read-only
        // mode shows "无" in both. Setting text fires the watcher, so listeners hear these changes
        // too.
        if(!TextUtils.isEmpty(sourceData.getDefaultValue())) {
            binding.numberInput.setText(sourceData.getDefaultValue());
            showFigureView(sourceData.getDefaultValue());
        } else if (!isEditable) {
            binding.numberInput.setText("无");
            binding.numberChinese.setText("无");
        }

        // The bottom line is only ever shown here, never hidden, when borderBottom > 0.
        if (sourceData.getBorderBottom() > 0) {
            binding.bottomLine.setVisibility(VISIBLE);
        }
    }

    @Override
    public void setIsEditable(boolean isEditable) {
        this.isEditable = isEditable;
        // Clears "无" only when there is no default value, so a real default equal to that text is
        // kept. Clearing fires the watcher with empty text.
        if (this.isEditable && binding != null && sourceData != null && TextUtils.isEmpty(sourceData.getDefaultValue())
                && "无".contentEquals(binding.numberInput.getText())) {
            binding.numberInput.setText("");
            binding.numberChinese.setText("");
        }
        // Restores the hint that initViewByData left out while read-only.
        if (this.isEditable && binding != null && sourceData != null && TextUtils.isEmpty(binding.numberInput.getText())) {
            binding.numberInput.setHint(sourceData.getPlaceholder());
        }
        if (binding != null) {
            binding.numberInput.setEnabled(isEditable);
        }
    }

    @Override
    public String checkIsRequired() {
        // Components that are read-only, hidden or without data always pass.
        if (isEditable && getVisibility() == VISIBLE && sourceData != null) {
            if (sourceData.getIsRequired() == 1 && binding != null) {
                // Only emptiness is checked, not whether the text is a valid number.
                if (TextUtils.isEmpty(binding.numberInput.getText())) {
                    return sourceData.getLabel() + "不能为空";
                }
            }
        }
        return null;
    }

    @Override
    public String getComponentName() {
        return sourceData != null ? sourceData.getComponentName() : null;
    }

    @Override
    public ComponentResult getResultValue() {
        // setData must have run first, because sourceData fields are read directly after the
        // binding check.
        if (binding != null) {
            ComponentResult componentResult = new ComponentResult();
            componentResult.setField(sourceData.getField());
            componentResult.setElementId(sourceData.getElementId());
            String numStr = binding.numberInput.getText().toString();
            // Same truncation as on focus loss, so a value typed without leaving the field is
            // still cut to the configured decimals.
            if (numStr.contains(".")) {
                String[] ss = numStr.split("\\.");
                if (ss.length > 1 && sourceData != null && binding != null) {
                    if (ss[1].length() > sourceData.getDecimals()) {
                        numStr = numStr.substring(0, numStr.indexOf(".") + sourceData.getDecimals() + 1);
                    }
                }
            }
            // In read-only mode with no default value, this is the placeholder text "无".
            componentResult.setValue(numStr);
            componentResult.setLabel(sourceData.getLabel());
            componentResult.setComponentName(sourceData.getComponentName());
            return componentResult;
        }
        return null;
    }

    @Override
    public void setOnChangedListener(OnChangedListener onChangedListener) {
        // Only one listener is kept: a later call replaces it, and null stops the notifications.
        this.onChangedListener = onChangedListener;
    }
}
