/*
 * Fetches one chat partner's profile from the server and stores it, together with the signed-in
 * user's locally saved profile, as chat user rows owned by the current user. On failure it shows a
 * toast and posts the partner id to syncFailLiveData so observers learn which conversation failed.
 */
package cn.pelvelix.easy.message.view.viewModel

import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.common.mvvm.retrofit.RetrofitHelper
import cn.pelvelix.im.WebserviceManager
import cn.pelvelix.im.room.entity.ChatIndexEntity
import cn.pelvelix.im.room.entity.ChatUserInfoEntity
import cn.pelvelix.im.room.helper.ContactRoomHelper
import cn.pelvelix.material.widget.toast.ToastUtils

import java.util.ArrayList
import java.util.HashMap

/**
 * 同步聊天对象信息
 */
internal suspend fun MessageFragmentViewModel.doSyncChatUserInfoWith(chatIndex: ChatIndexEntity) {
    runCatching {
        service.getUserInfo(RetrofitHelper.requestMap2Body(HashMap<String, Any>().apply {
            this["userId"] = chatIndex.targetId
        }))
    }.onSuccess {
        // Only code 20000 with a body counts as success; any other response is dropped silently,
        // with no toast and no failure post.
        if (it.code == 20000 && it.data != null) {
            val userInfos = ArrayList<ChatUserInfoEntity>()
            // Either entry may be null, and the null check below skips it, so the list ends up
            // holding one or two rows.
            listOf(it.data, UserInfoUtil.getSPUserInfo()).forEach { userBean ->
                userBean?.let {
                    userInfos.add(ChatUserInfoEntity().apply {
                        userId = userBean.userId
                        showName = UserInfoUtil.getChatShownName(userBean)
                        markName = userBean.markName
                        avatar = userBean.avatar
                        ownerId = WebserviceManager.getUserId()
                    })
                }
            }
            ContactRoomHelper.getInstance().syncChatUserWith(userInfos)
        }
    }.onFailure {
        it.printStackTrace()
        ToastUtils.showShort("===同步单聊用户信息出错===${it.message}")
        syncFailLiveData.postValue(chatIndex.targetId)
    }
}
