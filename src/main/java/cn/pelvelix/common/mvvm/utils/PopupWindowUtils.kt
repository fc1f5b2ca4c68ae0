package cn.pelvelix.common.mvvm.utils

import android.widget.PopupWindow

/**
 * The app's shared popup; the base activities close it on back instead of leaving the screen.
 */
object PopupWindowUtils {

    private var popupWindow: PopupWindow? = null

    fun getPopupWindow(): PopupWindow? = popupWindow

    /**
     * Closes the shared popup, if any, and forgets it.
     */
    fun dismissPop() {
        // Dismisses only a popup that is showing, but the reference is cleared either way, so
        // getPopupWindow returns null afterwards.
        popupWindow?.let { if (it.isShowing) it.dismiss() }
        popupWindow = null
    }
}
