/*
 * Shows a list of friend entries and a search box that looks up one user. getFriendList runs on
 * resume, on pull-to-refresh and after a response; getListSuccess marks two header positions by
 * entry age and keeps a copy in lastFriendList. A search swaps the adapter onto searchFriendList,
 * which holds the single result, and blanking the focused box swaps back to the kept copy. Taps
 * route by each entry's operate value, and applySuccess flips matching entries to applied in
 * place.
 */
package cn.pelvelix.easy.mine.view.activity

import android.text.Editable
import android.text.TextUtils
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.LinearLayoutManager

import cn.pelvelix.comeasy.bean.AddFriendBean
import cn.pelvelix.comeasy.bean.CommonFriendInfo
import cn.pelvelix.comeasy.utils.MyTextWatcher
import cn.pelvelix.comeasy.utils.differentDays
import cn.pelvelix.comeasy.view.base.BaseEmptyActivity
import cn.pelvelix.easy.mine.R
import cn.pelvelix.easy.mine.databinding.ActivityAddFriendListBinding
import cn.pelvelix.easy.mine.net.mvp.contract.AddFriendListContract
import cn.pelvelix.easy.mine.net.mvp.presenter.AddFriendListPresenter
import cn.pelvelix.easy.mine.view.adapter.AddFriendAdapter

import com.pelvelix.arouter.RouteUtils
import com.pelvelix.utils.DataTimeUtil
import com.pelvelix.utils.DeviceUtils
import com.jcodecraeer.xrecyclerview.XRecyclerView

import java.util.Date

/**
 *
 * 添加好友 列表
 */
