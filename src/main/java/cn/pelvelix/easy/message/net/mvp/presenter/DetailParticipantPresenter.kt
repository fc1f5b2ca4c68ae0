package cn.pelvelix.easy.message.net.mvp.presenter

import cn.pelvelix.comeasy.bean.UserInfoEntity
import cn.pelvelix.easy.message.net.mvp.contract.DetailsParticipantContract
import cn.pelvelix.material.mvp.BasePresenterBrief

import com.pelvelix.net.HttpManager
import com.pelvelix.net.bean.BaseResultBean
import com.pelvelix.net.callback.OnResultListener
import com.google.gson.Gson

/**
 * Resolves participant ids to user entities for display.
 */
class DetailParticipantPresenter: BasePresenterBrief<DetailsParticipantContract.View>(), DetailsParticipantContract.Presenter{
    override fun getUserList(list: ArrayList<String>) {
        if (view!=null){
            view.showLoading()
        }
        // The whole id list becomes the raw JSON body, e.g. ["12","34"].
        HttpManager.Builder()
                .url("schedule/getScheduleById")
                .paramString(Gson().toJson(list))
                .build()
                .post(object : OnResultListener<BaseResultBean<MutableList<UserInfoEntity>>>() {
                    override fun onSuccess(result: BaseResultBean<MutableList<UserInfoEntity>>?) {
                        super.onSuccess(result)
                        // result.data is handed over unchecked; only the wrapper is checked for
                        // null.
                        if (view!=null && result!=null){
                            view.onSussess(result.data)
                        }
                    }
                    override fun onError(code: Int, message: String) {
                        super.onError(code, message)
                        if (view!=null){
                            view.onConnectError(message)
                        }
                    }
                    // Hides loading whether the request succeeded or failed.
                    override fun onComplete() {
                        super.onComplete()
                        if (view!=null){
                            view.hideLoading()
                        }
                    }
                })
    }

}
