/*
 * Sets a group's name and avatar on the server. On code 20000 it applies both to the cached group,
 * saves that group through the DAO, then runs the caller's doWork callback.
 */
package cn.pelvelix.im.view.viewmodel

import cn.pelvelix.common.mvvm.retrofit.RetrofitHelper
import cn.pelvelix.im.WebserviceManager
import cn.pelvelix.im.room.helper.ContactRoomHelper
import cn.pelvelix.material.widget.toast.ToastUtils

import java.util.HashMap

suspend fun ChatViewModel.changeGroupInfoWork(groupId: String, groupName: String, avatar: String, doWork: () -> Unit = {}) {
    run {
        kotlin.runCatching {
            RetrofitHelper.requestMap2Body(HashMap<String, Any>().apply {
                put("groupId", groupId)
                put("groupName", groupName)
                put("avatar", avatar)
            }).let {
                service.changeGroupInfo(it)
            }
        }.onSuccess {
            if (it.code == 20000) {
                ToastUtils.showShort("修改成功")
                // When no cached group is found, the local update is skipped but doWork still
                // runs.
                WebserviceManager.getGroupInfoWith(groupId)?.let {
                    it.groupName = groupName
                    it.icon = avatar
                    ContactRoomHelper.getInstance().roomDao?.updateGroupInfo(it)
                }
                doWork()
            }
        }.onFailure {
            // Failure shows a toast and never calls doWork; a non-20000 code shows nothing at all.
            it.printStackTrace()
            ToastUtils.showShort("修改失败")
        }
    }
}
