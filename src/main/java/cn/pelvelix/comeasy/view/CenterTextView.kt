/*
 * Draws a text view whose compound drawables sit beside the text instead of at the view edges when
 * gravity is exactly centered. Before the normal draw, onDraw measures the text and works out the
 * space left over. It then moves each drawable's bounds inward by half of that space. Any other
 * gravity draws unchanged.
 */
package cn.pelvelix.comeasy.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView

class CenterTextView : AppCompatTextView {
    /**
     * One Rect is reused by every onDraw call to receive the measured text bounds.
     */
    private val rect: Rect by lazy {
        Rect()
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAtt: Int) : super(
        context, attrs, defStyleAtt
    )

    override fun onDraw(canvas: Canvas) {
        // Only the exact CENTER value qualifies; CENTER_HORIZONTAL alone or other combined flags
        // use the stock drawing.
        if (gravity != Gravity.CENTER) {
            super.onDraw(canvas)
            return
        }
        paint.getTextBounds(text.toString(), 0, text.toString().length, rect)
        val textWidth: Int = rect.width()
        val textHeight: Int = rect.height()
        val leftDrawable: Drawable? = compoundDrawables[0]
        val topDrawable: Drawable? = compoundDrawables[1]
        val rightDrawable: Drawable? = compoundDrawables[2]
        val bottomDrawable: Drawable? = compoundDrawables[3]
        // Half the width left after drawables, padding and text, minus the drawable gap; e.g.
        // width 200, left icon 20, no padding, text 60, gap 4 gives (200-20-60)/2-4 = 56.
        val x: Int =
            (width - (leftDrawable?.intrinsicWidth ?: 0) -
                    (rightDrawable?.intrinsicWidth ?: 0) - paddingLeft - paddingRight - textWidth) / 2 -
                    compoundDrawablePadding
        val y: Int =
            (height - (topDrawable?.intrinsicHeight ?: 0) -
                    (bottomDrawable?.intrinsicHeight ?: 0) - paddingTop - paddingBottom - textHeight) / 2 -
                    compoundDrawablePadding
        // Bounds are set before super.onDraw, so the base drawing uses them; right and bottom take
        // -x and -y to move inward from the opposite side.
        leftDrawable?.setBounds(x, 0, x + leftDrawable.intrinsicWidth, leftDrawable.intrinsicHeight)
        rightDrawable?.setBounds(-x, 0, -x + rightDrawable.intrinsicWidth, rightDrawable.intrinsicHeight)
        topDrawable?.setBounds(0, y, topDrawable.intrinsicWidth, y + topDrawable.intrinsicHeight)
        bottomDrawable?.setBounds(0, -y, bottomDrawable.intrinsicWidth, -y + bottomDrawable.intrinsicHeight)
        super.onDraw(canvas)
    }
}
