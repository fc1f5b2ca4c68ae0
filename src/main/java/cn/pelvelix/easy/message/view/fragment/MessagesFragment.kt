/*
 * Shows the message tab: a header with search, avatar and an add menu, four shortcut entries, and
 * a swipeable conversation list fed by a Room-backed LiveData of chat index rows. initView binds
 * the views, wires clicks and swipe menus, and obtains the activity-scoped
 * MessageFragmentViewModel. initData then observes the chat index list, the incoming-conversation
 * event and the view model's results, so it needs viewmodel to be set already. Each list emission
 * is copied, summed for the unread total, checked for rows without a title to sync, and compared
 * against the adapter's current list. Swipe actions and the create-group picker call the view
 * model, and their effects come back through the observed list.
 */
package cn.pelvelix.easy.message.view.fragment

import cn.pelvelix.im.bean.ContactItemBean
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import cn.pelvelix.comeasy.databinding.MainFragmentHeaderBinding
import cn.pelvelix.comeasy.utils.LiveDataUtil
import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.comeasy.view.ContactJoinActivity
import cn.pelvelix.comeasy.view.listener.FragmentListener
import cn.pelvelix.common.mvvm.livedata.OneTimeEvent
import cn.pelvelix.common.mvvm.livedata.SuperLiveDataManager
import cn.pelvelix.common.mvvm.livedata.postOneOff
import cn.pelvelix.easy.message.R
import cn.pelvelix.easy.message.databinding.FragmentNotificationsBinding
import cn.pelvelix.easy.message.net.bean.ChatListIndexBean
import cn.pelvelix.easy.message.view.adapter.MessagesAdapter
import cn.pelvelix.easy.message.view.viewModel.MessageFragmentViewModel
import cn.pelvelix.im.constraint.MessageType
import cn.pelvelix.im.room.entity.ChatIndexEntity
import cn.pelvelix.im.room.helper.ContactRoomHelper
import cn.pelvelix.material.fragment.CommonMvpBindingFragment
import cn.pelvelix.material.interfaces.IView
import cn.pelvelix.material.mvp.BasePresenterBrief
import cn.pelvelix.material.widget.loading.LoadingDialogHelper
import cn.pelvelix.material.widget.toast.ToastUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.pelvelix.arouter.RouteUtils
import com.pelvelix.utils.DeviceUtils
import com.pelvelix.utils.ScreenUtil
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.yanzhenjie.recyclerview.SwipeMenuItem

import java.text.SimpleDateFormat

import kotlin.comparisons.compareValues

/**
 * Implements PopupWindow.OnDismissListener so the add popup can report its dismissal to onDismiss,
 * which resets the window alpha.
 */
