package cn.pelvelix.common.mvvm.utils

import android.content.Context
import com.pelvelix.utils.StatusBarUtil

/**
 * Adds nothing of its own: the result is whatever StatusBarUtil returns.
 */
object StatusbarUtils {

    /**
     * The status bar height in pixels.
     */
    fun getStatusBarHeight(context: Context): Int = StatusBarUtil.getStatusBarHeight(context)
}
