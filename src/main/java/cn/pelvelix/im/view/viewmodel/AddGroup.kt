/*
 * Sends the group id and user id list to the server's add-group-user call and reports the result
 * through addGroupLiveData.
 */
package cn.pelvelix.im.view.viewmodel

import cn.pelvelix.common.mvvm.retrofit.RetrofitHelper

import java.util.HashMap

suspend fun ChatViewModel.addGroupWork(groupId: String, userList: List<String>) {
    kotlin.runCatching {
        RetrofitHelper.requestMap2Body(HashMap<String, Any>().apply {
            put("groupId", groupId)
            put("userIdList", userList)
        }).let {
            service.addGroupUser(it)
        }
    }.onSuccess {
        // Only code 20000 posts true; another code posts nothing, while a thrown exception posts
        // false.
        if (it.code == 20000) {
            addGroupLiveData.postValue(true)
        }
    }.onFailure {
        addGroupLiveData.postValue(false)
        it.printStackTrace()
    }
}
