/*
 * Routes events by name: each name maps to one EventLiveData, created on first use and kept in a
 * shared map for the life of the process. Every send or observe call fetches that channel and
 * forwards to it, so senders and observers of the same name meet on one instance.
 */
package cn.pelvelix.comeasy.eventlivedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

object EYEventBus {
    private val channels = HashMap<String, EventLiveData<*>>()

    @Suppress("UNCHECKED_CAST")
    private fun <T> get(eventName: String): EventLiveData<T> {
        // Locking makes the check-and-insert atomic, so concurrent first calls for one name get a
        // single channel.
        synchronized(channels) {
            if (!channels.containsKey(eventName)) {
                channels[eventName] = EventLiveData<T>()
            }
            // The cast is unchecked, and nothing here stops one name being used with two value
            // types.
            return channels[eventName] as EventLiveData<T>
        }
    }

    @Deprecated("建议使用submitValue方法进行数据的发送")
    fun <T : Any> postValue(@EventName eventName: String, message: T) {
        val data = get<T>(eventName)
        data.postValue(message)
    }

    @Deprecated("建议使用submitValue方法进行数据的发送")
    fun <T : Any> setValue(@EventName eventName: String, message: T) {
        val data = get<T>(eventName)
        data.setValue(message)
    }

    fun <T : Any> submitValue(@EventName eventName: String, message: T) {
        val data = get<T>(eventName)
        data.submitValue(message)
    }

    fun <T> observe(
            owner: LifecycleOwner,
            @EventName eventName: String,
            isLifecycleIntensive: Boolean = true,
            sticky: Boolean = false,
            observer: Observer<T>
    ) {
        val data = get<T>(eventName)
        data.observe(owner, observer, isLifecycleIntensive, sticky)
    }

    fun <T> observeForever(@EventName eventName: String, sticky: Boolean = false, observer: Observer<T>) {
        val data = get<T>(eventName)
        data.observeForever(observer, sticky)
    }
}
