/*
 * Draws a row of seven weekday labels, each centred in an equal column across the view's padded
 * width. The constructor reads the first-day-of-week attribute into type and switches the view's
 * own paint to centre alignment. onDraw then takes each label from days in order, except when type
 * is 301: the row then starts at the second entry and the last column wraps back to the first.
 */
package cn.pelvelix.calendar.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import cn.pelvelix.calendar.R;

public class WeekBar extends AppCompatTextView {
    public String[] days = {"日", "一", "二", "三", "四", "五", "六"};

    private int type;//周几开始

    private Context mContext;
    private TextPaint textPaint;

    public WeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NCalendar);
        // When the attribute is absent this falls back to 300. Only 301 changes the label order;
        // any other value keeps days as written.
        type = ta.getInt(R.styleable.NCalendar_firstDayOfWeek, 300);
        ta.recycle();
        mContext = context;

        textPaint =  this.getPaint();
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        int pakWidth = getMeasuredWidth() - paddingRight - paddingLeft;
        int pakHeight = getMeasuredHeight() - paddingTop - paddingBottom;
        for (int i = 0; i < days.length; i++) {
            // Column edges use integer division of i * pakWidth, so they never drift. With
            // pakWidth 700 every column is 100 px. With 701 the edges floor to 0, 100, 200, … and
            // the last edge lands exactly on pakWidth.
            Rect rect = new Rect((i * pakWidth) / days.length + paddingLeft, paddingTop,
                    ((i + 1) * pakWidth) / days.length + paddingLeft, paddingTop + pakHeight);
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            float top = fontMetrics.top;//为基线到字体上边框的距离
            float bottom = fontMetrics.bottom;//为基线到字体下边框的距离
            //基线中间点的y轴计算公式
            int baseLineY = (int) (rect.centerY() - top / 2 - bottom / 2);
            String text;
            if (type == 301) {
                // For the last column, i + 1 is 7, which is past the end of days, so the index
                // wraps to 0.
                text = days[i + 1 > days.length - 1 ? 0 : i + 1];
            } else {
                text = days[i];
            }
            textPaint.setColor(mContext.getResources().getColor(R.color.defalut_weeked_text_color));
            canvas.drawText(text, rect.centerX(), baseLineY, textPaint);
        }

    }
}
