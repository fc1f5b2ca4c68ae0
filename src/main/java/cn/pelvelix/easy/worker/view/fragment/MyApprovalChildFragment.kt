/*
 * Shows one paged list of approval items inside MyApprovalFragment, which does the loading:
 * pull-to-refresh and load-more only tell the parent and reset or advance the page counter, and
 * the parent sends results back through setData. In editable mode, tapping an item adds it to or
 * removes it from a selection list shared with the parent, matched by flowPathId, and then reports
 * the new count. In read-only mode a tap opens the detail route instead. setData marks incoming
 * items that are already in the shared selection, so checkmarks survive paging. The parent must be
 * a MyApprovalFragment, because several paths cast to it.
 */
package cn.pelvelix.easy.worker.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import cn.pelvelix.comeasy.bean.ApprovalListResult
import cn.pelvelix.comeasy.eventlivedata.EYEventBus
import cn.pelvelix.easy.worker.databinding.FragmentMyApprovalWaitDealBinding
import cn.pelvelix.easy.worker.view.adapter.LeaveListAdapter
import cn.pelvelix.material.fragment.CommonBaseFragment

import com.pelvelix.arouter.RouteUtils
import com.jcodecraeer.xrecyclerview.XRecyclerView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MyApprovalChildFragment() : CommonBaseFragment(), XRecyclerView.LoadingListener {

    /**
     * Read lazily from the arguments, so it is only valid once arguments are set; the secondary
     * constructor sets them.
     */
    private val isEditable by lazy { requireArguments().getBoolean("isEditable") }

    /**
     * Shared with MyApprovalFragment. A child that the fragment manager re-creates takes both from
     * its parent in onAttach; isEditable is kept in the arguments.
     */
    private var selectedList: MutableList<ApprovalListResult>? = null
    /**
     * Called with the current selection size after each editable tap.
     */
    lateinit var onSelectChange: (cnt: Int) -> Unit

    constructor(
        isEditable: Boolean,
        selectedList: MutableList<ApprovalListResult>?,
        onSelectChange: (cnt: Int) -> Unit,
    ) : this() {
        arguments = Bundle().apply { putBoolean("isEditable", isEditable) }
        this.selectedList = selectedList
        this.onSelectChange = onSelectChange
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is still uninitialized only when the no-argument constructor was used, so
        // the shared state is rebuilt from the parent; this cast throws if the parent is any other
        // fragment.
        if (!::onSelectChange.isInitialized) {
            val parent = parentFragment as MyApprovalFragment
            selectedList = parent.getSelectedResult()
            onSelectChange = { parent.onSelectChange(selectedList?.size ?: 0) }
        }
    }

    private var binding: FragmentMyApprovalWaitDealBinding? = null
    /**
     * Built on first access, which happens in onCreateView while attached; it would stay null for
     * good if first touched without a context.
     */
    private val leaveListAdapter: LeaveListAdapter? by lazy {
        context?.let {
            LeaveListAdapter(it, isEditable)
        }
    }
    private var datalist: MutableList<ApprovalListResult> = ArrayList()
    /**
     * The page last asked of the parent; it starts at 1 and goes back to 1 on every resume and
     * refresh.
     */
    private var page = 1
    /**
     * Sent as the "skey" route extra on read-only taps; it keeps the value from the last non-null
     * setData call.
     */
    private var fragmentPosition = 1

    override fun onResume() {
        super.onResume()
        page = 1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMyApprovalWaitDealBinding.inflate(inflater, container, false)

        binding?.apply {
            rvWait.layoutManager = LinearLayoutManager(container?.context)
            leaveListAdapter?.setShowEmptyView(true)
            leaveListAdapter?.setEmptyTitle("暂无审批")
            leaveListAdapter?.setEmptyDescribe("")
            rvWait.adapter = leaveListAdapter
            rvWait.setPullRefreshEnabled(true)
            rvWait.setLoadingMoreEnabled(true)
            rvWait.setLoadingListener(this@MyApprovalChildFragment)

            rvWait.setLoadingListener(object : XRecyclerView.LoadingListener {
                override fun onRefresh() {
                    val fragment = parentFragment as MyApprovalFragment
                    page = 1
                    fragment.onRefresh()
                    // The spinner is closed after a fixed one-second wait rather than when data
                    // arrives; the UI work is moved back to the main thread.
                    lifecycleScope.launch(Dispatchers.IO) {
                        delay(1000)
                        activity?.runOnUiThread {
                            rvWait.refreshComplete()
                        }
                    }
                }

                // page is raised before the call, so after a refresh the first load-more asks for
                // page 2.
                override fun onLoadMore() {
                    (parentFragment as MyApprovalFragment).onLoadMore(++page)

                    lifecycleScope.launch(Dispatchers.IO) {
                        delay(1000)
                        activity?.runOnUiThread {
                            rvWait.loadMoreComplete()
                        }
                    }

                }

            })

            leaveListAdapter?.setOnItemClickListener { o, _ ->

                if (!isEditable) {
                    val item = o as ApprovalListResult
                    val bundle = Bundle()
                    // The detail screen gets the item's flowPathId under "fkey" and the list
                    // position as a string under "skey".
                    bundle.putInt("fkey", item.flowPathId)
                    bundle.putString("skey", fragmentPosition.toString())
                    RouteUtils.gotoNextActivity(
                        "/worker/activity/WatchApprovalActivity", bundle
                    )
                } else {
                    //选中状态
                    val result = o as ApprovalListResult
                    // isSelected is read here as the item's new state, and the list is only
                    // changed to match it; an existing entry with the same flowPathId is never
                    // added twice.
                    if (result.isSelected) {
                        var addFlag = true
                        selectedList?.forEach {
                            if (it.flowPathId == result.flowPathId) {
                                addFlag = false
                            }
                        }
                        if (addFlag) {
                            selectedList?.add(result)
                        }
                    } else {
                        //取消勾选
                        var temp: ApprovalListResult? = null
                        // Removes the last entry whose flowPathId matches, which may be a
                        // different object from the tapped item.
                        selectedList?.forEach {
                            if (result.flowPathId == it.flowPathId) {
                                temp = it
                            }
                        }
                        if (temp != null) {
                            selectedList?.remove(temp)
                        }
                    }

                    onSelectChange(selectedList?.size ?: 0)
                }

            }
        }

        // Sticky, so a value posted before this view existed still closes the refresh spinner.
        EYEventBus.observe<String>(
            requireActivity(),
            "closeWaitRefresh",
            sticky = true
        ) {
            // Any value on this key ends the refresh animation; the payload is ignored.
            binding?.rvWait?.refreshComplete()
        }
        return binding?.root

    }

    override fun onRefresh() {
        // Posts to the key watched in onCreateView, which closes the refresh spinner.
        EYEventBus.submitValue("closeWaitRefresh", "refreshWaitDeal")
    }

    override fun onLoadMore() {

    }

    fun setData(fragmentPosition: Int, page: Int, result: List<ApprovalListResult>?) {
        // A null result leaves the list, position and page state unchanged.
        if (result == null) return
        this.fragmentPosition = fragmentPosition
        // Page 1 replaces the list and later pages append to it; for example, 10 items and then a
        // page 2 with 10 items shows 20.
        if (page == 1) {
            datalist.clear()
        }
        result.forEach {
            datalist.add(it)
        }
        // 全选项和已有选中项的交集
        selectedList?.forEach { selected ->
            datalist.forEach {
                if (it.flowPathId == selected.flowPathId) {
                    it.isSelected = true
                }
            }
        }
        // The adapter is refilled with the whole accumulated list, not just the new page.
        leaveListAdapter?.clear()
        leaveListAdapter?.addItems(datalist)
    }

    fun onSearch(searchKey: String) {
        // Only passes the key to the adapter; the list data is left unchanged.
        leaveListAdapter?.setSearchKey(searchKey)
    }


}
