/*
 * Shows a leave list in an XRecyclerView under the shared header, with an extra header view placed
 * above the rows. The activity registers itself as the list's loading listener. Pull-to-refresh
 * only waits 1.5 seconds and then ends the refresh state.
 */
package cn.pelvelix.easy.worker.view.activity

import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pelvelix.comeasy.databinding.CommonHeaderBinding
import cn.pelvelix.easy.worker.databinding.ActivityLeaveListBinding
import cn.pelvelix.easy.worker.databinding.LeaveListHeaderBinding
import cn.pelvelix.easy.worker.view.adapter.LeaveListAdapter
import com.pelvelix.utils.ScreenUtil
import com.pelvelix.utils.StatusBarUtil
import com.jcodecraeer.xrecyclerview.XRecyclerView

class LeaveListActivity : AppCompatActivity(), XRecyclerView.LoadingListener {
    private lateinit var binding : ActivityLeaveListBinding
    private lateinit var topBinding: CommonHeaderBinding
    private lateinit var listHeaderBinding: LeaveListHeaderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarTextColor(this,true)
        binding = ActivityLeaveListBinding.inflate(layoutInflater)
        topBinding = CommonHeaderBinding.bind(binding.root)
        // This header layout is inflated without a parent and is attached to the list later
        // through addHeaderView.
        listHeaderBinding = LeaveListHeaderBinding.inflate(layoutInflater)
        topBinding.titleTv.setPadding(0,
            StatusBarUtil.getStatusBarHeight(this)+ScreenUtil.dip2px(this,11f),
            0,
            ScreenUtil.dip2px(this,11f))
        setContentView(binding.root)

        topBinding.titleTv.text = "我审批的"
        topBinding.closeIv.setOnClickListener {
            finish()
        }
        val mAdapter = LeaveListAdapter(this,false)
        binding.xrv.layoutManager = LinearLayoutManager(this)
        binding.xrv.adapter = mAdapter
        binding.xrv.setLoadingListener(this)

        binding.xrv.addHeaderView(listHeaderBinding.root)
    }

    override fun onRefresh() {
        // Handler() binds to the looper of the thread that calls onRefresh, so refreshComplete
        // runs on that thread 1500 ms later.
        Handler().postDelayed({binding.xrv.refreshComplete() }, 1500)
    }

    override fun onLoadMore() {

    }

}
