/*
 * Fetches one user's profile by id and hands it to the view. getFriendInfo shows loading and posts
 * the userId. It passes data to getSuccess only when the code is 20000. Any other code shows the
 * server message as a toast instead of calling a view error callback, and hideLoading runs in
 * onComplete.
 */
package cn.pelvelix.easy.mine.net.mvp.presenter

import android.content.Context
import cn.pelvelix.comeasy.bean.UserInfoEntity
import cn.pelvelix.easy.mine.net.mvp.contract.FriendInfoContract
import cn.pelvelix.material.mvp.BasePresenterBrief
import cn.pelvelix.material.widget.toast.ToastUtils
import com.pelvelix.net.HttpManager
import com.pelvelix.net.bean.BaseResultBean
import com.pelvelix.net.callback.OnResultListener

class FriendInfoPresenter : BasePresenterBrief<FriendInfoContract.View>(), FriendInfoContract.Presenter {

    override fun getFriendInfo(context: Context, userId: String?) {
        view?.showLoading()
        HttpManager.Builder()
            .url("user/getUserInfo")
            .param("userId", userId)
            .build()
            .post(object : OnResultListener<BaseResultBean<UserInfoEntity>>() {
                override fun onSuccess(result: BaseResultBean<UserInfoEntity>?) {
                    super.onSuccess(result)
                    // A null result produces no callback or toast; only the hideLoading in
                    // onComplete follows.
                    if (result != null) {
                        if (result.code == 20000) {
                            view?.getSuccess(result.data)
                        } else {
                            ToastUtils.showShort(result.message)
                        }
                    }
                }

                // Transport errors are not passed to the view here. Apart from the superclass
                // call, the only visible effect is the loading state being cleared in onComplete.
                override fun onError(code: Int, message: String) {
                    super.onError(code, message)
                }

                override fun onComplete() {
                    super.onComplete()
                    view?.hideLoading()
                }
            })

    }


}
