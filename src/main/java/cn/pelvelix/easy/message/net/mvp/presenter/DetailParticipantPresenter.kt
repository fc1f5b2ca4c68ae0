/*
 * Fetches user details for a list of participant ids and hands them to the view. getUserList shows
 * loading, posts the ids and unwraps the users from the response. It then passes them to
 * onSussess, while errors go to onConnectError and loading is hidden in onComplete. Each view call
 * is skipped when view is null.
 */
package cn.pelvelix.easy.message.net.mvp.presenter

import cn.pelvelix.easy.message.net.bean.UserIdListBean
import cn.pelvelix.easy.message.net.mvp.contract.DetailsParticipantContract
import cn.pelvelix.material.mvp.BasePresenterBrief

import com.pelvelix.net.HttpManager
import com.pelvelix.net.bean.BaseResultBean
import com.pelvelix.net.callback.OnResultListener
import com.google.gson.Gson

class DetailParticipantPresenter: BasePresenterBrief<DetailsParticipantContract.View>(), DetailsParticipantContract.Presenter{
    override fun getUserList(list: ArrayList<String>) {
        if (view!=null){
            view.showLoading()
        }
        // The id list goes as one JSON array string under userIdList, e.g. ["12","34"].
        HttpManager.Builder()
                .url("user/getUserListByIds")
                .param("userIdList", Gson().toJson(list))
                .build()
                .post(object : OnResultListener<BaseResultBean<UserIdListBean>>() {
                    // An empty dataList still reaches onSussess, and only a null view, result,
                    // data or dataList skips the call.
                    override fun onSuccess(result: BaseResultBean<UserIdListBean>?) {
                        super.onSuccess(result)
                        // The users come in data.dataList, handed over when both are there.
                        if (view!=null && result!=null){
                            result.data?.dataList?.let { view.onSussess(it) }
                        }
                    }
                    // Only the message is forwarded, and the error code is dropped.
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
