/*
 * Sends a change to the current user's custom settings within a group, then mirrors a successful
 * change into the local Room tables. The customized JSON may carry group_nick_name, which is
 * synced into the group-user relation. It may also carry group_mark, which sets the group's mark
 * name and the conversation's shown title. doWork is called once on every path, success or
 * failure, right after the toast.
 */
package cn.pelvelix.im.view.viewmodel

import cn.pelvelix.common.mvvm.retrofit.RetrofitHelper
import cn.pelvelix.im.WebserviceManager
import cn.pelvelix.im.room.entity.GroupInfoEntity
import cn.pelvelix.im.room.helper.ContactRoomHelper
import cn.pelvelix.material.widget.toast.ToastUtils
import com.google.gson.JsonObject
import java.util.HashMap

/**
 * 群内自定义信息修改
 * @param groupId 群id
 * @param customized 自定义参数key-value
 */
internal suspend fun ChatViewModel.userGroupSettingUpdate(
        groupId: String,
        customized: JsonObject,
        doWork: () -> Unit
) {
    // Request errors land in onFailure; a non-20000 result makes no local change and, like a
    // request error, shows the failure and calls doWork.
    kotlin.runCatching {
        // The keys groupId and customized form the body sent to the group-user setting endpoint.
        val requestMap = HashMap<String, Any>()
        requestMap["groupId"] = groupId
        requestMap["customized"] = customized
        val body = RetrofitHelper.requestMap2Body(requestMap)
        service.userGroupSetting(body)
    }.onSuccess { jsonObjectBaseResultBean ->
        // 修改成功，更新本地room群组表和会话表
        if (jsonObjectBaseResultBean.code == 20000) {
            // 更新群组表的群备注
            val groupInfoEntity: GroupInfoEntity? = WebserviceManager.getGroupInfoWith(groupId)
            // With no local group record nothing local changes, but the success toast and doWork
            // still follow.
            if (groupInfoEntity != null) {
                if (customized.has("group_nick_name")
                    && customized["group_nick_name"].asString != null
                ) {
                    WebserviceManager.getGroupUserRelationHelper().syncGroupUserRelationWith(
                        WebserviceManager.getUserId(), groupId,
                        customized["group_nick_name"].asString
                    )
                }
                if (customized.has("group_mark")
                    && customized["group_mark"].asString != null
                ) {
                    groupInfoEntity.groupMarkname = customized["group_mark"].asString
                    val chatIndexEntity = ContactRoomHelper.getInstance()
                        .findConversation(groupInfoEntity.groupId)
                    if (chatIndexEntity!= null) {
                        val markName = groupInfoEntity.groupMarkname
                        // An empty mark falls back to the group name: mark "" gives the title
                        // groupName, while mark "Team" gives "Team".
                        chatIndexEntity.showTitle =
                            if (markName.isEmpty()) groupInfoEntity.groupName
                            else markName
                        ContactRoomHelper.getInstance().updateConversation(chatIndexEntity)
                    }
                }
                // 更新room 群组表
                if (ContactRoomHelper.getInstance().roomDao != null) {
                    // groupInfoEntity is written back here, after group_mark was set on it above;
                    // a null roomDao skips the write.
                    ContactRoomHelper.getInstance().roomDao.updateGroupInfo(groupInfoEntity)
                }
            }
            ToastUtils.showShort("修改成功")
            doWork()
        } else {
            ToastUtils.showShort("修改失败")
            doWork()
        }
    }.onFailure { ex ->
        ex.printStackTrace()
        ToastUtils.showShort("修改失败")
        doWork()
    }
}
