package cn.pelvelix.easy.email.view.viewmodel

import android.util.Log

import androidx.lifecycle.viewModelScope

import cn.pelvelix.easy.email.room.entity.EmailAccount
import cn.pelvelix.easy.email.room.repository.EmailRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Downloads one attachment of the message with this uid and posts the result to
 * openAttachLiveData.
 */
fun EmailViewModel.openAttach(
    account: EmailAccount,
    folder: String,
    uid: Long,
    fileName: String,
    savePath: String
) {
    viewModelScope.launch(Dispatchers.IO) {
        runCatching {
            //下载附件
            return@runCatching EmailRepository.openAttach(
                account,
                folder,
                uid,
                fileName,
                savePath
            )
        }.onSuccess {
            Log.d("test", "=========下载成功===========" + it)
            // Observers receive nothing on failure; only success posts a value.
            openAttachLiveData.postValue(it)
        }.onFailure {
            it.printStackTrace()
            // Appending Unit logs its text form, not the failure itself.
            Log.d("test", "=====下载失败=====" + Unit)
        }
    }
}
