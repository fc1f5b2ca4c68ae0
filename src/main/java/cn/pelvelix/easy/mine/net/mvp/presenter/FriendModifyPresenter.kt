/*
 * Sends two friend-related requests through HttpManager and reports the outcome to the attached
 * view: creating a friend label, and saving a remark for a user. Each request shows loading first,
 * treats result code 20000 as success, and hides loading in its onComplete callback. A successful
 * remark save also starts a background RxJava task. That task copies the remark name into local
 * Room data: the chat user info row, the one-to-one conversation entry and group conversation
 * entries sent by that user. The view is read through getView() or view with null checks, so
 * callbacks that arrive after the view is detached update nothing.
 */
package cn.pelvelix.easy.mine.net.mvp.presenter

import android.annotation.SuppressLint
import android.text.TextUtils

import cn.pelvelix.comeasy.bean.Label
import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.easy.mine.net.bean.RemarkStringBean
import cn.pelvelix.easy.mine.net.mvp.contract.FriendModifyContract
import cn.pelvelix.im.WebserviceManager
import cn.pelvelix.im.bean.RemarkContent
import cn.pelvelix.im.constraint.MessageType
import cn.pelvelix.im.room.entity.ChatIndexEntity
import cn.pelvelix.im.room.helper.ContactRoomHelper
import cn.pelvelix.material.mvp.BasePresenterBrief
import cn.pelvelix.material.widget.toast.ToastUtils

import com.pelvelix.net.HttpManager
import com.pelvelix.net.bean.BaseResultBean
import com.pelvelix.net.callback.OnResultListener
import com.google.gson.Gson

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.schedulers.Schedulers

class FriendModifyPresenter :
    BasePresenterBrief<FriendModifyContract.View>(), FriendModifyContract.Presenter {

    /**
     * Posts labelName to AppUser/doAddUserFriendLabel; on success the view receives the new
     * label's id through addLabelSuccess.
     */
    override fun doAddUserFriendLabel(name: String) {
        getView()?.showLoading()
        HttpManager.Builder()
            .url("AppUser/doAddUserFriendLabel")
            .param("labelName", name)
            .build()
            .post(object : OnResultListener<BaseResultBean<Label>>() {
                override fun onSuccess(result: BaseResultBean<Label>?) {
                    super.onSuccess(result)
                    // A missing view or null body is ignored; a non-success code whose message is
                    // empty produces no view callback at all.
                    if (view != null && result != null) {
                        if (20000 == result.code) {
                            getView()?.addLabelSuccess(result.data.id)
                        } else if (!TextUtils.isEmpty(result.message)) {
                            view?.onConnectError(result.message)
                        }
                    }
                }

                override fun onError(code: Int, message: String) {
                    super.onError(code, message)
                    if (view != null) {
                        view?.onConnectError(message)
                    }
                }

                // Passes an empty string to the view's onComplete and then hides the loading
                // indicator shown at the start.
                override fun onComplete() {
                    super.onComplete()
                    getView()?.onComplete("")
                    getView()?.hideLoading()
                }
            })
    }

    /**
     * 添加好友备注
     */
    override fun addUserFriendRemark(remark: RemarkContent, userId: String) {
        getView()?.showLoading()
        // The whole RemarkContent goes as JSON under remark, while its remarkName is also sent on
        // its own as markName; the token comes from stored user info.
        HttpManager.Builder()
            .url("user/remark")
            .param("token", UserInfoUtil.getSPUserInfo()?.token)
            .param("remarkId", userId)
            .param("type", "user")
            .param("remark", Gson().toJson(remark))
            .param("markName", remark.remarkName)
            .build()
            .post(object : OnResultListener<BaseResultBean<RemarkStringBean>>() {
                override fun onSuccess(result: BaseResultBean<RemarkStringBean>?) {
                    super.onSuccess(result);
                    result?.apply {
                        // On a non-success code the server message is shown as a toast and the
                        // block returns, so neither the view nor the local tables change.
                        if (code != 20000) {
                            ToastUtils.showShort(message)
                            return
                        }
                        // The view is told first; the local update below runs asynchronously, so
                        // the database may still hold the old name when addSuccess runs.
                        getView()?.addSuccess(data)
                        //更新本地备注名字
                        updateLocalRemark(userId, remark)
                    }
                }

                //更新本地信息
                @SuppressLint("CheckResult")
                private fun updateLocalRemark(userId: String,  remark: RemarkContent) {
                    // Runs on the io scheduler with an empty subscriber; the Disposable is not
                    // kept, which is why the CheckResult lint is suppressed.
                    Observable.create(ObservableOnSubscribe<Any> {
                        //更新chat_user_info表的备注名
                        val chatUserInfoEntity =  WebserviceManager.getChatUserInfoHelper().getChatUserInfoWith(userId, WebserviceManager.getUserId())
                        // The row is written only when the dao exists, a row for this user and
                        // current account exists, and its markName differs from the new remark
                        // name.
                        if (null != ContactRoomHelper.getInstance().roomDao && chatUserInfoEntity !=null && chatUserInfoEntity!!.markName != remark.remarkName){
                            chatUserInfoEntity!!.markName = remark.remarkName
                            ContactRoomHelper.getInstance().roomDao.updateChatUserInfo(chatUserInfoEntity)
                        }
                        //更新chat_index单聊
                        val entity : ChatIndexEntity? =  ContactRoomHelper.getInstance().findConversation(userId)
                        // If a one-to-one conversation with this user exists, its showTitle is set
                        // to the remark name without comparing it to the old value.
                        entity?.apply {
                            showTitle = remark.remarkName
                            ContactRoomHelper.getInstance().updateConversation(this)
                        }
                        //更新chat_index群聊
                        val groupEntity : List<ChatIndexEntity>? = ContactRoomHelper.getInstance().getChatIndexWith(MessageType.CHAT_GROUP.code)
                        // Only group entries whose sendId is this user and whose senderName
                        // differs are saved. For example, an entry with senderName "A" and remark
                        // "B" becomes "B".
                        groupEntity?.forEach {
                            if(it.sendId == userId && it.senderName != remark.remarkName){
                                if(remark.remarkName !=null && !remark.remarkName.isNullOrEmpty()){
                                    it.senderName = remark.remarkName
                                }else{
                                    it.showTitle = ""
                                }
                                ContactRoomHelper.getInstance().updateConversation(it)
                            }
                        }
                    }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe {
                        }
                }

                // The error goes only to the base listener; this override sends nothing to the
                // view, and loading is hidden in onComplete.
                override fun onError(code: Int, message: String) {
                    super.onError(code, message)
                }

                override fun onComplete() {
                    super.onComplete()
                    getView()?.hideLoading()
                }
            })
    }
}
