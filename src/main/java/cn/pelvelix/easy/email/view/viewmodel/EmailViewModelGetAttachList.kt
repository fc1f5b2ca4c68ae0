/*
 * Loads the attachment list for one message, found by account, folder and uid, and posts it to
 * attachListLiveData.
 */
package cn.pelvelix.easy.email.view.viewmodel

import cn.pelvelix.easy.email.room.entity.EmailAccount
import cn.pelvelix.easy.email.room.repository.EmailRepository

internal fun EmailViewModel.getAttachList(
    account: EmailAccount,
    folder: String,
    uid: Long,
    imgPath: String
) {
    // Exceptions are swallowed and nothing is posted.
    runCatching {
        EmailRepository.getAttachList(account, folder, uid, imgPath)
    }.onSuccess {
        attachListLiveData.postValue(it)
    }.onFailure {
    }
}
