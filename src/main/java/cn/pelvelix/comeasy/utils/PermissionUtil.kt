package cn.pelvelix.comeasy.utils

import android.os.Looper
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import cn.pelvelix.material.activity.utils.ActivityUtils
import com.permissionx.guolindev.PermissionX
import java.io.IOException

/**
 * Runtime permissions for comeasy code, asked on the activity at the top of the stack.
 */
object PermissionUtil {

    /**
     * Calls accept once when every permission is granted; an IOException it throws is logged.
     * Each denied permission gets refuse() and refuse(name) while it may still be asked for, or
     * noRemind() and noRemind(name) once the user chose not to be asked again. Off the main
     * thread, or with no activity that can ask, the request is refused at once without a dialog.
     */
    fun reqPermission(callBack: IRequestPermission, vararg permissons: String) {
        val activity = ActivityUtils.getTopActivity() as? FragmentActivity
        // Each of these cases ends in refuse() alone, without refuse(name), noRemind or any
        // dialog.
        if (Looper.getMainLooper() != Looper.myLooper() || activity == null || activity.isFinishing) {
            callBack.refuse()
            return
        }
        PermissionX.init(activity)
            .permissions(*permissons)
            .request { allGranted, _, deniedList ->
                if (allGranted) {
                    // Only IOException is caught here; any other exception from accept propagates
                    // out of this callback.
                    try {
                        callBack.accept()
                    } catch (e: IOException) {
                        Log.e("PermissionUtil", "accept failed", e)
                    }
                    return@request
                }
                // With several denied permissions, refuse() or noRemind() runs once per
                // permission, not once in all.
                deniedList.forEach { permission ->
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                        callBack.refuse()
                        callBack.refuse(permission)
                    } else {
                        callBack.noRemind()
                        callBack.noRemind(permission)
                    }
                }
            }
    }
}
