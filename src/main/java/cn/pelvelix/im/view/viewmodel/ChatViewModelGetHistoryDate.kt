/*
 * Builds a per-day index of the chat history with targetId, keeping one message for each date
 * string returned by DateUtils.getDate.
 */
package cn.pelvelix.im.view.viewmodel

import android.util.Log
import cn.pelvelix.im.room.entity.ChatMessageEntity
import cn.pelvelix.im.room.helper.ContactRoomHelper
import com.pelvelix.utils.DateUtils

/**
 * 获取当前聊天的所有日期
 *
 */
internal suspend fun ChatViewModel.getHistoryDateWork(targetId : String){
    val hashMap = linkedMapOf<String, ChatMessageEntity>()
    runCatching {
        val list =  ContactRoomHelper.getInstance().getAllChatHistory(targetId)
        list?.forEach {
            val chatTime = DateUtils.getDate(it.createTime)
            // The first message seen for a date wins. The linked map therefore keeps both the
            // list's order and its representative message.
            if(!hashMap.containsKey(chatTime)){ //排除掉同一天的数据
                hashMap[chatTime] = it
            }
        }
        searchDateListLiveData.postValue(hashMap)
    }.onFailure {
        it.printStackTrace()
        Log.d("test","===查找聊天记录失败===error=${it.message}")
    }
}
