/*
 * Runs the repository's network email fetch and posts null to getNetDataLiveData on success and on
 * failure alike, so the LiveData only signals that the fetch finished.
 */
package cn.pelvelix.easy.email.view.viewmodel

import cn.pelvelix.easy.email.room.entity.EmailAccount
import cn.pelvelix.easy.email.room.repository.EmailRepository

internal suspend fun EmailViewModel.getNetEmailList(
    account: EmailAccount,
    isOld: Boolean,
    folder: String,
    type: Int,
) {
    runCatching {
        // The fetch result itself is discarded here.
        EmailRepository.getNetEmail(account, isOld, folder, type)
    }.onSuccess {
        getNetDataLiveData.postValue(null)
    }.onFailure {
        getNetDataLiveData.postValue(null)
    }
}
