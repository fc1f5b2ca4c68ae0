/*
 * Sends clock-in requests through HttpManager and hands the results to ClockContract.View. Each
 * call builds a POST that carries the saved user token. It then reacts in three listener hooks:
 * onSuccess forwards data, onError passes the code and message to onConnectError, and onComplete
 * hides the loading indicator. Nothing is kept between calls.
 */
package cn.pelvelix.easy.worker.net.mvp.presenter

import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.easy.worker.net.bean.ClockInConfig
import cn.pelvelix.easy.worker.net.mvp.contract.ClockContract
import cn.pelvelix.material.mvp.BasePresenterBrief

import com.pelvelix.net.HttpManager
import com.pelvelix.net.bean.BaseResultBean
import com.pelvelix.net.callback.OnResultListener

class ClockPresenter : BasePresenterBrief<ClockContract.View>(), ClockContract.Presenter {

    override fun getClockInConfig() {
        // The saved user info may be null, so the token argument may be null too. The attendance
        // settings in result.data go to the view as they are, null included.
        HttpManager.Builder()
            .url("attendance/getAttendSet")
            .param("token", UserInfoUtil.getSPUserInfo()?.token)
            .build()
            .post(object : OnResultListener<BaseResultBean<ClockInConfig>>() {
                override fun onSuccess(result: BaseResultBean<ClockInConfig>?) {
                    super.onSuccess(result)
                    getView().getConfigSuccess(result?.data)
                }

                override fun onError(code: Int, message: String) {
                    super.onError(code, message)
                    getView()?.onConnectError(code, message)
                }

                override fun onComplete() {
                    super.onComplete()
                    getView()?.hideLoading()
                }
            })
    }

    override fun clockin(clockData: String, status: String, clockImg: String, remark: String) {
        // All four arguments are sent unchanged next to the token, so the caller decides how
        // clockData and status are formatted.
        HttpManager.Builder()
            .url("attendance/clock")
            .param("token", UserInfoUtil.getSPUserInfo()?.token)
            .param("clockData", clockData)
            .param("status", status)
            .param("clockImg", clockImg) //打卡照片上传地址
            .param("remark", remark)
            .build()
            .post(object : OnResultListener<BaseResultBean<ClockInConfig?>>() {
                // Only the success signal reaches the view, and any ClockInConfig in the response
                // body is ignored.
                override fun onSuccess(result: BaseResultBean<ClockInConfig?>?) {
                    super.onSuccess(result)
                    getView().clockinSuccess()
                }

                override fun onError(code: Int, message: String) {
                    super.onError(code, message)
                    getView()?.onConnectError(code, message)
                }

                override fun onComplete() {
                    super.onComplete()
                    getView()?.hideLoading()
                }
            })
    }

    override fun getClockInStatus() {
    }

}
