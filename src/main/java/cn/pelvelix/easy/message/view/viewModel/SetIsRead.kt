/*
 * Marks a stored conversation read or unread by overwriting its unread count; a missing
 * conversation is a no-op and errors are only logged.
 */
package cn.pelvelix.easy.message.view.viewModel

import android.util.Log
import cn.pelvelix.im.room.helper.ContactRoomHelper

suspend fun MessageFragmentViewModel.setIsRead(indexId: String, isRead: Boolean) {
    runCatching {
        val entity = ContactRoomHelper.getInstance().findConversation(indexId)
        if (entity != null) {
            // The previous count is discarded: read sets 0, unread sets exactly 1, whatever the
            // earlier value.
            entity.unreadMessageCount = if (isRead) {
                0
            } else {
                1
            }
            ContactRoomHelper.getInstance().updateConversation(entity)
        }
    }.onFailure {
        Log.d("test", "===设置已读/未读失败===${it.message}")
    }
}
