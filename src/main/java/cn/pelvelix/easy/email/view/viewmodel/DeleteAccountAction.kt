/*
 * Deletes one account through the repository and reports the outcome on deleteAccountLiveData:
 * true after success, false after any exception.
 */
package cn.pelvelix.easy.email.view.viewmodel

import android.util.Log

import cn.pelvelix.easy.email.room.entity.EmailAccount
import cn.pelvelix.easy.email.room.repository.EmailAccountRepository

import kotlinx.coroutines.CoroutineScope

/**
 * 删除账号
 */
internal class DeleteAccountAction(
    private val account: EmailAccount, private val model: EmailViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        account.runCatching {
            EmailAccountRepository.deleteAccount(account)
        }.onSuccess {
            Log.d("test", "=========删除成功===========$it")
            model.deleteAccountLiveData.postValue(true)
        }.onFailure {
            it.printStackTrace()
            Log.d("test", "=====删除失败=====$Unit")
            model.deleteAccountLiveData.postValue(false)
        }
    }
}
