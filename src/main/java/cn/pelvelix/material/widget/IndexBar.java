/*
 * Splits its padded height into 27 equal cells, one per letter, and draws each letter centred in
 * its cell, with the touched letter in the pressed colour. A touch maps its y to a cell, clamped
 * to the first and last, and reports only when the cell changes. Down and up/cancel also report
 * the touched state. The width is twice the text size plus horizontal padding.
 */
package cn.pelvelix.material.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.pelvelix.material.R;

/**
 * A vertical strip of the letters A to Z and "#" beside a contact list. Touching or dragging over
 * it reports the letter under the finger.
 */
public class IndexBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int normalColor;
    private final int pressedColor;
    /**
     * -1 means no letter is touched. Because it differs from every index, the first down always
     * reports a letter.
     */
    private int touchedIndex = -1;
    private OnIndexLetterChangedListener listener;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        normalColor = ContextCompat.getColor(context, R.color.color_999999);
        pressedColor = ContextCompat.getColor(context, R.color.color_06cbad);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnIndexLetterChangedListener(OnIndexLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps this width unless the parent limits it. The height takes whatever the
        // parent offers and falls back to the suggested minimum only when unspecified.
        int wanted = (int) (paint.getTextSize() * 2) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(wanted, widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = cellHeight();
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == touchedIndex ? pressedColor : normalColor);
            float centerY = getPaddingTop() + cell * i + cell / 2;
            canvas.drawText(LETTERS[i], x, centerY - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) listener.onTouched(true);
                // fall through: the letter under the finger is reported on down as well
            case MotionEvent.ACTION_MOVE:
                // With a 270px content height each cell is 10px, so y 35 below the top padding
                // gives index 3, which is D. A drag above or below the bar clamps to A or #.
                int index = (int) ((event.getY() - getPaddingTop()) / cellHeight());
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                // Only a change of cell repaints and notifies, so a drag within one cell fires
                // once.
                if (index != touchedIndex) {
                    touchedIndex = index;
                    invalidate();
                    if (listener != null) listener.onLetterChanged(LETTERS[index], index, event.getY());
                }
                // Returning true on down claims the gesture, so the move, up and cancel events
                // come here.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting to -1 makes the next touch report its letter again, even if it is the
                // same letter.
                touchedIndex = -1;
                invalidate();
                if (listener != null) listener.onTouched(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
    }

    public interface OnIndexLetterChangedListener {
        /**
         * The letter now under the finger, its index in A..Z then "#", and the touch y.
         */
        void onLetterChanged(CharSequence indexChar, int index, float y);

        void onTouched(boolean touched);
    }
}
