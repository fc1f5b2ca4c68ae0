/*
 * Holds one shared company LiveData, created lazily under a lock, so every caller observes and
 * posts to the same instance.
 */
package cn.pelvelix.easy.mine.util

import androidx.lifecycle.MutableLiveData

import cn.pelvelix.easy.mine.net.bean.CreateCompanyBean

object MineLiveDataUtil {
    val company by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        MutableLiveData<CreateCompanyBean>()
    }
}
