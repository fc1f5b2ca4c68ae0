/*
 * Sends the schedule detail requests through HttpManager's builder: fetch one schedule, set the
 * user's status on it, delete it, and resolve a list of user ids. Every method runs the same
 * sequence: show the loading indicator, post the request, then report back to the view from the
 * listener callbacks. Successes go to a view method for that request, errors go to onConnectError
 * with the message, and onComplete hides the indicator. Each view call goes through view?., so it
 * does nothing while the view is null.
 */
package cn.pelvelix.easy.message.net.mvp.presenter

import cn.pelvelix.easy.message.net.bean.ScheduleListBean
import cn.pelvelix.easy.message.net.bean.UserIdListBean
import cn.pelvelix.easy.message.net.mvp.contract.ScheduleMessageDetailsContract
import cn.pelvelix.material.mvp.BasePresenterBrief

import com.pelvelix.net.HttpManager
import com.pelvelix.net.bean.BaseResultBean
import com.pelvelix.net.callback.OnResultListener
import com.google.gson.Gson

class ScheduleMessageDetailsPresenter : BasePresenterBrief<ScheduleMessageDetailsContract.View>(), ScheduleMessageDetailsContract.Presenter {
    /**
     * Posts scheduleId to schedule/getScheduleById; only a null result is skipped, and it.data
     * goes to getSuccess without its own null check.
     */
    override fun getScheduleBuId(scheduleId: Int) {
        view?.showLoading()
        HttpManager.Builder()
                .url("schedule/getScheduleById")
                .param("scheduleId", scheduleId)
                .build()
                .post(object : OnResultListener<BaseResultBean<ScheduleListBean>>() {
                    override fun onSuccess(result: BaseResultBean<ScheduleListBean>?) {
                        super.onSuccess(result)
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

    /**
     * On success the view gets back the status argument this call sent, not a value read from the
     * response, and the result is never inspected, so a null result still triggers getUserStatus.
     */
    override fun setUserScheduleStatus(scheduleId: Int, status: Int) {
        view?.showLoading()
        HttpManager.Builder()
                .url("schedule/setScheduleStatus")
                .param("scheduleId", scheduleId)
                .param("status", status)
                .build()
                .post(object : OnResultListener<BaseResultBean<*>>() {
                    override fun onSuccess(result: BaseResultBean<*>?) {
                        super.onSuccess(result)
                        view?.getUserStatus(status)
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
     * Takes the id as a String, unlike the Int ids of the other calls; deleteSuccess fires for any
     * non-null result, with no check of the response body.
     */
    override fun delete(scheduleId: String) {
        view?.showLoading()
        HttpManager.Builder()
                .url("schedule/deleteSchedule")
                .param("scheduleId", scheduleId)
                .build()
                .post(object : OnResultListener<BaseResultBean<*>>() {
                    override fun onSuccess(result: BaseResultBean<*>?) {
                        super.onSuccess(result)
                        result?.let { view?.deleteSuccess() }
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

    override fun getUserById(idlist: List<String>) {
        view?.showLoading()
        HttpManager.Builder()
                .url("user/getUserListByIds")
                .param("userIdList",Gson().toJson(idlist))
                .build()
                .post(object : OnResultListener<BaseResultBean<UserIdListBean>>() {
                    override fun onSuccess(result: BaseResultBean<UserIdListBean>?) {
                        super.onSuccess(result)
                        // The view is called only when result, its data and dataList are all
                        // non-null; otherwise this callback makes no view call.
                        result?.let { it.data?.dataList?.let { list -> view?.getUserById(list) } }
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
