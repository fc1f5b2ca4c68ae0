/*
 * Shows the real-name authentication history in a pull-to-refresh list with load-more turned off.
 * initView builds the adapter and requests the history once. A pull-to-refresh requests it again,
 * and each response replaces the whole list. Both error overloads stop the refresh indicator, so a
 * failed request does not leave it spinning.
 */
package cn.pelvelix.easy.mine.view.activity

import androidx.recyclerview.widget.LinearLayoutManager

import cn.pelvelix.comeasy.view.base.BaseEmptyActivity
import cn.pelvelix.easy.mine.databinding.ActivityAuthHistoryBinding
import cn.pelvelix.easy.mine.net.bean.AuthHistoryBean
import cn.pelvelix.easy.mine.net.mvp.contract.AuthHistoryContract
import cn.pelvelix.easy.mine.net.mvp.presenter.AuthHistoryPresenter
import cn.pelvelix.easy.mine.view.adapter.AuthHistoryListAdapter

import com.jcodecraeer.xrecyclerview.XRecyclerView

import kotlin.properties.Delegates

/***
 * 类的功能描述：实名认证历史
 ***/
class AuthHistoryActivity : BaseEmptyActivity<AuthHistoryPresenter, ActivityAuthHistoryBinding>(), AuthHistoryContract.View, XRecyclerView.LoadingListener {

    override fun getViewBinding(): ActivityAuthHistoryBinding {
        return ActivityAuthHistoryBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): AuthHistoryPresenter {
        return AuthHistoryPresenter()
    }

    override fun onConnectError(errorCode: Int, errorMsg: String?) {
        super.onConnectError(errorCode, errorMsg)
        viewBinding?.historyXrv?.refreshComplete()
    }

    override fun onConnectError(error: String?) {
        super.onConnectError(error)
        viewBinding?.historyXrv?.refreshComplete()
    }

    /**
     * Delegates.notNull throws if the adapter is read before initView assigns it.
     */
    private var adapter by Delegates.notNull<AuthHistoryListAdapter>()

    override fun initView() {
        super.initView()
        adapter = AuthHistoryListAdapter(context)
        viewBinding.historyXrv.layoutManager = LinearLayoutManager(context)
        viewBinding.historyXrv.adapter = adapter
        viewBinding.historyXrv.setLoadingListener(this)
        viewBinding.historyXrv.setLoadingMoreEnabled(false)
        mPresenter.loadHistory()
    }

    override fun getActivityTitle(): String {
        return "实名认证历史"
    }

    override fun loadData(list: List<AuthHistoryBean>) {
        // Clearing before adding means a refresh replaces the rows instead of appending
        // duplicates.
        adapter.clear()
        adapter.addItems(list)
        viewBinding?.historyXrv?.refreshComplete()
    }

    override fun onRefresh() {
        mPresenter?.loadHistory()
    }

    /**
     * Left empty because load-more is disabled in initView.
     */
    override fun onLoadMore() {

    }
}
