/*
 * The row slides by scrolling itself horizontally: scrollX 0 shows only the content, and scrollX
 * equal to the menus' total width shows the menus in full. onMeasure sizes the row by the content
 * alone and makes the menus as tall as it, and onLayout places all children side by side, so the
 * menus lie beyond the right edge. onInterceptTouchEvent claims a mostly horizontal drag past the
 * touch slop, or a tap on the content of an open row. onTouchEvent then follows the finger and, on
 * release, settles open or shut through animateTo. A new animation or a drag cancels the running
 * one.
 */
package cn.pelvelix.comeasy.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list row whose first child is the content and whose other children are menu buttons lying
 * to the right of it. Swiping left slides the menu in (it stays open past half its width), a
 * swipe right or a tap on the content closes it; smoothExpand and smoothClose do the same in code.
 */
public class SwipeMenuLayout extends ViewGroup {

    private static final long ANIMATION_MS = 200;

    /**
     * Distance in pixels a finger must move before it counts as a drag.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * Position of the previous event; each move scrolls by the difference from it.
     */
    private float lastX;
    private boolean dragging;
    private ValueAnimator animator;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Slides the menu fully open.
     */
    public void smoothExpand() {
        animateTo(getMenuWidth(), null);
    }

    /**
     * Slides the menu shut, then runs onClosed (may be null) once the row is closed.
     */
    public void smoothClose(Runnable onClosed) {
        animateTo(0, onClosed);
    }

    private int getMenuWidth() {
        int width = 0;
        // Starts at 1 to skip the content child.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) width += child.getMeasuredWidth();
        }
        return width;
    }

    private void animateTo(int target, Runnable onDone) {
        // Cancelling marks the old animation as cancelled, so its onDone callback does not run.
        if (animator != null) animator.cancel();
        if (getScrollX() == target) {
            // Already in place: the callback runs at once, synchronously.
            if (onDone != null) onDone.run();
            return;
        }
        animator = ValueAnimator.ofInt(getScrollX(), target);
        animator.setDuration(ANIMATION_MS);
        animator.addUpdateListener(a -> scrollTo((Integer) a.getAnimatedValue(), 0));
        animator.addListener(new AnimatorListenerAdapter() {
            // onAnimationEnd is also called after a cancel; this flag keeps the callback from
            // running then.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && onDone != null) onDone.run();
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content != null && content.getVisibility() != GONE) {
            // The content alone sets the row's width, so the menus stay outside the visible area
            // until the row scrolls.
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width = content.getMeasuredWidth();
            height = content.getMeasuredHeight();
        }
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) continue;
            LayoutParams lp = menu.getLayoutParams();
            // An UNSPECIFIED base lets a menu take its own width, or wrap its content, whatever
            // the row's width.
            int menuWidthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, lp.width);
            // Menus get exactly the content's height, and fall back to the parent's spec only when
            // there is no visible content or it has no height.
            int menuHeightSpec = height > 0
                    ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(heightMeasureSpec, 0, lp.height);
            menu.measure(menuWidthSpec, menuHeightSpec);
            height = Math.max(height, menu.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
        // Keeps an open row within range when the menus shrink; open at 240 with menus now 120
        // wide, it is scrolled to 120.
        if (getScrollX() > getMenuWidth()) scrollTo(getMenuWidth(), 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // With width 300 and scrollX 120, a tap at x 150 maps to 270, which is over the
                // content and is claimed; at x 200 it maps to 320, over a menu, and reaches the
                // button.
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // A tap on the content of an open row closes it instead of reaching the content.
                return getScrollX() > 0 && ev.getX() + getScrollX() < getWidth();
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                // Only a drag that is mostly horizontal is claimed, so vertical drags still scroll
                // the surrounding list.
                if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    // Keeps the parent list from taking the drag over from now on.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    if (animator != null) animator.cancel();
                    // A finger moving left raises scrollX; lastX 200, x 180 and scrollX 50 give
                    // 70.
                    int next = (int) (getScrollX() + lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(getMenuWidth(), next)), 0);
                }
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // The row settles on the nearer end; with menus 240 wide, scrollX 130 opens
                    // and 100 closes.
                    animateTo(getScrollX() > getMenuWidth() / 2 ? getMenuWidth() : 0, null);
                } else if (getScrollX() > 0) {
                    // A tap without a drag on an open row closes it.
                    smoothClose(null);
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
