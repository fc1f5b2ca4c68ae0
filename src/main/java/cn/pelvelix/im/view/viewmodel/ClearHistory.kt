/*
 * Deletes the chat's session entry and then its message history, and reports success or failure
 * with a toast.
 */
package cn.pelvelix.im.view.viewmodel

import cn.pelvelix.im.WebserviceManager
import cn.pelvelix.im.bean.ChatUser
import cn.pelvelix.material.widget.toast.ToastUtils

suspend fun ChatViewModel.clearHistoryWork(chatUser: ChatUser?) {
    kotlin.runCatching {
        // A null chatUser skips both deletions yet still reports success.
        chatUser?.apply {
            // 清除session中的数据
            WebserviceManager.getChatIndexHelper().deleteChatWith(chatType, targetId)
            // 清除聊天数据
            WebserviceManager.getChatMessageHelper().cleanHistoryChatWith(chatType, targetId, callback)
        }
    }.onSuccess {
        ToastUtils.showShort("聊天记录清除成功")
    }.onFailure {
        ToastUtils.showShort("聊天记录清除失败")
    }

}
