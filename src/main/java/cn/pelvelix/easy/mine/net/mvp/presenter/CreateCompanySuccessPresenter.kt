/*
 * Sends an invitation to join a company and reports the outcome to the attached view.
 * inviteCompany posts one request. The token comes from the stored user info, and the sender's
 * name comes from the current value of the user LiveData. The reply goes to loadData or
 * onConnectError, and hideLoading runs in onComplete.
 */
package cn.pelvelix.easy.mine.net.mvp.presenter

import cn.pelvelix.comeasy.utils.LiveDataUtil
import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.easy.mine.net.mvp.contract.CreateCompanySuccessContract
import cn.pelvelix.material.mvp.BasePresenterBrief
import com.pelvelix.net.HttpManager
import com.pelvelix.net.bean.BaseResultBean
import com.pelvelix.net.callback.OnResultListener

/***
 * 创建成功页
 */
class CreateCompanySuccessPresenter : BasePresenterBrief<CreateCompanySuccessContract.View>(), CreateCompanySuccessContract.Presenter {

    /**
     * realName, additionText and applySource all read userLiveData.value when the builder runs. If
     * that value is null, the string templates write the text "null" where the name would go, so
     * additionText becomes "null邀请您加入X" for a companyName of X.
     */
    override fun inviteCompany(companyId: String?, companyName: String?, userName: String?, inviteRealname: String?) {
        HttpManager.Builder()
                .url("company/inviteCompany")
                .param("token", UserInfoUtil.getSPUserInfo()?.token)
                .param("companyId", companyId)
                .param("companyName", companyName)
                .param("realName", LiveDataUtil.userLiveData.value?.realName)
                .param("additionText", "${LiveDataUtil.userLiveData.value?.realName}邀请您加入$companyName")
                .param("username", userName)
                .param("inviteRealName", inviteRealname)
                .param("applySource", "由好友${LiveDataUtil.userLiveData.value?.realName}邀请")
                .build()
                .post(object : OnResultListener<BaseResultBean<List<Any>>>() {
                    override fun onSuccess(result: BaseResultBean<List<Any>>) {
                        super.onSuccess(result)
                        // Only a result code of 20000 hands the data to loadData. Any other code
                        // goes to onConnectError with the server's message, even when the reply
                        // has a body.
                        if (20000 == result.code) {
                            view?.loadData(result.data)
                        } else {
                            view?.onConnectError(result.message)
                        }
                    }

                    override fun onError(code: Int, message: String) {
                        super.onError(code, message)
                        view?.onConnectError(code, message)
                    }

                    // hideLoading is called here rather than in each branch, so both the success
                    // callback and the error callback leave it to this method.
                    override fun onComplete() {
                        super.onComplete()
                        view?.hideLoading()
                    }
                })

    }
}
