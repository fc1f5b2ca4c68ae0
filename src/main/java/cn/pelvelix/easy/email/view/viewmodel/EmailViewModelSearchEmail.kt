package cn.pelvelix.easy.email.view.viewmodel

import androidx.lifecycle.viewModelScope

import cn.pelvelix.easy.email.room.entity.EmailAccount
import cn.pelvelix.easy.email.room.repository.EmailRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun EmailViewModel.searchEmail(
    account: EmailAccount,
    folder: String,
    type: Int,
    keyWords: String,
    start: Int
) {
    viewModelScope.launch(Dispatchers.IO) {
        runCatching {
            // start is passed through as given; a failure posts an empty list, so the results
            // clear and a load-more ends.
            EmailRepository.searchEmail(account, folder, type, keyWords, start)
        }.onSuccess {
            searchEmailLiveData.postValue(it)
        }.onFailure { searchEmailLiveData.postValue(emptyList()) }
    }
}
