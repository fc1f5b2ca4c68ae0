/*
 * Shows the notification screen: a header with avatar, search field and add menu, shortcut tiles
 * to other screens, and a pull-to-refresh list of system messages. The presenter fetches messages
 * by page and hands them back through refreshSystemMessages, which fills both the adapter and a
 * local cache. The search box filters that cache rather than asking the presenter again. onResume
 * resets paging to the first page and refetches, so the list is rebuilt each time the fragment
 * comes back into view. An activity-scoped view model supplies the approval count badge, and the
 * shared user LiveData drives the avatar and the clock-in tile state.
 */
package cn.pelvelix.easy.message.view.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pelvelix.comeasy.bean.SystemMessageEntity
import cn.pelvelix.comeasy.databinding.MainFragmentHeaderBinding
import cn.pelvelix.comeasy.utils.LiveDataUtil
import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.easy.message.R
import cn.pelvelix.easy.message.databinding.FragmentNotificationsBinding
import cn.pelvelix.easy.message.net.mvp.contract.SystemMessageContract
import cn.pelvelix.easy.message.net.mvp.presenter.SystemMessagePresenter
import cn.pelvelix.easy.message.view.adapter.SystemMessageAdapter
import cn.pelvelix.easy.message.view.viewModel.MessageFragmentViewModel
import cn.pelvelix.material.fragment.CommonMvpBindingFragment
import cn.pelvelix.material.widget.loading.LoadingDialogHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.pelvelix.arouter.RouteUtils
import com.pelvelix.utils.DeviceUtils
import com.pelvelix.utils.ScreenUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

/**
 * 系统消息
 */
