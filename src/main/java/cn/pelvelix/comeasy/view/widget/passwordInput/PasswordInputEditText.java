package cn.pelvelix.comeasy.view.widget.passwordInput;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * One box of a code or password entry: holds a single hidden digit, centred. A delete key pressed
 * while the box is already empty is reported to the OnDeleteEmptyListener, so the row can move
 * back to the previous box.
 */
public class PasswordInputEditText extends AppCompatEditText {

    private OnDeleteEmptyListener onDeleteEmptyListener;

    public PasswordInputEditText(Context context) {
        super(context);
        init();
    }

    public PasswordInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER);
        setSingleLine();
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Each box holds at most one character.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        setOnKeyListener((v, keyCode, event) -> {
            // Only the press counts, so one delete is reported once and not again on release.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                return deleteWhenEmpty();
            }
            return false;
        });
    }

    /**
     * Package-private; PasswordInputView sets it for each box.
     */
    void setOnDeleteEmptyListener(OnDeleteEmptyListener onDeleteEmptyListener) {
        this.onDeleteEmptyListener = onDeleteEmptyListener;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        if (connection == null) return null;
        // Soft keyboards send deleteSurroundingText rather than a key event for delete.
        return new InputConnectionWrapper(connection, true) {
            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // A single backspace in an empty box is consumed and reported. Otherwise the
                // normal delete runs.
                if (beforeLength == 1 && afterLength == 0 && deleteWhenEmpty()) return true;
                return super.deleteSurroundingText(beforeLength, afterLength);
            }
        };
    }

    private boolean deleteWhenEmpty() {
        // Without a listener, an empty-box delete passes through to the normal handling.
        if (length() == 0 && onDeleteEmptyListener != null) {
            onDeleteEmptyListener.onDeleteEmpty();
            return true;
        }
        return false;
    }

    interface OnDeleteEmptyListener {
        void onDeleteEmpty();
    }
}
