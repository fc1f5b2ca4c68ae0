/*
 * Sends a screen's company-membership requests to the server and turns each reply into calls on
 * the attached view. Each method builds a request with HttpManager.Builder and hands the reply to
 * an anonymous OnResultListener. Only reply code 20000 counts as success. The view is the only
 * state the methods share, and it is always reached through a null-safe call, so a reply that
 * arrives while no view is attached changes nothing on screen. Most methods call showLoading
 * before sending and hideLoading in onComplete, but getUserInfoWith runs without a loading
 * indicator. findCompany passes straight into applyCompany, so a company found by name is applied
 * to without a second call from the view.
 */
package cn.pelvelix.easy.mine.net.mvp.presenter

import cn.pelvelix.comeasy.bean.CommonFriendInfo
import cn.pelvelix.comeasy.bean.UserInfoEntity
import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.easy.mine.net.mvp.contract.ApplyJoinCompanyContract
import cn.pelvelix.material.mvp.BasePresenterBrief
import cn.pelvelix.material.widget.toast.ToastUtils
import com.pelvelix.net.HttpManager
import com.pelvelix.net.bean.BaseResultBean
import com.pelvelix.net.callback.OnResultListener
import com.google.gson.JsonArray

class ApplyJoinCompanyPresenter : BasePresenterBrief<ApplyJoinCompanyContract.View>(), ApplyJoinCompanyContract.Presenter {

