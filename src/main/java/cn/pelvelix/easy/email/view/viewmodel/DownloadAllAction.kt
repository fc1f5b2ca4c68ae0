/*
 * Downloads every attachment of one message into savePath, one at a time, and reports on
 * downloadAllLiveData whether all calls completed.
 */
package cn.pelvelix.easy.email.view.viewmodel

import android.util.Log

import cn.pelvelix.easy.email.bean.AttachFileBean
import cn.pelvelix.easy.email.room.entity.EmailAccount
import cn.pelvelix.easy.email.room.repository.EmailRepository

import kotlinx.coroutines.CoroutineScope

/**
 * 下载附件
 */
internal class DownloadAllAction(
    private val attachs: List<AttachFileBean>,
    private val account: EmailAccount,
    private val folder: String,
    private val uid: Long,
    private val savePath: String,
    private val model: EmailViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        attachs.runCatching {
            attachs.forEach {
                // Each attachment is located by folder, message uid and its name; an exception
                // ends the loop, so later attachments are not fetched, earlier calls are not
                // undone, and false is posted.
                EmailRepository.openAttach(account, folder, uid, it.name, savePath)
            }
        }.onSuccess {
            Log.d("test", "=========下载完成===========$it")
            model.downloadAllLiveData.postValue(true)
        }.onFailure {
            it.printStackTrace()
            Log.d("test", "=====下载失败=====$Unit")
            model.downloadAllLiveData.postValue(false)
        }
    }
}
