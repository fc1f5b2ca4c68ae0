/*
 * Routes a conversation index entry to the single-chat or group sync according to its type code;
 * null entries and other types do nothing, and any thrown error is printed instead of propagated.
 */
package cn.pelvelix.easy.message.view.viewModel

import cn.pelvelix.im.constraint.MessageType
import cn.pelvelix.im.room.entity.ChatIndexEntity

/**
 * 同步单聊、群聊某个个人单聊对象信息
 */
internal suspend fun MessageFragmentViewModel.doSyncChatInfoWith(indexEntity: ChatIndexEntity?) {
    runCatching {
        indexEntity?.let {
            if (indexEntity.type == MessageType.CHAT_SINGLE.code) {
                syncChatUserInfoWith(indexEntity)
            } else if (indexEntity.type == MessageType.CHAT_GROUP.code) {
                syncGroupInfoWith(indexEntity)
            }
        }
    }.onFailure {
        it.printStackTrace()
    }
}
