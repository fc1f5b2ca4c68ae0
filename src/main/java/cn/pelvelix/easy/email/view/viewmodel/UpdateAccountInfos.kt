/*
 * Saves a list of accounts in one call and returns the outcome as a Result.
 */
package cn.pelvelix.easy.email.view.viewmodel

import cn.pelvelix.easy.email.room.entity.EmailAccount
import cn.pelvelix.easy.email.room.repository.EmailAccountRepository

suspend fun EmailViewModel.updateAccountInfos(emailAccounts: MutableList<EmailAccount>?) =
    runCatching {
        // A null list skips the update and still yields success; otherwise a copy of the list is
        // passed on.
        emailAccounts?.let {
            EmailAccountRepository.updateAccounts(emailAccounts.toMutableList())
        }
    }
