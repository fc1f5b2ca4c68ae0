/*
 * Sends a schedule to the server as the JSON body of a POST and reports the outcome to the view.
 * Both methods follow the same path. They show loading, serialise the bean with Gson and post it.
 * On success they notify the view, on error they pass the message to onConnectError, and on
 * completion they hide loading. Every view call is guarded by a null check, so a response that
 * arrives while view is null does nothing.
 */
package cn.pelvelix.easy.message.net.mvp.presenter

import cn.pelvelix.easy.message.net.bean.RequestAmendScheduleBean
import cn.pelvelix.easy.message.net.bean.RequstAddScheduleBean
import cn.pelvelix.easy.message.net.mvp.contract.CreateScheduleContract
import cn.pelvelix.material.mvp.BasePresenterBrief

import com.pelvelix.net.HttpManager
import com.pelvelix.net.bean.BaseResultBean
import com.pelvelix.net.callback.OnResultListener
import com.google.gson.Gson

class CreateSchedulePresenter : BasePresenterBrief<CreateScheduleContract.View>(), CreateScheduleContract.Presenter {
    /**
     * Posts the whole RequstAddScheduleBean as one JSON string, and the view hears of success only
     * when a non-null result arrives.
     */
    override fun doAddUserSchedule(addScheduleEntity: RequstAddScheduleBean) {
        if (view!=null){
            view.showLoading()
        }
        // The bean is serialised to a single JSON string with a fresh Gson and passed through
        // paramString.
        HttpManager.Builder()
                .url("schedule/addSchedule")
                .paramString(Gson().toJson(addScheduleEntity))
                .build()
                .post(object : OnResultListener<BaseResultBean<*>>() {
                    override fun onSuccess(result: BaseResultBean<*>?) {
                        super.onSuccess(result)
                        if (view!=null){
                            // A null result skips addSuccess, and hiding the loader is left to
                            // onComplete.
                            result?.let { view.addSuccess() }
                        }
                    }
                    override fun onError(code: Int, message: String) {
                        super.onError(code, message)
                        if (view!=null){
                            // Only the message reaches the view, and the error code goes no
                            // further.
                            view.onConnectError(message)
                        }
                    }
                    override fun onComplete() {
                        super.onComplete()
                        if (view!=null){
                            view.hideLoading()
                        }
                    }
                })
    }

    //修改日程
    override fun doAmendUserSchedule(bean: RequestAmendScheduleBean) {
        if (view!=null){
            view.showLoading()
        }
        // Serialises RequestAmendScheduleBean the same way as the add request.
        HttpManager.Builder()
                .url("schedule/addSchedule")
                .paramString(Gson().toJson(bean))
                .build()
                .post(object : OnResultListener<BaseResultBean<*>>() {
                    override fun onSuccess(result: BaseResultBean<*>?) {
                        super.onSuccess(result)
                        if (view!=null){
                            result?.let { view.addSuccess() }
                        }
                    }
                    override fun onError(code: Int, message: String) {
                        super.onError(code, message)
                        if (view!=null){
                            view.onConnectError(message)
                        }
                    }
                    override fun onComplete() {
                        super.onComplete()
                        if (view!=null){
                            view.hideLoading()
                        }
                    }
                })
    }
}
