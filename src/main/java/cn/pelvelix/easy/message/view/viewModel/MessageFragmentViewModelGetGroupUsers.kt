/*
 * Fetches a group's members after a pushed message and brings local storage in line with the
 * result. Members are saved as chat users, then the conversation-list entry is refreshed or
 * rebuilt, and for group chats the stored group record gets a status and its member relations. The
 * member loop must run first, because userEntities, userIds and groupMarkname feed every later
 * branch. Only a failed request reaches onFailure; an exception thrown while handling the response
 * propagates to the caller.
 */
package cn.pelvelix.easy.message.view.viewModel

import android.util.Log

import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.common.mvvm.retrofit.RetrofitHelper
import cn.pelvelix.im.WebserviceManager
import cn.pelvelix.im.bean.GroupBean
import cn.pelvelix.im.bean.PushChatMessageBean
import cn.pelvelix.im.constraint.ContentType
import cn.pelvelix.im.constraint.MessageType
import cn.pelvelix.im.room.entity.ChatIndexEntity
import cn.pelvelix.im.room.entity.ChatUserInfoEntity
import cn.pelvelix.im.room.entity.GroupInfoEntity
import cn.pelvelix.im.room.helper.ContactRoomHelper
import cn.pelvelix.material.widget.toast.ToastUtils

import com.pelvelix.apmlog.ApmLogHandler
import com.google.gson.Gson

import org.json.JSONArray
import org.json.JSONObject

/**
 * @param groupBean 群聊信息
 * @param message 推送消息实体
 */
