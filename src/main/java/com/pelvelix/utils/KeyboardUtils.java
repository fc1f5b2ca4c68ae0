package com.pelvelix.utils;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard.
 */
public class KeyboardUtils {

    /**
     * Focuses the view and opens the keyboard for it.
     */
    public static void showSoftInput(View view) {
        // view must not be null; its context supplies the input manager.
        InputMethodManager imm = imm(view.getContext());
        if (imm == null) return;
        // Made focusable first, since requestFocus fails on a view that cannot take focus.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm = imm(view.getContext());
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Hides the keyboard of the window's focused view, or of the window itself.
     */
    public static void hideSoftInput(Window window) {
        View view = window.getCurrentFocus();
        // The decor view supplies a window token when nothing has focus.
        hideSoftInput(view != null ? view : window.getDecorView());
    }

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
