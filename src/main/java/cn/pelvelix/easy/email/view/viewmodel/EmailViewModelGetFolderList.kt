/*
 * Fetches the account's folder list and posts it to getFolderListLiveData; on an exception nothing
 * is posted.
 */
package cn.pelvelix.easy.email.view.viewmodel

import cn.pelvelix.easy.email.room.entity.EmailAccount
import cn.pelvelix.easy.email.room.repository.EmailRepository

internal  fun EmailViewModel.getFolderList(account: EmailAccount) {
    runCatching {
        EmailRepository.getFolderList(account)
    }.onSuccess {
        getFolderListLiveData.postValue(it)
    }.onFailure {
    }
}
