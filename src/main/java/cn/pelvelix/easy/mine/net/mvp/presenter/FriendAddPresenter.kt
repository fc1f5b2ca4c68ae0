/*
 * Loads a friend request and sends the user's response to it. getUserFriendApply fetches the
 * request details. operationUserFriendApply posts a validation message, a status or both.
 * agreeUserFriendApply and refuseUserFriendApply post to separate accept and reject endpoints.
 * Every success callback returns early when no view is attached, treats only code 20000 as success
 * and sends other codes to onConnectError by message, and transport errors go there by message
 * too. hideLoading runs in each onComplete, though only getUserFriendApply shows the loading
 * state.
 */
package cn.pelvelix.easy.mine.net.mvp.presenter

import cn.pelvelix.comeasy.bean.FriendBean
import cn.pelvelix.easy.mine.net.mvp.contract.FriendAddContract
import cn.pelvelix.material.mvp.BasePresenterBrief
import com.pelvelix.net.HttpManager
import com.pelvelix.net.bean.BaseResultBean
import com.pelvelix.net.callback.OnResultListener

class FriendAddPresenter : BasePresenterBrief<FriendAddContract.View>(), FriendAddContract.Presenter {

    /*好友申请详情*/
    override fun getUserFriendApply(applyId: Int) {
        view?.showLoading()
        HttpManager.Builder()
            .url("AppUser/getUserFriendApply")
            .param("applyId", applyId)
            .build()
            .post(object : OnResultListener<BaseResultBean<FriendBean>>() {
                override fun onSuccess(result: BaseResultBean<FriendBean>?) {
                    super.onSuccess(result)
                    if (view == null)
                        return

                    // A null result is ignored silently: there is no data or error callback, only
                    // hideLoading from onComplete.
                    if (result != null) {
                        if (20000 == result.code) {
                            view?.getSuccess(result.data)
                        } else {
                            view?.onConnectError(result.message)
                        }
                    }
                }

                override fun onError(code: Int, message: String) {
                    super.onError(code, message)
                    view?.onConnectError(message)
                }

                override fun onComplete() {
                    super.onComplete()
                    view?.hideLoading()
                }
            })
    }

    /*申请处理反馈*/
    override fun operationUserFriendApply(
        applyId: Int,
        validationMessage: String,
        applyStatus: String
    ) {
        // Blank strings are left out of the map rather than sent empty. For example,
        // validationMessage "  " with applyStatus "1" sends only applyId and applyStatus.
        val map = HashMap<String, Any>()
        map["applyId"] = applyId
        if (!validationMessage.isBlank())
            map["validationMessage"] = validationMessage
        if (!applyStatus.isBlank())
            map["applyStatus"] = applyStatus
        HttpManager.Builder()
            .url("AppUser/operationUserFriendApply")
            .params(map)
            .build()
            .post(object : OnResultListener<BaseResultBean<List<*>>>() {
                override fun onSuccess(result: BaseResultBean<List<*>>?) {
                    super.onSuccess(result)
                    if (view == null)
                        return

                    if (result != null) {
                        if (20000 == result.code) {
                            // The same blank checks choose the callbacks. A non-blank message
                            // triggers applySuccess, and a non-blank status triggers
                            // feedbackSuccess with that status. If both are non-blank, both fire
                            // in that order. If both are blank, a successful reply reaches neither
                            // callback.
                            if (!validationMessage.isBlank())
                                view?.applySuccess()

                            if (!applyStatus.isBlank())
                                view?.feedbackSuccess(applyStatus)
                        } else {
                            view?.onConnectError(result.message)
                        }
                    }
                }

                override fun onError(code: Int, message: String) {
                    super.onError(code, message)
                    view?.onConnectError(message)
                }

                override fun onComplete() {
                    super.onComplete()
                    view?.hideLoading()
                }
            })
    }

    /*同意添加好友*/
    override fun agreeUserFriendApply(applyId: Int, markName: String) {
        val map = HashMap<String, Any>()
        // This endpoint takes the id under the key friendApplyId, not applyId as in the methods
        // above. markName is sent even when it is blank.
        map["friendApplyId"] = applyId
        map["markName"] = markName
        HttpManager.Builder()
            .url("friend/passApply")
            .params(map)
            .build()
            .post(object : OnResultListener<BaseResultBean<List<*>>>() {
                override fun onSuccess(result: BaseResultBean<List<*>>?) {
                    super.onSuccess(result)
                    if (view == null)
                        return

                    if (result != null) {
                        if (20000 == result.code) {
                            // Acceptance is reported through feedbackSuccess with the fixed status
                            // "1". This is the same callback operationUserFriendApply uses for its
                            // status, so the view handles both paths in one place.
                            view?.feedbackSuccess("1")
                        } else {
                            view?.onConnectError(result.message)
                        }
                    }
                }

                override fun onError(code: Int, message: String) {
                    super.onError(code, message)
                    view?.onConnectError(message)
                }

                override fun onComplete() {
                    super.onComplete()
                    view?.hideLoading()
                }
            })
    }

    /*拒绝添加好友*/
    override fun refuseUserFriendApply(applyId: Int) {
        val map = HashMap<String, Any>()
        map["friendApplyId"] = applyId
        HttpManager.Builder()
            .url("friend/rejectApply")
            .params(map)
            .build()
            .post(object : OnResultListener<BaseResultBean<List<*>>>() {
                override fun onSuccess(result: BaseResultBean<List<*>>?) {
                    super.onSuccess(result)
                    if (view == null)
                        return

                    if (result != null) {
                        if (20000 == result.code) {
                            // Rejection is reported through the same callback with the fixed
                            // status "2".
                            view?.feedbackSuccess("2")
                        } else {
                            view?.onConnectError(result.message)
                        }
                    }
                }

                override fun onError(code: Int, message: String) {
                    super.onError(code, message)
                    view?.onConnectError(message)
                }

                override fun onComplete() {
                    super.onComplete()
                    view?.hideLoading()
                }
            })
    }

}
