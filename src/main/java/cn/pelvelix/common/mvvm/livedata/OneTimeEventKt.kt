/*
 * Helpers that wrap a value in OneTimeEvent and push it into LiveData: postOneOff from background
 * threads, setOneOff on the main thread.
 */
@file:JvmName("OneTimeEventKt")

package cn.pelvelix.common.mvvm.livedata

import androidx.lifecycle.MutableLiveData

fun <T> T.oneOff() = OneTimeEvent(this)

/**
 * 后台线程调用
 */
fun <T> MutableLiveData<OneTimeEvent<T>>.postOneOff(someOneOff: T) {
    // postValue keeps only the latest pending value, so several posts before the main thread runs
    // deliver just the last event.
    postValue(OneTimeEvent(someOneOff))
}

/**
 * 主线程调用
 */
fun <T> MutableLiveData<OneTimeEvent<T>>.setOneOff(someOneOff: T) = setValue(OneTimeEvent(someOneOff))
