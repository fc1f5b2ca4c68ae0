package cn.pelvelix.common.mvvm.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * observeOneOff for any LiveData of one-time events: each event reaches func at most once.
 */
fun <T> LiveData<OneTimeEvent<T>>.observeOneOff(owner: LifecycleOwner, func: (T) -> Unit) {
    // The observer is active only while the owner is started and is removed when it is destroyed.
    observe(owner) { event -> event.call(func) }
}
