/*
 * Callbacks components call when their data or numeric input changes.
 */
package cn.pelvelix.lowcode.interfaces;

import android.view.View;

public interface OnChangedListener {
    // 用于控件触发校验、计算、联动功能时调用
    void onDataChange(View view);
    // 弹出键盘输入内容后触发
    void afterChanged(String elementId, double number);
}
