/*
 * Sorts requested permissions into normal and special groups, then hands both groups to a
 * PermissionBuilder along with the owning activity or fragment. Membership in
 * getAllSpecialPermissions decides the first split. Background location and notification
 * permissions are then moved to the normal group, depending on the device SDK and the app's target
 * SDK. Both groups are sets, so a permission requested twice appears once.
 */
package com.pelvelix.permission

import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.pelvelix.permission.dialog.getAllSpecialPermissions
import com.pelvelix.permission.request.PermissionBuilder

class PermissionMediator {

    /**
     * Only one of activity and fragment is set, depending on which constructor ran.
     */
    private var activity: FragmentActivity? = null

    private var fragment: Fragment? = null

    constructor(activity: FragmentActivity) {
        this.activity = activity
    }

    constructor(fragment: Fragment) {
        this.fragment = fragment
    }

    fun permissions(permissions: List<String>): PermissionBuilder {
        val normalPermissions = mutableSetOf<String>()
        val specialPermissions = mutableSetOf<String>()

        // sdkInt
        val sdkInt = Build.VERSION.SDK_INT
        // targetSdkVersion
        val targetSdkVersion =
            activity?.applicationInfo?.targetSdkVersion ?: fragment!!.requireContext()
                .applicationInfo.targetSdkVersion

        permissions.forEach {
            if (getAllSpecialPermissions().contains(it)) specialPermissions.add(it)
            else normalPermissions.add(it)
        }

        // 在Android 10的设备上，或targetSdk小于30的Android 11设备上，后台定位权限按普通权限申请
        if (specialPermissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION") && (sdkInt == Build.VERSION_CODES.Q || (sdkInt == Build.VERSION_CODES.R && targetSdkVersion < Build.VERSION_CODES.R))) {
            specialPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION")
            normalPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION")
        }
        // Android 13及以上且targetSdkVersion不低于33时，通知权限按普通权限申请
        if (specialPermissions.contains("android.permission.POST_NOTIFICATIONS") && sdkInt >= Build.VERSION_CODES.TIRAMISU && targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            specialPermissions.remove("android.permission.POST_NOTIFICATIONS")
            normalPermissions.add("android.permission.POST_NOTIFICATIONS")
        }
        return PermissionBuilder(activity, fragment, normalPermissions, specialPermissions)
    }

    /**
     * Spreads the varargs into a list and uses the list overload.
     */
    fun permissions(vararg permissions: String) = permissions(listOf(*permissions))
}
