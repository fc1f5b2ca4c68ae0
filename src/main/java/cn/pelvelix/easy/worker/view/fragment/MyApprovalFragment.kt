/*
 * Shows the user's approval lists as four pager pages under a tab strip, with pickers that filter
 * by type, status, person and time. initView builds the pickers and listeners, then feeds a
 * placeholder MyApprovalBean to getApprovalListSuccess, which creates the tabs and one
 * MyApprovalChildFragment per entry. Page and tab changes, search, refresh, load-more and onResume
 * all go through request, which calls getApprovalList2 on the presenter. Its replies reach
 * getApprovalListSuccess2, which hands them to the matching child and updates the pending badge.
 * Picker choices call getApprovalList instead; that reply refills the picker option lists and the
 * current page, while selectedList and onSelectChange are shared with the host activity.
 */
package cn.pelvelix.easy.worker.view.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import cn.pelvelix.comeasy.bean.ApprovalListResult
import cn.pelvelix.comeasy.eventlivedata.EYEventBus
import cn.pelvelix.easy.worker.R
import cn.pelvelix.easy.worker.databinding.FragmentMyApprovalBinding
import cn.pelvelix.easy.worker.databinding.TabItemBinding
import cn.pelvelix.easy.worker.net.bean.MyApprovalBean
import cn.pelvelix.easy.worker.net.mvp.contract.MyApprovalFragmentContract
import cn.pelvelix.easy.worker.net.mvp.presenter.MyApprovalFragmentPresenter
import cn.pelvelix.easy.worker.view.activity.MyApprovialActivity
import cn.pelvelix.easy.worker.view.adapter.ApprovalAndSubmitAdapter
import cn.pelvelix.material.fragment.CommonMvpBindingFragment
import cn.pelvelix.material.widget.loading.LoadingDialogHelper
import cn.pelvelix.material.widget.wheel.builder.OptionsPickerBuilder
import cn.pelvelix.material.widget.wheel.view.OptionsPickerView

import com.pelvelix.utils.ListUtils
import com.google.android.material.tabs.TabLayout

