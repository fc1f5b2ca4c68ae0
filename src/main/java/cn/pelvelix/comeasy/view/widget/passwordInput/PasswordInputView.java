package cn.pelvelix.comeasy.view.widget.passwordInput;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

/**
 * A row of four boxes for a numeric password. Typing a digit moves on to the next box, delete in
 * an empty box goes back to the previous one. After every change the listener gets the digits
 * entered so far (four once all boxes are filled).
 */
public class PasswordInputView extends LinearLayout {

    private static final int COUNT = 4;

    private final PasswordInputEditText[] boxes = new PasswordInputEditText[COUNT];
    private OnInputListener onInputListener;

    public PasswordInputView(Context context) {
        super(context);
        init(context);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        // 44 dp boxes with 8 dp gaps; at density 2 that is 88 px and 16 px.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        for (int i = 0; i < COUNT; i++) {
            PasswordInputEditText box = new PasswordInputEditText(context);
            LayoutParams params = new LayoutParams(size, size);
            // The gap goes only before the second to fourth boxes, so the row has no leading
            // space.
            if (i > 0) params.setMarginStart(gap);
            final int index = i;
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Any non-empty change moves focus on; the last box keeps focus.
                    if (s.length() > 0 && index < COUNT - 1) boxes[index + 1].requestFocus();
                    // Runs after every change, clearing included, so the listener also sees
                    // shorter codes.
                    if (onInputListener != null) onInputListener.onSucess(getCode());
                }
            });
            box.setOnDeleteEmptyListener(() -> {
                // Delete in an empty box clears the previous box and focuses it. In the first box
                // nothing happens.
                if (index > 0) removeCode(index - 1);
            });
            boxes[i] = box;
            addView(box, params);
        }
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    /**
     * Empties the box at index (0 to 3) and puts the cursor there.
     */
    public void removeCode(int index) {
        if (index < 0 || index >= COUNT) return;
        // Clearing triggers that box's afterTextChanged, so the listener gets the shorter code.
        boxes[index].setText("");
        boxes[index].requestFocus();
    }

    private String getCode() {
        StringBuilder code = new StringBuilder();
        for (PasswordInputEditText box : boxes) {
            Editable text = box.getText();
            if (text != null) code.append(text);
        }
        return code.toString();
    }

    public interface OnInputListener {
        void onSucess(String code);
    }
}