class MessagesFragment :
    CommonMvpBindingFragment<BasePresenterBrief<IView>, FragmentNotificationsBinding>(),
    PopupWindow.OnDismissListener {

    /**
     * Obtained with ViewModelProvider(requireActivity()), so other fragments of the same activity
     * share this instance; initData and onResume read it after initView assigns it.
     */
    private lateinit var viewmodel: MessageFragmentViewModel

    /**
     * Bound on the fragment's own root view, so the header views are looked up inside the same
     * layout as the list.
     */
    private lateinit var topBinding: MainFragmentHeaderBinding

    /**
     * Set from outside; the avatar click calls toAction(0) on it and does nothing while it is
     * null.
     */
    var mListener: FragmentListener<Any>? = null

    /**
     * Built on first access, which happens in initView, because requireContext() only works once
     * the fragment is attached.
     */
    private val notificationsAdapter: MessagesAdapter by lazy {
        MessagesAdapter(requireContext())
    }

    /**
     * Built on the first tap of the add icon and reused afterwards, so its contents reflect the
     * state at the time it was built.
     */
    private var popupWindow: PopupWindow? = null

    private var launcherSelect: ActivityResultLauncher<Intent>? = null

    /**
     * Target ids whose chat info sync has been requested and not reported as failed; it keeps an
     * untitled conversation from being synced again on every list emission.
     */
    private val syncList = mutableListOf<String>()

    /**
     * Attached with observeForever in initData and removed in onDestroy, because it is not tied to
     * a lifecycle owner.
     */
    private lateinit var conversationObserve: Observer<OneTimeEvent<String>>

    override fun initView() {
        super.initView()
        viewBinding?.apply {
            topBinding = MainFragmentHeaderBinding.bind(root)

            // Each shortcut entry opens its route only when ScreenUtil.isValidClick() returns
            // true.
            calendarLl.setOnClickListener {
                if (ScreenUtil.isValidClick()) {
                    RouteUtils.gotoNextActivity(
                        "/message/activity/ScheduleActivity"
                    )
                }
            }
            todoLl.setOnClickListener {
                if (ScreenUtil.isValidClick()) {
                    RouteUtils.gotoNextActivity(
                        "/message/activity/FolderActivity"
                    )
                }
            }
            approveLl.setOnClickListener {
                if (ScreenUtil.isValidClick()) {
                    RouteUtils.gotoNextActivity(
                        "/worker/activity/MyAoorivalActivity"
                    )
                }
            }
            clockInLl.setOnClickListener {
                if (ScreenUtil.isValidClick()) {
                    RouteUtils.gotoNextActivity(
                        "/worker/activity/ClockInActivity"
                    )
                }
            }

            topBinding.apply {

                //标题栏：
                titleTv.text = "消息"
                // Hides the soft keyboard before asking the listener for action 0.
                clickDraw.setOnClickListener {
                    DeviceUtils.hideSoftInput(requireContext())
                    mListener?.toAction(0)
                }
                addIv.setOnClickListener { view ->
                    showPopupWindow(view)
                }
                searchEt.setOnClickListener {
                    RouteUtils.gotoNextActivity(
                        "/message/activity/SearchAllActivity"
                    )

                }
            }

            viewmodel = ViewModelProvider(requireActivity()).get(
                MessageFragmentViewModel::class.java
            )
            // The badge shows the count up to 99 and "99+" from 100 upward: 42 shows "42", 150
            // shows "99+", and 0 hides the badge.
            viewmodel.approvalListLiveData.observe(viewLifecycleOwner) { beans ->
                if (beans.dataCount > 0) {
                    tvNum.visibility=View.VISIBLE
                    tvNum.text = if(beans.dataCount<100) "${beans.dataCount}" else "99+"
                } else {
                    tvNum.visibility=View.GONE
                }
            }
            // Texts shown by the adapter when it has no rows.
            notificationsAdapter.setEmptyTitle("暂无消息")
            notificationsAdapter.setEmptyDescribe("您还没有任何消息通知，快去聊天吧")
            xrv.layoutManager = LinearLayoutManager(requireContext())
            xrv.setMinimumHeight(ScreenUtil.dip2px(requireContext(), 500f))
            this.xrv.overScrollMode = View.OVER_SCROLL_NEVER
            // Turns on item swiping so the menus built by the creator below can be opened.
            this.xrv.setSwipeItemMenuEnabled(true)

            // Called for each row. A missing item or a CHAT_SYSTEM row gets no menu items. Every
            // other row gets three items in a fixed order: read toggle, pin toggle, delete. The
            // click listener below switches on that order.
            xrv.setSwipeMenuCreator { swipeLeftMenu, swipeRightMenu, position ->
                val enBean = notificationsAdapter.getItem(position)
                if(enBean!=null && enBean.type!=MessageType.CHAT_SYSTEM.code){
                    // right menu
                    val readItem: SwipeMenuItem = SwipeMenuItem(requireContext()).setBackground(
                        ColorDrawable(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.color_6aa2f9
                            )
                        )
                    )
                    // The label names the action a tap will take: a row with 0 unread offers "mark
                    // unread", any other count offers "mark read".
                    if(enBean.unreadMessageCount==0){
                        readItem.setText("标为未读")
                    }else{
                        readItem.setText("标为已读")
                    }
                    readItem.setTextColor(Color.WHITE);
                    readItem.setTextSize(13)
                    readItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    // 设置点击宽度
                    readItem.setWidth(ScreenUtil.dip2px(requireContext(), 68f))
                    swipeRightMenu.addMenuItem(readItem)

                    // right menu
                    val topItem: SwipeMenuItem = SwipeMenuItem(requireContext()).setBackground(
                        ColorDrawable(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.color_f7b500
                            )
                        )
                    )
                    // isTop 0 is treated as not pinned, so the label offers pinning; any other
                    // value offers unpinning.
                    if(enBean.isTop==0){
                        topItem.setText(getString(R.string.memo_put_top))
                    }else{
                        topItem.setText(getString(R.string.memo_put_top_cancel))
                    }
                    topItem.setTextColor(Color.WHITE);
                    topItem.setTextSize(13)
                    topItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    // 设置点击宽度
                    topItem.setWidth(ScreenUtil.dip2px(requireContext(), 68f))
                    swipeRightMenu.addMenuItem(topItem)

                    // right menu
                    val deleteItem: SwipeMenuItem = SwipeMenuItem(requireContext()).setBackground(
                        ColorDrawable(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.color_fe6c6c
                            )
                        )
                    )
                    deleteItem.setText(getString(R.string.memo_delete))
                    deleteItem.setTextColor(Color.WHITE);
                    deleteItem.setTextSize(13)
                    deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    // 设置点击宽度
                    deleteItem.setWidth(ScreenUtil.dip2px(requireContext(), 68f))
                    swipeRightMenu.addMenuItem(deleteItem)// 在Item右侧添加一个菜单。

                }
            }


            // menuBridge.position is the tapped item's index in the order the creator added the
            // items: 0 is the read toggle, 1 the pin toggle and 2 delete.
            xrv.setOnItemMenuClickListener { menuBridge, adapterPosition ->
                menuBridge.closeMenu()
                val enBean = notificationsAdapter.getItem(adapterPosition)
                when (menuBridge.position) {
                    0 -> {
                        // Mirrors the label: 0 unread calls setIsRead(targetId, false), while a
                        // row with 3 unread calls setIsRead(targetId, true).
                        if(enBean.unreadMessageCount==0){
                            viewmodel.setIsRead(enBean.targetId,false)
                        }else{
                            viewmodel.setIsRead(enBean.targetId,true)
                        }
                    }
                    1 -> {
                        // Passes true, meaning pin, when isTop is 0, and false otherwise.
                        viewmodel.setIsTop(enBean.targetId,enBean.isTop==0)
                    }
                    2 -> {
                        //删除
                        viewmodel.deleteIndex(enBean.targetId)
                    }
                }
            }
            // The adapter decides which callback fires for each row. Each callback builds a Bundle
            // with the keys its destination screen reads; the key names differ per screen.
            notificationsAdapter.setOnItemClickListener(object :
                MessagesAdapter.OnItemClickListener {

                override fun onSingleChatItemClick(
                    position: Int, itemData: ChatListIndexBean?
                ) {
                    itemData?.let {
                        val bundle = Bundle()
                        bundle.putString("nick_name", it.title)
                        bundle.putString("icon", it.icon)
                        // targetUserId must be non-null for a row that can be clicked, since !!
                        // throws on null.
                        bundle.putInt("to_user_id", it.targetUserId!!)
                        RouteUtils.gotoNextActivity(
                            "/message/activity/ChatRoomActivity", bundle
                        )
                    }
                }

                override fun onGroupChatItemClick(
                    position: Int, itemData: ChatListIndexBean?
                ) {
                    itemData?.let {
                        val bundle = Bundle()
                        // Group chats use the group_name, group_icon and group_id keys instead of
                        // the single-chat ones.
                        bundle.putString("group_name", itemData.title)
                        bundle.putString("group_icon", itemData.icon)
                        bundle.putInt(
                            "group_id",
                            itemData.targetUserId!!
                        )
                        RouteUtils.gotoNextActivity(
                            "/message/activity/ChatGroupRoomActivity", bundle
                        )
                    }
                }

                override fun onServerChatItemClick(
                    position: Int, itemData: ChatListIndexBean?
                ) {

                    itemData?.let {

                        val bundle = Bundle()
                        // The customer-service screen uses the camel-case keys markName, icon and
                        // toUserId.
                        bundle.putString("markName", itemData.title)
                        bundle.putString("icon", itemData.icon)
                        bundle.putInt("toUserId", itemData.targetUserId!!)
                        RouteUtils.gotoNextActivity(
                            "/message/activity/ChatCustomerActivity", bundle
                        )
                    }
                }
            })
            // Attached only after the empty texts, swipe handlers and item listener are in place.
            xrv.adapter = notificationsAdapter
        }

        //用户资料：头像与打卡入口
        LiveDataUtil.userLiveData.observe(viewLifecycleOwner) { localUserInfoEntity ->
            val glide = Glide.with(requireActivity())
            // Loads the avatar into the header with a center crop and then 6-pixel rounded
            // corners. The placeholder shows while loading and when avatar is null.
            val load = glide.load(localUserInfoEntity?.avatar)
            load.transform(CenterCrop(), RoundedCorners(6))
                .placeholder(R.mipmap.icon_header).into(topBinding.headIv)

            // Clock-in stays enabled at full opacity only when the user has at least one company.
            // With a null or empty list, it is dimmed to 0.7 and disabled.
            if(!localUserInfoEntity?.companyList.isNullOrEmpty()){
                viewBinding?.apply {
                    clockInTv.alpha=1f
                    clockInLl.isEnabled=true
                }
            }else{
                viewBinding?.apply {
                    clockInTv.alpha=0.7f
                    clockInLl.isEnabled=false
                }
            }

        }
    }

    override fun initData() {
        super.initData()

        Log.i("testuser", "localUserInfo:"+ Gson().toJson(UserInfoUtil.getSPUserInfo()))
        //消息列表
        val chatIndexList = ContactRoomHelper.getInstance().getChatIndexList(UserInfoUtil.getSPUserInfo()?.msUserId)
        // When the helper returns null, nothing is observed and the list is never filled from this
        // source.
        chatIndexList?.observe(viewLifecycleOwner) { beans ->
            val newList= mutableListOf<ChatIndexEntity>()
            beans.forEach {
                val ciNew=ChatIndexEntity()
                ciNew.id=it.id
                ciNew.targetId=it.targetId
                ciNew.unreadMessageCount=it.unreadMessageCount
                ciNew.content=it.content
                ciNew.contentType=it.contentType
                ciNew.type=it.type
                ciNew.isTop=it.isTop
                ciNew.createTime=it.createTime
                ciNew.ownerId=it.ownerId
                ciNew.showTitle=it.showTitle
                ciNew.showAvatar=it.showAvatar
                ciNew.senderName=it.senderName
                ciNew.sendId=it.sendId
                newList.add(ciNew)
            }

            // Only group and single chats count toward the total. For example, single chats with 3
            // and 2 unread plus a system row with 5 give 5.
            var unReadCount=0
            beans.forEach {
                if(it.type== MessageType.CHAT_GROUP.code || it.type==MessageType.CHAT_SINGLE.code){
                    // An untitled group or single chat triggers one sync per target id. Other
                    // emissions skip it while its id is in syncList.
                    if(it.showTitle.isNullOrEmpty() && !syncList.contains(it.targetId)){
                        syncList.add(it.targetId)
                        viewmodel.syncChatInfoWith(it)
                    }
                    unReadCount += it.unreadMessageCount
                }
            }
            // Publishes the total as a one-off event through SuperLiveDataManager.
            SuperLiveDataManager.unReadLiveData.postOneOff(unReadCount)
            // The row-by-row comparison runs only when the adapter already holds a list of the
            // same, non-zero size. Rows are matched by targetId, not by position.
            if(notificationsAdapter.getList()!=null && notificationsAdapter.getList()!!.size== newList.size && newList.isNotEmpty()){
                newList.forEach {
                    notificationsAdapter.getList()?.forEachIndexed { index, enBean2 ->
                        if(it.targetId==enBean2.targetId){
                            // A shown row with no title, or a change in createTime or isTop,
                            // replaces the whole list. It then returns from the observer at once,
                            // skipping the remaining rows.
                            if(enBean2.showTitle.isNullOrEmpty() || it.createTime!=enBean2.createTime || it.isTop!=enBean2.isTop){
                                notificationsAdapter.updateItems(newList)
                                return@observe
                            }else if(it.showTitle!=enBean2.showTitle || it.showAvatar!=enBean2.showAvatar || it.sendId!=enBean2.sendId || it.senderName!=enBean2.senderName || it.content!=enBean2.content || it.unreadMessageCount!=enBean2.unreadMessageCount){
                                notificationsAdapter.updateItem(it,index)
                            }
                        }
                    }
                }
            }else{
                // A different row count, an empty new list or an adapter without a list all lead
                // to a full replacement.
                notificationsAdapter.updateItems(newList)
            }
        }
        //接收到消息
        conversationObserve = Observer<OneTimeEvent<String>> {
            val msId=it.get() ?:""
            if (msId.isNotEmpty()) {
                viewmodel.getConversationInfo(msId)
            }
        }
        // observeForever delivers even while the fragment is stopped, which is why onDestroy must
        // remove this observer.
        SuperLiveDataManager.receiveConversation.observeForever(conversationObserve)

        // For each group in the emitted list, asks the view model to load that group's users.
        viewmodel.groupListLiveData.observe(viewLifecycleOwner) {
            it?.forEach { enBean ->
                viewmodel.getGroupUsers(enBean)
            }
        }
        // Removing a failed id lets the next list emission request its sync again.
        viewmodel.syncFailLiveData.observe(viewLifecycleOwner) {
            if(syncList.contains(it)){
                syncList.remove(it)
            }
        }

        //选择联系人
        launcherSelect =registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if(result.data!=null){
                val userIds=result.data!!.getSerializableExtra("select_result")
                userIds?.let {
                    Log.i("testselect","result:"+ Gson().toJson(it))
                    viewmodel.createGroup(  it as List<ContactItemBean>)
                }
            }
        }
    }

    /**
     * Shows a non-cancelable page loading dialog, and skips it when the fragment has no context.
     */
    override fun showLoading() {
        context?.run {
            LoadingDialogHelper.showPageLoading(
                context, false
            )
        }
    }

    override fun showLoading(cancelAble: Boolean) {
        context?.run {
            LoadingDialogHelper.showPageLoading(
                context, cancelAble
            )
        }
    }

    /**
     * Also ends a pull-to-refresh in progress, so one call clears both kinds of loading state.
     */
    override fun hideLoading() {
        context?.run {
            LoadingDialogHelper.hidePageLoading(context)
        }
        if (viewBinding?.smartRefresh?.state == RefreshState.Refreshing) {
            viewBinding?.smartRefresh?.finishRefresh()
        }

    }


    override fun onConnectError(errorCode: Int, errorMsg: String) {

    }

    /**
     * Shows the error text as a short toast.
     */
    override fun onConnectError(error: String) {
        ToastUtils.showShort(error)
    }

    private fun notifyMessageList(beans : MutableList<ChatListIndexBean>?) {
        if (beans != null) {
            var total = 0
            for (bean in beans) {
                total += bean.remindCount!!
            }
            topBinding.notificationsCountTv.text = "($total)"
            topBinding.notificationsCountTv.visibility = if (total == 0) View.GONE else View.VISIBLE
            if (beans.size > 1) {
                beans.sortWith(Comparator { o1, o2 ->
                    compareValues(o2.createTime, o1.createTime)
                })
            }
        }

    }

    private fun addFirstItem(): ChatListIndexBean {
        return ChatListIndexBean().apply {
            title = "平台客服"
            icon = ""
            content = " "
            itemType = 3
            remindCount = 0
            lastMsgUUid = -1
            targetUserId = 54343
            createTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis())
        }
    }

    /**
     * Runs each time the fragment resumes. It refreshes the approval list that drives the badge
     * observer from initView, and reloads the address book.
     */
    override fun onResume() {
        super.onResume()

        viewmodel.getApprovalList()

        UserInfoUtil.getAddressBookAll(context)
    }


    /**
     * Hides the keyboard, then builds the popup on first use only. Each entry dismisses the popup
     * before acting, and every entry except invitation checks ScreenUtil.isValidClick() first.
     */
    private fun showPopupWindow(view: View) {
        DeviceUtils.hideSoftInput(requireContext())
        if (popupWindow == null) {
            val contentView =
                LayoutInflater.from(requireContext()).inflate(R.layout.pop_add_friend, null)

            contentView.findViewById<TextView>(R.id.scan_tv).setOnClickListener {
                if (ScreenUtil.isValidClick()) {
                    popupWindow?.dismiss()
                    RouteUtils.gotoNextActivity(
                        "/common/modules/activity/CaptureActivity"
                    )
                }
            }
            contentView.findViewById<TextView>(R.id.add_friend_tv).setOnClickListener {
                if (ScreenUtil.isValidClick()) {
                    popupWindow?.dismiss()
                    RouteUtils.gotoNextActivity(
                        "/mine/activity/AddFriendListActivity"
                    )
                }
            }
            // The invitation entry is hidden when the user has no companies at build time. Because
            // the popup is reused, later changes to companyList do not change this.
            if (LiveDataUtil.userLiveData.value?.companyList.isNullOrEmpty()) {
                contentView.findViewById<TextView>(R.id.invitation_tv).visibility = View.GONE
            }
            contentView.findViewById<TextView>(R.id.invitation_tv).setOnClickListener {
                if (ScreenUtil.isValidClick()) {
                    popupWindow?.dismiss()
                    // Opens the invite screen only when a company is selected, passing its id and
                    // name.
                    LiveDataUtil.getCompanySelected()?.let {
                        RouteUtils.gotoNextActivity(
                            "/mine/activity/InviteJoinCompanyByQRActivity", it.companyId, it.companyName
                        )
                    }
                }
            }
            contentView.findViewById<TextView>(R.id.group_tv).setOnClickListener {
                if (ScreenUtil.isValidClick()) {
                    popupWindow?.dismiss()
                    // Opens contact selection with the current user's id under ids. The result
                    // comes back to launcherSelect, which creates the group.
                    val intent = ContactJoinActivity.buildItent(null, null, 3)
                    intent.action = "im.select.contact"
                    UserInfoUtil.getSPUserInfo()?.let { userInfo ->
                        val arrayListOf = arrayListOf(userInfo.userId)
                        intent.putExtra("ids", arrayListOf)
                    }
                    launcherSelect?.launch(intent)
                }
            }
            // 143 dp wide with wrapped height. It is focusable, and it reports dismissal to this
            // fragment's onDismiss.
            popupWindow = PopupWindow(contentView, ScreenUtil.dip2px(requireContext(), 143f), ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    this.isFocusable = true
                    this.isOutsideTouchable = false
                    this.setOnDismissListener(this@MessagesFragment)
                }
        }
        // Sets the window to full opacity before showing; onDismiss sets the same value.
        backgroundAlpha(1.0f)
        // Shows the popup below the anchor only while the activity window is active.
        if (requireActivity().window.isActive) {
            popupWindow?.showAsDropDown(view)
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     * @param bgAlpha
     */
    private fun backgroundAlpha(bgAlpha: Float) {
        // The window attributes are read, changed and assigned back, because the window applies
        // new layout parameters only when they are set.
        val lp = requireActivity().window.attributes
        lp.alpha = bgAlpha
        requireActivity().window.attributes = lp
    }

    override fun onDismiss() {
        backgroundAlpha(1f)
    }

    /**
     * Supplies the base class with a BasePresenterBrief typed to IView.
     */
    override fun createPresenter(): BasePresenterBrief<IView> {
        return BasePresenterBrief()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentNotificationsBinding {
        return FragmentNotificationsBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the observer added with observeForever in initData.
        SuperLiveDataManager.receiveConversation.removeObserver(conversationObserve)
    }

}
