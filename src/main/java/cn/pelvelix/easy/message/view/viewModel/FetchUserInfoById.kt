/*
 * Resolves the other party of a one-to-one push message, caches that user and the locally stored
 * current user as chat users, then builds a conversation index entry. If a conversation for the
 * target already exists, only its title and avatar are refreshed; otherwise the entry is inserted
 * with an incremented unread count. A failed request shows a toast and caches a log line; as with
 * the other fetches, only the request itself is guarded by runCatching.
 */
package cn.pelvelix.easy.message.view.viewModel

import cn.pelvelix.comeasy.bean.UserInfoEntity
import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.common.mvvm.retrofit.RetrofitHelper
import cn.pelvelix.im.WebserviceManager
import cn.pelvelix.im.bean.PushChatMessageBean
import cn.pelvelix.im.constraint.ContentType
import cn.pelvelix.im.room.entity.ChatIndexEntity
import cn.pelvelix.im.room.entity.ChatUserInfoEntity
import cn.pelvelix.im.room.helper.ContactRoomHelper
import cn.pelvelix.material.widget.toast.ToastUtils
import com.pelvelix.apmlog.ApmLogHandler

suspend fun MessageFragmentViewModel.getUserInfoById(message: PushChatMessageBean) {
    val bean = message
    runCatching {
        val map = mutableMapOf<String?, Any?>()
        // When the current user sent the message the other party is the target; otherwise it is
        // the sender.
        if (bean.senderUserId == WebserviceManager.getUserId()) {
            map["userId"] = bean.targetId
        } else {
            map["userId"] = bean.senderUserId
        }
        service.getUserInfo(RetrofitHelper.requestMap2Body(map))
    }.onSuccess {
        if (it.code == 20000 && it.data != null) {
            //同步聊天人名片
            val list = mutableListOf<ChatUserInfoEntity>()
            // Pairs the fetched user with the locally stored current user; a null entry is skipped
            // below.
            val infos = mutableListOf((it.data as UserInfoEntity), UserInfoUtil.getSPUserInfo())
            infos?.forEach {
                if (it == null) return@forEach
                val chatUserInfo = ChatUserInfoEntity()
                chatUserInfo.userId = it.msUserId
                chatUserInfo.showName = UserInfoUtil.getChatShownName(it)
                chatUserInfo.markName = it.markName
                chatUserInfo.avatar = it.avatar
                chatUserInfo.ownerId = WebserviceManager.getUserId()
                list.add(chatUserInfo)
            }
            ContactRoomHelper.getInstance().syncChatUserWith(list)
            //用户更新会话
            val entity = ChatIndexEntity()
            // For a type 2 message addressed to the current user, the conversation is keyed by the
            // non-self user in list, e.g. sender S to me gives [S, me] and targetId S; if several
            // non-self entries exist the last one wins.
            if (bean.type == 2 && bean.targetId == WebserviceManager.getUserId()) {
                list.forEach {
                    if (it.userId != WebserviceManager.getUserId()) {
                        entity.targetId = it.userId
                    }
                }
            } else {
                entity.targetId = bean.targetId
            }
            // Picture messages store a fixed placeholder text as the preview instead of the
            // message content.
            if (bean.messageType == ContentType.CONTENT_TYPE_PIC.code) {
                entity.content = "[图片]"
            } else {
                entity.content = bean.messageContent
            }
            entity.contentType = bean.messageType
            entity.ownerId = WebserviceManager.getUserId()
            entity.type = bean.type
            entity.createTime = bean.createTime
            // Title takes the first non-empty of markName, stageName, realName, nickname, falling
            // back to an empty string.
            entity.showTitle = if (!(it.data as UserInfoEntity).markName.isNullOrEmpty()) {
                (it.data as UserInfoEntity).markName
            } else if (!(it.data as UserInfoEntity).stageName.isNullOrEmpty()) {
                (it.data as UserInfoEntity).stageName
            } else if (!(it.data as UserInfoEntity).realName.isNullOrEmpty()) {
                (it.data as UserInfoEntity).realName
            } else if (!(it.data as UserInfoEntity).nickname.isNullOrEmpty()) {
                (it.data as UserInfoEntity).nickname
            } else {
                ""
            }
            entity.showAvatar = (it.data as UserInfoEntity).avatar
            entity.sendId = bean.senderUserId
            // Lookup uses the resolved targetId, so both directions of a one-to-one chat map to
            // the same conversation.
            val findEntity = ContactRoomHelper.getInstance().findConversation(entity.targetId)
            if (findEntity != null) {
                // An existing conversation keeps its unread count and latest message, which the
                // socket's thread keeps in arrival order; only the card's title and avatar are new.
                findEntity.showTitle = entity.showTitle
                findEntity.showAvatar = entity.showAvatar
                ContactRoomHelper.getInstance().updateConversation(findEntity)
            } else {
                // A new conversation starts at one more than the entity's initial unread count,
                // counting this message.
                entity.unreadMessageCount = entity.unreadMessageCount + 1
                ContactRoomHelper.getInstance().insertConversation(listOf(entity))
            }
        }
    }.onFailure {
        it.printStackTrace()
        // Failures are reported both to the user as a toast and to the APM websocket log cache.
        ToastUtils.showShort("===单聊查找用户详情出错===${it.message}")
        ApmLogHandler.getInstance().cacheWebsocket("收到长链接推送后单聊同步会话信息出现错误，error= ${it.message}")
    }
}
