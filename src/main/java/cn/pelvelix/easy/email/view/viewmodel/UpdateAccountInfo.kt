/*
 * Saves the given account's current fields and returns the outcome as a Result.
 */
package cn.pelvelix.easy.email.view.viewmodel

import cn.pelvelix.easy.email.room.entity.EmailAccount
import cn.pelvelix.easy.email.room.repository.EmailAccountRepository

suspend fun EmailViewModel.updateAccountInfo(emailAccount: EmailAccount) = runCatching {
    EmailAccountRepository.updateAccount(emailAccount)
}