internal suspend fun getGroupUsers(
    model: MessageFragmentViewModel,
    groupBean: GroupBean,
    message: PushChatMessageBean
) {
    kotlin.runCatching {
        val requestBody = HashMap<String, Any>()
        requestBody["groupId"] = groupBean.groupId
        model.service.getGroupUsers(RetrofitHelper.requestMap2Body(requestBody))
    }.onSuccess {
        // Any other response code is ignored with no toast or log, so nothing local changes.
        if (it.code == 20000) {
            val groupMembers = it.data
            if (groupMembers != null) {
                val userEntities = mutableListOf<ChatUserInfoEntity>()
                val userIds = mutableListOf<String>()
                // Stays empty unless the current user's own entry carries group_mark; empty makes
                // showTitle fall back to the group name.
                var groupMarkname = ""
                groupMembers.dataList.forEach { userBean ->
                    Log.i("testsync", "userInfoEntity:" + Gson().toJson(userBean))
                    val userInfoEntity = ChatUserInfoEntity()
                    userInfoEntity.userId = userBean.msUserId
                    userInfoEntity.showName = UserInfoUtil.getChatShownName(userBean)
                    userInfoEntity.markName = userBean.markName
                    userInfoEntity.avatar = userBean.avatar
                    // Tags each saved row with the logged-in account so rows from different
                    // accounts stay apart.
                    userInfoEntity.ownerId = WebserviceManager.userId
                    userEntities.add(userInfoEntity)
                    userIds.add(userInfoEntity.userId)
                    val jsonElement = userBean.customized
                    if (null != jsonElement) {
                        // Both checks are needed because asString on a JSON null throws, and that
                        // exception would escape this handler rather than reach onFailure.
                        if (jsonElement.has("group_nick_name") && !jsonElement["group_nick_name"].isJsonNull) {
                            // This relation is keyed by message.targetId, while later lookups and
                            // deletions use groupBean.groupId.
                            WebserviceManager.groupUserRelationHelper.syncGroupUserRelationWith(
                                userBean.msUserId,
                                message.targetId,
                                jsonElement["group_nick_name"].asString
                            )
                            userInfoEntity.groupNickname = jsonElement["group_nick_name"].asString
                        }
                        if (jsonElement.has("group_mark") && !jsonElement["group_mark"].isJsonNull) {
                            // Only the current user's group_mark is kept, since it is a per-viewer
                            // label for the group; other members' values are ignored.
                            if (userInfoEntity.userId == WebserviceManager.userId) {
                                groupMarkname = jsonElement["group_mark"].asString
                            }
                        }
                    }
                }
                // All members are written in one call before branching, so both branches below run
                // after the user sync.
                ContactRoomHelper.getInstance().syncChatUserWith(userEntities)
                Log.i("testsync", "message.action:" + message.action)
                // For updateGroupUser only the existing conversation's sender name is refreshed;
                // if no conversation exists, the user sync is the only effect.
                if (message.action == "updateGroupUser") {
                    val chatIndex = ContactRoomHelper.getInstance().findConversation(message.targetId)
                    if (null != chatIndex) {
                        userEntities.forEach { userInfoEntity ->
                            if (userInfoEntity.userId == chatIndex.sendId) {
                                // Name priority is markName, then groupNickname, then showName;
                                // e.g. markName "" and groupNickname "Bob" gives "Bob". If sendId
                                // matches no member, the stored name is kept.
                                chatIndex.senderName = if (userInfoEntity.markName.isNullOrEmpty()) {
                                    if (userInfoEntity.groupNickname.isNullOrEmpty()) {
                                        userInfoEntity.showName
                                    } else {
                                        userInfoEntity.groupNickname
                                    }
                                } else {
                                    userInfoEntity.markName
                                }
                            }
                        }
                        ContactRoomHelper.getInstance().updateConversation(chatIndex)
                    }
                } else {
                    // A fresh entity; its id and unread count are copied from any existing row at
                    // the end, so it replaces that row rather than adding one.
                    val chatIndex = ChatIndexEntity()
                    chatIndex.targetId = message.targetId
                    // Picture messages are shown as the fixed placeholder "[图片]" instead of their
                    // raw content.
                    chatIndex.content =
                        if (message.messageType == ContentType.CONTENT_TYPE_PIC.code) "[图片]" else message.messageContent
                    chatIndex.contentType = message.messageType
                    chatIndex.ownerId = WebserviceManager.userId
                    chatIndex.type = message.type
                    chatIndex.createTime = message.createTime
                    // Prefers the current user's own group_mark; e.g. an empty mark with groupName
                    // "Team" gives "Team".
                    chatIndex.showTitle = if (groupMarkname.isEmpty()) {
                        groupBean.groupName
                    } else {
                        groupMarkname
                    }
                    chatIndex.showAvatar = groupBean.avatar
                    chatIndex.sendId = message.senderUserId
                    // Non-group message types skip the sender name and the whole group-record
                    // update and go straight to saving the conversation.
                    if (message.type == MessageType.CHAT_GROUP.code) {
                        // A sender missing from the returned member list leaves senderName unset.
                        userEntities.forEach { userInfoEntity ->
                            if (userInfoEntity.userId == message.senderUserId) {
                                chatIndex.senderName =
                                    if (userInfoEntity.markName.isNullOrEmpty()) {
                                        if (userInfoEntity.groupNickname.isNullOrEmpty()) {
                                            userInfoEntity.showName
                                        } else {
                                            userInfoEntity.groupNickname
                                        }
                                    } else {
                                        userInfoEntity.markName
                                    }
                            }
                        }
                        // An existing group record is updated in place; otherwise a new one is
                        // built and inserted in the else branch.
                        val groupInfo = WebserviceManager.getGroupInfoWith(message.targetId)
                        if (null != groupInfo) {
                            groupInfo.groupName = groupBean.groupName
                            groupInfo.groupMarkname = groupMarkname
                            groupInfo.icon = groupBean.avatar
                            groupInfo.groupMemberIds = userIds
                            // A deleteGroupUser push whose member list no longer contains the
                            // current user sets status 4, but a status already at 3 is left as it
                            // is.
                            if (message.action == "deleteGroupUser" && !userIds.contains(
                                    WebserviceManager.userId
                                )
                            ) {
                                if (groupInfo.groupStatus != 3) {
                                    groupInfo.groupStatus = 4
                                }
                                // A plain substring check guards the parse; if userIdList appears
                                // only inside some other value, or the content cannot be parsed,
                                // no relations are removed.
                                if (message.extraContent.contains("userIdList")) {
                                    // Malformed content yields an empty object, and a missing or
                                    // non-array userIdList yields an empty array, so the loop then
                                    // removes nothing.
                                    val obj = kotlin.runCatching { JSONObject(message.extraContent) }.getOrElse { JSONObject() }
                                    val array = obj.optJSONArray("userIdList") ?: JSONArray()
                                    val length = array.length()
                                    for (i1 in 0 until length) {
                                        val userId = array.getString(i1)
                                        // Blank ids are skipped, and ids with no stored relation
                                        // for this group are ignored.
                                        if (!userId.isNullOrEmpty()) {
                                            val groupUserRelationEntity =
                                                WebserviceManager.groupUserRelationHelper
                                                    .getGroupUserRelationWith(
                                                        userId,
                                                        groupBean.groupId
                                                    )
                                            if (null != groupUserRelationEntity) {
                                                WebserviceManager.groupUserRelationHelper
                                                    .deleteGroupUserRelations(groupUserRelationEntity)
                                            }
                                        }
                                    }
                                }
                            } else if (message.action == "dissolveGroup") {
                                groupInfo.groupStatus = 1
                                WebserviceManager.groupUserRelationHelper.deleteGroupUserRelationWith(
                                    groupBean.groupId
                                )
                            } else {
                                // Every other action resets status to 0, including deleteGroupUser
                                // when the current user is still a member.
                                groupInfo.groupStatus = 0
                            }
                            groupInfo.groupAdministrator = groupBean.adminUserIdList
                            groupInfo.createTime = groupBean.createTime
                            // With no DAO the record update is dropped silently, but the
                            // conversation below is still saved.
                            if (ContactRoomHelper.getInstance().roomDao != null) {
                                ContactRoomHelper.getInstance().roomDao.updateGroupInfo(groupInfo)
                            }
                        } else {
                            // The new record follows the same status rules, except deleteGroupUser
                            // sets 4 unconditionally because there is no earlier status to keep.
                            val newGroupInfo = GroupInfoEntity()
                            newGroupInfo.groupId = groupBean.groupId
                            newGroupInfo.ownerId = WebserviceManager.userId
                            newGroupInfo.icon = groupBean.avatar
                            if (message.action == "deleteGroupUser" && !userIds.contains(
                                    WebserviceManager.userId
                                )
                            ) {
                                newGroupInfo.groupStatus = 4
                                if (message.extraContent.contains("userIdList")) {
                                    val obj = kotlin.runCatching { JSONObject(message.extraContent) }.getOrElse { JSONObject() }
                                    val array = obj.optJSONArray("userIdList") ?: JSONArray()
                                    val length = array.length()
                                    for (i1 in 0 until length) {
                                        val userId = array.getString(i1)
                                        if (!userId.isNullOrEmpty()) {
                                            val groupUserRelationEntity =
                                                WebserviceManager.groupUserRelationHelper
                                                    .getGroupUserRelationWith(userId, groupBean.groupId)
                                            if (null != groupUserRelationEntity) {
                                                WebserviceManager.groupUserRelationHelper
                                                    .deleteGroupUserRelations(groupUserRelationEntity)
                                            }
                                        }
                                    }
                                }
                            } else if (message.action == "dissolveGroup") {
                                newGroupInfo.groupStatus = 1
                                WebserviceManager.groupUserRelationHelper.deleteGroupUserRelationWith(
                                    groupBean.groupId
                                )
                            } else {
                                newGroupInfo.groupStatus = 0
                            }
                            newGroupInfo.groupName = groupBean.groupName
                            newGroupInfo.groupMarkname = groupMarkname
                            newGroupInfo.groupMemberIds = userIds
                            newGroupInfo.groupAdministrator = groupBean.adminUserIdList
                            newGroupInfo.createTime = groupBean.createTime
                            if (ContactRoomHelper.getInstance().roomDao != null) {
                                ContactRoomHelper.getInstance().roomDao.insertGroupInfo(newGroupInfo)
                            }
                        }
                    }
                    // The lookup runs after the group-record work; reusing the found id makes
                    // updateConversation overwrite that row.
                    val chatIndexTemp =
                        ContactRoomHelper.getInstance().findConversation(message.targetId)
                    if (null != chatIndexTemp) {
                        chatIndex.id = chatIndexTemp.id
                        // An existing conversation keeps its stored unread count, so this push
                        // does not raise it.
                        chatIndex.unreadMessageCount = chatIndexTemp.unreadMessageCount
                        ContactRoomHelper.getInstance().updateConversation(chatIndex)
                    } else {
                        // A new conversation starts with one more unread message than the entity's
                        // initial count.
                        chatIndex.unreadMessageCount = chatIndex.unreadMessageCount + 1
                        ContactRoomHelper.getInstance()
                            .insertConversation(listOf(chatIndex))
                    }
                }
            }
        }
    }.onFailure {
        // Reached only when the request itself throws; the message is shown to the user and also
        // cached in the APM log.
        it.printStackTrace()
        ToastUtils.showShort("===群聊获取群员信息出错===" + it.message)
        ApmLogHandler.getInstance()
            .cacheWebsocket("收到长链接推送后获取群聊人员信息出现错误，error= ${it.message}")
    }
}
