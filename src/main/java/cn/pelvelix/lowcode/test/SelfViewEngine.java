/*
 * LowCodeEngine backed by a Context: each getTopTitleView call builds a new ApprovalTopView, while
 * getInput supplies no EditText and returns null.
 */
package cn.pelvelix.lowcode.test;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import cn.pelvelix.lowcode.interfaces.LowCodeEngine;
import cn.pelvelix.lowcode.view.components.topview.ApprovalTopView;

public class SelfViewEngine implements LowCodeEngine {

    private final Context mContext;

    public SelfViewEngine(Context context) {
        mContext = context;
    }

    @Override
    public View getTopTitleView() {
        return new ApprovalTopView(mContext);
    }

    @Override
    public EditText getInput() {
        return null;
    }
}
