/*
 * Lists the current user's companies and keeps the list in step with LiveDataUtil.userLiveData.
 * Each user update rebuilds dataList, pushes it to the adapter and sets the "current company"
 * label. The adapter holds the presenter, so actions on items go through it. A successful result
 * removes the row at the index reported back. Error code 40335 opens a dialog with the server
 * message, and every other error is shown as a toast.
 */
package cn.pelvelix.easy.mine.view.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pelvelix.comeasy.utils.LiveDataUtil
import cn.pelvelix.comeasy.view.base.BaseEmptyActivity
import cn.pelvelix.easy.mine.R
import cn.pelvelix.easy.mine.databinding.ActivityEnterpriseManagerBinding
import cn.pelvelix.easy.mine.net.mvp.contract.EnterpriseManagerContract
import cn.pelvelix.easy.mine.net.mvp.presenter.EnterPriseManagerPresenter
import cn.pelvelix.easy.mine.view.adapter.EnterpriseManagerItemAdapter
import cn.pelvelix.im.bean.CompanyListBean
import cn.pelvelix.material.widget.CustomDialog
import cn.pelvelix.material.widget.toast.ToastUtils
import com.pelvelix.arouter.RouteUtils

class EnterpriseManagerActivity :
    BaseEmptyActivity<EnterPriseManagerPresenter, ActivityEnterpriseManagerBinding>(),
    EnterpriseManagerContract.View {

    /**
     * This list is the single backing copy given to the adapter. It is rebuilt on user updates and
     * shrunk in onSuccessData.
     */
    private val dataList: MutableList<CompanyListBean> by lazy { mutableListOf() }
    private var adapter: EnterpriseManagerItemAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.createBtn.setOnClickListener {
            RouteUtils.gotoNextActivity("/mine/activity/CreateCompanyActivity")
        }
        viewBinding.addBtn.setOnClickListener {
            RouteUtils.gotoNextActivity("/mine/activity/ApplyJoinCompanyActivity")
        }
        // The cast assumes mPresenter was set from createPresenter before this point.
        adapter = EnterpriseManagerItemAdapter(context, mPresenter as EnterPriseManagerPresenter)
            .apply { setEmptyTitle("暂无企业") }
        adapter?.setEmptyDescribe("您还没有加入任何企业，快去创建吧")
        viewBinding.recycleView.apply {
            layoutManager = LinearLayoutManager(this@EnterpriseManagerActivity.context)
            // The label is qualified because inside apply a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@EnterpriseManagerActivity.adapter
        }
        LiveDataUtil.userLiveData.observe(this) { user ->
            viewBinding.currentCompanyName.visibility = View.GONE
            user?.companyList?.forEach { item ->
                if (item.isSelected == 1) {
                    viewBinding.currentCompanyName.visibility = View.VISIBLE
                    viewBinding.currentCompanyName.text = "当前企业:${item.companyName}"
                }
            }

            dataList.clear()
            // A null user or a null company list leaves dataList empty, so the adapter's
            // empty-state texts appear.
            user?.companyList?.let { dataList.addAll(it) }
            adapter?.updateItems(dataList)
        }
    }

    override fun getActivityTitle(): String? {
        return "企业管理"
    }

    override fun getViewBinding(): ActivityEnterpriseManagerBinding {
        return ActivityEnterpriseManagerBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EnterPriseManagerPresenter {
        return EnterPriseManagerPresenter()
    }

    override fun onSuccessData(index: Int) {
        // The index must be a valid position in dataList, or removeAt throws
        // IndexOutOfBoundsException.
        dataList.removeAt(index)
        adapter?.updateItems(dataList)
    }

    override fun onConnectError(errorCode: Int, errorMsg: String?) {
        super.onConnectError(errorCode, errorMsg)
        when (errorCode) {
            40335 -> {
                // A null message shows as an empty dialog text.
                showTransferAdminDialog(errorMsg?.toString() ?: "")
            }
            else -> {
                ToastUtils.showShort(errorMsg)
            }
        }
    }

    private fun showTransferAdminDialog(messge: String) {
        val dialog = CustomDialog.Builder(this)
            .setView(R.layout.dialog_transfer_admin)
            .setCancelable(false)
            .create()
        val view = dialog.findViewById<TextView>(R.id.tv_positive)
        dialog.findViewById<TextView>(R.id.tv_content).text = messge
        view.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }
}
