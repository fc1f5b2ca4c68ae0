// Stand-in for NCalendar's Miui9Calendar (the app's copied calendar library, not served by any
// registry): a month calendar with the members the screens use.
package cn.pelvelix.calendar.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.time.LocalDate;

import cn.pelvelix.calendar.R;
import cn.pelvelix.calendar.enumeration.CheckModel;
import cn.pelvelix.calendar.enumeration.DateChangeBehavior;
import cn.pelvelix.calendar.listener.OnCalendarChangedListener;
import cn.pelvelix.calendar.painter.InnerPainter;

/**
 * Six weeks of seven days around the shown month, drawn by an InnerPainter. The first column is
 * Sunday, or Monday with app:firstDayOfWeek="monday" (the same attribute WeekBar reads). A tap
 * checks a date (one of a neighbouring month also turns to that month); a horizontal swipe turns
 * the month and checks a date for the user. Every change of the checked date is reported to the
 * listener, once at first with INITIALIZE when the view is attached.
 */
public class Miui9Calendar extends View {
    private static final int ROWS = 6;
    private static final int MONDAY_FIRST = 301;

    private final InnerPainter calendarPainter;
    private final GestureDetector gestureDetector;
    private final boolean mondayFirst;
    private final float rowHeight;
    private final RectF cell = new RectF();

    private CheckModel checkMode = CheckModel.SINGLE_DEFAULT_CHECKED;
    private boolean defaultCheckedFirstDate;
    private OnCalendarChangedListener onCalendarChangedListener;
    private LocalDate checkedDate = LocalDate.now();
    private LocalDate shownMonth = checkedDate.withDayOfMonth(1);
    private boolean initialized;

    public Miui9Calendar(Context context) {
        this(context, null);
    }

    public Miui9Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NCalendar);
        mondayFirst = ta.getInt(R.styleable.NCalendar_firstDayOfWeek, 300) == MONDAY_FIRST;
        ta.recycle();
        rowHeight = 48 * context.getResources().getDisplayMetrics().density;
        calendarPainter = new InnerPainter(context, this);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                LocalDate date = dateAt(e.getX(), e.getY());
                if (date != null) {
                    performClick();
                    onDateClick(date);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    turnMonth(velocityX < 0 ? 1 : -1);
                    return true;
                }
                return false;
            }
        });
    }

    public CheckModel getCheckMode() {
        return checkMode;
    }

    public void setCheckMode(CheckModel checkMode) {
        this.checkMode = checkMode;
    }

    /** Whether turning the month checks its first day (true) or the same day of the month. */
    public boolean isDefaultCheckedFirstDate() {
        return defaultCheckedFirstDate;
    }

    public void setDefaultCheckedFirstDate(boolean defaultCheckedFirstDate) {
        this.defaultCheckedFirstDate = defaultCheckedFirstDate;
    }

    public InnerPainter getCalendarPainter() {
        return calendarPainter;
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener onCalendarChangedListener) {
        this.onCalendarChangedListener = onCalendarChangedListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!initialized) {
            initialized = true;
            // Posted so that the screen has set its listener by the time the first date is told.
            post(() -> notifyChange(DateChangeBehavior.INITIALIZE));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec)
                : Math.round(ROWS * rowHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LocalDate first = firstShownDate();
        LocalDate today = LocalDate.now();
        for (int i = 0; i < ROWS * 7; i++) {
            LocalDate date = first.plusDays(i);
            cellRect(i / 7, i % 7);
            calendarPainter.draw(canvas, cell, date, isInShownMonth(date), date.equals(checkedDate),
                    date.equals(today));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void onDateClick(LocalDate date) {
        if (!isInShownMonth(date)) {
            shownMonth = date.withDayOfMonth(1);
        }
        checkedDate = date;
        invalidate();
        notifyChange(DateChangeBehavior.CLICK);
    }

    private void turnMonth(int months) {
        shownMonth = shownMonth.plusMonths(months);
        int day = defaultCheckedFirstDate ? 1 : Math.min(checkedDate.getDayOfMonth(), shownMonth.lengthOfMonth());
        checkedDate = shownMonth.withDayOfMonth(day);
        invalidate();
        notifyChange(DateChangeBehavior.PAGE);
    }

    private void notifyChange(DateChangeBehavior behavior) {
        if (onCalendarChangedListener != null) {
            onCalendarChangedListener.onCalendarChange(this, shownMonth.getYear(),
                    shownMonth.getMonthValue(), checkedDate, behavior);
        }
    }

    private LocalDate firstShownDate() {
        int weekday = shownMonth.getDayOfWeek().getValue(); // Monday 1 .. Sunday 7
        int lead = mondayFirst ? weekday - 1 : weekday % 7;
        return shownMonth.minusDays(lead);
    }

    private boolean isInShownMonth(LocalDate date) {
        return date.getYear() == shownMonth.getYear() && date.getMonth() == shownMonth.getMonth();
    }

    private void cellRect(int row, int column) {
        float width = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
        float height = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) ROWS;
        float left = getPaddingLeft() + column * width;
        float top = getPaddingTop() + row * height;
        cell.set(left, top, left + width, top + height);
    }

    /** The date under a point of the view, or null outside the grid. */
    private LocalDate dateAt(float x, float y) {
        float width = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
        float height = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) ROWS;
        int column = (int) ((x - getPaddingLeft()) / width);
        int row = (int) ((y - getPaddingTop()) / height);
        if (x < getPaddingLeft() || y < getPaddingTop() || column > 6 || row >= ROWS) {
            return null;
        }
        return firstShownDate().plusDays(row * 7L + column);
    }
}
