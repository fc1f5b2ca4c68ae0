/*
 * Drives four memorandum calls: loading the guide, adding or editing an entry, deleting one and
 * moving one. Each method shows loading, builds a POST through HttpManager.Builder with fixed and
 * caller-supplied parameters, and hides loading on completion. Success calls the view's matching
 * callback, and errors go to onConnectError with the message only. View calls use safe calls, so a
 * null view is ignored.
 */
package cn.pelvelix.easy.message.net.mvp.presenter

import cn.pelvelix.easy.message.net.bean.MemoBean
import cn.pelvelix.easy.message.net.bean.MemorandumGuideBean
import cn.pelvelix.easy.message.net.mvp.contract.FolderContract
import cn.pelvelix.material.mvp.BasePresenterBrief

import com.pelvelix.net.HttpManager
import com.pelvelix.net.bean.BaseResultBean
import com.pelvelix.net.callback.OnResultListener

class FolderPresenter : BasePresenterBrief<FolderContract.View>(),FolderContract.Presenter {
    /**
     * No parameters are sent, and the guide comes back as MemorandumGuideBean, which may reach
     * getSuccess as null data.
     */
    override fun getMemorandumGuide() {
        view?.showLoading()
        HttpManager.Builder()
                .url("memorandum/getMemorandumGuide")
                .build()
                .post(object : OnResultListener<BaseResultBean<MemorandumGuideBean>>() {
                    override fun onSuccess(result: BaseResultBean<MemorandumGuideBean>?) {
                        super.onSuccess(result)
                        if (view!=null && result!=null){
                            view.getSuccess(result.data)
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

    /**
     * Always sends parentId 0 and type 1 together with the memo's title, and the same URL serves
     * both creating and editing.
     */
    override fun addMemorandum(memo: MemoBean,isEdit:Boolean) {
        view?.showLoading()
        // The builder is held in a variable so the memorandumIds parameter can be added
        // conditionally before build.
        val builder:HttpManager.Builder=HttpManager.Builder()
                .url("memorandum/addMemorandum")
                .param("parentId",0)
                .param("type",1)
                .param("title",memo.title)
        // When editing, the memo's id goes as a one-element memorandumIds list, e.g. id 7 gives
        // [7].
        if (isEdit){
            builder.param("memorandumIds",listOf(memo.id))
        }
        builder .build()
                .post(object : OnResultListener<BaseResultBean<*>>() {
                    override fun onSuccess(result: BaseResultBean<*>?) {
                        super.onSuccess(result)
                        // addSuccess runs on any success callback, even with a null result, unlike
                        // getSuccess above.
                        view?.addSuccess()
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
     * The single id is wrapped in a one-element array, e.g. 5 becomes [5], so the request carries
     * memorandumIds as a collection.
     */
    override fun deleteMemorandum(memorandumIds: Int) {
        view?.showLoading()
        HttpManager.Builder()
                .url("memorandum/deleteMemorandum")
                .param("memorandumIds",arrayOf(memorandumIds))
                .build()
                .post(object : OnResultListener<BaseResultBean<*>>() {
                    override fun onSuccess(result: BaseResultBean<*>?) {
                        super.onSuccess(result)
                        view?.deleteSuccess()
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
     * Sends the moved id, the target id and a fixed targetParentId of 0, and no data from the
     * response is read.
     */
    override fun sortMemorandumList(memorandumId: Int, targetId: Int) {
        view?.showLoading()
        HttpManager.Builder()
                .url("memorandum/sortMemorandumList")
                .param("memorandumId",memorandumId)
                .param("targetParentId",0)
                .param("targetId",targetId)
                .build()
                .post(object : OnResultListener<BaseResultBean<*>>() {
                    override fun onSuccess(result: BaseResultBean<*>?) {
                        super.onSuccess(result)
                        view?.sortSuccess()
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
