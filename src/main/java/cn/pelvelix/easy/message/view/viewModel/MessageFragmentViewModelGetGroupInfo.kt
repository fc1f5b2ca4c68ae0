/*
 * Asks the service for a group's details after a pushed message, and on response code 20000 passes
 * each returned group, with the message, to the model's getGroupUsers.
 */
package cn.pelvelix.easy.message.view.viewModel

import cn.pelvelix.common.mvvm.retrofit.RetrofitHelper
import cn.pelvelix.im.bean.PushChatMessageBean
import cn.pelvelix.material.widget.toast.ToastUtils

import com.pelvelix.apmlog.ApmLogHandler

/**
 * @param message 消息实体，用于获取群聊信息
 */
internal suspend fun getGroupInfo(model: MessageFragmentViewModel, message: PushChatMessageBean) {
    kotlin.runCatching {
        val requestBody = HashMap<String, Any>()
        requestBody["groupId"] = message.targetId
        model.service.getGroupInfo(RetrofitHelper.requestMap2Body(requestBody))
    }.onSuccess {
        // Other codes are dropped silently, and onFailure only catches a failed request, not
        // errors thrown in this block.
        if (it.code == 20000) {
            it.data?.forEach { groupBean ->
                model.getGroupUsers(message, groupBean)
            }
        }
    }.onFailure {
        it.printStackTrace()
        ToastUtils.showShort("===群聊获取群信息出错===" + it.message)
        ApmLogHandler.getInstance().cacheWebsocket("收到长链接推送后获取群聊信息出现错误，error= ${it.message}")
    }
}
