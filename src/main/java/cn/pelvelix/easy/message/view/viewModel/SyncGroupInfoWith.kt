/*
 * Requests the group record for a conversation's target id and, when the code is 20000 with data,
 * passes each returned group along with the conversation to syncGroupInfo. A thrown error shows a
 * toast and posts the target id to syncFailLiveData; other response codes are ignored.
 */
package cn.pelvelix.easy.message.view.viewModel

import cn.pelvelix.common.mvvm.retrofit.RetrofitHelper
import cn.pelvelix.im.room.entity.ChatIndexEntity
import cn.pelvelix.material.widget.toast.ToastUtils

import java.util.HashMap

/**
 * 同步群聊对象信息
 */
internal suspend fun MessageFragmentViewModel.doSyncGroupInfoWith(chatIndex: ChatIndexEntity) {
    runCatching {
        service.getGroupInfo(RetrofitHelper.requestMap2Body(HashMap<String, Any>().apply {
            this["groupId"] = chatIndex.targetId
        }))
    }.onSuccess {
        if (it.code == 20000 && it.data != null) {
            it.data.forEach { groupBean ->
                syncGroupInfo(chatIndex, groupBean)
            }
        }
    }.onFailure {
        it.printStackTrace()
        ToastUtils.showShort("===同步群聊群组信息出错===${it.message}")
        syncFailLiveData.postValue(chatIndex.targetId)
    }
}
