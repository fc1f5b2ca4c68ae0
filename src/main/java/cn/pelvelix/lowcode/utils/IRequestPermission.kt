/*
 * Permission-request callback: subclasses must implement accept; the refuse and noRemind hooks do
 * nothing by default.
 */
package cn.pelvelix.lowcode.utils

abstract class IRequestPermission {
    open fun noRemind(permission: String) {

    }
    open fun noRemind() {

    }


    open fun refuse(permission: String) {

    }


    open fun refuse() {

    }

    abstract fun accept()
}
