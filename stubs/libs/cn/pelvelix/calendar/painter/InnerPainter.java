// Stand-in for NCalendar's default painter (the app's copied calendar library, not served by any
// registry): draws one date cell of Miui9Calendar, with the marks the screens set.
package cn.pelvelix.calendar.painter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.pelvelix.calendar.calendar.Miui9Calendar;

/**
 * The checked date sits in a filled circle, today's number is coloured, dates of the neighbouring
 * months are pale, and each marked date gets a row of small dots under its number.
 */
public class InnerPainter {
    private static final int CHECKED_COLOR = Color.parseColor("#06CBAD");
    private static final int TEXT_COLOR = Color.parseColor("#333333");
    private static final int OTHER_MONTH_COLOR = Color.parseColor("#C8C8C8");

    private final Context context;
    private final Miui9Calendar calendar;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    /** "yyyy-MM-dd" to the drawable ids of its dots. */
    private final Map<String, List<Integer>> points = new HashMap<>();

    public InnerPainter(Context context, Miui9Calendar calendar) {
        this.context = context;
        this.calendar = calendar;
        density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(15 * context.getResources().getDisplayMetrics().scaledDensity);
        circlePaint.setColor(CHECKED_COLOR);
    }

    /**
     * Replaces all marks: each key is a drawable id, its value the dates ("yyyy-MM-dd", the form of
     * LocalDate.toString()) drawn with that dot. A date listed twice gets one dot of that kind.
     */
    public void setPointList(Map<Integer, ? extends List<?>> pointMap) {
        points.clear();
        for (Map.Entry<Integer, ? extends List<?>> entry : pointMap.entrySet()) {
            if (entry.getKey() == null || entry.getValue() == null) {
                continue;
            }
            for (Object day : entry.getValue()) {
                if (day == null) {
                    continue;
                }
                List<Integer> ids = points.get(day.toString());
                if (ids == null) {
                    ids = new ArrayList<>();
                    points.put(day.toString(), ids);
                }
                if (!ids.contains(entry.getKey())) {
                    ids.add(entry.getKey());
                }
            }
        }
        calendar.invalidate();
    }

    /** Draws the date into its cell. */
    public void draw(Canvas canvas, RectF cell, LocalDate date, boolean inShownMonth, boolean checked,
                     boolean today) {
        float centerY = cell.centerY() - 3 * density;
        float radius = Math.min(cell.width(), cell.height()) * 0.34f;
        if (checked) {
            canvas.drawCircle(cell.centerX(), centerY, radius, circlePaint);
            textPaint.setColor(Color.WHITE);
        } else if (today) {
            textPaint.setColor(CHECKED_COLOR);
        } else {
            textPaint.setColor(inShownMonth ? TEXT_COLOR : OTHER_MONTH_COLOR);
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baseline = centerY - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(String.valueOf(date.getDayOfMonth()), cell.centerX(), baseline, textPaint);

        List<Integer> ids = points.get(date.toString());
        if (ids == null || ids.isEmpty()) {
            return;
        }
        int size = Math.round(5 * density);
        int gap = Math.round(3 * density);
        int total = ids.size() * size + (ids.size() - 1) * gap;
        int left = Math.round(cell.centerX() - total / 2f);
        int top = Math.round(centerY + radius + 3 * density);
        for (Integer id : ids) {
            Drawable dot = ContextCompat.getDrawable(context, id);
            if (dot != null) {
                dot.setBounds(left, top, left + size, top + size);
                dot.draw(canvas);
            }
            left += size + gap;
        }
    }
}
