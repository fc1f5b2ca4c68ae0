/*
 * Creates a group on the server from the selected contacts and then mirrors the result into the
 * local Room store. The contacts are first cached locally as chat users, and the current user's id
 * plus each contact's id are posted as "userIdList". On code 20000 with data, the local group
 * record is updated if it exists or inserted if not. The group is then added to the chat index and
 * doWork receives the new group id; exceptions are only logged.
 */
package cn.pelvelix.im.view.viewmodel

import android.util.Log
import cn.pelvelix.common.mvvm.retrofit.RetrofitHelper
import cn.pelvelix.im.WebserviceManager
import cn.pelvelix.im.bean.ContactItemBean
import cn.pelvelix.im.room.entity.ChatUserInfoEntity
import cn.pelvelix.im.room.entity.GroupInfoEntity
import cn.pelvelix.im.room.helper.ContactRoomHelper
import com.google.gson.Gson

/**
 * 创建群组 + 邀请成员
 *
 */
internal suspend fun ChatViewModel.createGroupWork(users : List<ContactItemBean>, doWork: (String) -> Unit) {
    runCatching {
        //1.先同步用户信息
        val userIdList = arrayListOf<String>()
        val chatUsers = arrayListOf<ChatUserInfoEntity>()
        userIdList.add( WebserviceManager.userId ?: "")
        users.forEach{
            val userId = it.msUserId
            userIdList.add(userId)
            val chatUserEntity = packageChatUserInfoWith(it)
            chatUsers.add(chatUserEntity)
        }
        // Contacts are stored before the request is sent, so they stay cached even if group
        // creation fails.
        ContactRoomHelper.getInstance().syncChatUserWith(chatUsers)

        val map = hashMapOf<String,Any>()
        map["userIdList"] = userIdList
        Log.i("testgroup","create.map:${Gson().toJson(map)}")
        val body = RetrofitHelper.requestMap2Body(map)
        // This response is the result of runCatching, so an exception from the sync, the
        // serialization or the request goes to onFailure instead.
        service.createGroup(body)
    }.onSuccess {
        Log.i("testgroup","create.Group:${Gson().toJson(it.data)}")
        //创建群成功
        if(it.code == 20000 && it.data != null){
            val group = it.data!!
            var groupInfo = WebserviceManager.getGroupInfoWith(group.groupId)
            if(groupInfo != null) {
                //更新
                groupInfo.groupName = group.groupName
                groupInfo.groupMemberIds = group.userList.map { it.msUserId }
                // Status 0 marks the group as active here, while dissolveGroupWork sets it to 1.
                groupInfo.groupStatus = 0
                groupInfo.groupAdministrator = group.adminUserIdList
                // On update a null createTime becomes an empty string, but the insert branch
                // assigns it unchanged.
                groupInfo.createTime = group.createTime ?:""
                if(ContactRoomHelper.getInstance().roomDao != null){
                    ContactRoomHelper.getInstance().roomDao?.updateGroupInfo(groupInfo)
                }
            }else{
                //插入
                groupInfo = GroupInfoEntity()
                groupInfo.groupId = group.groupId
                // The owner is set only when inserting, so an existing record keeps its stored
                // owner.
                groupInfo.ownerId = WebserviceManager.userId //群主
                groupInfo.groupStatus = 0
                groupInfo.groupName = group.groupName
                groupInfo.groupMemberIds = group.userList.map { it.msUserId }
                groupInfo.groupAdministrator = group.adminUserIdList
                groupInfo.createTime = group.createTime
                if(ContactRoomHelper.getInstance().roomDao != null){
                    ContactRoomHelper.getInstance().roomDao?.insertGroupInfo(groupInfo)
                }
            }
            // This runs in both branches, even when roomDao is null and no group record was saved.
            WebserviceManager.chatIndexHelper.syncChatIndexWith(group.groupId,group.groupName,"")
            doWork(group.groupId)
        }
    }.onFailure {
        it.printStackTrace()
        Log.d("test", "创建失败")
    }
}
