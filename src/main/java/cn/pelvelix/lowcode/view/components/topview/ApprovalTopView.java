/*
 * Builds a page title bar: each constructor inflates a title layout into the first child of the
 * hosting activity's content view rather than into this view, keeps the title TextView found
 * there, and setTitle writes non-empty text into it.
 */
package cn.pelvelix.lowcode.view.components.topview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.pelvelix.lowcode.R;
import cn.pelvelix.lowcode.databinding.ViewApproveTopTitleBinding;
import cn.pelvelix.lowcode.test.TestTopViewInterface;

public class ApprovalTopView extends RelativeLayout implements TestTopViewInterface {

    private View rootView;
    private ViewApproveTopTitleBinding binding;
    private TextView titleView;

    public ApprovalTopView(Context context) {
        super(context);
        initView(context);
    }

    public ApprovalTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ApprovalTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ApprovalTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // The context must be an Activity or this cast throws ClassCastException; every
        // constructor passes its own context here.
        ViewGroup viewGroup = ((Activity) context).findViewById(android.R.id.content);
        ViewGroup cl = (ViewGroup) viewGroup.getChildAt(0);
        // With a non-null parent, inflate attaches the layout and returns that parent, so rootView
        // is the content's first child and the title lookup below searches all of it.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_approve_top_title, cl);
        titleView = rootView.findViewById(R.id.page_title);
    }

    @Override
    public void setTitle(String title) {
        // A null or empty title leaves the current text unchanged.
        if (titleView != null && !TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

}
