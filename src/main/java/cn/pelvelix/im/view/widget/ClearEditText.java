package cn.pelvelix.im.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import cn.pelvelix.im.R;

/**
 * An edit field that shows a clear button at its end while it has focus and holds text; tapping
 * the button empties the field. The button is the end drawable given in the layout, else the
 * gray delete icon.
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable clearDrawable;
    private OnFocusChangeListener focusChangedListener;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Relative order is start, top, end, bottom, so index 2 is the end drawable.
        Drawable end = getCompoundDrawablesRelative()[2];
        clearDrawable = end != null ? end : ContextCompat.getDrawable(getContext(), R.mipmap.gray_delete_icon);
        if (clearDrawable != null) {
            // At most the height of one text line.
            int size = Math.min(clearDrawable.getIntrinsicHeight(), getLineHeight());
            // getIntrinsicHeight is -1 for drawables with no intrinsic size, so the button falls
            // back to the full line height.
            if (size <= 0) size = getLineHeight();
            clearDrawable.setBounds(0, 0, size, size);
        }
        updateClearButton();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearButton();
        if (focusChangedListener != null) focusChangedListener.onFocusChange(this, focused);
    }

    /**
     * Told of every focus change; a listener set through setOnFocusChangeListener is kept too.
     */
    public void setFocusChangedListener(OnFocusChangeListener listener) {
        focusChangedListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearButton();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is checked, so down and move events still reach the super for cursor
        // handling.
        if (event.getAction() == MotionEvent.ACTION_UP && isClearButtonShown()) {
            boolean rtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            // The total padding includes the drawable's area. In RTL the end drawable sits on the
            // left edge.
            boolean onButton = rtl
                    ? event.getX() <= getTotalPaddingLeft()
                    : event.getX() >= getWidth() - getTotalPaddingRight();
            if (onButton) {
                // Returning true keeps the super from also handling this tap as a cursor move.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private boolean isClearButtonShown() {
        // The button counts as shown exactly when the end slot holds clearDrawable.
        return clearDrawable != null && getCompoundDrawablesRelative()[2] == clearDrawable;
    }

    private void updateClearButton() {
        // onTextChanged already runs inside the super constructor, before init.
        if (clearDrawable == null) return;
        boolean show = hasFocus() && length() > 0;
        // Nothing is reset when the state is unchanged, so typing does not replace the drawables
        // on every character.
        if (show == isClearButtonShown()) return;
        Drawable[] drawables = getCompoundDrawablesRelative();
        // The start, top and bottom drawables are kept as they are.
        setCompoundDrawablesRelative(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }
}
