/*
 * Shows the current user's available application types in a four-column grid and lists this
 * month's days that count as absences. Both lists fill from ClockInViewModel LiveData observers
 * registered in initData, and the adapters must already exist from initView. The config observer
 * also caches the config in clockConfig. The sheet dialog built from an absence row reads that
 * cached config, so it has no entries until the config has arrived. Choosing an entry routes to
 * the approval-creation screen with that entry's flowId.
 */
package cn.pelvelix.easy.worker.view.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pelvelix.comeasy.view.dialog.CommonSheetDialog
import cn.pelvelix.common.mvvm.base.BaseDatabindingActivity
import cn.pelvelix.common.mvvm.utils.StatusbarUtils
import cn.pelvelix.easy.worker.R
import cn.pelvelix.easy.worker.databinding.ActivityClockInApplyBinding
import cn.pelvelix.easy.worker.net.bean.ClockInConfig
import cn.pelvelix.easy.worker.net.bean.MonthStatistic
import cn.pelvelix.easy.worker.util.TimeUtil
import cn.pelvelix.easy.worker.view.adapter.ClockInApplyAdapter
import cn.pelvelix.easy.worker.view.adapter.ClockInErrorAdapter
import cn.pelvelix.easy.worker.view.viewmodel.ClockInViewModel
import cn.pelvelix.material.widget.toast.ToastUtils
import com.pelvelix.arouter.RouteUtils
import com.pelvelix.utils.ScreenUtil

class ClockInApplyListActivity : BaseDatabindingActivity<ActivityClockInApplyBinding, ClockInViewModel>(),
  View.OnClickListener {
  
  private lateinit var applyAdapter: ClockInApplyAdapter
  /**
   * Stays null until the first config emission; showHandleErrorDialog reads it to build its
   * entries.
   */
  private var clockConfig: ClockInConfig? = null
  private lateinit var errorAdapter: ClockInErrorAdapter
  
  override fun getLayoutId(): Int {
    return R.layout.activity_clock_in_apply
  }
  
  override fun initView(savedInstanceState: Bundle?) {
    binding.click = this
    binding.leftDrawable = ContextCompat.getDrawable(this, R.mipmap.back_black)
    // The top padding equals the status bar height, so the title bar sits below it.
    binding.titleBarRoot.root.setPadding(
      0,
      StatusbarUtils.getStatusBarHeight(this),
      0,
      ScreenUtil.dip2px(this, 10f)
    )
    
    binding.rvApplyList.layoutManager = GridLayoutManager(this, 4)
    applyAdapter = ClockInApplyAdapter(this).apply {
      setShowEmptyView(false)
    }
    binding.rvApplyList.adapter = applyAdapter
    
    binding.rvErrList.layoutManager = LinearLayoutManager(this)
    // The lambda passed here is the adapter's callback, and it opens the application sheet.
    errorAdapter = ClockInErrorAdapter(this) {
      showHandleErrorDialog()
    }.apply {
      setShowEmptyView(false)
    }
    binding.rvErrList.adapter = errorAdapter
  }
  
  override fun initData() {
    viewModel.myClockInConfigLiveData.observe(this) {
      clockConfig = it
      // Reissue is turned off when restore is disabled or no reissues remain, for example
      // isRestore 1 with residue 0. Nothing here turns it back on after a later emission.
      if (it.isRestore == 0 || it.residue == 0) {
        applyAdapter.setCanReissue(false)
      }
      applyAdapter.updateItems(it.approve)
    }
    viewModel.getMyClockInConfig()
    
    viewModel.monthHistoryLiveData.observe(this) { bean ->
      val errList = mutableListOf<MonthStatistic.DayClockInInfo>()
      // Keeps only the days listed in absenteeismDays. For example, with days 1, 2 and 3 and
      // absenteeismDays [2], only day 2 is shown.
      bean.dataByDay.forEach { dayInfo ->
        if (bean.absenteeismDays.contains(dayInfo.day)) {
          errList.add(dayInfo)
        }
      }
      
      errorAdapter.updateItems(errList)
    }
    viewModel.getMonthHistory(TimeUtil.getCurrentYM())
  }
  
  override fun onClick(v: View) {
    when (v.id) {
      R.id.title_bar_left_iv -> finish()
      else -> {}
    }
  }
  
  private fun showHandleErrorDialog() {
    // strList and flowList are parallel lists, so the position the dialog returns indexes both of
    // them.
    val strList = mutableListOf<String>()
    val flowList = mutableListOf<String>()
    clockConfig?.approve?.forEach {
      strList.add(it.title + "申请")
      flowList.add(it.flowId)
    }
    
    // With a null config both comparisons are false, so reissue counts as allowed.
    val notAllowReissue =
      (clockConfig?.isRestore == 0 || clockConfig?.residue == 0) // 不允许提交补卡申请
    val dialog = CommonSheetDialog(strList) {
      // Matches the reissue entry by its exact built label, the title plus the suffix added above.
      if (strList[it] == "补卡申请" && notAllowReissue) {
        ToastUtils.showShort("不允许提交补卡申请，请联系管理员")
      } else {
        RouteUtils.gotoNextActivity("/worker/activity/CreateApprovalActivity", flowList[it])
      }
    }
    // indexOf gives -1 when no approve title produces the reissue label.
    dialog.setAlphaIndex(strList.indexOf("补卡申请"))
    dialog.setTextColor(ContextCompat.getColor(this, R.color.color_06cbad))
    dialog.show(supportFragmentManager, "handle err")
    dialog.setTitle("请选择你要提交的申请单")
  }
  
  override fun getViewModel(): Class<ClockInViewModel> {
    return ClockInViewModel::class.java
  }
}
