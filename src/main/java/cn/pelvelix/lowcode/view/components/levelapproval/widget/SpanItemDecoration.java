/*
 * Spreads grid cells evenly: the outer columns take half the leftover width as outer margins,
 * inner edges get half the spacing, and rows after the first get a top gap.
 */
package cn.pelvelix.lowcode.view.components.levelapproval.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpanItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private int spanSize;

    public SpanItemDecoration(int spanCount, int spanSize, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.spanSize = spanSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Assumes each item fills one column, so the column follows directly from the adapter
        // position.
        int column = position % spanCount; // item 处于的列
        int totalWidth = parent.getWidth();
        int itemWidth = totalWidth / spanSize;
        // Leftover width after spanCount cells of totalWidth/spanSize minus spacing, and the gaps
        // between them. For example, width 1000, spanSize 4, spanCount 3 and spacing 20 give 1000
        // − 690 − 40 = 270, so 135 on each outer edge.
        int emptySpace = totalWidth - (itemWidth - spacing) * spanCount - spacing * (spanCount - 1);
        int spacingStart = emptySpace / 2;
        if (spanCount == 1) {
            outRect.left = spacingStart;
            outRect.right = spacingStart;
        } else if (column == 0) {
            outRect.left = spacingStart;
            outRect.right = spacing / 2;
        } else if (column == spanCount - 1) {
            outRect.left = spacing / 2;
            outRect.right = spacingStart;
        } else {
            outRect.left = spacing / 2;
            outRect.right = spacing / 2;
        }
        if (position >= spanCount) {
            outRect.top = spacing / 2; // item top
        }
    }
}
