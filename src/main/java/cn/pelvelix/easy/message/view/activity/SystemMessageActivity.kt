/*
 * Lists system notifications and keeps the list current as pushes arrive. Messages load through
 * SystemMessagePresenter in pages of ten. onResume restarts at page 1. refreshSystemMessages
 * clears the list on page 1, appends the results, moves to the next page when a full page comes
 * back, and reports read ids to the presenter. A push whose sendType is "system" requests the
 * latest messages, and refreshLastSystemMessages merges them into the existing list in place.
 */
package cn.pelvelix.easy.message.view.activity

import androidx.recyclerview.widget.LinearLayoutManager
import cn.pelvelix.comeasy.bean.SystemMessageEntity
import cn.pelvelix.comeasy.view.base.BaseEmptyActivity
import cn.pelvelix.common.mvvm.livedata.SuperLiveDataManager
import cn.pelvelix.easy.message.databinding.ActivitySystemMessageBinding
import cn.pelvelix.easy.message.net.mvp.contract.SystemMessageContract
import cn.pelvelix.easy.message.net.mvp.presenter.SystemMessagePresenter
import cn.pelvelix.easy.message.view.adapter.SystemMessageAdapter
import cn.pelvelix.im.WebserviceManager
import com.pelvelix.utils.ScreenUtil
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.json.JSONObject

/**
 * 系统消息
 */
class SystemMessageActivity :
    BaseEmptyActivity<SystemMessagePresenter, ActivitySystemMessageBinding>(),
    SystemMessageContract.View {

    /**
     * The adapter is null if no context exists on first use. Every use is null-safe, so the list
     * then simply stays empty.
     */
    private val messageAdapter by lazy {
        context?.let { SystemMessageAdapter(it) }
    }

    private var page = 1
    private var isNeedChange = false
    /**
     * isNeedChange, isNeedAdd and deleteIndex are scratch state for refreshLastSystemMessages and
     * are reset on each call or for each item.
     */
    private var isNeedAdd = true
    private var deleteIndex = -1
    private var unReadMessageIds: MutableList<String>? = null

    override fun onResume() {
        super.onResume()
        page = 1
        mPresenter?.getSystemMessage(page)
    }

    override fun initView() {
        super.initView()
        viewBinding.srlRefresh.setEnableRefresh(true)
        viewBinding.srlRefresh.setEnableLoadMore(false)
        // Pull to refresh requests the current page. Once a full page has loaded this is past 1,
        // so the results are appended instead of replacing the list.
        viewBinding.srlRefresh.setOnRefreshListener {
            mPresenter?.getSystemMessage(page)
        }
        val llm = LinearLayoutManager(this)
        // The reversed layout draws index 0 at the bottom, so items inserted at index 0 appear at
        // the bottom edge.
        llm.reverseLayout = true
        viewBinding.recyclerView.layoutManager = llm
        viewBinding.recyclerView.adapter = messageAdapter
        // A 500dp minimum height leaves room for the empty view. It drops to 0 once page 1 returns
        // items.
        viewBinding.recyclerView.minimumHeight = ScreenUtil.dip2px(this, 500f)
        messageAdapter?.setEmptyTitle("暂无数据")
    }

    override fun initData() {
        super.initData()

        //监听推送消息-刷新列表
        SuperLiveDataManager.receiveSystem.observeOneOff(this) { message: String ->
            val getObj = JSONObject(message)
            if (getObj.has("sendType") && getObj.optString("sendType") == "system") {
                mPresenter?.getLastSystemMessage()
            }
        }
    }


    override fun hideLoading() {
        super.hideLoading()
        val binding = viewBinding
        // The refresh animation is ended only while one is running, and this is skipped when the
        // binding is null.
        if (binding != null && binding.srlRefresh.state == RefreshState.Refreshing) {
            binding.srlRefresh.finishRefresh()
        }
    }

    override fun refreshSystemMessages(items: List<SystemMessageEntity>?) {
        WebserviceManager.resetSystemRemindCount()
        messageAdapter?.let { adapter ->
            if (page == 1) {
                adapter.list?.clear()
            }

            items?.run {
                adapter.addItems(items)
                if (page == 1 && items.isNotEmpty()) {
                    viewBinding.recyclerView.minimumHeight = 0
                }
            }

            // Exactly 10 items means more may follow. Page 1 returning 10 results moves page to 2,
            // while 9 results leave it at 1, so the next refresh reloads the first page.
            if ((items?.size ?: 0) == 10) {
                page++
            }
        }

        //更新未读消息状态
        unReadMessageIds?.clear()
        items?.forEach {
            if (it.isRead == 1) {
                if (unReadMessageIds == null) {
                    unReadMessageIds = ArrayList()
                }
                unReadMessageIds?.add(it.systemMessageId)
            }
        }
        unReadMessageIds?.let {
            mPresenter?.readSystemMessageIds(it)
        }
    }

    override fun refreshLastSystemMessages(items: List<SystemMessageEntity>?) {
        WebserviceManager.resetSystemRemindCount()

        isNeedChange = false
        items?.reversed()
        items?.forEach { newItem ->
            isNeedAdd = true
            deleteIndex = -1
            messageAdapter?.list?.forEachIndexed { index, oldItem ->
                if (newItem == oldItem) {
                    isNeedAdd = false
                    if (newItem.isRead != oldItem.isRead || newItem.operate != oldItem.operate) {
                        deleteIndex = index
                    }
                }
            }

            if (deleteIndex != -1) {
                messageAdapter?.list?.removeAt(deleteIndex)
                messageAdapter?.list?.add(deleteIndex, newItem)
                isNeedChange = true
            }

            if (isNeedAdd) {
                messageAdapter?.list?.add(0, newItem)
                isNeedChange = true
            }
        }

        // One full redraw covers the whole batch, and it is skipped when nothing was replaced or
        // added.
        if (isNeedChange) {
            messageAdapter?.notifyDataSetChanged()
        }
    }

    override fun getViewBinding(): ActivitySystemMessageBinding {
        return ActivitySystemMessageBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): SystemMessagePresenter {
        return SystemMessagePresenter()
    }

    override fun getSuccess() {
    }

    override fun getActivityTitle(): String {
        return "系统通知"
    }
}
