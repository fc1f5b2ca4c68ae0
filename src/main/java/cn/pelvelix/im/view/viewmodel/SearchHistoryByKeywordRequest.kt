/*
 * Searches stored messages of a target by type and keyword and posts them to the view model.
 */
package cn.pelvelix.im.view.viewmodel

import android.util.Log
import cn.pelvelix.im.room.entity.ChatMessageEntity
import cn.pelvelix.im.room.helper.ContactRoomHelper

suspend fun searchHistoryByKeywordRequest(type: Int, targetId: String, keyword: String, model: ChatViewModel) {
    runCatching {
        val list: List<ChatMessageEntity>? =
            ContactRoomHelper.getInstance().getChatMessageListBy(type, targetId, keyword)
        // A null result posts nothing, while an exception posts an empty list instead.
        if (list != null) {
            model.searchKeyHistoryLiveData.postValue(list)
        }
    }.onFailure {
        it.printStackTrace()
        model.searchKeyHistoryLiveData.postValue(ArrayList<ChatMessageEntity>())
        Log.d("test", "===查找聊天记录失败===error=" + it.message)
    }
}
