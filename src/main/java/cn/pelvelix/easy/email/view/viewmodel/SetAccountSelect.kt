/*
 * Sets this account's selected flag and saves it; no other account's flag is changed here.
 */
package cn.pelvelix.easy.email.view.viewmodel

import cn.pelvelix.easy.email.room.entity.EmailAccount
import cn.pelvelix.easy.email.room.repository.EmailAccountRepository

//设置当前账户
suspend fun EmailViewModel.setAccountSelect(account: EmailAccount) = runCatching {
    account.isSelected = true
    EmailAccountRepository.updateAccount(
        account
    )
}
