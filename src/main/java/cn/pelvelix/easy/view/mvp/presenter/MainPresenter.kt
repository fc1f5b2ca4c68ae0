/*
 * Loads the user's profile and switches the active company through two HTTP posts, and reports
 * loading state and errors to the attached view. updateUserInfo posts user/getUserInfo. If the
 * user belongs to exactly one company that is not selected, it hands off to changeCompany;
 * otherwise it stores the profile through UserInfoUtil. In either case its completion opens the
 * long connection, using ids read back from the stored profile. changeCompany clears the cached
 * address-book LiveData and stores the returned profile. Every view call is wrapped in a null
 * check, because getView() can return null.
 */
package cn.pelvelix.easy.view.mvp.presenter

import android.content.Context

import cn.pelvelix.comeasy.bean.EasyConstant
import cn.pelvelix.comeasy.bean.UserInfoEntity
import cn.pelvelix.comeasy.utils.LiveDataUtil
import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.easy.view.mvp.contract.MainContract
import cn.pelvelix.im.WebserviceManager
import cn.pelvelix.im.bean.CompanyListBean
import cn.pelvelix.material.mvp.BasePresenterBrief
import cn.pelvelix.material.widget.toast.ToastUtils

import com.pelvelix.apmlog.ApmLogHandler
import com.pelvelix.net.HttpManager
import com.pelvelix.net.bean.BaseResultBean
import com.pelvelix.net.callback.OnResultListener

/**
 * 首页
 */
class MainPresenter : BasePresenterBrief<MainContract.View>(), MainContract.Presenter  {

    override fun connectWeb() {

    }

    /**
     * 更新个人信息
     */
    override fun updateUserInfo(context: Context) {

        // No loading indicator is shown here, but onComplete hides it.
        HttpManager.Builder().url("user/getUserInfo").build()
            .post(object : OnResultListener<BaseResultBean<UserInfoEntity>>() {

            override fun onSuccess(result: BaseResultBean<UserInfoEntity>?) {
                super.onSuccess(result)
                result?.data?.apply {
                    // For example, a single company with isSelected 0 switches to it; two
                    // companies, or a single one with isSelected 1, just stores the profile.
                    if (companyList.size == 1 && companyList[0].isSelected == 0) {
                        changeCompany(context, companyList[0].companyId, companyList[0].companyName)
                    } else {
                        // Here this is the UserInfoEntity from result.data.
                        UserInfoUtil.syncSPUserInfo(this)
                    }
                }
            }

            override fun onError(code: Int, message: String) {
                super.onError(code, message)
                // The view is told about the failure only if one is attached; the request itself
                // is not retried.
                if (getView() != null) {
                    getView().onConnectError(code, message)
                }
            }

            override fun onComplete() {
                super.onComplete()
                if (getView() != null) {
                    getView().hideLoading()
                }
                // Each userId and msUserId here is read from the stored profile, so it is null if
                // no profile has been stored.
                ApmLogHandler.getInstance().setUserId(UserInfoUtil.getSPUserInfo()?.userId)
                ApmLogHandler.getInstance().cacheWebsocket("开启长连接 =====> 所需userId:" + UserInfoUtil.getSPUserInfo()?.userId)
                // 开启长连接
                WebserviceManager.connectWithRegister(
                    context.applicationContext,
                    EasyConstant.socketUrl, EasyConstant.datachannelId,
                    UserInfoUtil.getSPUserInfo()?.msUserId
                )
            }

        })

    }

    /**
     * 切换公司
     */
    override fun changeCompany(context: Context, companyId: String, companyName: String) {

        // changeCompany is also called from updateUserInfo's success path, so loading is shown
        // there too.
        if (getView() != null) {
            getView().showLoading()
        }

        HttpManager.Builder().url("user/changeCompany").param("companyId", companyId).build()
            .post(object : OnResultListener<BaseResultBean<UserInfoEntity>>() {
                override fun onSuccess(result: BaseResultBean<UserInfoEntity>?) {
                    super.onSuccess(result)
                    result?.apply {
                        // Only the code 20000 counts as success; any other code shows the server
                        // message in a short toast.
                        if (code == 20000) {
                            // The address-book caches are emptied before the new profile is saved,
                            // so observers drop contacts loaded under the previous company.
                            LiveDataUtil.localAddressBookFriends.value = ArrayList()
                            LiveDataUtil.localAddressBookAll.value = ArrayList()
                            LiveDataUtil.localAddressBookCompany.value = ArrayList()
                            LiveDataUtil.localSelectAllUsers.value = ArrayList()
                            LiveDataUtil.localAddressBookSelectCompany.value = HashMap()

                            // With success but no data, the caches are still cleared while the
                            // stored profile stays unchanged.
                            if (data != null) {
                                UserInfoUtil.syncSPUserInfo(data)
                            }
                        } else {
                            ToastUtils.showShort(message)
                        }
                    }
                }

                // The error path hides loading itself, in addition to the hide in onComplete.
                override fun onError(code: Int, message: String) {
                    super.onError(code, message)
                    if (getView() != null) {
                        getView().onConnectError(code, message)
                        getView()?.hideLoading()
                    }
                }

                // The view is told the switch has finished before loading is hidden.
                override fun onComplete() {
                    super.onComplete()
                    if (getView() != null) {
                        getView().onComplete()
                    }
                    if (getView() != null) {
                        getView()?.hideLoading()
                    }
                }
            })

    }
}
