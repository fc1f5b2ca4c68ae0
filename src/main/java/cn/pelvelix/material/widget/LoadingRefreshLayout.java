/*
 * Adds a pull-to-refresh header to a vertical LinearLayout and hides it after the first layout by
 * setting its top margin to minus its measured height. onInterceptTouchEvent takes over downward
 * drags only when the IInterceptChecker allows it. onTouchEvent then moves the header by half the
 * finger distance and switches between normal and release-to-refresh depending on whether the
 * margin has reached 0. On release, the header animates either back to hidden, or to fully shown,
 * which sets the refreshing state and calls the listener. The caller ends a refresh with
 * finishLoading or failedLoading, which animate the header hidden again.
 */
package cn.pelvelix.material.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelvelix.material.R;

/**
 * @description 自定义的下拉刷新控件
 */

public class LoadingRefreshLayout extends LinearLayout {

    /**
     * Header states. setState records STATE_FAILED as STATE_DONE, so currentStatus never keeps the
     * value 4 through that path.
     */
    private final int STATE_NORMAL = 0;
    private final int STATE_RELEASE_TO_REFRESH = 1;
    private final int STATE_REFRESHING = 2;
    private final int STATE_DONE = 3;
    private final int STATE_FAILED = 4;

    private int currentStatus = STATE_NORMAL;

    private View head;

    private ImageView mArrowImageView;
    private TextView statusTV;
    private Animation mRotateUpAnim;
    private Animation mRotateDownAnim;
    private OnRefreshListener onRefreshListener;

    /**
     * Header height measured at first layout; the hidden position is topMargin == -headHeight.
     */
    private int headHeight;

    /**
     * This is the header's own LayoutParams object. It is changed in place and then passed back to
     * setLayoutParams to apply it. It is assigned in onLayout, and the touch handlers and
     * animations read it.
     */
    private ViewGroup.MarginLayoutParams headMarginLayoutParams;

    //只加载结构一次
    private boolean hasLoaded = false;

    /**
     * Raw Y of the last handled event, shared by both touch methods so each move adds only the
     * distance since the previous event.
     */
    private float interceptY;

    /**
     * Without a checker, isAllowToIntercept returns false, so a pull can never start.
     */
    private IInterceptChecker interceptChecker;

    public interface OnRefreshListener {

        void onRefresh();

    }

    /**
     * Asked on every downward move whether the drag may be taken away from the children and
     * applied to the header.
     */
    public interface IInterceptChecker {
        boolean isAllowToIntercept();
    }

    public LoadingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    private void initView() {
        // Inflated with no parent, so the layout params come from the addView call below.
        head = LayoutInflater.from(getContext()).inflate(R.layout.listview_header, null);
        addView(head, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        statusTV = head.findViewById(R.id.refresh_status_textview);
        // Searched from this layout, which finds the arrow inside the header that was just added
        // as a child.
        mArrowImageView = (ImageView) findViewById(R.id.listview_header_arrow);

        // Rotates the arrow to point up on entering release-to-refresh; fillAfter keeps it flipped
        // once the animation ends.
        mRotateUpAnim = new  RotateAnimation(0.0f, -180.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        mRotateUpAnim.setDuration(180);
        mRotateUpAnim.setFillAfter(true);
        mRotateDownAnim = new RotateAnimation(-180.0f, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateDownAnim.setDuration(180);
        mRotateDownAnim.setFillAfter(true);
    }



    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs only once, on the first layout pass with changed == true, because the header height
        // is not known before it has been measured.
        if (changed && !hasLoaded) {
            //初始化布局
            setOrientation(VERTICAL);
            headHeight = head.getHeight();

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) head.getLayoutParams();
            // For example, with headHeight 120 the margin becomes -120, which places the header
            // fully above the layout's top edge.
            layoutParams.topMargin = -headHeight;
            headMarginLayoutParams = layoutParams;
            hasLoaded = true;
            head.setLayoutParams(headMarginLayoutParams);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                interceptY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float offsetY = ev.getRawY() - interceptY;
                // A downward move that is allowed is intercepted. interceptY is reset here so that
                // onTouchEvent measures from this point.
                if (offsetY > 0 && isAllowToIntercept()) {
                    interceptY = ev.getRawY();
                    return true;
                } else if (offsetY < 0) {
                    if (headMarginLayoutParams.topMargin == 0) {
                        finishLoading();
                    }
                }
                break;
        }
        // Otherwise the LinearLayout default is used, so the children keep receiving events.
        return super.onInterceptTouchEvent(ev);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                final float currentY = event.getRawY();
                int offsetY = (int) (currentY - interceptY);

                // The header only moves while it is at or below the hidden position, no refresh is
                // running, and the checker allows it.
                if (headMarginLayoutParams.topMargin >= -headHeight &&
                        currentStatus != STATE_REFRESHING &&
                        isAllowToIntercept()) {
                    // The state is chosen from the margin before this move is applied, so it lags
                    // one event behind the finger.
                    if (headMarginLayoutParams.topMargin >= 0) {
                        setState(STATE_RELEASE_TO_REFRESH);
                    } else {
                        setState(STATE_NORMAL);
                    }
                    // Halving gives the pull resistance. For example, at margin -120 a 40 px
                    // downward move gives -100. Integer division drops odd pixels, so a 1 px move
                    // changes nothing.
                    headMarginLayoutParams.topMargin += offsetY / 2;
                    // Clamps an upward drag so the header never goes above the hidden position.
                    if (headMarginLayoutParams.topMargin < -headHeight) {
                        headMarginLayoutParams.topMargin = -headHeight;
                    }

                    head.setLayoutParams(headMarginLayoutParams);
                }
                interceptY = currentY;
                break;
            // Any action other than MOVE, including UP and CANCEL, settles the header.
            default:
                if (currentStatus == STATE_NORMAL) {
                    //接着滑到顶部
                    int topMargin = headMarginLayoutParams.topMargin;
                    // The distance lands on -headHeight. For example, with topMargin -50 and
                    // headHeight 120 the distance is -70, ending at -120.
                    autoMoveAnimation(topMargin, -headHeight - topMargin);
                } else if (currentStatus == STATE_RELEASE_TO_REFRESH) {
                    //接着滑到底，刷新加载数据
                    int topMargin = headMarginLayoutParams.topMargin;
                    // The distance lands on 0 (for example, from 30 it is -30), so the header
                    // stays fully visible. The listener is called at once, not after the
                    // animation.
                    autoMoveAnimation(topMargin, -topMargin);
                    setState(STATE_REFRESHING);
                    if (onRefreshListener != null) {
                        onRefreshListener.onRefresh();
                    }
                }
                break;
        }
        // Always consumes the event, so the gesture keeps coming here once intercepted.
        return true;
    }