    /**
     * Posts a join request with the stored login token and the caller's fields. Null fields go to
     * param unchanged. On success, a toast confirms that the request was sent and applySuccess is
     * called. Any other code shows the server's message.
     */
    override fun applyCompany(realName: String?, companyName: String?, companyId: String?, additionText: String?, applySource: String) {
        view?.showLoading()
        HttpManager.Builder()
                .url("company/applyCompany")
                .param("token", UserInfoUtil.getSPUserInfo()?.token)
                .param("companyId", companyId)
                .param("companyName", companyName)
                .param("applySource",applySource)
                .param("realName", realName)
                .param("additionText", additionText)
                .build()
                .post(object : OnResultListener<BaseResultBean<*>>() {
                    override fun onSuccess(result: BaseResultBean<*>?) {
                        super.onSuccess(result)
                        // If the view is detached or the body is null, nothing is shown, and a
                        // null body is not reported as an error.
                        if (view != null && result != null) {
                            // Example: a reply whose code is 20001 is not treated as success, so
                            // its message goes to onConnectError.
                            if (20000 == result.code) {
                                ToastUtils.showShort("已发送，等待管理员审核")
                                view?.applySuccess()
                            } else {
                                // Only the message is passed here, while the agree and refuse
                                // paths use the overload that also carries the numeric code.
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

    /**
     * Approves the application named by applyId for applyUserId in companyId. Success ends in
     * dealSuccess, the same view callback that refusal uses, so only the toast text tells the two
     * outcomes apart.
     */
    override fun agreeApplyCompany(companyId: String?, applyUserId: String?, applyId: String?) {
        view?.showLoading()
        HttpManager.Builder()
                .url("company/agreeJoinCompany")
                .param("companyId", companyId)
                .param("applyUserId", applyUserId)
                .param("applyId", applyId)
                .build()
                .post(object : OnResultListener<BaseResultBean<*>>() {
                    override fun onSuccess(result: BaseResultBean<*>?) {
                        super.onSuccess(result)
                        if (view != null && result != null) {
                            if (20000 == result.code) {
                                ToastUtils.showShort("成员加入企业成功")
                                view?.dealSuccess()
                            } else {
                                // The two-argument onConnectError overload receives the server
                                // code as well as the message.
                                view?.onConnectError(result.code,result.message)
                            }
                        }
                    }

                    override fun onError(code: Int, message: String) {
                        super.onError(code, message)
                        view?.onConnectError(code, message)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view?.hideLoading()
                    }
                })
    }

    /**
     * Follows the same pattern as agreeApplyCompany against the refuse endpoint, and also sends
     * the stored token.
     */
    override fun refusedApplyCompany(companyId: String?, applyUserId: String?, applyId: String?) {
        view?.showLoading()
        HttpManager.Builder()
                .url("company/refuseJoinCompany")
                .param("token", UserInfoUtil.getSPUserInfo()?.token)
                .param("companyId", companyId)
                .param("applyUserId", applyUserId)
                .param("applyId", applyId)
                .build()
                .post(object : OnResultListener<BaseResultBean<*>>() {
                    override fun onSuccess(result: BaseResultBean<*>?) {
                        super.onSuccess(result)
                        if (view != null && result != null) {
                            if (20000 == result.code) {
                                ToastUtils.showShort("拒绝成员加入成功")
                                view?.dealSuccess()
                            } else {
                                view?.onConnectError(result.code,result.message)
                            }
                        }
                    }

                    override fun onError(code: Int, message: String) {
                        super.onError(code, message)
                        view?.onConnectError(code, message)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view?.hideLoading()
                    }
                })
    }

    /**
     * Fetches a user's profile through postAnsy without a loading indicator. Only a reply with
     * code 20000 reaches the view, through refreshUserInfo. Failures and other codes go only to
     * the base listener, so the view is never told about them.
     */
    override fun getUserInfoWith(userId: String) {
        HttpManager.Builder()
                .url("user/getUserInfo")
                .param("userId", userId)
                .build()
                .postAnsy(object : OnResultListener<BaseResultBean<UserInfoEntity>>() {
                    override fun onSuccess(result: BaseResultBean<UserInfoEntity>?) {
                        super.onSuccess(result)
                        if (result != null && result.code == 20000) {
                            view?.refreshUserInfo(result.data)
                        }
                    }

                    override fun onError(code: Int, message: String?) {
                        super.onError(code, message)
                    }

                    override fun onComplete() {
                        super.onComplete()
                    }
                })
    }

    /**
     * Uses the same endpoint as getUserInfoWith, but shows loading, reports failures, and hands
     * the user data to searchSuccess.
     */
    override fun searchUser(uid: String) {
        view?.showLoading()
        HttpManager.Builder()
                .url("user/getUserInfo")
                .param("userId", uid)
                .build()
                .post(object : OnResultListener<BaseResultBean<UserInfoEntity>>() {
                    override fun onSuccess(result: BaseResultBean<UserInfoEntity>?) {
                        super.onSuccess(result)
                        if (view != null && result != null) {
                            if (20000 == result.code) {
                                CommonFriendInfo().apply {
                                    userInfo = result.data
                                }
                                view?.searchSuccess(result.data)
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

    /**
     * Looks up companies by name and, when the list is not empty, applies to its first entry with
     * the fixed apply-source string. Example: if the typed name matches two companies, the request
     * goes to whichever one the server lists first. Because applyCompany is called from inside
     * this onSuccess, its showLoading and hideLoading calls interleave with this request's own.
     */
    fun findCompany(realName: String?, companyName: String, additionText: String?) {
        view?.showLoading()
        HttpManager.Builder()
                .url("company/getCompanyList")
                .param("companyName", companyName)
                .build()
                .post(object : OnResultListener<BaseResultBean<JsonArray>>() {
                    override fun onSuccess(result: BaseResultBean<JsonArray>?) {
                        super.onSuccess(result)
                        if (view != null && result != null) {
                            if (20000 == result.code) {
                                val data=result.data
                                // An empty list ends with a toast naming the searched company; no
                                // join request is sent and the view is not called.
                                if (data.size()>0){
                                    val company = data[0].asJsonObject
                                    // The name and id are both read as JSON strings from the first
                                    // element, so the join request carries the server's spelling
                                    // of the name, not the typed one.
                                    applyCompany(realName, company["companyName"].asString, company["companyId"].asString, additionText, "用户申请")
                                }else{
                                    ToastUtils.showShort("没找到公司："+companyName)
                                }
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
