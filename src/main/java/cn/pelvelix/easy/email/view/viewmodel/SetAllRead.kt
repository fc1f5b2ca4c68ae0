/*
 * Marks a whole folder read first on the server, by its netName, then in the database by account
 * id and folder type. A server failure skips the database step.
 */
package cn.pelvelix.easy.email.view.viewmodel

import cn.pelvelix.easy.email.bean.FolderBean
import cn.pelvelix.easy.email.room.entity.EmailAccount
import cn.pelvelix.easy.email.room.repository.EmailRepository

/*
  全部标记为已读
    */
suspend fun EmailViewModel.setAllRead(account: EmailAccount, bean: FolderBean) = runCatching {
    EmailRepository.setAllRead(
        account,
        bean.netName
    )
    EmailRepository.setDatabaseAllRead(account.accountId, bean.type)
}