class SystemNoticeFragment : CommonMvpBindingFragment<SystemMessagePresenter, FragmentNotificationsBinding>(),
    SystemMessageContract.View, PopupWindow.OnDismissListener {

    /**
     * Built lazily on the first tap of the add icon and reused afterwards.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Supplied from outside through bindTopClickListener; while it is null, taps on the header
     * drawer area do nothing.
     */
    private var slideListener: View.OnClickListener? = null
    private lateinit var topBinding: MainFragmentHeaderBinding
    private lateinit var viewmodel: MessageFragmentViewModel

    /**
     * The lazy value is computed once, so if it is first read without an attached context it stays
     * null for the fragment's lifetime.
     */
    private val messageAdapter by lazy {
        context?.let { SystemMessageAdapter(it) }
    }

    /**
     * 1-based page sent to the presenter; refreshSystemMessages advances it only after a full page
     * of 10 items.
     */
    private var page = 1
    /**
     * Unfiltered copy of every loaded message, kept so search can narrow or restore the adapter
     * contents without a new request.
     */
    private val cacheData = mutableListOf<SystemMessageEntity>()

    override fun showLoading() {
        context?.let { LoadingDialogHelper.showPageLoading(it, false) }
    }

    override fun showLoading(cancelAble: Boolean) {
        context?.let { LoadingDialogHelper.showPageLoading(it, false) }
    }

    /**
     * Besides the loading dialog, this stops the pull-to-refresh spinner, but only when a refresh
     * gesture is actually in progress.
     */
    override fun hideLoading() {
        context?.let { LoadingDialogHelper.hidePageLoading(it) }
        if (viewBinding.smartRefresh.state == RefreshState.Refreshing) {
            viewBinding.smartRefresh.finishRefresh()
        }
    }

    override fun createPresenter() = SystemMessagePresenter()

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentNotificationsBinding.inflate(layoutInflater)

    override fun initData() {
    }

    override fun initView() {
        super.initView()

        // The header views sit inside this fragment's own root layout, so they are bound from the
        // same root.
        topBinding = MainFragmentHeaderBinding.bind(viewBinding.root)
        topBinding.titleTv.text = "通知"
        val user = UserInfoUtil.getSPUserInfo()
        user?.apply {
            Glide.with(requireActivity())
                .load(user.avatar)
                .transform(CenterCrop(), RoundedCorners(8))
                .placeholder(R.mipmap.icon_header)
                .into(topBinding.headIv)
        }
        topBinding.clickDraw.setOnClickListener {
            if (ScreenUtil.isValidClick()) {
                slideListener?.onClick(it)
            }
        }
        viewBinding.calendarLl.setOnClickListener {
            if (ScreenUtil.isValidClick()) {
                RouteUtils.gotoNextActivity("/message/activity/ScheduleActivity")
            }
        }
        viewBinding.todoLl.setOnClickListener {
            if (ScreenUtil.isValidClick()) {
                RouteUtils.gotoNextActivity("/message/activity/FolderActivity")
            }
        }
        viewBinding.approveLl.setOnClickListener {
            //人员审批
            if (ScreenUtil.isValidClick()) {
                RouteUtils.gotoNextActivity("/worker/activity/MyAoorivalActivity")
            }
        }
        viewBinding.clockInLl.setOnClickListener {
            //考勤
            if (ScreenUtil.isValidClick()) {
                RouteUtils.gotoNextActivity("/worker/activity/ClockInActivity")
            }
        }
        // Refresh is enabled and load-more is disabled, so later pages are requested only by
        // pull-to-refresh using the current page value.
        viewBinding.smartRefresh.setEnableRefresh(true)
        viewBinding.smartRefresh.setEnableLoadMore(false)
        // Uses whatever page holds now: after a first response of exactly 10 items, page is 2, so
        // a pull requests page 2 and appends.
        viewBinding.smartRefresh.setOnRefreshListener { refreshLayout: RefreshLayout ->
            mPresenter?.getSystemMessage(page)
        }
        context?.let {
            val layoutManager = LinearLayoutManager(it)
            // With reverse layout the first adapter item is drawn at the bottom of the list.
            layoutManager.reverseLayout = true
            viewBinding.xrv.layoutManager = layoutManager
            viewBinding.xrv.adapter = messageAdapter
            // Keeps the list at least 500 dp tall while it is empty; refreshSystemMessages drops
            // this to 0 once page 1 returns data.
            viewBinding.xrv.minimumHeight = ScreenUtil.dip2px(requireContext(), 500f)
            messageAdapter?.setEmptyTitle("暂无数据")
        }
        // Scoped to the activity, so this instance is shared with any other fragment of that
        // activity that asks for the same class.
        viewmodel = ViewModelProvider(requireActivity()).get(MessageFragmentViewModel::class.java)
        viewmodel.approvalListLiveData.observe(viewLifecycleOwner, {
            // A count of 0 or less hides the badge instead of showing "0".
            if (it.dataCount > 0) {
                viewBinding.tvNum.visibility = View.VISIBLE
                viewBinding.tvNum.text = it.dataCount.toString()
            } else {
                viewBinding.tvNum.visibility = View.GONE
            }
        })
        topBinding.searchEt.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                changeSearchContent(s)
            }

        })
        topBinding.addIv.setOnClickListener {
            if (ScreenUtil.isValidClick()) {
                showPopupWindow(it)
            }
        }

        // Reloads the avatar each time the shared user data changes, so edits made on other
        // screens show up here.
        LiveDataUtil.userLiveData.observe(viewLifecycleOwner, {
            Glide.with(requireActivity())
                .load(it?.avatar)
                .transform(CenterCrop(), RoundedCorners(6))
                .placeholder(R.mipmap.icon_header)
                .into(topBinding.headIv)

            // A user with no companies gets a dimmed, disabled clock-in tile; this also covers a
            // null user.
            if (it?.companyList.isNullOrEmpty()) {
                viewBinding.clockInTv.alpha = 0.7f
                viewBinding.clockInLl.isEnabled = false
            } else {
                viewBinding.clockInTv.alpha = 1f
                viewBinding.clockInLl.isEnabled = true
            }
        })
    }

    override fun getSuccess() {
    }

    /**
     * Called by the presenter with one page of results. Page 1 replaces both the cache and the
     * adapter list, and any later page is appended to both.
     */
    override fun refreshSystemMessages(list: List<SystemMessageEntity>?) {
        messageAdapter?.apply {
            if (page == 1) {
                cacheData.clear()
                this.list?.clear()
            }
            list?.let {
                addItems(it)
                cacheData.addAll(it)
                if (page == 1 && it.isNotEmpty()) {
                    viewBinding.xrv.minimumHeight = 0
                }
            }
            // A page of exactly 10 items is taken to mean more may follow, so page moves on; for
            // example, a reply with 7 items leaves page unchanged.
            if (list?.size == 10) {
                page++
            }
        }
    }

    override fun onConnectError(errorCode: Int, errorMsg: String?) {
    }

    override fun onConnectError(error: String?) {
    }

    override fun refreshLastSystemMessages(list: List<SystemMessageEntity>?) {
    }


    /**
     * Case-sensitive substring match on messageContent; an empty or null query restores the full
     * cached list.
     */
    private fun changeSearchContent(content: Editable?) {
        val topList = mutableListOf<SystemMessageEntity>()
        if (!content.isNullOrEmpty()) {
            cacheData.forEach {
                if (it.messageContent.contains(content)) {
                    topList.add(it)
                }
            }
        } else {
            topList.addAll(cacheData)
        }
        messageAdapter?.updateItems(topList)
    }

    /**
     * Runs on every return to the screen: paging restarts at 1, so refreshSystemMessages clears
     * the old list before adding fresh data.
     */
    override fun onResume() {
        super.onResume()
        page = 1
        mPresenter?.getSystemMessage(page)
        viewmodel.getApprovalList()
    }

    fun bindTopClickListener(clickListener: View.OnClickListener) {
        slideListener = clickListener
    }

    /**
     * The soft keyboard is hidden first, so the search field's keyboard does not cover the
     * drop-down.
     */
    private fun showPopupWindow(view: View) {
        DeviceUtils.hideSoftInput(requireContext())
        if (null == popupWindow) {

            val mParent = LayoutInflater.from(context).inflate(R.layout.pop_add_friend, null)
            mParent.findViewById<TextView>(R.id.scan_tv).setOnClickListener {
                if (ScreenUtil.isValidClick()) {
                    popupWindow?.dismiss()
                    RouteUtils.gotoNextActivity("/common/modules/activity/CaptureActivity")
                }
            }
            mParent.findViewById<TextView>(R.id.add_friend_tv).setOnClickListener {
                if (ScreenUtil.isValidClick()) {
                    popupWindow?.dismiss()
                    RouteUtils.gotoNextActivity("/mine/activity/AddFriendListActivity")
                }
            }
            // Checked only when the popup is first built, so a later change in the user's
            // companies does not show or hide the invitation entry.
            if (LiveDataUtil.userLiveData.value?.companyList.isNullOrEmpty()) {
                mParent.findViewById<TextView>(R.id.invitation_tv).visibility = View.GONE
            }
            mParent.findViewById<TextView>(R.id.invitation_tv).setOnClickListener {
                if (ScreenUtil.isValidClick()) {
                    popupWindow?.dismiss()
                    // Nothing opens when no company is selected.
                    LiveDataUtil.getCompanySelected()?.let {
                        RouteUtils.gotoNextActivity("/mine/activity/InviteJoinCompanyByQRActivity", it.companyId, it.companyName)
                    }
                }
            }
            mParent.findViewById<TextView>(R.id.group_tv).setOnClickListener {

            }

            // The popup is 143 dp wide and as tall as its content.
            popupWindow =
                PopupWindow(mParent, ScreenUtil.dip2px(requireContext(), 143f), ViewGroup.LayoutParams.WRAP_CONTENT)
            popupWindow?.isFocusable = true
            popupWindow?.isOutsideTouchable = false
            // Dismissal comes back to this fragment through onDismiss.
            popupWindow?.setOnDismissListener(this)
        }
        backgroundAlpha(1f)
        // Showing the popup only while the activity window is active avoids anchoring it to a
        // window that is not in front.
        if (requireActivity().window.isActive) {
            popupWindow?.showAsDropDown(view)
        }
    }

    override fun onDismiss() {
        backgroundAlpha(1f)
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    private fun backgroundAlpha(bgAlpha: Float) {
        // The attributes object is edited and then assigned back, because the window applies
        // changes only when its attributes are set again.
        val lp = requireActivity().window.attributes
        lp.alpha = bgAlpha //0.0-1.0
        requireActivity().window.attributes = lp
    }
}
