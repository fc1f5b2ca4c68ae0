// Stand-in for the wheel column of the wheel picker library the app copied into
// cn.pelvelix.material.widget.wheel (not served by any registry).
package cn.pelvelix.material.widget.wheel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * One scrollable column of items; the item in the middle row is the current one. It is dragged
 * or flung and always comes to rest on an item; a tap on another row scrolls to that row. A cyclic
 * wheel wraps around; the label (e.g. "年") follows the current item.
 */
public class WheelView extends View {
    /** Told the new current item once the wheel has come to rest on it. */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private static final int VISIBLE_ITEMS = 7;
    private static final int CENTER_COLOR = Color.parseColor("#333333");
    private static final int OUTER_COLOR = Color.parseColor("#999999");
    private static final int DIVIDER_COLOR = Color.parseColor("#E5E5E5");

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private VelocityTracker velocityTracker;

    private List<String> items = new ArrayList<>();
    private String label;
    private boolean cyclic;
    private boolean alphaGradient;
    private float itemHeight;
    /** Scroll position in pixels: item i is centred at i * itemHeight. */
    private float offset;
    private int selected;
    private float lastY;
    private float downY;
    private boolean dragging;
    private OnItemSelectedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFlingVelocity = config.getScaledMinimumFlingVelocity();
        textPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(DIVIDER_COLOR);
        dividerPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        setTextSize(18);
    }

    public void setItems(List<?> items) {
        this.items = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                this.items.add(String.valueOf(item));
            }
        }
        scroller.forceFinished(true);
        setCurrentItem(Math.min(selected, Math.max(this.items.size() - 1, 0)));
    }

    public int getItemsCount() {
        return items.size();
    }

    public void setCurrentItem(int index) {
        selected = items.isEmpty() ? 0 : Math.max(0, Math.min(index, items.size() - 1));
        offset = selected * itemHeight;
        invalidate();
    }

    public int getCurrentItem() {
        return selected;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /** Text size in sp; the row height follows it. */
    public void setTextSize(float sp) {
        textPaint.setTextSize(sp * getResources().getDisplayMetrics().scaledDensity);
        itemHeight = textPaint.getTextSize() * 2.2f;
        offset = selected * itemHeight;
        requestLayout();
        invalidate();
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(itemHeight * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float top = centerY - itemHeight / 2;
        canvas.drawLine(0, top, getWidth(), top, dividerPaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, dividerPaint);
        int count = items.size();
        if (count == 0) {
            return;
        }
        int center = Math.round(offset / itemHeight);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float half = VISIBLE_ITEMS / 2f;
        for (int k = -VISIBLE_ITEMS / 2 - 1; k <= VISIBLE_ITEMS / 2 + 1; k++) {
            int index = center + k;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + (center + k) * itemHeight - offset;
            float distance = Math.abs(y - centerY) / itemHeight;
            boolean isCenter = distance < 0.5f;
            textPaint.setColor(isCenter ? CENTER_COLOR : OUTER_COLOR);
            if (alphaGradient) {
                textPaint.setAlpha(Math.max(0, Math.round(255 * (1 - distance / (half + 0.5f)))));
            }
            String text = items.get(index);
            if (isCenter && label != null) {
                text = text + label;
            }
            canvas.drawText(text, getWidth() / 2f, y - (metrics.ascent + metrics.descent) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return true;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                getParent().requestDisallowInterceptTouchEvent(true);
                lastY = downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    offset = clamp(offset - (event.getY() - lastY));
                    invalidate();
                }
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocity = velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                        int max = cyclic ? Integer.MAX_VALUE / 2 : Math.round((items.size() - 1) * itemHeight);
                        scroller.fling(0, Math.round(offset), 0, Math.round(-velocity), 0, 0, min, max);
                        postInvalidateOnAnimation();
                    } else {
                        settleAt(Math.round(offset / itemHeight));
                    }
                } else {
                    performClick();
                    // A tap moves the tapped row to the middle.
                    int rows = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    settleAt(Math.round(offset / itemHeight) + rows);
                }
                recycleTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                settleAt(Math.round(offset / itemHeight));
                recycleTracker();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            if (scroller.isFinished()) {
                finishScroll();
            } else {
                postInvalidateOnAnimation();
            }
            invalidate();
        }
    }

    /** Scrolls smoothly so that the row at the given position comes to rest in the middle. */
    private void settleAt(int position) {
        if (!cyclic) {
            position = Math.max(0, Math.min(position, items.size() - 1));
        }
        scroller.forceFinished(true);
        int target = Math.round(position * itemHeight);
        scroller.startScroll(0, Math.round(offset), 0, target - Math.round(offset), 200);
        postInvalidateOnAnimation();
    }

    private void finishScroll() {
        int position = Math.round(offset / itemHeight);
        if (Math.abs(position * itemHeight - offset) > 0.5f) {
            settleAt(position);
            return;
        }
        int count = items.size();
        int index = ((position % count) + count) % count;
        // A cyclic wheel is brought back to its first lap, so the offset never grows without end.
        offset = index * itemHeight;
        if (index != selected) {
            selected = index;
            if (listener != null) {
                listener.onItemSelected(index);
            }
        }
        invalidate();
    }

    private float clamp(float value) {
        if (cyclic) {
            return value;
        }
        return Math.max(0, Math.min(value, (items.size() - 1) * itemHeight));
    }

    private void recycleTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
