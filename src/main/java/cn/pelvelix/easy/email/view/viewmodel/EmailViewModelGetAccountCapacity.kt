/*
 * Requests account info for the given email address and posts its data to accountInfoLiveData, but
 * only when the response code is 20000; exceptions are printed and logged.
 */
package cn.pelvelix.easy.email.view.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import cn.pelvelix.common.mvvm.retrofit.RetrofitHelper

internal suspend fun EmailViewModel.getAccountCapacity(accountId: String) {
    runCatching {
        val map = HashMap<String, Any>()
        map["emailAddress"] = accountId
        val requestBody = RetrofitHelper.requestMap2Body(map)
        service.getAccountInfo(requestBody)
    }.onSuccess {
        // Any other code posts nothing, so observers keep their previous value.
        if (it.code == 20000) {
            (accountInfoLiveData as MutableLiveData<Any?>).postValue(it.data)
        }
    }.onFailure {
        it.printStackTrace()
        Log.d("test", "=====获取邮箱信息失败=====" + Unit)
    }
}
