/*
 * Fetches an approval's details and submits an approval action for a flow path id, reporting
 * results to the view. Both calls show loading before posting and hide it in onComplete; the
 * detail request also calls view.onComplete afterwards. Response codes other than 20000, and
 * onError messages, are shown as toasts.
 */
package cn.pelvelix.easy.worker.net.mvp.presenter

import cn.pelvelix.comeasy.bean.ApprovalDetailsBean
import cn.pelvelix.comeasy.bean.ComponentResult
import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.easy.worker.net.mvp.contract.WatchApprovalContract
import cn.pelvelix.material.mvp.BasePresenterBrief
import cn.pelvelix.material.widget.toast.ToastUtils
import com.pelvelix.net.HttpManager
import com.pelvelix.net.bean.BaseResultBean
import com.pelvelix.net.callback.OnResultListener

class WatchApprovalPresenter : BasePresenterBrief<WatchApprovalContract.View>(), WatchApprovalContract.Presenter {
    override fun getApprovalInfoWith(id: Int) {
        view?.showLoading()
        // The token is read from the stored user info at call time; the ?. passes null when no
        // user info is stored.
        HttpManager.Builder().url("approval/info")
            .param("token", UserInfoUtil.getSPUserInfo()?.token)
            .param("flowPathId", id)
            .build().post(object : OnResultListener<BaseResultBean<ApprovalDetailsBean>>() {
                override fun onSuccess(result: BaseResultBean<ApprovalDetailsBean>?) {
                    super.onSuccess(result)
                    result?.let {
                        // On success data is forwarded as it is, even if it is null.
                        if (it.code == 20000) {
                            //获取审批详情
                            view?.refreshInfoView(result.data)
                        } else {
                            ToastUtils.showShort(result.message)
                        }
                    }
                }

                override fun onError(code: Int, message: String?) {
                    super.onError(code, message)
                    ToastUtils.showShort(message)
                }

                override fun onComplete() {
                    super.onComplete()
                    view?.hideLoading()
                    // This runs after hideLoading inside the same callback, so the view learns the
                    // request ended whether or not the code was 20000.
                    view?.onComplete()
                }
            })
    }

    /**
     * action and reason are sent unchanged together with tempShowData, the component result list.
     * The response data is ignored, and success only triggers approvalResultSuccess.
     */
    override fun approval(id: Int, action: Int, reason: String, tempShowData: MutableList<ComponentResult>) {
        view?.showLoading()
        //审批
        HttpManager.Builder().url("approval/approval")
            .param("flowPathId", id)
            .param("action", action)
            .param("reason", reason)
            .param("tempShowData", tempShowData)
            .build().post(object : OnResultListener<BaseResultBean<Any>>() {
                override fun onSuccess(result: BaseResultBean<Any>?) {
                    super.onSuccess(result)
                    result?.let {
                        if (it.code == 20000) {
                            //审批成功
                            view?.approvalResultSuccess()
                        } else {
                            ToastUtils.showShort(result.message)
                        }
                    }
                }

                // Error messages are toasted here, while hiding the loading indicator is left to
                // onComplete.
                override fun onError(code: Int, message: String?) {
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
