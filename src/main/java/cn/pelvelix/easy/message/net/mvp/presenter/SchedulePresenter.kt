/*
 * Loads the schedules between two times: getScheduleList shows the loading indicator, posts both
 * bounds to schedule/getScheduleList, and reports to the view from the listener, with onComplete
 * hiding the indicator.
 */
package cn.pelvelix.easy.message.net.mvp.presenter

import cn.pelvelix.easy.message.net.bean.ScheduleListBean
import cn.pelvelix.easy.message.net.mvp.contract.ScheduleContract
import cn.pelvelix.material.mvp.BasePresenterBrief

import com.pelvelix.net.HttpManager
import com.pelvelix.net.bean.BaseResultBean
import com.pelvelix.net.callback.OnResultListener

class SchedulePresenter : BasePresenterBrief<ScheduleContract.View>(), ScheduleContract.Presenter {
    override fun getScheduleList(startTime: String?,endTime:String?) {
        view?.showLoading()
        HttpManager.Builder()
                .url("schedule/getScheduleList")
                .param("startTime", startTime)
                .param("endTime", endTime)
                .build()
                .post(object : OnResultListener<BaseResultBean<List<ScheduleListBean>>>() {
                    override fun onSuccess(result: BaseResultBean<List<ScheduleListBean>>?) {
                        super.onSuccess(result)
                        // The list in data reaches getSuccess unfiltered; only a null result is
                        // skipped, and errors go to onConnectError with the message.
                        result?.let { view?.getSuccess(it.data) }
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
