package com.pelvelix.permission

import androidx.fragment.app.FragmentActivity

/**
 * Entry point of a permission request: PermissionX.init(activity).permissions(...).request { ... }.
 * The request itself is run by the PermissionX library (com.permissionx.guolindev).
 */
object PermissionX {

    @JvmStatic
    fun init(activity: FragmentActivity): PermissionMediator = PermissionMediator(activity)
}
