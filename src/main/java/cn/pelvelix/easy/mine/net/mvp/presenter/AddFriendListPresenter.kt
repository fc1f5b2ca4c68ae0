/*
 * Backs the friend-request list screen by posting each request through HttpManager and reporting
 * back to the attached view. Every call shows loading first and hides it in onComplete. A response
 * counts as success only when its code is 20000; any other code toasts the server message and
 * leaves the view uncalled. Every view call goes through view?, so results are dropped while no
 * view is attached, and no state is kept between calls.
 */
package cn.pelvelix.easy.mine.net.mvp.presenter

import cn.pelvelix.comeasy.bean.AddFriendBean
import cn.pelvelix.comeasy.bean.FriendApplyBean
import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.easy.mine.net.mvp.contract.AddFriendListContract
import cn.pelvelix.material.mvp.BasePresenterBrief
import cn.pelvelix.material.widget.toast.ToastUtils

import com.pelvelix.net.HttpManager
import com.pelvelix.net.bean.BaseResultBean
import com.pelvelix.net.callback.OnResultListener
import com.google.gson.Gson

/**
 *   describe  ：添加好友列表处理类
 */
class AddFriendListPresenter : BasePresenterBrief<AddFriendListContract.View>(), AddFriendListContract.Presenter {

  /**
   * Loads the friend applications and also stores dataCount through UserInfoUtil, so the saved
   * count matches the list just fetched.
   */
  override fun getFriendList() {
    view?.showLoading()
    HttpManager.Builder()
      .url("friend/getApplyList")//查询好友申请记录列表
      .build().post(object : OnResultListener<BaseResultBean<FriendApplyBean>>() {
        override fun onSuccess(result: BaseResultBean<FriendApplyBean>?) {
          super.onSuccess(result)
          result?.let {
            if (it.code == 20000) {
              view?.getListSuccess(it.data?.dataList)

              //              更新好友申请数量
              it.data?.dataCount?.let { count -> UserInfoUtil.setApplyFriendCount(count) }
            } else {
              ToastUtils.showShort(it.message)
            }
          }
        }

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

  /**
   * Sends the text as the username parameter and hands the view no more than the first match.
   */
  override fun searchFriend(username: String) {
    view?.showLoading()
    HttpManager.Builder().url("friend/searchFriendList")
      .param("username", username)
      .build().post(object : OnResultListener<BaseResultBean<FriendApplyBean>>() {
        override fun onSuccess(result: BaseResultBean<FriendApplyBean>?) {
          super.onSuccess(result)
          result?.let {
            if (it.code == 20000) {
              val list = it.data?.dataList
              // No matches gives searchSuccess(null), three matches gives the first one, and a
              // null list skips the callback entirely.
              list?.let { data -> view?.searchSuccess(if (data.isNotEmpty()) data[0] else null) }
            } else {
              ToastUtils.showShort(it.message)
            }
          }
        }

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

  /**
   * Serialises the whole AddFriendBean to JSON as the request body and, on success, passes that
   * same bean back to applySuccess.
   */
  override fun applyFriendWith(friend: AddFriendBean) {
    view?.showLoading()
    HttpManager.Builder().url("friend/applyFriend")
      .paramString(Gson().toJson(friend))
      .build().post(object : OnResultListener<BaseResultBean<List<*>>>() {
        override fun onSuccess(result: BaseResultBean<List<*>>?) {
          super.onSuccess(result)
          result?.let {
            if (it.code == 20000) {
              ToastUtils.showShort("发送成功")
              view?.applySuccess(friend)
            } else {
              ToastUtils.showShort(it.message)
            }
          }
        }

        // Errors here show no toast; only the base handling runs.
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
    // A verifyStatus of "0" posts to friend/rejectApply, and any other value posts to
    // friend/passApply.
    HttpManager.Builder().url(if (verifyStatus == "0") "friend/rejectApply" else "friend/passApply")
      .param("friendApplyId", applyId)
      .build().post(object : OnResultListener<BaseResultBean<Any>>() {
        override fun onSuccess(result: BaseResultBean<Any>?) {
          super.onSuccess(result)
          result?.let {
            if (it.code == 20000) {
              // Only "0" and "2" show a toast; a status such as "1" still goes to passApply and
              // reaches responseSuccess without a message.
              when (verifyStatus) {
                "0" -> ToastUtils.showShort("已拒绝")
                "2" ->   ToastUtils.showShort("已同意")
              }
              // Passes the raw response data, which may be null, to the view.
              view?.responseSuccess(it.data)
            } else {
              ToastUtils.showShort(it.message)
            }
          }
        }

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
