/*
 * Callback for a permission request. Subclasses must implement accept, which may throw
 * IOException, and the refusal and no-reminder hooks do nothing unless overridden.
 */
package cn.pelvelix.comeasy.utils

import java.io.IOException

abstract class IRequestPermission {

    /**
     * 允许授权
     */
    @Throws(IOException::class)
    abstract fun accept()

    /**
     * 拒绝授权
     */
    open fun refuse() {

    }

    /**
     * 拒绝授权
     */
    open fun refuse(permission: String) {

    }

    /**
     * 不再提示
     */
    open fun noRemind() {

    }

    /**
     * 不再提示
     */
    open fun noRemind(permission: String) {

    }

}
