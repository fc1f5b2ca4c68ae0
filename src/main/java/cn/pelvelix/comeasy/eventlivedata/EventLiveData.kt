package cn.pelvelix.comeasy.eventlivedata

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * LiveData for one event channel of EYEventBus. Each value sent gets a version; an observer
 * registered with sticky = false only receives values sent after it registered, a sticky one also
 * gets the last value sent before. A lifecycle-intensive observer is called only while its owner is
 * at least STARTED (like observe); otherwise it is called in any state until the owner is destroyed.
 */
class EventLiveData<T> : MutableLiveData<T>() {

    private var version = 0

    override fun setValue(value: T) {
        // Bumped before super.setValue, so the wrappers called from inside it already see the new
        // version and pass the value on. A postValue also ends up here on the main thread.
        version++
        super.setValue(value)
    }

    /**
     * Sends at once on the main thread, and through postValue from any other thread.
     */
    fun submitValue(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value)
        } else {
            postValue(value)
        }
    }

    fun observe(owner: LifecycleOwner, observer: Observer<T>, isLifecycleIntensive: Boolean, sticky: Boolean) {
        // Versions start at 0, so -1 lets a sticky wrapper take the value already held. A
        // non-sticky wrapper waits for a later send.
        val wrapper = VersionObserver(observer, if (sticky) -1 else version)
        if (isLifecycleIntensive) {
            super.observe(owner, wrapper)
        } else {
            // An observeForever added for a destroyed owner would never get its ON_DESTROY, so
            // nothing is registered.
            if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
            super.observeForever(wrapper)
            owner.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        removeObserver(wrapper)
                        source.lifecycle.removeObserver(this)
                    }
                }
            })
        }
    }

    fun observeForever(observer: Observer<T>, sticky: Boolean) {
        super.observeForever(VersionObserver(observer, if (sticky) -1 else version))
    }

    private inner class VersionObserver(
        private val observer: Observer<T>,
        private var seenVersion: Int
    ) : Observer<T> {
        override fun onChanged(value: T) {
            // LiveData sends the held value again when an observer becomes active again. This
            // check keeps an event from reaching the observer twice.
            if (version > seenVersion) {
                seenVersion = version
                observer.onChanged(value)
            }
        }
    }
}
