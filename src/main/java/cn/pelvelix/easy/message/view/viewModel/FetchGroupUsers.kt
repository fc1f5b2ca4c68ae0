/*
 * Fetches a group's member list from the service and mirrors it into local storage: each member
 * becomes a chat-user record, member ids are collected, and the group's nickname and mark fields
 * are read from each member's customized JSON. After the chat users are synced, stored group-user
 * relations for members no longer returned are deleted, and the group's info row is updated or
 * inserted. Only the network call sits inside runCatching, so exceptions thrown while processing
 * in onSuccess propagate to the caller rather than reaching onFailure.
 */
package cn.pelvelix.easy.message.view.viewModel

import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.common.mvvm.retrofit.RetrofitHelper
import cn.pelvelix.im.WebserviceManager
import cn.pelvelix.im.bean.GroupBean
import cn.pelvelix.im.room.entity.ChatUserInfoEntity
import cn.pelvelix.im.room.entity.GroupInfoEntity
import cn.pelvelix.im.room.helper.ContactRoomHelper

suspend fun MessageFragmentViewModel.getGroupUsers(groupBean: GroupBean) {
    val bean = groupBean
    runCatching {
        val map = mutableMapOf<String?, Any?>()
        map["groupId"] = bean.groupId
        service.getGroupUsers(RetrofitHelper.requestMap2Body(map))
    }.onSuccess {
        // Nothing is written unless the response code equals 20000 and data is non-null; any other
        // response is silently ignored.
        if (it.code == 20000 && it.data != null) {
            val list = mutableListOf<ChatUserInfoEntity>()
            val ids = mutableListOf<String>()
            // Stays empty unless the current user's own entry carries a group_mark, and is still
            // written to the group info below, replacing any stored mark.
            var groupMarkname: String = ""
            it.data.dataList.forEach {
                val chatUserInfo = ChatUserInfoEntity()
                chatUserInfo.userId = it.msUserId
                chatUserInfo.showName = UserInfoUtil.getChatShownName(it)
                chatUserInfo.markName = it.markName
                chatUserInfo.avatar = it.avatar
                chatUserInfo.ownerId = WebserviceManager.getUserId()
                list.add(chatUserInfo)
                ids.add(chatUserInfo.userId)
                // The member is already in list and ids at this point, so members without
                // customized data still count as group members; only the nickname and mark
                // handling is skipped.
                if (it.customized == null) return@forEach
                // The nickname goes both to the relation table and onto the chat-user record
                // before the batch sync at the end, so the synced record carries it.
                if (it.customized.has("group_nick_name") && !it.customized.get("group_nick_name").isJsonNull) {
                    WebserviceManager.getGroupUserRelationHelper()
                        .syncGroupUserRelationWith(it.msUserId, bean.groupId, it.customized.get("group_nick_name")?.asString)
                    chatUserInfo.groupNickname = it.customized.get("group_nick_name")?.asString
                }
                if (it.customized.has("group_mark") && !it.customized.get("group_mark").isJsonNull) {
                    // Only the signed-in user's own entry supplies the group mark; other members'
                    // marks are ignored.
                    if (chatUserInfo.userId == WebserviceManager.getUserId()) {
                        groupMarkname = it.customized.get("group_mark").asString
                    }
                }
            }
            ContactRoomHelper.getInstance().syncChatUserWith(list)
            val groupUserRelations = WebserviceManager.getGroupUserRelationHelper().getGroupUserRelations(bean.groupId)
            // Prunes relations for members who left, e.g. stored members A, B, C and fetched A, C
            // delete only B's relation.
            groupUserRelations.forEach {
                if (ids.contains(it.userId) != true) {
                    WebserviceManager.getGroupUserRelationHelper().deleteGroupUserRelations(it)
                }
            }
            val groupInfo = WebserviceManager.getGroupInfoWith(bean.groupId)
            // An existing row keeps its groupId and ownerId and gets every other field refreshed;
            // a new row needs both set explicitly.
            if (groupInfo != null) {
                groupInfo.groupName = bean.groupName
                groupInfo.groupMarkname = groupMarkname
                groupInfo.icon = bean.avatar
                groupInfo.groupMemberIds = ids
                groupInfo.groupStatus = 0
                groupInfo.groupAdministrator = bean.adminUserIdList
                groupInfo.createTime = bean.createTime
                // With a safe call, a null DAO means nothing is written and no error is raised.
                ContactRoomHelper.getInstance().getRoomDao()?.updateGroupInfo(groupInfo)
            } else {
                val entity = GroupInfoEntity()
                entity.groupId = bean.groupId
                entity.ownerId = WebserviceManager.getUserId()
                entity.icon = bean.avatar
                entity.groupStatus = 0
                entity.groupName = bean.groupName
                entity.groupMarkname = groupMarkname
                entity.groupMemberIds = ids
                entity.groupAdministrator = bean.adminUserIdList
                entity.createTime = bean.createTime
                ContactRoomHelper.getInstance().getRoomDao()?.insertGroupInfo(entity)
            }
        }
    }.onFailure {
        it.printStackTrace()
    }
}
