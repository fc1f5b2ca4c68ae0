/*
 * Resolves id strings to stored accounts and deletes those found in one repository call, only
 * logging the outcome.
 */
package cn.pelvelix.easy.email.view.viewmodel

import android.util.Log

import cn.pelvelix.easy.email.room.entity.EmailAccount
import cn.pelvelix.easy.email.room.repository.EmailAccountRepository

import kotlinx.coroutines.CoroutineScope

/**
 * 删除多个账号
 */
internal class DeleteAccountsAction(
    private val accounts: List<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A failed lookup aborts before any deletion.
        accounts.runCatching {
            val emailAccounts = ArrayList<EmailAccount>()
            forEach {
                // Ids with no stored account are skipped; if none match, deleteAccounts still runs
                // with an empty list.
                EmailAccountRepository.getAccount(it)?.let {
                    emailAccounts.add(it)
                }
            }
            EmailAccountRepository.deleteAccounts(emailAccounts)
        }.onSuccess {
            Log.d("test", "=========删除成功===========$it")
        }.onFailure {
            it.printStackTrace()
            Log.d("test", "=====删除失败=====$Unit")
        }
    }
}
