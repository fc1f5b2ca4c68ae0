/*
 * Implements the add-friend contract with three HttpManager posts that share one pattern: show
 * loading, treat code 20000 as success and call the matching view method, toast the server message
 * otherwise, and hide loading in onComplete. No state is kept between calls.
 */
package cn.pelvelix.easy.mine.net.mvp.presenter

import cn.pelvelix.comeasy.bean.AddFriendBean
import cn.pelvelix.comeasy.bean.UserInfoEntity
import cn.pelvelix.easy.mine.net.mvp.contract.AddFriendContract
import cn.pelvelix.material.mvp.BasePresenterBrief
import cn.pelvelix.material.widget.toast.ToastUtils

import com.pelvelix.net.HttpManager
import com.pelvelix.net.bean.BaseResultBean
import com.pelvelix.net.callback.OnResultListener
import com.google.gson.Gson

/**
 *   describe  ：发起好友申请
 */
class AddFriendPresenter : BasePresenterBrief<AddFriendContract.View>(),
  AddFriendContract.Presenter {
  /**
   * A null bean is still serialised by Gson, as the JSON text null, and success calls addSuccess
   * without passing any data back.
   */
  override fun addUserFriendApply(addFriendEntity: AddFriendBean?) {
    view?.showLoading()
    HttpManager.Builder().url("friend/applyFriend")
      .paramString(Gson().toJson(addFriendEntity))
      .build().post(object : OnResultListener<BaseResultBean<List<*>>>() {
        override fun onSuccess(result: BaseResultBean<List<*>>?) {
          super.onSuccess(result)
          result?.let {
            if (it.code == 20000) {
              view?.addSuccess()
            } else {
              ToastUtils.showShort(it.message)
            }
          }
        }

        // Errors here show no toast.
        override fun onError(code: Int, message: String) {
          super.onError(code, message)
        }

        override fun onComplete() {
          super.onComplete()
          view?.hideLoading()
        }
      })
  }

  override fun responseFriend(applyId: Int, verifyStatus: String) {
    view?.showLoading()
    // A verifyStatus of "0" rejects, and any other value passes the application.
    HttpManager.Builder().url(if (verifyStatus == "0") "friend/rejectApply" else "friend/passApply")
      .param("friendApplyId", applyId)
      .build().post(object : OnResultListener<BaseResultBean<Any>>() {
        override fun onSuccess(result: BaseResultBean<Any>?) {
          super.onSuccess(result)
          result?.let {
            if (it.code == 20000) {
              // Only "0" and "2" produce a toast, but refreshResponse runs for every successful
              // status.
              when (verifyStatus) {
                "0" -> ToastUtils.showShort("已拒绝")
                "2" ->   ToastUtils.showShort("已同意")
              }
              view?.refreshResponse()
            } else {
              ToastUtils.showShort(it.message)
            }
          }
        }

        override fun onError(code: Int, message: String) {
          super.onError(code, message)
        }

        override fun onComplete() {
          super.onComplete()
          view?.hideLoading()
        }
      })
  }

  /**
   * Looks the user up through user/getUserInfo and sends the argument unchanged as userId.
   */
  override fun searchFriend(uid: String) {
    view?.showLoading()
    HttpManager.Builder().url("user/getUserInfo")
      .param("userId", uid)
      .build().post(object : OnResultListener<BaseResultBean<UserInfoEntity>>() {
        override fun onSuccess(result: BaseResultBean<UserInfoEntity>?) {
          super.onSuccess(result)
          result?.let {
            if (it.code == 20000) {
              view?.searchSuccess(it.data)
            } else {
              ToastUtils.showShort(it.message)
            }
          }
        }

        // Unlike the other two calls here, lookup errors are shown as a toast.
        override fun onError(code: Int, message: String) {
          super.onError(code, message)
          ToastUtils.showShort(message)
        }

        override fun onComplete() {
          super.onComplete()
          view?.hideLoading()
        }
      })
  }
}
