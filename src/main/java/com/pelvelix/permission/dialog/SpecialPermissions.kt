package com.pelvelix.permission.dialog

import android.Manifest

/**
 * The permissions that are granted on a system screen of their own rather than in the normal
 * request dialog: the same set the PermissionX library (com.permissionx.guolindev 1.8.1) handles
 * as special, so PermissionMediator can sort a request the way the library's builder expects.
 */
fun getAllSpecialPermissions(): Set<String> = setOf(
    Manifest.permission.ACCESS_BACKGROUND_LOCATION,
    Manifest.permission.SYSTEM_ALERT_WINDOW,
    Manifest.permission.WRITE_SETTINGS,
    Manifest.permission.MANAGE_EXTERNAL_STORAGE,
    Manifest.permission.REQUEST_INSTALL_PACKAGES,
    Manifest.permission.POST_NOTIFICATIONS,
    Manifest.permission.BODY_SENSORS_BACKGROUND,
)
