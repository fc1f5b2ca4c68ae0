/*
 * Fetches the status of several accounts through the view model's service and posts the payload to
 * accountStatusLiveData; failures are only logged.
 */
package cn.pelvelix.easy.email.view.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData

import cn.pelvelix.common.mvvm.retrofit.RetrofitHelper
import cn.pelvelix.easy.email.room.entity.EmailAccount

import kotlinx.coroutines.CoroutineScope

/**
 *获取账号状态
 */
internal class CheckAccountStatusAction(
    private val accounts: List<EmailAccount>,
    private val model: EmailViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An empty list skips the request and leaves the LiveData untouched.
        if (accounts.isEmpty()) return
        runCatching {
            val params = HashMap<String, Any?>()
            // Sends each accountId, in list order.
            params["emailAddressList"] = ArrayList<String>().apply {
                accounts.forEach {
                    add(it.accountId)
                }
            }
            model.service.getAccountStatus(RetrofitHelper.requestMap2Body(params))
        }.onSuccess {
            // Posts only for code 20000 with non-null data; any other response is dropped
            // silently.
            if (it.code == 20000) it.data?.let {
                (model.accountStatusLiveData as MutableLiveData).postValue(it)
            }
        }.onFailure {
            it.printStackTrace()
            Log.d("test", "=====获取邮箱状态失败=====$Unit")
        }
    }
}
