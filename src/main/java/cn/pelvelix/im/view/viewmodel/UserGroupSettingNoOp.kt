/*
 * A do-nothing callback for use as doWork when no follow-up is needed.
 */
package cn.pelvelix.im.view.viewmodel

/** 群内自定义信息修改的默认空回调  */
internal object UserGroupSettingNoOp : () -> Unit {
    override fun invoke() {}
}
