/*
 * Loads a list of memos with optional filters and passes it to the view. getMemorandumList shows
 * loading and posts to memorandum/getMemorandumList. On success it hands result.data to
 * getMemorandumData, and it sends error messages to onConnectError. Loading is hidden in
 * onComplete.
 */
package cn.pelvelix.easy.message.net.mvp.presenter

import cn.pelvelix.easy.message.net.bean.MemoBean
import cn.pelvelix.easy.message.net.mvp.contract.MemorandumContract
import cn.pelvelix.material.mvp.BasePresenterBrief

import com.pelvelix.net.HttpManager
import com.pelvelix.net.bean.BaseResultBean
import com.pelvelix.net.callback.OnResultListener

class MemorandumPresenter :BasePresenterBrief<MemorandumContract.View>(), MemorandumContract.Presenter {
    override fun getMemorandumList(isID: Boolean,parentId:Int,isDelete:String,title:String) {
        view?.showLoading()
        val builder: HttpManager.Builder=HttpManager.Builder()
                .url("memorandum/getMemorandumList")
        // parentId is sent only when isID is true, e.g. a call with false and 3 sends no parentId,
        // and the 3 is ignored.
        if (isID){
            builder.param("parentId",parentId)
        }
        // isDelete and title are always sent, whatever isID is.
        builder.param("isDelete",isDelete)
                .param("title",title)
                .build()
                .post(object : OnResultListener<BaseResultBean<MutableList<MemoBean>>>() {
                    override fun onSuccess(result: BaseResultBean<MutableList<MemoBean>>?) {
                        super.onSuccess(result)
                        if (view!=null && result!=null){
                            view.getMemorandumData(result.data)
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
