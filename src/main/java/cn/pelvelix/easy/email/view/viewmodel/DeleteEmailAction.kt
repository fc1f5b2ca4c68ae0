/*
 * Deletes messages by uid from the account's folder through the repository, then removes their
 * local rows, and reports the result on deleteLiveData.
 */
package cn.pelvelix.easy.email.view.viewmodel

import cn.pelvelix.easy.email.bean.FolderBean
import cn.pelvelix.easy.email.room.entity.Email
import cn.pelvelix.easy.email.room.entity.EmailAccount
import cn.pelvelix.easy.email.room.repository.EmailRepository

import kotlinx.coroutines.CoroutineScope

/**
 * 删除邮件
 */
internal class DeleteEmailAction(
    private val emails: List<Email>,
    private val account: EmailAccount,
    private val folder: FolderBean,
    private val model: EmailViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        account.runCatching {
            // The deletion by the folder's netName runs first; if it throws, deleteEmailDatabase
            // is skipped and false is posted.
            EmailRepository.deleteEmail(account, folder.netName,
                ArrayList<Long>().apply {
                    emails.forEach {
                        add(it.uid)
                    }
                })
            EmailRepository.deleteEmailDatabase(emails)
        }.onSuccess {
            // Refreshing folders updates counts after removal; failure posts false so
            // observers learn the delete did not complete.
            model.getFolderList(account)
            model.deleteLiveData.postValue(true)
        }.onFailure {
            model.deleteLiveData.postValue(false)
        }
    }
}
