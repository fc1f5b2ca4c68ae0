/*
 * Resets the stored unread count of a target's conversation to zero, printing any exception from
 * the lookup or update.
 */
package cn.pelvelix.im.view.viewmodel

import cn.pelvelix.im.room.helper.ContactRoomHelper

suspend fun setAllReadRequest(targetId: String) {
    runCatching {
        val entity = ContactRoomHelper.getInstance().findConversation(targetId)
        entity.unreadMessageCount = 0
        ContactRoomHelper.getInstance().updateConversation(entity)
    }.onFailure {
        it.printStackTrace()
    }
}
