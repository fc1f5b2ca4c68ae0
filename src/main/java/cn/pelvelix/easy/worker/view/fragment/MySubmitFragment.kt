/*
 * Shows the current user's submitted approvals in a pull-to-refresh list, filterable by type,
 * status or time through three option pickers. Each fetch goes through the presenter, and
 * getApprovalListSuccess both replaces the rows and rebuilds the picker options from the same
 * response. It also stores id lists that run parallel to the picker rows, which the picker
 * callbacks index by selected position. Because pickers open only once those lists are filled, a
 * successful load must come before any filter. Network errors only end the refresh animation.
 */
package cn.pelvelix.easy.worker.view.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.pelvelix.comeasy.bean.ApprovalListResult
import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.easy.worker.R
import cn.pelvelix.easy.worker.databinding.FragmentMySubmitBinding
import cn.pelvelix.easy.worker.net.bean.MyApprovalBean
import cn.pelvelix.easy.worker.net.mvp.contract.MyApprovalFragmentContract
import cn.pelvelix.easy.worker.net.mvp.presenter.MyApprovalFragmentPresenter
import cn.pelvelix.easy.worker.view.adapter.LeaveListAdapter
import cn.pelvelix.material.fragment.CommonMvpBindingFragment
import cn.pelvelix.material.widget.wheel.builder.OptionsPickerBuilder
import cn.pelvelix.material.widget.wheel.view.OptionsPickerView

import com.pelvelix.arouter.RouteUtils
import com.pelvelix.utils.ListUtils
import com.jcodecraeer.xrecyclerview.XRecyclerView

/**
 * description: 我提交的
 */
