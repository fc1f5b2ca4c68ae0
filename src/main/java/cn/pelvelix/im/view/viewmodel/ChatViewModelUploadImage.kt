/*
 * Turns each picked image into a picture chat message. Each image is uploaded to the server as a
 * one-part multipart form, and the URL the server returns becomes the content of a message passed
 * to sendMessage. Images are handled one at a time in list order. A failed upload shows a toast
 * and the loop moves on to the next image.
 */
package cn.pelvelix.im.view.viewmodel

import cn.pelvelix.im.WebserviceManager
import cn.pelvelix.im.constraint.ContentType
import cn.pelvelix.im.room.entity.ChatMessageEntity
import cn.pelvelix.material.widget.toast.ToastUtils
import com.pelvelix.picloader.selector.entity.LocalMedia
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/** 上传图片消息  */
internal suspend fun ChatViewModel.uploadImages(
        selectList: ArrayList<LocalMedia>,
        targetId: String,
        chatType: Int
) {
    for (entity in selectList) {
        kotlin.runCatching {
            val build: MultipartBody.Builder = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
            val file = File(entity.realPath)
            val requestBody: RequestBody = file
                    .asRequestBody("multipart/form-data".toMediaType())
            build.addFormDataPart("files", file.name, requestBody)
            // Only the single "files" part is sent, taken out of the built form with part(0),
            // since each loop pass adds exactly one file.
            service.uploadImg(build.build().part(0))
        }.onSuccess { baseResultBean ->
            if (baseResultBean.code == 20000) {
                val chatMessageEntity = ChatMessageEntity()
                chatMessageEntity.messageContent =
                        (baseResultBean.data as JsonObject).get("url").asString
                chatMessageEntity.messageId = System.currentTimeMillis().toString() //消息id 时间戳
                chatMessageEntity.senderUserId = WebserviceManager.getUserId()
                // The current user is both the sender and the owner of the local record.
                chatMessageEntity.ownerId = WebserviceManager.getUserId()
                chatMessageEntity.targetId = targetId
                chatMessageEntity.messageType = ContentType.CONTENT_TYPE_PIC.code
                chatMessageEntity.createTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        .format(Date())
                chatMessageEntity.type = chatType
                chatMessageEntity.sendStatus = 0
                sendMessage(chatMessageEntity)
            }
        }.onFailure { e ->
            ToastUtils.showShort("上传图片失败")
            e.printStackTrace()
        }
    }
}
