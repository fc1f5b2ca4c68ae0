/*
 * Moves emails from their folder to the delete folder on the server, using each FolderBean's
 * netName, then removes them from the local database. On success it reloads the folder list and
 * posts true to deleteLiveData; any thrown error is logged and posts false.
 */
package cn.pelvelix.easy.email.view.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope

import cn.pelvelix.easy.email.bean.FolderBean
import cn.pelvelix.easy.email.room.entity.Email
import cn.pelvelix.easy.email.room.entity.EmailAccount
import cn.pelvelix.easy.email.room.repository.EmailRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun EmailViewModel.removeEmailToDelete(
    emails: List<Email>,
    account: EmailAccount,
    folder: FolderBean,
    delete: FolderBean
) {
    viewModelScope.launch(Dispatchers.IO) {
        // If the server move throws, the local delete is skipped, so the database keeps the
        // emails.
        runCatching {
            //emails转为uids
            val emailUids: ArrayList<Long> = ArrayList()
            // An empty list gives no uids but still reaches both repository calls.
            emails.forEach {
                emailUids.add(it.uid)
            }
            //移动邮件到回收站
            EmailRepository.moveEmailToFolder(
                account,
                folder.netName,
                delete.netName,
                emailUids
            )
            //删除数据库中的邮件
            EmailRepository.deleteEmailDatabase(emails)
            //再次查邮箱目录
        }.onSuccess {
            getFolderList(account)
            // deleteLiveData receives true on success and false on failure.
            deleteLiveData.postValue(true)
        }.onFailure {
            Log.e("EmailViewModel", "removeEmailToDelete failed", it)
            deleteLiveData.postValue(false)
        }
    }
}
