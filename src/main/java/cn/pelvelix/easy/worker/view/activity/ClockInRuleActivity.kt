/*
 * Shows the user's attendance rule read-only: the avatar and name from the shared user LiveData,
 * and the company, working time, allowed places, Wi-Fi names and out-of-range policy from
 * ClockInViewModel's config. The config observer fills every section and caches the config in
 * clockConfig. onClick later uses that cached config to decide Wi-Fi visibility. Each of the three
 * sections collapses through its arrow's selected state, where selected means hidden.
 */
package cn.pelvelix.easy.worker.view.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pelvelix.comeasy.utils.Extension.showRound
import cn.pelvelix.comeasy.utils.LiveDataUtil
import cn.pelvelix.comeasy.utils.TimeUtil
import cn.pelvelix.common.mvvm.base.BaseDatabindingActivity
import cn.pelvelix.common.mvvm.utils.StatusbarUtils
import cn.pelvelix.easy.worker.R
import cn.pelvelix.easy.worker.databinding.ActivityClockInRuleBinding
import cn.pelvelix.easy.worker.net.bean.ClockInConfig
import cn.pelvelix.easy.worker.view.adapter.ClockInRulePlaceAdapter
import cn.pelvelix.easy.worker.view.viewmodel.ClockInViewModel
import com.pelvelix.utils.ScreenUtil

class ClockInRuleActivity : BaseDatabindingActivity<ActivityClockInRuleBinding, ClockInViewModel>(),
  View.OnClickListener {
  
  /**
   * Built at construction time with the activity as context, before initView attaches it to the
   * list.
   */
  private val placeAdapter = ClockInRulePlaceAdapter(this)
  private var clockConfig: ClockInConfig? = null
  
  override fun getLayoutId(): Int {
    return R.layout.activity_clock_in_rule
  }
  
  override fun initView(savedInstanceState: Bundle?) {
    binding.click = this
    binding.leftDrawable = ContextCompat.getDrawable(this, R.mipmap.back_black)
    binding.titleBarRoot.root.setPadding(
      0,
      StatusbarUtils.getStatusBarHeight(this),
      0,
      ScreenUtil.dip2px(this, 10f)
    )
    binding.rvWorkRangePlace.layoutManager = LinearLayoutManager(this)
    binding.rvWorkRangePlace.adapter = placeAdapter
  }
  
  override fun initData() {
    LiveDataUtil.userLiveData.observe(this) {
      // A null user falls back to an empty avatar string, so showRound gets the placeholder
      // resource.
      binding.ivHead.showRound(it?.avatar ?: "", R.mipmap.icon_header, 4)
      binding.tvName.text = it?.realName
    }
    
    viewModel.myClockInConfigLiveData.observe(this) {
      clockConfig = it
      
      binding.tvCompany.text = it.attendanceName
      // 考勤时间
      if (it.ruleType == 1) {
        // This writes tvWorkTime only. The weekly schedule below still fills tvWorkWeek when rules
        // exist.
        binding.tvWorkTime.text = "自由上下班"
      }
      it.ruleTime.let { list ->
        if (list != null && list.isNotEmpty()) {
          val all = StringBuilder()
          // Each rule becomes one line of the week label followed by its times. For example, two
          // rules with times [09:00, 18:00] give two lines joined by a single newline, with no
          // trailing newline.
          list.forEachIndexed { index, rule ->
            all.append(TimeUtil.getWeek(rule.week))
            rule.time.forEach { time ->
              all.append(" $time")
            }
            
            if (index != list.lastIndex) {
              all.append("\n")
            }
          }
          binding.tvWorkWeek.text = all
        }
      }
      
      // 考勤范围
      it.modeConfig?.let { mode ->
        if (mode.location.size > 0) {
          // An empty location list hides the place list instead of leaving it blank.
          placeAdapter.updateItems(mode.location)
        } else {
          binding.rvWorkRangePlace.visibility = View.GONE
        }
        
        // Wi-Fi names are joined one per line. With none, the whole Wi-Fi group is hidden.
        if (mode.wifi.size > 0) {
          val all = StringBuilder()
          mode.wifi.forEachIndexed { index, wifi ->
            all.append(wifi.name)
            if (index != mode.wifi.size - 1) {
              all.append("\n")
            }
          }
          binding.tvWorkRangeWifi.text = all
        } else {
          binding.groupRangeWifi.visibility = View.GONE
        }
      }
      
      // 更多
      val moreRule = StringBuilder()
      // Only values 1 to 3 add text. Any other value leaves the "more" label empty.
      when (it.outRangeType) {
        1 -> {
          moreRule.append("允许范围外打卡，记录为地点异常")
        }
        2 -> {
          moreRule.append("允许范围外打卡，记录为正常外勤")
        }
        3 -> {
          moreRule.append("不允许范围外打卡")
        }
      }
      binding.tvWorkMore.text = moreRule
    }
    viewModel.getMyClockInConfig()
  }
  
  override fun onClick(v: View) {
    when (v.id) {
      R.id.title_bar_left_iv -> {
        finish()
      }
      R.id.iv_arrow_time -> {
        // The first tap selects the arrow and hides the time group, and the next tap shows it
        // again.
        binding.ivArrowTime.isSelected = !binding.ivArrowTime.isSelected
        binding.groupTime.visibility = if (binding.ivArrowTime.isSelected) View.GONE else View.VISIBLE
      }
      R.id.iv_arrow_range -> {
        binding.ivArrowRange.isSelected = !binding.ivArrowRange.isSelected
        binding.groupRange.visibility = if (binding.ivArrowRange.isSelected) View.GONE else View.VISIBLE
        if (binding.ivArrowRange.isSelected) {
          // The Wi-Fi group is hidden along with the range section.
          binding.groupRangeWifi.visibility = View.GONE
        } else {
          // When the section expands, the Wi-Fi group reappears only if the cached config has
          // Wi-Fi entries. A null config counts as empty, which matches the hiding done in the
          // observer.
          binding.groupRangeWifi.visibility =
            if (!clockConfig?.modeConfig?.wifi.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
      }
      R.id.iv_arrow_more -> {
        binding.ivArrowMore.isSelected = !binding.ivArrowMore.isSelected
        binding.groupMore.visibility =
          if (binding.ivArrowMore.isSelected) View.GONE else View.VISIBLE
      }
    }
  }
  
  override fun getViewModel(): Class<ClockInViewModel> {
    return ClockInViewModel::class.java
  }
}
