/*
 * Sets the read state of the chosen emails on the server by uid. It then mirrors that state into
 * each email's readFlag, 1 for read and 0 for unread, and saves them locally. If the server call
 * throws, neither readFlag nor the database changes.
 */
package cn.pelvelix.easy.email.view.viewmodel

import cn.pelvelix.easy.email.bean.FolderBean
import cn.pelvelix.easy.email.room.entity.Email
import cn.pelvelix.easy.email.room.entity.EmailAccount
import cn.pelvelix.easy.email.room.repository.EmailRepository

/**
 * 刷新已读
 */
suspend fun EmailViewModel.setIsRead(
    selectEmails: MutableList<Email>,
    account: EmailAccount,
    folderBean: FolderBean,
    isRead: Boolean
) = runCatching {

    EmailRepository.setIsRead(
        account,
        folderBean.netName,
        selectEmails.map { it.uid },
        isRead
    )
    selectEmails.let {
        it.forEach { email ->
            email.readFlag = if (isRead) 1 else 0
        }
    }

    //数据库刷新已经阅读
    EmailRepository.setIsReadDatabase(selectEmails)
}
