/*
 * Shows the signed-in user's attendance report for one month. It watches the user profile, the
 * clock-in config and the month history from `ClockInViewModel`. When a history result arrives,
 * each day is sorted into lists by which day sets contain it, and nine summary rows are handed to
 * `MonthReportAdapter`. Observers are registered in `initData` before the first fetches so that
 * their results are delivered. Tapping the title text opens a year-month picker that fetches
 * history again, and the adapter's callback opens a sheet listing the approval flows from the last
 * config received.
 */
package cn.pelvelix.easy.worker.view.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pelvelix.comeasy.utils.Extension.showRound
import cn.pelvelix.comeasy.utils.Extension.save2Decimal
import cn.pelvelix.comeasy.utils.LiveDataUtil
import cn.pelvelix.comeasy.view.dialog.CommonSheetDialog
import cn.pelvelix.common.mvvm.base.BaseDatabindingActivity
import cn.pelvelix.common.mvvm.utils.StatusbarUtils
import cn.pelvelix.easy.worker.R
import cn.pelvelix.easy.worker.databinding.ActivityMonthReportBinding
import cn.pelvelix.easy.worker.net.bean.ClockInConfig
import cn.pelvelix.easy.worker.net.bean.MonthReportItem
import cn.pelvelix.easy.worker.net.bean.MonthStatistic
import cn.pelvelix.easy.worker.util.TimeUtil
import cn.pelvelix.easy.worker.view.adapter.MonthReportAdapter
import cn.pelvelix.easy.worker.view.viewmodel.ClockInViewModel
import cn.pelvelix.material.widget.toast.ToastUtils
import cn.pelvelix.material.widget.wheel.builder.TimePickerBuilder
import cn.pelvelix.material.widget.wheel.view.TimePickerView
import com.pelvelix.arouter.RouteUtils
import com.pelvelix.utils.DeviceUtils
import com.pelvelix.utils.ScreenUtil
import java.text.SimpleDateFormat

/**
 * Also acts as the click listener for the title bar, through `binding.click`.
 */
