package cn.pelvelix.easy.email.view.viewmodel

import android.util.Log

import androidx.lifecycle.viewModelScope

import cn.pelvelix.easy.email.room.entity.EmailAccount
import cn.pelvelix.easy.email.room.repository.EmailRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Downloads one attachment of the message with this uid and posts its path to
 * openAttachLiveData, or an empty path when the download fails.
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
            openAttachLiveData.postValue(it)
        }.onFailure {
            it.printStackTrace()
            Log.d("test", "=====下载失败=====" + it)
            openAttachLiveData.postValue("")
        }
    }
}
