package com.pelvelix.permission.request

/**
 * The PermissionX library's builder runs the request: PermissionMediator hands it the normal and
 * special permissions, and request(callback) asks for them.
 */
typealias PermissionBuilder = com.permissionx.guolindev.request.PermissionBuilder
