/*
 * Stores an outgoing message locally, sends it to the server, then updates the stored row with the
 * result. The row id goes into insertId, which the caller shares, so every callback below reloads
 * that same row; a resend reuses the entity's existing id instead of inserting again. Success sets
 * sendStatus to 2 and copies the server's messageId and createTime; any other response or an
 * exception sets -1.
 */
package cn.pelvelix.im.view.viewmodel

import android.util.Log
import cn.pelvelix.common.mvvm.retrofit.RetrofitHelper
import cn.pelvelix.im.room.entity.ChatMessageEntity
import cn.pelvelix.im.room.helper.ContactRoomHelper
import com.google.gson.Gson
import kotlin.jvm.internal.Ref

suspend fun sendMessageRequest(
    entity: ChatMessageEntity,
    isResend: Boolean,
    insertId: Ref.LongRef,
    model: ChatViewModel) {

    runCatching {
        entity.readStatus = 1
        if (!isResend) {
            // A fresh send inserts before the network call so the message is stored even if
            // sending then fails.
            insertId.element = ContactRoomHelper.getInstance().insertMessageDB(entity)
        } else {
            insertId.element = entity.id.toLong()
        }

        val map: MutableMap<String, Any> = HashMap()
        map["type"] = entity.type
        map["targetId"] = entity.targetId
        map["messageType"] = entity.messageType
        map["messageContent"] = entity.messageContent
        map["extraContent"] = entity.extraContent ?: ""

        Log.i("testhttp", "sendMessage:map:" + Gson().toJson(map))
        model.service.sendMessage(RetrofitHelper.requestMap2Body(map))
    }.onSuccess {

        // Both a 20000 code and non-null data are required; a 20000 reply without data is handled
        // like a failure.
        if (it.code == 20000 && it.data != null) {
            val messageEntity = ContactRoomHelper.getInstance().getChatMessage(insertId.element)
            if (messageEntity != null) {
                messageEntity.sendStatus = 2
                messageEntity.messageId = it.data!!.messageId
                messageEntity.createTime = it.data!!.createTime
                ContactRoomHelper.getInstance().updateChatMessage(messageEntity)
            }
        } else {
            val messageEntity = ContactRoomHelper.getInstance().getChatMessage(insertId.element)
            if (messageEntity != null) {
                messageEntity.sendStatus = -1
                ContactRoomHelper.getInstance().updateChatMessage(messageEntity)
            }
        }
    }.onFailure {
        //发送失败
        it.printStackTrace()
        val messageEntity = ContactRoomHelper.getInstance().getChatMessage(insertId.element)
        if (messageEntity != null) {
            messageEntity.sendStatus = -1
            ContactRoomHelper.getInstance().updateChatMessage(messageEntity)
        }
    }
}
