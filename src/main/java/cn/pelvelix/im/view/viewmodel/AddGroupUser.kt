/*
 * Adds users to a group on the server and shows the result as a toast. On success it appends their
 * ids to the locally cached group and saves that group through the Room DAO.
 */
package cn.pelvelix.im.view.viewmodel

import android.util.Log

import cn.pelvelix.common.mvvm.retrofit.RetrofitHelper
import cn.pelvelix.im.WebserviceManager
import cn.pelvelix.im.room.entity.ChatUserInfoEntity
import cn.pelvelix.im.room.helper.ContactRoomHelper
import cn.pelvelix.material.widget.toast.ToastUtils

import com.google.gson.Gson

import java.util.HashMap

suspend fun ChatViewModel.addGroupUserWork(groupId: String, userList: List<ChatUserInfoEntity>) {
    kotlin.runCatching {
        RetrofitHelper.requestMap2Body(HashMap<String, Any>().apply {
            put("groupId", groupId)
            put("userIdList", userList.map { it.msUserId })
        }).let {
            service.addGroupUser(it)
        }
    }.onSuccess {
        // A response with any code other than 20000 shows no toast and leaves the local group
        // untouched.
        if (it.code == 20000) {
            ToastUtils.showShort("添加成功")
            // 注意！！！在调用WebserviceManager.getGroupInfoWith(groupId)，获取到的群成员列表是不包含正在add群成员的
            val oldGroup = WebserviceManager.getGroupInfoWith(groupId)
            // If no cached group is found for groupId, nothing is written locally.
            oldGroup?.let {
                it.groupMemberIds.addAll(userList.map { it.msUserId })
                Log.i("testgroup", "addGroupUser.oldGroup:"+Gson().toJson(it))
                ContactRoomHelper.getInstance().roomDao?.updateGroupInfo(it)
            }

        }
    }.onFailure {
        ToastUtils.showShort("添加失败")
        it.printStackTrace()
    }
}
