/*
 * Wraps every observer so it fires once per setValue made after it registered: setValue marks all
 * wrappers pending, and each wrapper forwards one value and clears its flag. A value already held
 * when an observer joins is not replayed, and registering the same observer again is ignored.
 */
package cn.pelvelix.comeasy.livedata

import androidx.annotation.MainThread
import androidx.collection.ArraySet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * LiveData 封装,用于解决liveData重复接收额外数据的问题
 */
open class LiveEvent<T> : MediatorLiveData<T>() {

    private val observers: ArraySet<ObserverWrapper<in T>> = ArraySet()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        //是否已经添加过了
        val exist = observers.firstOrNull() {
            it.observer == observer
        }

        // A repeat call with the same observer, even under another owner, adds nothing.
        if (exist == null) {
            val wrapper = ObserverWrapper(observer)
            observers.add(wrapper)
            super.observe(owner, wrapper)
        }
    }

    override fun observeForever(observer: Observer<in T>) {
        val exist = observers.firstOrNull() {
            it.observer == observer
        }

        if (exist == null) {
            val wrapper = ObserverWrapper(observer)
            observers.add(wrapper)
            super.observeForever(wrapper)
        }
    }

    override fun removeObserver(observer: Observer<in T>) {
        // LiveData itself removes the wrapper when its owner is destroyed, and that call lands in
        // this branch.
        if (observer is ObserverWrapper<in T> && observers.remove(observer)) {
            super.removeObserver(observer)
            return
        }

        // Callers pass their own observer, so its wrapper is looked up and removed from both
        // lists.
        val iterator = observers.iterator()
        while (iterator.hasNext()) {
            val wrapper = iterator.next()
            if (wrapper.observer == observer) {
                iterator.remove()
                super.removeObserver(wrapper)
                break
            }
        }
    }

    @MainThread
    override fun setValue(value: T) {
        // postValue also ends here on the main thread. An observer that is inactive through
        // several sets gets only the last value once it becomes active, because its flag is still
        // set.
        observers.forEach { it.newValue() }
        super.setValue(value)
    }

    private class ObserverWrapper<T>(val observer: Observer<T>) : Observer<T> {
        private var pending: Boolean = false;

        override fun onChanged(t: T) {
            if (pending) {
                pending = false;
                observer.onChanged(t)
            }
        }

        fun newValue() {
            pending = true
        }
    }
}
