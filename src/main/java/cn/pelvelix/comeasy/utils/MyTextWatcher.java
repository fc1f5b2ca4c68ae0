package cn.pelvelix.comeasy.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher whose implementer only reacts to the finished change in afterChanged; the other
 * callbacks do nothing unless overridden.
 */
public interface MyTextWatcher extends TextWatcher {

    @Override
    default void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    default void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    default void afterTextChanged(Editable s) {
        // Only the final text is passed on; the change positions given to the other callbacks are
        // dropped.
        afterChanged(s);
    }

    void afterChanged(Editable s);
}
