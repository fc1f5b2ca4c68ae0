/*
 * Asks the server to drop the given user ids from a group, then mirrors the result in local
 * storage. Only response code 20000 counts as success: with isQuit the group row gets status 3 and
 * the current user's membership row is deleted, otherwise the ids leave the stored member list.
 * Each path then posts to its own LiveData.
 */
package cn.pelvelix.im.view.viewmodel

import cn.pelvelix.common.mvvm.livedata.SuperLiveDataManager
import cn.pelvelix.common.mvvm.livedata.postOneOff
import cn.pelvelix.common.mvvm.retrofit.RetrofitHelper
import cn.pelvelix.im.WebserviceManager
import cn.pelvelix.im.room.helper.ContactRoomHelper
import cn.pelvelix.material.widget.toast.ToastUtils

suspend fun removeMembersRequest(groupId: String, ids: MutableList<String>, model: ChatViewModel, isQuit: Boolean) {
    runCatching {
        val map: MutableMap<String, Any> = HashMap()
        map["groupId"] = groupId
        map["userIdList"] = ids
        // Exceptions from building the body or from the call itself go to onFailure below.
        model.service.removeGroupUser(RetrofitHelper.requestMap2Body(map))
    }.onSuccess {

        if (it.code == 20000) {
            if (isQuit) {
                //移除群聊
                val groupInfoEntity = WebserviceManager.getGroupInfoWith(groupId)
                // The quit notification is posted only when the group is found locally, unlike the
                // removal path, which posts either way.
                if (groupInfoEntity != null) {
                    if (ContactRoomHelper.getInstance().roomDao != null) {
                        groupInfoEntity.groupStatus = 3
                        ContactRoomHelper.getInstance().roomDao.updateGroupInfo(groupInfoEntity)
                    }
                    val relation = WebserviceManager.getGroupUserRelationHelper()
                        .getGroupUserRelationWith(WebserviceManager.getUserId(), groupId)
                    if (relation != null) {
                        WebserviceManager.getGroupUserRelationHelper().deleteGroupUserRelations(relation)
                    }

                    //通知删除
                    SuperLiveDataManager.quitGroupLiveData.postOneOff("")
                }
            } else {
                ToastUtils.showShort("刪除成功")
                val groupInfoEntity = WebserviceManager.getGroupInfoWith(groupId)
                if (groupInfoEntity != null) {
                    // Drops every id in ids, e.g. members [a, b, c] with ids [b] leave [a, c].
                    groupInfoEntity.groupMemberIds.removeAll(ids)
                    if (ContactRoomHelper.getInstance().roomDao != null) {
                        ContactRoomHelper.getInstance().roomDao.updateGroupInfo(groupInfoEntity)
                    }
                }
                //通知删除
                model.removeGroupUserLiveData.postValue("")
            }
        } else {
            ToastUtils.showShort(it.message)
        }
    }.onFailure {
        ToastUtils.showShort("刪除失败")
        it.printStackTrace()
    }
}
