/*
 * Fetches a group's members and posts dataList on code 20000. On an exception it posts an empty
 * list instead. Other codes or null data post nothing.
 */
package cn.pelvelix.im.view.viewmodel

import cn.pelvelix.common.mvvm.retrofit.RetrofitHelper

/**
 * 获取群成员列表
 *
 */
internal suspend fun ChatViewModel.getGroupUsersWork(groupId : String) {
    runCatching {
        val map = hashMapOf<String,Any>()
        map["groupId"] = groupId
        val body = RetrofitHelper.requestMap2Body(map)
        service.getGroupUsers(body)
    }.onSuccess {
        if(it.code == 20000 && it.data != null && it.data!!.dataList != null) {
            groupUserListLiveData.postValue(it.data!!.dataList)
        }
    }.onFailure {
        it.printStackTrace()
        groupUserListLiveData.postValue(ArrayList())
    }
}