class MyApprovalFragment() : CommonMvpBindingFragment<MyApprovalFragmentPresenter, FragmentMyApprovalBinding>(),
    ViewPager.OnPageChangeListener,
    TabLayout.OnTabSelectedListener,
    View.OnClickListener,
    MyApprovalFragmentContract.View {

    /**
     * Lazily read from the arguments bundle that the secondary constructor fills. requireArguments
     * throws if no bundle is set, and getBoolean gives false for a missing key.
     */
    private val isEditable by lazy { requireArguments().getBoolean("isEditable") }
    /**
     * Null when the constructor got a null list; every request passes it to getApprovalList2
     * unchanged.
     */
    private val flowIdList by lazy { requireArguments().getStringArrayList("flowIdList") }
    private val currentCompanyId by lazy { requireArguments().getString("currentCompanyId") }

    /**
     * Shared with the host. A fragment that the fragment manager re-creates takes both from its
     * MyApprovialActivity in onAttach; the other values are kept in the arguments.
     */
    private var selectedList: MutableList<ApprovalListResult>? = null
    /**
     * Reading this before the constructor or onAttach sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onSelectChange: (Int) -> Unit

    /**
     * Values a Bundle can hold go into the arguments so they survive re-creation; the list and the
     * callback are kept only in fields.
     */
    constructor(
        isEditable: Boolean,
        flowIdList: MutableList<String>?,
        selectedList: MutableList<ApprovalListResult>?,
        currentCompanyId: String?,
        onSelectChange: (Int) -> Unit
    ) : this() {
        arguments = Bundle().apply {
            putBoolean("isEditable", isEditable)
            // putStringArrayList needs an ArrayList, so the list is copied into one; a null list
            // stays null.
            putStringArrayList("flowIdList", flowIdList?.let { ArrayList(it) })
            putString("currentCompanyId", currentCompanyId)
        }
        this.selectedList = selectedList
        this.onSelectChange = onSelectChange
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // An uninitialized callback means the no-arg constructor was used, so both shared values
        // are taken from the host. The cast throws ClassCastException if the host is any other
        // activity.
        if (!::onSelectChange.isInitialized) {
            selectedList = (context as MyApprovialActivity).selectedList
            onSelectChange = context.onSelectChange
        }
    }

    /**
     * Badge view of the tab whose title contains "待审批", kept by initTab. getApprovalListSuccess2
     * updates it for page 0 only.
     */
    var numTv: TextView? = null

    //审批类型
    private var typePicker: OptionsPickerView<String>? = null

    //审批状态
    private var statusPicker: OptionsPickerView<String>? = null

    //时间
    private var timePicker: OptionsPickerView<String>? = null

    //人员
    private var personPicker: OptionsPickerView<String>? = null

    /**
     * Latest search text; every request sends it, and setSearchKey passes it to each child.
     */
    private var currentSearch = ""

    /**
     * Status ids, aligned by index with the option names in statusPicker, so a chosen index maps
     * straight to an id.
     */
    private var statusList = ArrayList<Int>()

    /**
     * Type ids by top-level picker index. For example, types [A(id 5, subs 7, 8)] give fatherList
     * [5] and fatherLists [[7, 8]], so choosing (0, 1) sends 5 and 8.
     */
    private var fatherList = ArrayList<Int>()

    private var fatherLists = ArrayList<List<Int>>()

    /**
     * User ids aligned with personPicker options, as statusList is with statusPicker.
     */
    private var personList = ArrayList<Int>()

    /**
     * Time values aligned with timePicker options; the value string, not the shown name, is sent
     * to the presenter.
     */
    var timeList = arrayListOf<String>()

    /**
     * list存储子fragment
     */
    var fragmentList: MutableList<Fragment> = ArrayList()

    /**
     * Made once with the children; a pager of a recreated view gets this same adapter, which still
     * holds the children that the child fragment manager keeps.
     */
    private var approvalAndSubmitAdapter: ApprovalAndSubmitAdapter? = null

    /**
     * Each flag lets the first selection of its tab send one extra getApprovalList call; the flags
     * stay false for the rest of this instance.
     */
    private var isFirstInHasDeal = true
    private var isFirstInCopyMe = true

    override fun createPresenter(): MyApprovalFragmentPresenter {
        return MyApprovalFragmentPresenter()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMyApprovalBinding {
        return FragmentMyApprovalBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        super.initView()
        // Pickers are built before the placeholder result is applied below, so the set* methods
        // find them non-null.
        viewBinding?.run {
            initPicker()
            approvalViewpager.addOnPageChangeListener(this@MyApprovalFragment)
            llApprovalType.setOnClickListener(this@MyApprovalFragment)
            llApprovalStatus.setOnClickListener(this@MyApprovalFragment)
            llApprovalPeople.setOnClickListener(this@MyApprovalFragment)
            llApprovalTime.setOnClickListener(this@MyApprovalFragment)
        }
        initBusObserver()

        // Placeholder result with four zero-count entries, so the tabs and four child pages exist
        // before any server reply. With count 0, initTab hides every badge.
        val myApprovalBean = MyApprovalBean()
        myApprovalBean.notificationList = ArrayList()
        // Adds the four entries in order 0..3; each index matches one if block.
        for (i in 0 until 4) {
            if (i == 0) {
                val notificationListData = MyApprovalBean().NotificationListData()
                notificationListData.name = "待审批"
                notificationListData.count = 0
                myApprovalBean.notificationList.add(notificationListData)
            }
            if (i == 1) {
                val notificationListData = MyApprovalBean().NotificationListData()
                notificationListData.name = "已审批"
                notificationListData.count = 0
                myApprovalBean.notificationList.add(notificationListData)
            }
            if (i == 2) {
                val notificationListData = MyApprovalBean().NotificationListData()
                notificationListData.name = "已提交"
                notificationListData.count = 0
                myApprovalBean.notificationList.add(notificationListData)
            }
            if (i == 3) {
                val notificationListData = MyApprovalBean().NotificationListData()
                notificationListData.name = "抄送我"
                notificationListData.count = 0
                myApprovalBean.notificationList.add(notificationListData)
            }

        }
        getApprovalListSuccess(myApprovalBean)

    }

    private fun initPicker() {
        // Two-level picker: options1 picks the type and options2 its subtype, mapped to ids
        // through fatherList and fatherLists. The selected tab index plus one is sent as the
        // second argument, so tab 0 sends 1. Filters this picker does not set go as -1 or "".
        typePicker = OptionsPickerBuilder(context) { options1, options2, _, _ ->
            viewBinding?.run {
                mPresenter?.getApprovalList(
                    -1,
                    tabLayout.selectedTabPosition + 1,
                    fatherList[options1],
                    fatherLists[options1][options2],
                    "",
                    "",
                    -1
                )
            }
        }.build()


        // Sends only the status id; type, person and time go unset.
        statusPicker = OptionsPickerBuilder(context) { options1, _, _, _ ->
            viewBinding?.run {
                mPresenter?.getApprovalList(
                    -1,
                    tabLayout.selectedTabPosition + 1,
                    -1,
                    -1,
                    "",
                    "",
                    statusList[options1]
                )
            }
        }.build()

        // Sends only the chosen user id as the first argument.
        personPicker = OptionsPickerBuilder(context) { options1, _, _, _ ->
            viewBinding?.run {
                mPresenter?.getApprovalList(
                    personList[options1],
                    tabLayout.selectedTabPosition + 1,
                    -1,
                    -1,
                    "",
                    "",
                    -1
                )
            }
        }.build()

        // Sends only the chosen time value as the fifth argument.
        timePicker = OptionsPickerBuilder(context) { options1, _, _, _ ->
            viewBinding?.run {
                mPresenter?.getApprovalList(
                    -1,
                    tabLayout.selectedTabPosition + 1,
                    -1,
                    -1,
                    timeList[options1],
                    "",
                    -1
                )
            }
        }.build()
    }


    private fun initBusObserver() {
        // Bound to the host activity's lifecycle. On the "refreshWaitDeal" event it reloads with
        // second argument 1, the same value the pickers send while tab 0 is selected.
        EYEventBus.observe<String>(
            requireActivity(),
            "refreshWaitDeal",
            true,
            false
        ) {
            mPresenter?.getApprovalList(
                -1,
                1,
                -1,
                -1,
                "",
                "",
                -1
            )
        }
    }

    override fun initData() {
        super.initData()
    }

    /**
     * 获取审批列表成功
     */
    override fun getApprovalListSuccess(result: MyApprovalBean) {
        //给viewpager创建fragment
        setUpViewPager(result)
        //通知栏数量及类型
        setNotification(result)
        //审批类型
        setApprovalType(result)
        //审批状态
        setApprovalStatus(result)
        //审批人员
        setApprovalPerson(result)
        //审批时间
        setApprovalTime(result)
        //筛选结果填入当前页
        result.dataList?.let { setListData(it, viewBinding?.approvalViewpager?.currentItem ?: 0, 1) }


    }

    /**
     * Per-page reply to getApprovalList2. The list goes to the child at fragmentPosition, and for
     * page 0 the badge also changes.
     */
    override fun getApprovalListSuccess2(result: List<ApprovalListResult>?, fragmentPosition: Int, page: Int, allCount:Int) {
        // 处理列表结果
        setListData(result, fragmentPosition, page)

        // Badge shows allCount capped as text: 42 shows "42", 150 shows "99+". An empty list hides
        // it even when allCount is not zero; a null result falls to the else branch and shows it.
        if(fragmentPosition == 0) {
            // 列表为空时隐藏"待审批"数量
            if (result?.isEmpty() == true) {
                numTv?.visibility = View.GONE
            } else {
                // 否则设置tabLayout中"待审批"的numTv为可见
                numTv?.visibility = View.VISIBLE
                //显示待审批数量
                numTv?.text = if (allCount < 100) {
                    allCount.toString()
                } else {
                    "99+"
                }
            }
        }

    }


    /**
     *设置列表数据
     *fragmentPosition:对应的fragment下标
     */
    private fun setListData(result: List<ApprovalListResult>?, fragmentPosition: Int, page:Int) {
        // Nothing happens before the children exist. Otherwise fragmentPosition must be below the
        // child count, and the child must be a MyApprovalChildFragment.
        if (fragmentList.size == 0) {
            return
        }
        //根据匹配的fragment下标刷新对应fragment
        (fragmentList[fragmentPosition] as MyApprovalChildFragment).setData(fragmentPosition, page, result)
        // Posted after each list handed to a child.
        EYEventBus.submitValue("closeWaitRefresh", "closeWaitRefresh")
    }

    private fun setApprovalStatus(result: MyApprovalBean) {
        // When the result carries no statuses, the previous options and ids stay in place.
        if (!ListUtils.isListEmpty(result.approvalStatusList)) {
            val statusOptionItem = ArrayList<String>()
            statusList.clear()
            //遍历并将数据添加进去
            for (approvalStatusList in result.approvalStatusList) {
                statusOptionItem.add(approvalStatusList.name)
                statusList.add(approvalStatusList.id)
            }
            //设置审批状态的数值
            statusPicker?.setPicker(statusOptionItem)

        }
    }

    private fun setApprovalType(result: MyApprovalBean) {
        if (!ListUtils.isListEmpty(result.approvalTypeList)) {
            val fatherOptionItem = arrayListOf<String>()
            val secondOptionItem = arrayListOf<List<String>>()
            // Both id lists are rebuilt together so that their indexes match the names given to
            // the picker.
            fatherList.clear()
            fatherLists.clear()
            //遍历并将数据添加进去
            for (approvalTypeList in result.approvalTypeList) {
                fatherOptionItem.add(approvalTypeList.name)
                // fatherList and fatherLists are cleared before this loop, like the other
                // filter lists, so they line up with the names given to the picker.
                fatherList.add(approvalTypeList.id)
                val childList = ArrayList<Int>()
                val secondList = ArrayList<String>()
                for (list1 in approvalTypeList.list) {
                    childList.add(list1.id)
                    secondList.add(list1.name)
                }
                fatherLists.add(childList)
                secondOptionItem.add(secondList)
            }
            //设置审批类型的数值
            typePicker?.setPicker(fatherOptionItem, secondOptionItem, null)

        }
    }

    private fun setApprovalPerson(result: MyApprovalBean) {
        if (!ListUtils.isListEmpty(result.createUserList)) {
            val personOptionItem = arrayListOf<String>()
            personList.clear()
            for (createUserList in result.createUserList) {
                personOptionItem.add(createUserList.name)
                personList.add(createUserList.id)
            }
            // When personOptionItem has entries, they match personList one to one.
            if (personOptionItem.size > 0) {
                //设置审批人员的数值
                personPicker?.setPicker(personOptionItem)
            }
        }
    }

    private fun setApprovalTime(result: MyApprovalBean) {
        // Clears timeList only when new times arrive, as with the other filters.
        if (!ListUtils.isListEmpty(result.timeList)) {
            timeList.clear()
            val timeOptionItem = ArrayList<String>()
            //遍历并将数据添加进去
            for (time in result.timeList) {
                timeOptionItem.add(time.name)
                timeList.add(time.value)
            }
            //设置时间的数值
            timePicker?.setPicker(timeOptionItem)

        }
    }

    private fun setNotification(result: MyApprovalBean) {
        if (!ListUtils.isListEmpty(result.notificationList)) {
            viewBinding?.run {
                //设置tab数据
                if (tabLayout != null && tabLayout.tabCount == 0) {
                    for (data in result.notificationList) {
                        val newTab = tabLayout.newTab()
                        val name = data.name
                        val count = data.count
                        // A null count leaves the tab without a custom view, so it gets no title
                        // or badge from initTab.
                        newTab.customView = count?.let { initTab(name, it) }
                        tabLayout.addTab(newTab)
                    }
                    tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#06CBAD"))
                    tabLayout.addOnTabSelectedListener(this@MyApprovalFragment)
                }
            }
        }
    }

    /**
     * Inflates one tab view. If more than one title contains "待审批", numTv keeps the last one.
     */
    private fun initTab(content: String, num: Int): View {
        val tabLayoutItemViewBinding = TabItemBinding.inflate(
            layoutInflater
        )
        tabLayoutItemViewBinding.title.text = content
        if (content.contains("待审批")) {
            numTv = tabLayoutItemViewBinding.tvNum

        }
        if (num > 0) {
            //设置标签warning数值
            tabLayoutItemViewBinding.tvNum.visibility = View.VISIBLE
            tabLayoutItemViewBinding.tvNum.text = if (num < 100) {
                num.toString()
            } else {
                "99+"
            }

        } else {
            tabLayoutItemViewBinding.tvNum.visibility = View.GONE
        }

        return tabLayoutItemViewBinding.root
    }


    /**
     * Children are made once: when fragmentList already has pages, a later result must not add
     * duplicate children to the pager. A new pager without an adapter gets one again. One child is
     * made per notification entry, so four pages come from the placeholders.
     */
    private fun setUpViewPager(result: MyApprovalBean) {
        // A later result, or a view rebuilt with children already made, returns here once the
        // pager has its adapter.
        if (fragmentList.size > 0 && viewBinding?.approvalViewpager?.adapter != null) {
            return
        }
        if (fragmentList.size == 0 && !ListUtils.isListEmpty(result.notificationList)) {
            val size = result.notificationList.size
            //新建子fragment
            for (i in 0 until size) {

                // Every child shares the same selectedList. The callback ignores its count and
                // reports the shared list's size to the host.
                fragmentList.add(MyApprovalChildFragment(isEditable, selectedList, { count ->
                    onSelectChange(selectedList?.size ?: 0)
                }))
            }
        }

        if (approvalAndSubmitAdapter == null) {
            // Built once on the child fragment manager; with this behavior only the visible page
            // reaches the resumed state.
            approvalAndSubmitAdapter = ApprovalAndSubmitAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentList)
        }
        viewBinding?.apply {
            approvalViewpager.adapter = approvalAndSubmitAdapter
            approvalViewpager.offscreenPageLimit = 2
            // Each adapter assignment resets the pager to page 0. The final offscreen limit of 4
            // keeps all four pages alive.
            approvalViewpager.currentItem = 0
            approvalViewpager.offscreenPageLimit = 4

        }

    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int,
    ) {
    }

    /**
     * The status filter row appears only on page 1. Selecting the tab keeps the strip in step,
     * which in turn sets the pager to the position it already shows; then the page reloads from
     * page 1.
     */
    override fun onPageSelected(position: Int) {
        //切换fragment请求对应的列表
        if (position == 1) {
            viewBinding?.llApprovalStatus?.visibility = View.VISIBLE
        } else {
            viewBinding?.llApprovalStatus?.visibility = View.GONE
        }
        viewBinding?.tabLayout?.getTabAt(position)?.select()
        request(position, 1)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * A tap sets the pager here, and the pager's onPageSelected sends the request, so this method
     * only adds the one-time calls below.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        if (tab.position == 1) {
            viewBinding?.llApprovalStatus?.visibility = View.VISIBLE
        } else {
            viewBinding?.llApprovalStatus?.visibility = View.GONE
        }
        //tabLayout切换要viewpager联动fragment切换
        viewBinding?.approvalViewpager?.currentItem = tab.position
        if (isFirstInHasDeal && tab.position == 1) {
            isFirstInHasDeal = false
            mPresenter.getApprovalList(
                -1,
                tab.position + 1,
                -1,
                -1,
                "",
                "",
                -1
            )
        }
        if (isFirstInCopyMe && tab.position == 2) {
            isFirstInCopyMe = false
            mPresenter.getApprovalList(
                -1,
                tab.position + 1,
                -1,
                -1,
                "",
                "",
                -1
            )
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }


    override fun onClick(v: View?) {
        // A picker opens only when its id lists have entries, so its callback never indexes an
        // empty list. The type picker needs both levels.
        when (v?.id) {
            R.id.ll_approval_type -> {
                if (!ListUtils.isListEmpty(fatherList) && !ListUtils.isListEmpty(fatherLists)) {
                    typePicker?.show()
                }
            }
            R.id.ll_approval_status -> {
                if (!ListUtils.isListEmpty(statusList)) {
                    statusPicker?.show()
                }
            }
            R.id.ll_approval_people -> {
                if (!ListUtils.isListEmpty(personList)) {
                    personPicker?.show()
                }
            }
            R.id.ll_approval_time -> {
                if (!ListUtils.isListEmpty(timeList)) {
                    timePicker?.show()
                }
            }
        }
    }

    override fun showLoading() {
        // After detach the context is null and no dialog is shown or hidden.
        context?.let { LoadingDialogHelper.showPageLoading(it, false) }
    }

    override fun hideLoading() {
        context?.let { LoadingDialogHelper.hidePageLoading(it) }
    }

    /**
     * Each child gets the new text, then the visible page reloads from page 1.
     */
    fun setSearchKey(content: String) {
        currentSearch = content;
        for (fragment in fragmentList) {
            if (fragment is MyApprovalChildFragment) {
                (fragment).onSearch(currentSearch)
            }
        }
        val i = viewBinding?.approvalViewpager?.currentItem ?: 0
        request(i, 1)
    }

    /**
     * Reloads the visible page from page 1; onResume calls this on every resume.
     */
    fun onRefresh() {
        val i = viewBinding?.approvalViewpager?.currentItem ?: 0
        request(i, 1)

    }

    /**
     * The caller supplies the page number, which is sent unchanged for the visible page.
     */
    fun onLoadMore(page: Int) {
        //加载更多
        val i = viewBinding?.approvalViewpager?.currentItem ?: 0
        request(i, page)
    }

    /**
     * Maps each page index to a fixed integer list for getApprovalList2; positions outside 0..3
     * send no request.
     */
    private fun request(fragmentPosition: Int, page: Int) {
        if (fragmentPosition == 0) {
            mPresenter?.getApprovalList2(listOf(2), page, fragmentPosition, currentSearch, flowIdList, currentCompanyId)
        }
        if (fragmentPosition == 1) {
            mPresenter?.getApprovalList2(listOf(3, 5), page, fragmentPosition, currentSearch, flowIdList, currentCompanyId)
        }
        if (fragmentPosition == 2) {
            mPresenter?.getApprovalList2(listOf(1), page, fragmentPosition, currentSearch, flowIdList, currentCompanyId)
        }
        if (fragmentPosition == 3) {// 抄送我的
            mPresenter?.getApprovalList2(listOf(4), page, fragmentPosition, currentSearch, flowIdList, currentCompanyId)
        }
    }

    override fun onResume() {
        super.onResume()
        onRefresh()
    }

    /**
     * Connection errors have no effect in this fragment.
     */
    override fun onConnectError(errorCode: Int, errorMsg: String?) {

    }

    /**
     * Like the overload above, this one ignores the error.
     */
    override fun onConnectError(error: String?) {

    }

    /**
     * This overload shows no loading dialog; only the no-argument showLoading does.
     */
    override fun showLoading(cancelAble: Boolean) {

    }

    /**
     * Returns the shared list itself, so callers see and change the same selections that the
     * children use.
     */
    fun getSelectedResult(): MutableList<ApprovalListResult>? {
        return selectedList
    }

}
