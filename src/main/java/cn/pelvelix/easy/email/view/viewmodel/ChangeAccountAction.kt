/*
 * Flips the selected flag from the current account to the chosen one and asks the repository to
 * persist the switch.
 */
package cn.pelvelix.easy.email.view.viewmodel

import cn.pelvelix.easy.email.room.entity.EmailAccount
import cn.pelvelix.easy.email.room.repository.EmailAccountRepository

import kotlinx.coroutines.CoroutineScope

/**
 * 切换账号
 */
internal class ChangeAccountAction(
    private val currentAccount: EmailAccount,
    private val selectAccount: EmailAccount
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The Result is discarded, so a repository failure passes silently and leaves both
        // in-memory flags flipped.
        currentAccount.runCatching {
            currentAccount.isSelected = false
            selectAccount.isSelected = true
            EmailAccountRepository.changeAccount(
                currentAccount,
                selectAccount
            )
        }
    }
}