    /**
     * 根据当前的状态，来设置头部布局显示的内容
     *
     * @param state
     */
    public void setState(int state) {
        // Repeated calls with the same state return early, so arrow animations do not restart on
        // every move event.
        if(state == currentStatus){
            return;
        }
        switch (state) {
            case STATE_NORMAL:
                // The arrow rotates back down only when leaving release-to-refresh.
                if (currentStatus == STATE_RELEASE_TO_REFRESH) {
                    mArrowImageView.startAnimation(mRotateDownAnim);
                }
                mArrowImageView.setVisibility(View.VISIBLE);
                statusTV.setText(R.string.pull_to_refresh);
                currentStatus = state;
                break;
            case STATE_RELEASE_TO_REFRESH:
                if (currentStatus != STATE_RELEASE_TO_REFRESH) {
                    mArrowImageView.clearAnimation();
                    mArrowImageView.startAnimation(mRotateUpAnim);
                    statusTV.setText(R.string.release_to_refresh);
                    currentStatus = state;
                }
                break;
            case STATE_REFRESHING:
                statusTV.setText(R.string.doing_refresh);
                currentStatus = state;
                break;
            case STATE_DONE:
            // Both cases hide the arrow and store STATE_DONE. Only done changes the text, so a
            // failure leaves the refreshing text in place.
            case STATE_FAILED:
                mArrowImageView.setVisibility(View.INVISIBLE);
                if(state==STATE_DONE){
                    statusTV.setText(R.string.finish_refresh);
                }
                mArrowImageView.clearAnimation();
                currentStatus = STATE_DONE;
                break;
            // Any other value is stored as-is, with no change to the views.
            default:
                currentStatus = state;
                break;
        }
    }

    public void setArrowImageView(int resId) {
        if (null != mArrowImageView) {
            mArrowImageView.setImageResource(resId);
        }
    }

    public void setTextColor(int textColor) {
        if (null != statusTV) {
            statusTV.setTextColor(textColor);
        }
    }

    /**
     * Animates from 0 to distance over 500 ms and writes initPosition + offset on each frame, so
     * the margin ends at initPosition + distance.
     */
    private void autoMoveAnimation(final int initPosition, final int distance) {
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(0, distance);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer offset = (Integer) animation.getAnimatedValue();
                headMarginLayoutParams.topMargin = initPosition + offset;
                head.setLayoutParams(headMarginLayoutParams);
            }
        });
        valueAnimator.setDuration(500);
        valueAnimator.start();
    }

    private boolean isAllowToIntercept() {
        if (interceptChecker != null) {
            return interceptChecker.isAllowToIntercept();
        }
        return false;
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * 告诉Layout加载完毕，可以将页面重置了
     */
    public void finishLoading() {
        // Does nothing unless a refresh is running; it marks the refresh done and animates the
        // header back to -headHeight.
        if(currentStatus == STATE_REFRESHING){
            setState(STATE_DONE);
            int topMargin = headMarginLayoutParams.topMargin;
            autoMoveAnimation(topMargin, -headHeight - topMargin);
        }
    }
    /**
     * 请求失败时状态变化
     */
    public void failedLoading() {
        // Same as finishLoading, but setState leaves the text unchanged; the state is still
        // recorded as done.
        if(currentStatus == STATE_REFRESHING){
            setState(STATE_FAILED);
            int topMargin = headMarginLayoutParams.topMargin;
            autoMoveAnimation(topMargin, -headHeight - topMargin);
        }
    }

    public void setInterceptChecker(IInterceptChecker interceptChecker) {
        this.interceptChecker = interceptChecker;
    }
}
