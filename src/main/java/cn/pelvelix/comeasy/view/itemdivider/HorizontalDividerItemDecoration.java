/*
 * Reserves a gap of size pixels under each item through getItemOffsets and paints a line into that
 * gap in onDraw. Both methods ask isLast, so they agree on which rows get neither gap nor line.
 * The Builder holds the colour and size, and the constructor copies them once into the Paint and
 * the size field, so later Builder calls do not change a decoration that is already built.
 */
package cn.pelvelix.comeasy.view.itemdivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a line of the given colour and height (px) below every item of a vertical list except
 * the last one, across the list's width less its padding. Made through Builder.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Shared by every drawRect call; only its colour and fill style are set.
     */
    private final Paint paint = new Paint();
    private final int size;

    protected HorizontalDividerItemDecoration(Builder builder) {
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
        size = builder.size;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Only the bottom edge gets an offset; with size 2, each item but the last has a 2 px gap
        // below it for onDraw to paint.
        outRect.set(0, 0, 0, isLast(view, parent, state) ? 0 : size);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The line spans the list's inner width, between the left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) continue;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts below the child's bottom margin and follows its translationY, so the line
            // moves with an animating row; bottom 100, margin 4, translation 2.4 give top 106 and
            // bottom 106 + size.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + size, paint);
        }
    }

    private boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        // A view without an adapter position counts as last, so it gets no gap and no line.
        int position = parent.getChildAdapterPosition(view);
        return position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1;
    }

    public static class Builder {
        private final Context context;
        private int color;
        /**
         * One pixel unless size is called.
         */
        private int size = 1;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder colorResId(@ColorRes int colorId) {
            // Without this call color stays 0, which as ARGB is fully transparent: the gap is
            // still reserved but nothing shows.
            color = ContextCompat.getColor(context, colorId);
            return this;
        }

        /**
         * Height of the line in pixels.
         */
        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
