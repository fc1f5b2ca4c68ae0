/*
 * Shows a paged, searchable list of OA articles inside a pull-to-refresh layout. The fields page
 * and key hold the current query. Refresh, load-more, the search action and clearing the search
 * box each update them and then call the presenter's getArticleList. The presenter replies through
 * getSuccess, which replaces the list for page 1 and appends for later pages. Tapping an item
 * routes to the detail screen, passing the item's id.
 */
package cn.pelvelix.easy.worker.view.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pelvelix.comeasy.view.base.BaseEmptyActivity
import cn.pelvelix.easy.worker.databinding.ActivityOaArticleBinding
import cn.pelvelix.easy.worker.net.bean.ArticleList
import cn.pelvelix.easy.worker.net.mvp.contract.OAArticleContract
import cn.pelvelix.easy.worker.net.mvp.presenter.OAArticlePresenter
import cn.pelvelix.easy.worker.view.adapter.ArticleAdapter
import com.pelvelix.arouter.RouteUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class OAArticleActivity : BaseEmptyActivity<OAArticlePresenter, ActivityOaArticleBinding>(), OAArticleContract.View {
    val adapter: ArticleAdapter by lazy { ArticleAdapter(context) }
    /**
     * 1-based page number. Every new query resets it to 1, and load-more raises it by one.
     */
    var page = 1
    val pageCount = 20
    var key = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // First load: page 1 with no search key.
        mPresenter.getArticleList(page, key, pageCount)
        adapter.setEmptyTitle("暂无OA发文")
        adapter.setEmptyDescribe("")
        adapter.setShowEmptyView(true)
        viewBinding.rvWait.adapter = adapter
        viewBinding.rvWait.layoutManager = LinearLayoutManager(context)
        viewBinding.smRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                // Pull-to-refresh also drops the search key, but any text left in the search box
                // stays there.
                key = ""
                mPresenter.getArticleList(page, key, pageCount)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is raised before the request, and the key is kept, so load-more fetches
                // further pages of the same search.
                page++
                mPresenter.getArticleList(page, key, pageCount)
            }
        })
        adapter.setOnItemClickListener { _, position ->
            RouteUtils.gotoNextActivity("/worker/activity/OAArticleDetailActivity", adapter.getItem(position).id)
        }
        viewBinding.searchEt.setOnEditorActionListener { _, _, _ ->
            page = 1
            key = viewBinding.searchEt.text.toString()
            mPresenter.getArticleList(page, key, pageCount)
            // Returning false leaves the editor action to its default handling.
            false
        }
        viewBinding.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Clearing the box reloads the unfiltered first page. Typing non-empty text does
                // not query until the editor action fires.
                if (TextUtils.isEmpty(p0.toString())) {
                    page = 1
                    key = ""
                    mPresenter.getArticleList(page, key, pageCount)

                }
            }
        })
    }

    /**
     * Uses the page number that the presenter passes back, not the page field.
     */
    override fun getSuccess(page: Int, data: ArticleList?) {
        viewBinding.smRefresh.finishRefresh()
        viewBinding.smRefresh.finishLoadMore()
        // Clearing first makes a refresh or a new search replace the list instead of adding to it.
        if (page == 1) {
            adapter.clear()
        }
        adapter.insertItems(data?.list)
        if (page == 1 && data != null) {
            // Only a first-page reply with data decides this. An empty or null list shows the
            // empty page, and null data leaves visibility as it was.
            viewBinding.emptyPage.root.visibility = if (data.list.isNullOrEmpty()) View.VISIBLE else View.GONE
            if (viewBinding.emptyPage.root.visibility == View.VISIBLE) {
                viewBinding.emptyPage.emptyTitle.text = "暂无发文"
                viewBinding.emptyPage.emptyDescribe.text = ""
            }


        }
        // A short page ends load-more. For example, 12 items against a pageCount of 20 marks the
        // last page, and null data counts as 0.
        viewBinding.smRefresh.setNoMoreData((data?.list?.size ?: 0) < pageCount)

    }

    override fun getViewBinding(): ActivityOaArticleBinding {
        return ActivityOaArticleBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): OAArticlePresenter {
        return OAArticlePresenter()
    }

    override fun getActivityTitle(): String {
        return "OA发文"
    }

}
