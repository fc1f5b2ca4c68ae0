/*
 * Handles leaving a company and switching the user's current company. Each method posts one
 * request. When a reply carries a user entity, the method stores it with syncSPUserInfo and then
 * calls changeHttpHeads, so the stored info and the global headers are refreshed together.
 * exitCompany reports back through the view with the list index it was given. changeCompany
 * reports success through a callback supplied by the caller instead.
 */
package cn.pelvelix.easy.mine.net.mvp.presenter

import android.content.Context
import cn.pelvelix.comeasy.bean.UserInfoEntity
import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.easy.mine.net.mvp.contract.EnterpriseManagerContract
import cn.pelvelix.im.bean.CompanyListBean
import cn.pelvelix.material.mvp.BasePresenterBrief
import cn.pelvelix.material.widget.toast.ToastUtils
import com.pelvelix.net.HttpManager
import com.pelvelix.net.bean.BaseResultBean
import com.pelvelix.net.callback.OnResultListener

class EnterPriseManagerPresenter : BasePresenterBrief<EnterpriseManagerContract.View>(), EnterpriseManagerContract.Presenter {

    override fun exitCompany(context: Context, itemData: CompanyListBean, index: Int) {
        // If no stored user info exists, nothing is sent and the view gets no callback at all, not
        // even hideLoading.
        UserInfoUtil.getSPUserInfo()?.let { spUserInfo ->
            HttpManager.Builder()
                    .url("company/leaveCompany")
                    .param("token", spUserInfo.token)
                    .param("companyId", itemData.companyId)
                    .param("companyName", itemData.companyName)
                    .param("realName", spUserInfo.realName)
                    .build()
                    .post(object : OnResultListener<BaseResultBean<UserInfoEntity>>() {
                        override fun onSuccess(result: BaseResultBean<UserInfoEntity>?) {
                            super.onSuccess(result)
                            // A null result and a non-20000 code share the error path. In the null
                            // case the view gets -1 as the code and a null message.
                            if (result != null && result.code == 20000) {
                                ToastUtils.showShort("已退出该企业")
                                // The toast and onSuccessData(index) still run when data is null.
                                // Only the local sync is skipped in that case.
                                view?.onSuccessData(index)
                                result.data?.let {
                                    // The stored user info is updated first and the global HTTP
                                    // headers afterwards, the same order changeCompany uses.
                                    UserInfoUtil.syncSPUserInfo(it)
                                    UserInfoUtil.changeHttpHeads()
                                }
                            } else {
                                // Like the other calls here, view is null-checked, so a detached
                                // view at this point is skipped.
                                view?.onConnectError(result?.code ?: -1, result?.message)
                            }
                        }

                        override fun onError(code: Int, message: String) {
                            super.onError(code, message)
                            // Transport errors here pass only the message. changeCompany forwards
                            // the code as well.
                            view?.onConnectError(message)
                        }

                        override fun onComplete() {
                            super.onComplete()
                            view?.hideLoading()
                        }
                    })
        }
    }

    override fun changeCompany(context: Context, companyId: String, companyName: String, onsuccess: () -> Unit) {

        // Unlike exitCompany, this method shows the loading state. It also reads the token with a
        // null-safe call, so the request is sent even without stored user info.
        view?.showLoading()
        HttpManager.Builder()
                .url("user/changeCompany")
                .param("token", UserInfoUtil.getSPUserInfo()?.token)
                .param("companyId", companyId)
                .build()
                .post(object : OnResultListener<BaseResultBean<UserInfoEntity>>() {
                    override fun onSuccess(result: BaseResultBean<UserInfoEntity>?) {
                        super.onSuccess(result)
                        // The result code is not checked here: a non-null data field alone decides
                        // whether the switch is applied. A reply without data produces no feedback
                        // apart from hideLoading.
                        result?.data?.let {
                            UserInfoUtil.syncSPUserInfo(it)
                            // 修改http全局请求头数据
                            UserInfoUtil.changeHttpHeads()
                            // The caller's callback runs only after the stored info and headers
                            // are updated, so it sees the new company already in place.
                            onsuccess.invoke()
                        }
                    }

                    override fun onError(code: Int, message: String) {
                        super.onError(code, message)
                        view?.onConnectError(code, message)
                        view?.hideLoading()
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view?.hideLoading()
                    }
                })

    }
}
