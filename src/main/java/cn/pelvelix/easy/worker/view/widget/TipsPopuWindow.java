/*
 * Shows a title and a content text in a popup that takes the full width and is 110 dp tall. Every
 * constructor funnels into initView, so the child views exist before setTipsTitle or
 * setTipsContent is called. A tap on the content container goes through onClick to an optional
 * ContentClickListener.
 */
package cn.pelvelix.easy.worker.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.pelvelix.easy.worker.R;

import com.pelvelix.utils.ScreenUtil;

public class TipsPopuWindow extends PopupWindow implements View.OnClickListener {

    private View view;
    private ConstraintLayout contentContainer;
    private TextView tipsContent;
    private TextView tipsTitle;

    private ContentClickListener listener;

    private final int popuWidth = ViewGroup.LayoutParams.MATCH_PARENT;


    public TipsPopuWindow(Context context) {
        super(context);
        initView(context);
    }

    public TipsPopuWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TipsPopuWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        // Inflated with no parent, so the layout's root layout parameters are not applied; the
        // popup's own width and height set below decide its size.
        view = LayoutInflater.from(context).inflate(R.layout.layout_tips_popu, null, false);
        tipsTitle = view.findViewById(R.id.tips_title);
        tipsContent = view.findViewById(R.id.tips_content);
        contentContainer = view.findViewById(R.id.content_container);
        // The popup itself is the click handler, and onClick checks the id so only this container
        // forwards to the listener.
        contentContainer.setOnClickListener(this);

        setContentView(view);
        // Not focusable and not outside-touchable, so the popup takes no key focus and outside
        // touches are not used to dismiss it, while setTouchable keeps the container clickable.
        setOutsideTouchable(false);
        setFocusable(false);
        setElevation(0f);
        setTouchable(true);
        setWidth(popuWidth);
        // 110 dp is converted to pixels for the given context through ScreenUtil.
        setHeight(ScreenUtil.dip2px(context, 110f));
    }


    public void setTipsTitle(String title) {
        tipsTitle.setText(title);
    }

    public void setTipsContent(String content) {
        tipsContent.setText(content);
    }

    public void setOnContentClickListener(ContentClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.content_container) {
            if (listener != null) {
                listener.onContentClick();
            }
        }
    }

    public interface ContentClickListener {
        void onContentClick();
    }
}
