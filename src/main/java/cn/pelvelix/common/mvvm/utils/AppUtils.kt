/*
 * Reports whether this app's process is running without foreground importance, by scanning the
 * running processes for one whose name equals the package name.
 */
package cn.pelvelix.common.mvvm.utils

import android.app.ActivityManager
import android.content.Context

object AppUtils {

    fun isBackground(context: Context): Boolean {
        try {
            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                    ?: throw NullPointerException("null cannot be cast to non-null type android.app.ActivityManager")
            val appProcesses = activityManager.runningAppProcesses
            for (appProcess in appProcesses) {
                if (appProcess.processName == context.packageName) {
                    return appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                }
            }
        } catch (e: Exception) {
        }
        // Reached when no process matches, when the process list is null or empty, or when any
        // exception is thrown, so all those cases count as foreground.
        return false
    }

}
