/*
 * Lets a host supply the top title view and the input field.
 */
package cn.pelvelix.lowcode.interfaces;

import android.view.View;
import android.widget.EditText;

public interface LowCodeEngine {
    // 获取TopView
    View getTopTitleView();
    // 获取InPut
    EditText getInput();
}
