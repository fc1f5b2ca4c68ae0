/*
 * Asks the server to dissolve a group by its id. On code 20000 it marks the local record with
 * groupStatus 1 and posts a one-off signal. Other codes show the server's message, and exceptions
 * show a fixed failure toast.
 */
package cn.pelvelix.im.view.viewmodel

import cn.pelvelix.common.mvvm.livedata.SuperLiveDataManager
import cn.pelvelix.common.mvvm.livedata.postOneOff
import cn.pelvelix.common.mvvm.retrofit.RetrofitHelper
import cn.pelvelix.im.WebserviceManager
import cn.pelvelix.im.room.helper.ContactRoomHelper
import cn.pelvelix.material.widget.toast.ToastUtils

/**
 * 解散群组
 *
 */
internal suspend fun ChatViewModel.dissolveGroupWork(groupId : String) {
    runCatching {
        val map = hashMapOf<String,Any>()
        map["groupId"] = groupId
        val body = RetrofitHelper.requestMap2Body(map)
        service.dissolveGroup(body)
    }.onSuccess {
        if(it.code == 20000) {
            val groupInfo = WebserviceManager.getGroupInfoWith(groupId)
            if(groupInfo != null){
                if(ContactRoomHelper.getInstance().roomDao != null) {
                    groupInfo.groupStatus = 1
                    ContactRoomHelper.getInstance().roomDao?.updateGroupInfo(groupInfo)
                }
                // The signal fires whenever the local record exists, even if roomDao is null and
                // the status was not saved; with no record, no signal is sent.
                SuperLiveDataManager.quitGroupLiveData.postOneOff("")
            }
        }else{
           ToastUtils.showShort(it.message)
        }
    }.onFailure {
        ToastUtils.showShort("解散失败")
        it.printStackTrace()
    }
}