class MonthReportActivity : BaseDatabindingActivity<ActivityMonthReportBinding, ClockInViewModel>(),
    View.OnClickListener {

    private lateinit var monthReportAdapter: MonthReportAdapter

    /**
     * Year-month string in the picker's "yyyy-MM" form. It is passed to `getMonthHistory` and
     * shown as the right title text, and stays empty until `initData` runs.
     */
    private var selectDate: String = ""

    /**
     * Built the first time the picker is needed, then reused for every later show.
     */
    private var pickerView: TimePickerView? = null

    /**
     * Null until `getMyClockInConfig` delivers; while null, the sheet dialog gets no entries.
     */
    private var clockConfig: ClockInConfig? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_month_report
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.click = this
        binding.leftDrawable = ContextCompat.getDrawable(this, R.mipmap.back_black)
        binding.rightDrawable = ContextCompat.getDrawable(this, R.mipmap.arrow_down_gray_36x36)
        // Pushes the title bar down by the status bar height and adds 10dp of bottom padding.
        binding.titleBarRoot.root.setPadding(
            0, StatusbarUtils.getStatusBarHeight(this), 0,
            ScreenUtil.dip2px(this, 10f)
        )
        binding.rvMonthReport.layoutManager = LinearLayoutManager(this)
        // The adapter calls this lambda to open the approval sheet.
        monthReportAdapter = MonthReportAdapter(this) {
            showHandleErrorDialog()
        }
        binding.rvMonthReport.adapter = monthReportAdapter
    }

    override fun initData() {
        LiveDataUtil.userLiveData.observe(this) {
            // A null user gives an empty avatar URL, so the placeholder icon is used.
            binding.ivHead.showRound(it?.avatar ?: "", R.mipmap.icon_header, 4)
            binding.tvName.text = it?.realName
        }
        viewModel.myClockInConfigLiveData.observe(this) {
            binding.tvCompany.text = it.attendanceName
            clockConfig = it
        }
        viewModel.getMyClockInConfig()
        viewModel.monthHistoryLiveData.observe(this) {

            val reportList = arrayListOf<MonthReportItem>()

            val attendanceList = arrayListOf<MonthStatistic.DayClockInInfo>()
            val restList = arrayListOf<MonthStatistic.DayClockInInfo>()
            val absentList = arrayListOf<MonthStatistic.DayClockInInfo>()
            val outWorkList = arrayListOf<MonthStatistic.DayClockInInfo>()
            // The checks are not exclusive: one day can land in several lists, and a day found in
            // no set is dropped.
            it.dataByDay.forEach { dayInfo ->
                if (it.monthWorkDays.contains(dayInfo.day)) {
                    attendanceList.add(dayInfo)
                }
                if (it.monthRestDays.contains(dayInfo.day)) {
                    restList.add(dayInfo)
                }
                if (it.absenteeismDays.contains(dayInfo.day)) {
                    // This sets the flag on the shared day object, so the adapter sees it on the
                    // item placed in the absent list.
                    dayInfo.isAbsenteeism = true
                    absentList.add(dayInfo)
                }
                if (it.outsideDays.contains(dayInfo.day)) {
                    outWorkList.add(dayInfo)
                }
            }

            // The total is divided by the count of `monthWorkDays`, not by the attendance list
            // size. For example, 17f over 2 days gives "8.5" before rounding to two decimals. A
            // zero total short-circuits to "0".
            val averageWorkTime = if (it.monthWorkTime == 0f) "0"
            else (it.monthWorkTime / it.monthWorkDays.size).toString().save2Decimal()

            // The third argument numbers the rows 1 to 9, and an empty list means the row carries
            // no day detail.
            reportList.add(MonthReportItem("平均工时", "${averageWorkTime}小时", 1, emptyList()))
            reportList.add(MonthReportItem("出勤天数", "${attendanceList.size}天", 2, attendanceList))
            reportList.add(MonthReportItem("出勤班次", "${it.attendanceNames.size}次", 3,
                it.attendanceNames.map {
                    // Each shift name is wrapped as a dateless day entry so it fits the same list
                    // type as the other rows.
                    MonthStatistic.DayClockInInfo(isShowDate = false, other = it)
                }))
            reportList.add(MonthReportItem("休息天数", "${restList.size}天", 4, restList))
            reportList.add(MonthReportItem("迟到", "${it.monthLateTimes}次", 5, emptyList()))
            reportList.add(MonthReportItem("早退", "${it.monthEarlyLeaveTimes}次", 6, emptyList()))
            reportList.add(MonthReportItem("缺卡", "${it.monthLackTimes}次", 7, emptyList()))
            reportList.add(MonthReportItem("旷工", "${absentList.size}天", 8, absentList))
            reportList.add(MonthReportItem("外勤", "${outWorkList.size}天", 9, outWorkList))

            monthReportAdapter.updateItems(reportList)
        }

        // The first load uses the current year-month; later loads come from the picker.
        selectDate = TimeUtil.getCurrentYM()
        binding.rightText = selectDate
        viewModel.getMonthHistory(selectDate)

    }

    override fun getViewModel(): Class<ClockInViewModel> {
        return ClockInViewModel::class.java
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_bar_left_iv -> {
                finish()
            }
            R.id.title_bar_right_tv -> {
                showTimePicker()
            }
        }
    }

    private fun showTimePicker() {
        if (pickerView == null) {
            pickerView = TimePickerBuilder(this) { date, v ->
                selectDate = SimpleDateFormat("yyyy-MM").format(date)
                binding.rightText = selectDate
                viewModel.getMonthHistory(selectDate)
            }
                .setType(booleanArrayOf(true, true, false, false, false, false))
                .setOutSideCancelable(true)
                .setSubmitColor(resources.getColor(R.color.picker_button))
                .setCancelColor(resources.getColor(R.color.color_666666))
                .setSubCalSize(13)
                .setContentTextSize(16)
                .isAlphaGradient(true)
                .build()
            // Padding is applied once, right after the build, since the view is reused.
            pickerView!!.findViewById<View>(R.id.timepicker).setPadding(
                DeviceUtils.dip2px(this, 20f), DeviceUtils.dip2px(this, 8f),
                DeviceUtils.dip2px(this, 20f), DeviceUtils.dip2px(this, 8f)
            )
        }
        pickerView!!.show()
    }

    private fun showHandleErrorDialog() {
        // Names and flow ids are filled in step, so a dialog index picks the matching flow id.
        val reviewNames = arrayListOf<String>()
        val reviewFlowIds = arrayListOf<String>()
        clockConfig?.approve?.forEach {
            reviewNames.add("${it.title}申请")
            reviewFlowIds.add(it.flowId)
        }
        // With a null config both comparisons are `null != 0`, which is true, so the entry stays
        // allowed.
        val canFillUpCard = clockConfig?.isRestore != 0 && clockConfig?.residue != 0
        val dialog = CommonSheetDialog(reviewNames) {
            // Only the entry with this label is blocked; every other entry routes straight to the
            // approval screen.
            if (reviewNames[it] == "补卡申请" && !canFillUpCard) {
                ToastUtils.showShort("不允许提交补卡申请，请联系管理员")
            } else {
                RouteUtils.gotoNextActivity(
                    "/worker/activity/CreateApprovalActivity",
                    reviewFlowIds[it]
                )
            }
        }
        // `indexOf` returns -1 when no entry has that label.
        dialog.setAlphaIndex(reviewNames.indexOf("补卡申请"))
        dialog.setTextColor(ContextCompat.getColor(this, R.color.color_06cbad))
        dialog.show(supportFragmentManager, "handle err")
        // The title is set after `show`.
        dialog.setTitle("请选择你要提交的申请单")
    }

}
