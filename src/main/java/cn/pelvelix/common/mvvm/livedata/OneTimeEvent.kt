/*
 * Holds a value that can be taken only once: call and get share one flag, so the first of either
 * consumes it, and later calls run nothing or return null.
 */
package cn.pelvelix.common.mvvm.livedata

/**
 * 创建一个仅会触发一次的LiveData,避免消息被重复拉取
 * 发送一个仅会触发一次的数据
 */
class OneTimeEvent<out T>(private val event: T) {

    private var flag: Boolean = true

    fun call(func: (T) -> Unit) {
        if (flag) {
            flag = false
            func(event)
        }
    }

    fun get(): T? {
        return if (flag) {
            flag = false
            event
        } else null
    }

}
