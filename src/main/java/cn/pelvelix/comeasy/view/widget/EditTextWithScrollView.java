package cn.pelvelix.comeasy.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit field inside a scrolling page that scrolls its own text first: while a touch can still
 * scroll the text vertically, the parents may not take the gesture over.
 */
public class EditTextWithScrollView extends AppCompatEditText {

    public EditTextWithScrollView(Context context) {
        super(context);
    }

    public EditTextWithScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextWithScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ViewParent parent = getParent();
        if (parent != null) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                // If the text overflows in either direction, the parents stay blocked for the
                // whole gesture. Only text that fits entirely lets a parent scroll the page from
                // inside this field.
                boolean canScroll = canScrollVertically(1) || canScrollVertically(-1);
                parent.requestDisallowInterceptTouchEvent(canScroll);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Released at the end of each gesture, so the next one starts with the parents
                // free to intercept again.
                parent.requestDisallowInterceptTouchEvent(false);
            }
        }
        // The text view still handles every event: cursor, selection and its own scrolling.
        return super.onTouchEvent(event);
    }
}
