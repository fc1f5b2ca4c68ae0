/*
 * Rebuilds the local state of one group from the member list fetched from the server. Each member
 * becomes a chat user row, a member's group nickname is stored as a relation, and relations for
 * users no longer returned are deleted. The conversation entry then gets the group title, the
 * avatar and the last sender's display name, the group info row is updated or inserted, and the
 * conversation is saved. Errors show a toast and post the target id to syncFailLiveData.
 */
package cn.pelvelix.easy.message.view.viewModel

import android.util.Log

import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.common.mvvm.retrofit.RetrofitHelper
import cn.pelvelix.im.WebserviceManager
import cn.pelvelix.im.bean.GroupBean
import cn.pelvelix.im.room.entity.ChatIndexEntity
import cn.pelvelix.im.room.entity.ChatUserInfoEntity
import cn.pelvelix.im.room.entity.GroupInfoEntity
import cn.pelvelix.im.room.helper.ContactRoomHelper
import cn.pelvelix.material.widget.toast.ToastUtils

import com.google.gson.Gson

import java.util.ArrayList
import java.util.HashMap

/**
 * 同步群聊对象信息
 */
internal suspend fun MessageFragmentViewModel.doSyncGroupInfo(groupBean: GroupBean, chatIndex: ChatIndexEntity) {
    runCatching {
        service.getGroupUsers(RetrofitHelper.requestMap2Body(HashMap<String, Any>().apply {
            this["groupId"] = groupBean.groupId
        }.also {
            Log.i("testgroup", "syncGroupInfo.map:" + Gson().toJson(it))
        }))
    }.onSuccess {
        Log.i("testcreategroup", "syncGroupInfo.result:" + Gson().toJson(it.data))
        if (it.code == 20000 && it.data != null) {
            //群中用户集合
            val chatUserList = ArrayList<ChatUserInfoEntity>()
            // customIds collects every returned member id; it drives the stale-relation cleanup
            // below and becomes groupMemberIds.
            val customIds = ArrayList<String>()
            // Stays empty unless the current user's own member entry carries a non-null
            // group_mark; if several entries match, the last one wins because each match
            // overwrites it.
            var groupMarkname = ""
            it.data.dataList.forEach { userBean ->
                val chatUserInfo = ChatUserInfoEntity().apply {
                    userId = userBean.msUserId
                    showName = UserInfoUtil.getChatShownName(userBean)
                    markName = userBean.markName
                    avatar = userBean.avatar
                    ownerId = WebserviceManager.getUserId()
                }
                chatUserList.add(chatUserInfo)
                customIds.add(chatUserInfo.userId)
                //获取用户群昵称
                userBean.customized?.let { jsonObject ->
                    //设置用户群昵称
                    if (jsonObject.has("group_nick_name") && !jsonObject.get("group_nick_name").isJsonNull) {
                        // A group_nick_name that is present and not JSON null is written both to
                        // the relation store and to this row, before the rows are saved.
                        WebserviceManager.getGroupUserRelationHelper().syncGroupUserRelationWith(
                            userBean.msUserId, groupBean.groupId, jsonObject.get("group_nick_name").asString)
                        chatUserInfo.groupNickname = jsonObject.get("group_nick_name").asString
                    }
                    //设置群备注名称
                    if (jsonObject.has("group_mark") && !jsonObject.get("group_mark").isJsonNull && chatUserInfo.userId == WebserviceManager.getUserId()) {
                        groupMarkname = jsonObject.get("group_mark").asString
                    }
                }
            }
            //同步群中用户集合到数据库
            ContactRoomHelper.getInstance().syncChatUserWith(chatUserList)

            //删除用户群昵称
            WebserviceManager.getGroupUserRelationHelper().getGroupUserRelations(groupBean.groupId).forEach { relation ->
                if (!customIds.contains(relation.userId)) {
                    WebserviceManager.getGroupUserRelationHelper().deleteGroupUserRelations(relation)
                }
            }

            //更新聊天记录
            chatIndex.showTitle = if (groupMarkname.isNotEmpty()) groupMarkname else groupBean.groupName
            chatIndex.showAvatar = groupBean.avatar
            chatUserList.forEach { userBean ->
                if (userBean.userId == chatIndex.sendId) {
                    // Priority is mark name, then group nickname, then showName; for example, an
                    // empty markName with groupNickname set gives the group nickname.
                    chatIndex.senderName = if (userBean.markName.isNullOrEmpty()) {
                        if (userBean.groupNickname.isNullOrEmpty()) {
                            userBean.showName
                        } else {
                            userBean.groupNickname
                        }
                    } else {
                        userBean.markName
                    }
                }
            }

            // An existing group row is refreshed in place; otherwise a new row owned by the
            // current user is built. groupStatus is set to 0 in both cases, and nothing is written
            // while roomDao is null.
            val groupInfo: GroupInfoEntity? = WebserviceManager.getGroupInfoWith(chatIndex.targetId)
            if (groupInfo != null) {
                groupInfo.groupName = groupBean.groupName
                groupInfo.groupMarkname = groupMarkname
                groupInfo.icon = groupBean.avatar
                groupInfo.groupMemberIds = customIds
                groupInfo.groupStatus = 0
                groupInfo.groupAdministrator = groupBean.adminUserIdList
                groupInfo.createTime = groupBean.createTime
                if (ContactRoomHelper.getInstance().roomDao != null) {
                    ContactRoomHelper.getInstance().roomDao.updateGroupInfo(groupInfo)
                }
            } else {
                val entity = GroupInfoEntity()
                entity.groupId = groupBean.groupId
                entity.ownerId = WebserviceManager.getUserId()
                entity.icon = groupBean.avatar
                entity.groupStatus = 0
                entity.groupName = groupBean.groupName
                entity.groupMarkname = groupMarkname
                entity.groupMemberIds = customIds
                entity.groupAdministrator = groupBean.adminUserIdList
                entity.createTime = groupBean.createTime
                if (ContactRoomHelper.getInstance().roomDao != null) {
                    ContactRoomHelper.getInstance().roomDao.insertGroupInfo(entity)
                }
            }
            // The conversation is saved last so that it carries the title, avatar and sender name
            // set above.
            ContactRoomHelper.getInstance().updateConversation(chatIndex)
        }
    }.onFailure {
        it.printStackTrace()
        ToastUtils.showShort("===同步群聊用户信息出错===${it.message}")
        syncFailLiveData.postValue(chatIndex.targetId)
    }
}
