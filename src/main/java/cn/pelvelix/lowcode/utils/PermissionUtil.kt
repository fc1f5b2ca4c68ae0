/*
 * Wraps RxPermissions around whatever activity ActivityUtils reports as topmost, to request
 * permissions, check grants, ask whether a rationale should be shown, and open the app's system
 * settings page. reqPermission and isGranted work only on the main thread with a top activity;
 * otherwise they refuse or return false. reqPermission routes each permission's outcome to
 * IRequestPermission: accept when granted, refuse when a rationale can still be shown, and
 * noRemind when neither holds.
 */
package cn.pelvelix.lowcode.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.util.Log
import cn.pelvelix.material.activity.utils.ActivityUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference

object PermissionUtil {

    fun reqPermission(
        callBack: IRequestPermission,
        vararg permissons: String
    ) {

        // Off the main thread the request is refused at once without asking the user, and only the
        // no-argument refuse is called.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            callBack.refuse()
            return
        }
        if (getCurrentActivity() == null) {
            callBack.refuse()
            return

        }

        try {
            val activity = getCurrentActivity()!!
            val rxPermissions = RxPermissions(activity)
            // requestEach emits one result per permission, so the callbacks fire once per
            // permission: asking for CAMERA and RECORD_AUDIO with both granted calls accept twice.
            rxPermissions
                .requestEach(*permissons)
                .subscribe(Consumer { permission ->
                    if (permission.granted) {
                        callBack.accept()


                    } else if (permission.shouldShowRequestPermissionRationale) {
                        Log.d("test", activity.localClassName + permission.name + " is denied. More info should be provided.")
                        // refuse() runs before refuse(name), so a subclass may override either
                        // one.
                        callBack.refuse()
                        callBack.refuse(permission.name)


                    } else {
                        // Denied with no rationale to show; noRemind() runs before noRemind(name).
                        callBack.noRemind()
                        callBack.noRemind(permission.name)
                        Log.d("test", activity.localClassName + permission.name + " is denied.")
                    }
                }, Consumer { e ->
                    Log.d("test", "reqPermission.e:$e")

                })

        } catch (e: Exception) {
            // Exceptions thrown while setting up the request are only logged, and the callback is
            // not told.
            Log.d("test", e.message ?: "")
        }

    }

    /**
     * Returns true only if every named permission is granted; an empty argument list returns
     * false.
     */
    fun isGranted(vararg strings: String): Boolean {
        if (getCurrentActivity() == null) {
            return false
        }
        if (Looper.getMainLooper() != Looper.myLooper()) {
            return false
        }
        if (strings.isNotEmpty() == true && getCurrentActivity() != null) {
            val rxPermissions = RxPermissions(getCurrentActivity()!!)
            var count = 0
            strings.forEach {
                if (rxPermissions.isGranted(it)) {
                    count++
                }
            }
            if (count == strings.size) {
                return true
            }
        }
        return false

    }

    /**
     * Returns null when no permissions are given, the activity has been collected, or the call
     * throws, so callers must handle null as well as the emitted Boolean.
     */
    fun shouldShowRequestPermissionRationale(
        reference: WeakReference<Activity>,
        vararg strings: String
    ): Observable<Boolean>? {

        if (strings.isNotEmpty() && reference.get() != null) {
            val activity = reference.get()!!
            val rxPermissions = RxPermissions(activity)

            return try {
                rxPermissions.shouldShowRequestPermissionRationale(reference.get(), *strings)
            } catch (e: Exception) {
                null
            }
        }
        return null
    }

    /**
     * 跳转到权限管理页面
     */
    fun jumpAppPackageManager(context: Context) {
        // Opens this app's system details page, where the user can grant permissions by hand.
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS").apply {
            data = Uri.fromParts("package", context.applicationContext.packageName, null)
        }
        context.startActivity(intent)
    }


    private fun getCurrentActivity(): Activity? {
        return ActivityUtils.getTopActivity()
    }
}
