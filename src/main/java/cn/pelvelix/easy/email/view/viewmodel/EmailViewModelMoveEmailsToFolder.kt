/*
 * Moves emails on the server from one folder to another by uid, then deletes them from the local
 * database and reloads the folder list, all on the IO dispatcher.
 */
package cn.pelvelix.easy.email.view.viewmodel

import androidx.lifecycle.viewModelScope

import cn.pelvelix.easy.email.room.entity.Email
import cn.pelvelix.easy.email.room.entity.EmailAccount
import cn.pelvelix.easy.email.room.repository.EmailRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun EmailViewModel.moveEmailsToFolder(
    emails: List<Email>,
    account: EmailAccount,
    folder: String,
    moveFolder: String
) {
    viewModelScope.launch(Dispatchers.IO) {
        runCatching {
            //emails转为uids
            val emailUids: ArrayList<Long> = ArrayList()
            emails.forEach {
                emailUids.add(it.uid)
            }
            //移动邮件到目标文件夹
            EmailRepository.moveEmailToFolder(account, folder, moveFolder, emailUids)
            //删除数据库中的邮件
            EmailRepository.deleteEmailDatabase(emails)
            //再次查邮箱目录
        }.onSuccess {
            // This runs only when both the server move and the local delete finish without
            // throwing.
            getFolderList(account)
        }.onFailure {
            it
        }
    }
}
