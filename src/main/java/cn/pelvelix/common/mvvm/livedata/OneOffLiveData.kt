/*
 * Holds OneTimeEvent values so observeOneOff runs its callback only on the first delivery of each
 * value, to any observer.
 */
package cn.pelvelix.common.mvvm.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

class OneOffLiveData<T> : MutableLiveData<OneTimeEvent<T>>() {

    fun observeOneOff(owner: LifecycleOwner, func: (T) -> Unit) {
        observe(owner) { event -> event.call(func) }
    }

}
