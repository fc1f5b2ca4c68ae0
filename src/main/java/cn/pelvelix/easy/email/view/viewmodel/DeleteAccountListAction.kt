/*
 * Deletes a list of account entities through the repository in one call, logging success or the
 * stack trace of failure.
 */
package cn.pelvelix.easy.email.view.viewmodel

import android.util.Log

import cn.pelvelix.easy.email.room.entity.EmailAccount
import cn.pelvelix.easy.email.room.repository.EmailAccountRepository

import kotlinx.coroutines.CoroutineScope

/**
 * 删除多个账号
 */
internal class DeleteAccountListAction(
    private val accounts: List<EmailAccount>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // No LiveData is posted, so observers are not told of the outcome.
        accounts.runCatching {
            EmailAccountRepository.deleteAccounts(accounts)
        }.onSuccess {
            Log.d("test", "=========删除成功===========$it")
        }.onFailure {
            it.printStackTrace()
            Log.d("test", "=====删除失败=====$Unit")
        }
    }
}