class MySubmitFragment : CommonMvpBindingFragment<MyApprovalFragmentPresenter, FragmentMySubmitBinding>(),
    View.OnClickListener, MyApprovalFragmentContract.View, XRecyclerView.LoadingListener {

    /**
     * Created in initView; stays null until then, hence the safe calls.
     */
    private var leaveListAdapter: LeaveListAdapter? = null

    //审批类型选择器
    private var typePicker: OptionsPickerView<String>? = null
    /**
     * Set to false after the first successful load, so only the first showing loads the list.
     */
    private var isFirstIn = true
    private var statusPicker: OptionsPickerView<String>? = null
    private var timePicker: OptionsPickerView<String>? = null
    /**
     * Filled from stored user info in initView and sent as the user filter after toInt().
     */
    private var userId = ""

    /**
     * Type ids in the same order as the type picker's first column.
     */
    private val fatherList = ArrayList<Int>()
    /**
     * Per type, the child ids in the order of its second column, so fatherLists[i][j] is the id
     * shown at row i, column j.
     */
    private val fatherLists = ArrayList<List<Int>>()

    /**
     * Status ids in the same order as the status picker rows.
     */
    private val statusList = ArrayList<Int>()

    /**
     * Time filter values in the same order as the time picker labels.
     */
    var timeList = ArrayList<String>()

    override fun createPresenter(): MyApprovalFragmentPresenter {
        return MyApprovalFragmentPresenter()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMySubmitBinding? {
        return FragmentMySubmitBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        super.initView()
        viewBinding?.run {
            // Pickers are built before the click listeners so onClick and the response handlers
            // always find them.
            initPicker()
            llApprovalType.setOnClickListener(this@MySubmitFragment)
            llApprovalStatus.setOnClickListener(this@MySubmitFragment)
            llApprovalTime.setOnClickListener(this@MySubmitFragment)
            xrvSubmit.layoutManager = LinearLayoutManager(requireContext())
            leaveListAdapter = LeaveListAdapter(requireContext(), false)
            xrvSubmit.adapter = leaveListAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            xrvSubmit.setPullRefreshEnabled(true)
            // Only pull-to-refresh is enabled; every fetch replaces the whole list rather than
            // appending pages.
            xrvSubmit.setLoadingMoreEnabled(false)
            xrvSubmit.setLoadingListener(this@MySubmitFragment)
            // The clicked item is cast to ListData, and its flowId is passed to the approval
            // screen.
            leaveListAdapter?.setOnItemClickListener { o, position ->
                RouteUtils.gotoNextActivity(
                    "/worker/activity/CreateApprovalActivity",
                    (o as MyApprovalBean.ListData).flowId
                )
            }
        }
        UserInfoUtil.getSPUserInfo()?.userId?.let { userId = it }
    }

    private fun initPicker() {
        // Picking row 1 then sub-row 0 sends fatherList[1] and fatherLists[1][0] as the type ids,
        // with -1 or "" clearing the other filters. The null-binding guard ignores picks after the
        // view is gone.
        typePicker = OptionsPickerBuilder(context) { options1: Int, options2: Int, _, _ ->
            if (viewBinding == null) return@OptionsPickerBuilder
            mPresenter?.getApprovalList(
                userId.toInt(),
                -1,
                fatherList[options1],
                fatherLists[options1][options2],
                "", "", -1
            )
        }
            .build<String>()
        // Filters by status only, sending statusList[option1] as the last argument.
        statusPicker = OptionsPickerBuilder(context) { option1: Int, option2: Int, _, _ ->
            if (viewBinding == null) return@OptionsPickerBuilder
            mPresenter?.getApprovalList(
                userId.toInt(), -1, -1,
                -1, "", "", statusList[option1]
            )
        }
            .build<String>()
        // Filters by time only, sending the matching timeList value.
        timePicker = OptionsPickerBuilder(context) { option1: Int, option2: Int, _, _ ->
            if (viewBinding == null) return@OptionsPickerBuilder
            mPresenter?.getApprovalList(
                userId.toInt(), -1, -1,
                -1, timeList[option1], "", -1
            )
        }
            .build<String>()
    }

    override fun onVisibleToUserChanged(
        isVisibleToUser: Boolean,
        invokeInResumeOrPause: Boolean
    ) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
        // Loads only until the first success; later showings keep whatever list is on screen.
        if (isVisibleToUser && isFirstIn) onRefresh()
    }

    override fun getApprovalListSuccess(result: MyApprovalBean) {
        // Cleared only on success, so a failed first load retries the next time the fragment
        // becomes visible.
        isFirstIn = false
        leaveListAdapter?.clear()
        leaveListAdapter?.addItems(result.dataList)
        setApprovalType(result)
        setApprovalStatus(result)
        setApprovalTime(result)
        viewBinding?.xrvSubmit?.refreshComplete()
    }

    /**
     * The paged result form is not used by this screen.
     */
    override fun getApprovalListSuccess2(
        result: List<ApprovalListResult>?,
        fragmentPosition: Int,
        page: Int,
        allCount: Int
    ) {
    }

    private fun setApprovalType(result: MyApprovalBean) {
        // If the response carries no types, the previous picker options and ids are kept, so
        // positions still match.
        if (!ListUtils.isListEmpty(result.approvalTypeList)) {
            val list = ArrayList<String>()
            val lists = ArrayList<List<String>>()
            fatherList.clear()
            fatherLists.clear()
            result.approvalTypeList.forEach {
                list.add(it.name)
                fatherList.add(it.id)
                val childList = ArrayList<Int>()
                val childList1 = ArrayList<String>()
                it.list.forEach { data ->
                    childList.add(data.id)
                    childList1.add(data.name)
                }
                fatherLists.add(childList)
                lists.add(childList1)
            }
            // No third column is passed, so the type picker has two levels.
            typePicker?.setPicker(list, lists, null)
        }
    }

    private fun setApprovalStatus(result: MyApprovalBean) {
        if (!ListUtils.isListEmpty(result.approvalStatusList)) {
            val list = ArrayList<String>()
            statusList.clear()
            result.approvalStatusList.forEach {
                list.add(it.name)
                statusList.add(it.id)
            }
            statusPicker?.setPicker(list)
        }
    }

    private fun setApprovalTime(result: MyApprovalBean) {
        if (!ListUtils.isListEmpty(result.timeList)) {
            timeList.clear()
            val list = ArrayList<String>()
            result.timeList.forEach {
                list.add(it.name)
                timeList.add(it.value)
            }
            timePicker?.setPicker(list)
        }
    }

    /**
     * Loading callbacks do nothing; the refresh header is the only progress shown.
     */
    override fun showLoading() {
    }

    override fun showLoading(cancelAble: Boolean) {

    }

    override fun hideLoading() {
    }

    /**
     * Both error callbacks end the refresh so the pull-to-refresh header stops spinning.
     */
    override fun onConnectError(errorCode: Int, errorMsg: String?) {
        viewBinding?.xrvSubmit?.refreshComplete()
    }

    override fun onConnectError(error: String?) {
        viewBinding?.xrvSubmit?.refreshComplete()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Each picker opens only when its id lists are filled, so its callback can index them
            // by position.
            R.id.ll_approval_type -> if (!ListUtils.isListEmpty(fatherList) && !ListUtils.isListEmpty(fatherLists))
                typePicker?.show()
            R.id.ll_approval_status -> if (!ListUtils.isListEmpty(statusList))
                statusPicker?.show()
            R.id.ll_approval_time -> if (!ListUtils.isListEmpty(timeList))
                timePicker?.show()
        }
    }

    override fun onRefresh() {
        // Passing -1 and "" for every filter except the user id loads the unfiltered list.
        mPresenter.getApprovalList(userId.toInt(), -1, -1, -1, "", "", -1)
    }

    override fun onLoadMore() {}

    /**
     * Unlike the other fetches, this one passes -1 instead of the user id and puts the search text
     * in the sixth argument.
     */
    fun setSearchKey(content: String) {
        mPresenter.getApprovalList(-1, -1, -1, -1, "", content, -1)
    }
}
