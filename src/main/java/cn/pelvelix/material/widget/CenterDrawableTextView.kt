/*
 * Moves a view's compound drawables toward its text when the view's gravity is exactly centered.
 * After the normal draw, it measures the text and the intrinsic sizes of the four drawables. It
 * then sets each drawable's bounds so that the drawable is shifted inward. The new bounds are only
 * seen on a later draw pass.
 */
package cn.pelvelix.material.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

class CenterDrawableTextView : AppCompatTextView {
    /**
     * The Rect is created once and reused on every draw.
     */
    private val rect by lazy {
        Rect()
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAtt: Int) : super(
        context,
        attrs,
        defStyleAtt
    )

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Only an exact CENTER match passes, so combined flags such as CENTER_HORIZONTAL or TOP
        // leave the drawables untouched.
        if (gravity != Gravity.CENTER) {
            return
        }
        paint.getTextBounds(text.toString(), 0, text.toString().length, rect)
        val textWidth: Int = rect.width()
        val textHeight: Int = rect.height()
        val drawables = compoundDrawables
        val drawableLeft = drawables[0]
        val drawableTop = drawables[1]
        val drawableRight = drawables[2]
        val drawableBottom = drawables[3]

        // Half of the free horizontal space, minus the drawable padding. Example: width 200, a
        // left drawable 20 wide, no right drawable, no padding, text 60 wide and drawable padding
        // 4 give (200-20-60)/2-4 = 56.
        val left =
            (width - (drawableLeft?.intrinsicWidth ?: 0) - (drawableRight?.intrinsicWidth
                ?: 0) - paddingLeft - paddingRight - textWidth) / 2 - compoundDrawablePadding
        val top =
            (height - (drawableTop?.intrinsicHeight ?: 0) - (drawableBottom?.intrinsicHeight
                ?: 0) - paddingTop - paddingBottom - textHeight) / 2 - compoundDrawablePadding

        drawableLeft?.setBounds(
            left,
            0,
            left + drawableLeft.intrinsicWidth,
            drawableLeft.intrinsicHeight
        )
        // The right drawable reuses the left offset negated, so it moves by the same amount in the
        // opposite direction.
        drawableRight?.setBounds(
            -left,
            0,
            -left + drawableRight.intrinsicWidth,
            drawableRight.intrinsicHeight
        )
        drawableTop?.setBounds(0, top, drawableTop.intrinsicWidth, top + drawableTop.intrinsicHeight)
        drawableBottom?.setBounds(
            0,
            -top,
            drawableBottom.intrinsicWidth,
            -top + drawableBottom.intrinsicHeight
        )
    }
}
