/*
 * Loads approval lists from the approval/approvalList endpoint for
 * MyApprovalFragmentContract.View. Both methods show loading first, POST through HttpManager and
 * hide loading in onComplete. Errors reach onConnectError with only the message. getApprovalList2
 * sends only the filters that are set and returns rows with paging info. getApprovalList sends
 * every filter and returns a MyApprovalBean.
 */
package cn.pelvelix.easy.worker.net.mvp.presenter

import cn.pelvelix.easy.worker.net.bean.ApprovalList
import cn.pelvelix.easy.worker.net.bean.MyApprovalBean
import cn.pelvelix.easy.worker.net.mvp.contract.MyApprovalFragmentContract
import cn.pelvelix.material.mvp.BasePresenterBrief

import com.pelvelix.net.HttpManager
import com.pelvelix.net.bean.BaseResultBean
import com.pelvelix.net.callback.OnResultListener

class MyApprovalFragmentPresenter : BasePresenterBrief<MyApprovalFragmentContract.View>(), MyApprovalFragmentContract.Presenter {

    override fun getApprovalList2(
        typeList: List<Int>,
        page: Int,
        fragmentPosition: Int,
        keyword: String?,
        flowIdList: MutableList<String>?,
        compnayId: String?
    ) {
        getView()?.showLoading()
        // The page size is fixed at 20 rows whatever the caller wants, and typeList is sent in
        // full even when it is empty.
        val httpBuild = HttpManager.Builder().param("typeList", typeList)
            .param("page", page)
            .param("pageCount", 20)
            .url("approval/approvalList")

        // Optional filters are added only when they are neither null nor empty, so the server
        // never gets an empty value for them.
        if (flowIdList.isNullOrEmpty().not()) {
            httpBuild.param("flowIdList", flowIdList)
        }

        // The keyword goes out under the key title: "" adds nothing, while "leave" sends
        // title=leave.
        if (keyword.isNullOrEmpty().not()) {
            httpBuild.param("title", keyword)
        }

        // The compnayId argument is sent under the key companyId.
        if (compnayId.isNullOrEmpty().not()) {
            httpBuild.param("companyId", compnayId)
        }

        httpBuild.build().post(object : OnResultListener<BaseResultBean<ApprovalList>>() {
            override fun onSuccess(result: BaseResultBean<ApprovalList>) {
                super.onSuccess(result)
                // fragmentPosition and page are echoed from the request, so the view can tell
                // which tab and page the rows belong to. If data or dataCount is null, the total
                // falls back to 0, and the list itself may be null.
                getView()?.getApprovalListSuccess2(result.data?.list, fragmentPosition, page, result.data?.dataCount ?: 0)
            }

            override fun onError(code: Int, message: String?) {
                super.onError(code, message)
                getView()?.onConnectError(message)
            }

            override fun onComplete() {
                super.onComplete()
                getView()?.hideLoading()
            }
        })
    }

    /**
     * The list filters' request: -1 and "" stand for no filter. The answer carries the filter
     * options and the matching rows.
     */
    override fun getApprovalList(
        createUserId: Int,
        approvalInfoType: Int,
        relateParentType: Int,
        relateType: Int,
        time: String,
        keyword: String,
        approvalStatus: Int
    ) {
        getView()?.showLoading()
        // Unlike getApprovalList2, this sends every argument, including the no-filter values, and
        // it has no paging parameter.
        HttpManager.Builder().param("createUserId", createUserId)
            .param("approvalInfoType", approvalInfoType)
            .param("relateParentType", relateParentType)
            .param("relateType", relateType)
            .param("time", time)
            .param("keyword", keyword)
            .param("approvalStatus", approvalStatus)
            .url("approval/approvalList")
            .build().post(object : OnResultListener<BaseResultBean<MyApprovalBean>>() {
                override fun onSuccess(result: BaseResultBean<MyApprovalBean>) {
                    super.onSuccess(result)
                    // A response without data is dropped, so the view only sees loading being
                    // hidden.
                    result.data?.let { getView()?.getApprovalListSuccess(it) }
                }

                override fun onError(code: Int, message: String?) {
                    super.onError(code, message)
                    getView()?.onConnectError(message)
                }

                override fun onComplete() {
                    super.onComplete()
                    getView()?.hideLoading()
                }
            })
    }
}
