/*
 * An AppCompatEditText that stores the selection start in currentSelection every time the
 * selection changes, so callers can read the cursor position.
 */
package cn.pelvelix.easy.message.view.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log

import androidx.appcompat.widget.AppCompatEditText

class SelectionEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int=0) : AppCompatEditText(context, attrs, defStyleAttr){

    /**
     * 光标位置
     */
     var currentSelection = 0

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        Log.d("test","===start==$selStart===end===$selEnd")
        // Only the start is kept, so for a range selection the end is dropped.
        currentSelection = selStart
    }

}
