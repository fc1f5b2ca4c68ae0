/*
 * Deletes the stored conversation whose id is indexId; nothing happens when none is found, and any
 * thrown error is only logged.
 */
package cn.pelvelix.easy.message.view.viewModel

import android.util.Log

import cn.pelvelix.im.room.helper.ContactRoomHelper

internal suspend fun deleteIndex(indexId: String) {
    kotlin.runCatching {
        ContactRoomHelper.getInstance().findConversation(indexId)?.let {
            ContactRoomHelper.getInstance().deleteConversation(it)
        }
    }.onFailure {
        Log.d("test", "===删除会话失败===" + it.message)
    }
}
