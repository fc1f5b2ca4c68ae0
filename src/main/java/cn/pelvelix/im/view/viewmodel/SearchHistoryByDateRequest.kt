/*
 * Runs the local lookup of a target's chat messages for a given date, logging any exception it
 * throws.
 */
package cn.pelvelix.im.view.viewmodel

import android.util.Log
import cn.pelvelix.im.room.helper.ContactRoomHelper

suspend fun searchHistoryByDateRequest(targetId: String, date: String) {
    runCatching {
        ContactRoomHelper.getInstance().getChatMessageListByDate(targetId, date)
    }.onFailure {
        it.printStackTrace()
        Log.d("test", "===查找聊天记录失败===error=" + it.message)
    }
}
