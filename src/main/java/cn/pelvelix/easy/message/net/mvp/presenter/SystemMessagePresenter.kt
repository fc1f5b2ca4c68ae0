/*
 * Loads system messages and marks them read through HttpManager. getSystemMessage fetches a given
 * page and getLastSystemMessage always fetches page 1. Both show loading before the post, forward
 * dataList to the view only when the response code is 20000, and hide loading in onComplete.
 * readSystemMessageIds posts through postAnsy with no loading indicator and ignores the outcome.
 * None of the onError overrides notify the view; they only call super.
 */
package cn.pelvelix.easy.message.net.mvp.presenter

import cn.pelvelix.easy.message.net.bean.SystemMessageList
import cn.pelvelix.easy.message.net.mvp.contract.SystemMessageContract
import cn.pelvelix.material.mvp.BasePresenterBrief
import cn.pelvelix.material.widget.toast.ToastUtils

import com.pelvelix.net.HttpManager
import com.pelvelix.net.bean.BaseResultBean
import com.pelvelix.net.callback.OnResultListener

class SystemMessagePresenter : BasePresenterBrief<SystemMessageContract.View>(), SystemMessageContract.Presenter {
    override fun getSystemMessage(page: Int) {
        view?.showLoading()
        HttpManager.Builder()
            .url("system/getSystemMessage")
            .param("page",page)
            .build()
            .post(object : OnResultListener<BaseResultBean<SystemMessageList>>() {
                override fun onSuccess(result: BaseResultBean<SystemMessageList>?) {
                    super.onSuccess(result)
                    result?.let {
                        // Only code 20000 forwards the list, which may be null because data is
                        // read with ?.; any other code shows the response message as a short toast
                        // and does not reach the view.
                        if (it.code == 20000){
                            // 处理返回数据
                            view?.refreshSystemMessages(it.data?.dataList)
                        }else{
                            ToastUtils.showShort(it.message)
                        }
                    }
                }

                override fun onError(code: Int, message: String?) {
                    super.onError(code, message)
                }

                override fun onComplete() {
                    super.onComplete()
                    view?.hideLoading()
                }
            })
    }

    /**
     * The id list goes to param as is, not as a Gson JSON string as in
     * ScheduleMessageDetailsPresenter.getUserById, and every callback only delegates to super, so
     * the caller gets no signal of success or failure.
     */
    override fun readSystemMessageIds(ids : List<String>){
        HttpManager.Builder()
            .url("system/readSystemMessage")
            .param("systemMessageIdList",ids)
            .build()
            .postAnsy(object : OnResultListener<BaseResultBean<Any>>() {
                override fun onSuccess(result: BaseResultBean<Any>?) {
                    super.onSuccess(result)
                }

                override fun onError(code: Int, message: String?) {
                    super.onError(code, message)
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    override fun getLastSystemMessage() {
        view?.showLoading()
        HttpManager.Builder()
            .url("system/getSystemMessage")
            .param("page",1)
            .build()
            .post(object : OnResultListener<BaseResultBean<SystemMessageList>>() {
                override fun onSuccess(result: BaseResultBean<SystemMessageList>?) {
                    super.onSuccess(result)
                    result?.let {
                        // Unlike getSystemMessage, a code other than 20000 is dropped silently
                        // here, with no toast.
                        if (it.code == 20000){
                            // 处理返回数据
                            view?.refreshLastSystemMessages(it.data?.dataList)
                        }
                    }
                }

                override fun onError(code: Int, message: String?) {
                    super.onError(code, message)
                }

                override fun onComplete() {
                    super.onComplete()
                    view?.hideLoading()
                }
            })
    }
}