class AddFriendListActivity : BaseEmptyActivity<AddFriendListPresenter, ActivityAddFriendListBinding>(),
    AddFriendListContract.View,
    XRecyclerView.LoadingListener,
    MyTextWatcher {

    private lateinit var addFriendAdapter: AddFriendAdapter
    /**
     * Copy of the last fetched list, so clearing the search can show it again without another
     * request.
     */
    private val lastFriendList by lazy { mutableListOf<CommonFriendInfo>() }
    /**
     * Holds at most one entry, the latest search result.
     */
    private val searchFriendList by lazy { mutableListOf<CommonFriendInfo>() }

    override fun initView() {
        super.initView()
        addFriendAdapter = AddFriendAdapter(context, mPresenter)
        addFriendAdapter.setEmptyTitle("暂无好友申请")
        addFriendAdapter.setEmptyDescribe("")
        addFriendAdapter.setShowEmptyView(true)
        viewBinding.xrv.layoutManager = LinearLayoutManager(context)
        viewBinding.xrv.adapter = addFriendAdapter
        // Starts with no items until the first getFriendList answer arrives.
        addFriendAdapter.updateItems(emptyList())
        viewBinding.xrv.setLoadingListener(this@AddFriendListActivity)
        // Only pull-to-refresh is used, which is why onLoadMore does nothing.
        viewBinding.xrv.setLoadingMoreEnabled(false)
        viewBinding.searchEt.addTextChangedListener(this@AddFriendListActivity)
        viewBinding.searchEt.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                DeviceUtils.hideSoftInput(context)
                val searchText = v?.text.toString().trim()
                if (!TextUtils.isEmpty(searchText)) {
                    // Set before searching so an empty result reads as a missing user rather than
                    // as no requests.
                    addFriendAdapter.setEmptyTitle("该用户不存在")
                    mPresenter.searchFriend(searchText)
                }
            }
            // Returning false leaves the editor action unconsumed.
            false
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetched every time the screen comes back to the front, so changes made on the routed
        // screens show up.
        mPresenter?.getFriendList()
    }

    fun refresh() {
        mPresenter?.getFriendList()
    }

    override fun onLoadMore() {
    }

    override fun initListener() {
        super.initListener()
        addFriendAdapter.setOnItemClickListener { _, position ->
            val addFriendBean = addFriendAdapter.getItem(position)
            addFriendBean?.let {
                // A value of 2 opens the profile by userId with a true flag. Any other value opens
                // the add-friend screen with the whole entry.
                if (addFriendBean.operate == 2) {//已添加
                    RouteUtils.gotoNextActivity(
                        "/mine/activity/FriendInfoActivity",
                        addFriendBean.userInfo?.userId,
                        addFriendBean.operate == 2
                    )
                } else {
                    RouteUtils.gotoNextActivity(
                        "/mine/activity/AddFriendActivity",
                        addFriendBean
                    )
                }
            }
        }
    }

    override fun getViewBinding(): ActivityAddFriendListBinding {
        return ActivityAddFriendListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): AddFriendListPresenter {
        return AddFriendListPresenter()
    }

    override fun getListSuccess(list: List<CommonFriendInfo>?) {
        // Cleared even when list is null; the adapter then keeps its old items while the copy
        // stays empty.
        lastFriendList.clear()
        list?.let {
            if (list.isNotEmpty()) {
                // Example: with ages of 1, 2, 5 and 7 days, entry 0 gets header 1 and the 5-day
                // entry gets header 2. If every entry is older than 3 days, the first entry gets
                // header 2 only.
                val firstDate = DataTimeUtil.strToDate2(list.first().createTime)
                if (differentDays(firstDate, Date()) <= 3) {
                    list.first().setHeaders(1)
                }
                for (commonFriendInfo in list) {
                    val createDate = DataTimeUtil.strToDate2(commonFriendInfo.createTime)
                    if (differentDays(createDate, Date()) > 3) {
                        commonFriendInfo.setHeaders(2)
                        break
                    }
                }
            }
            addFriendAdapter.updateItems(list)
            lastFriendList.addAll(list)
        }
        // Runs on every outcome so the refresh spinner always stops.
        viewBinding.xrv.refreshComplete()
    }

    override fun searchSuccess(userInfoBean: CommonFriendInfo?) {
        // A null result empties the list; the error view appears only while the list has focus.
        if (userInfoBean == null) {
            searchFriendList.clear()
            addFriendAdapter.updateItems(searchFriendList)
            if (viewBinding.xrv.hasFocus()) {
                showErrorView(viewBinding.xrv, R.mipmap.common_empty_icon, "该用户不存在", "")
            }
        } else {
            restoreContentView()
            // Friends get operate 2, so a tap opens their profile instead of the add screen.
            userInfoBean.operate = if (userInfoBean.isFriend == 1) 2 else 0//1是好友，0不是好友
            userInfoBean.applicantUserId = ""//搜索添加好友，applicantUserId设空
            userInfoBean.method = "通过搜索手机号添加"
            searchFriendList.clear()
            searchFriendList.add(userInfoBean)
            addFriendAdapter.updateItems(searchFriendList)
        }
    }

    override fun applySuccess(friendBean: AddFriendBean) {
        var isChanged = false
        addFriendAdapter.list?.let {
            for (commonFriendInfo in it) {
                // Every entry whose msUserId matches toUserId is marked, not just the first one.
                if (commonFriendInfo.userInfo?.msUserId == friendBean.toUserId) {
                    commonFriendInfo.operate = 1//已申请
                    commonFriendInfo.isChange = true
                    isChanged = true
                }
            }
        }
        // Redraws only when some entry changed.
        if (isChanged) {
            addFriendAdapter.notifyDataSetChanged()
        }
    }

    override fun onConnectError(error: String?) {
        super.onConnectError(error)
        // Stops the spinner, since getListSuccess will not run after a failed request.
        viewBinding.xrv.refreshComplete()
    }

    override fun onRefresh() {
        mPresenter.getFriendList()
    }

    override fun getActivityTitle() = "添加好友"

    override fun afterChanged(s: Editable?) {
        s?.let {
            // Applies only while the box has focus. It shows the kept list, or the empty view if
            // nothing was fetched.
            if (s.isBlank() && viewBinding.searchEt.hasFocus()) {
                if (lastFriendList.isNotEmpty()) {
                    restoreContentView()
                    addFriendAdapter.updateItems(lastFriendList)
                } else {
                    showEmptyView(viewBinding.xrv)
                }
            }
        }
    }

    /**响应好友申请回调*/
    override fun responseSuccess(userInfoBean: Any?) {
        // Reloads the list after a request is answered.
        refresh()
    }
}
