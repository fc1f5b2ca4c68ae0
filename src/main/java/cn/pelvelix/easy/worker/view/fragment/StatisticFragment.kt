/*
 * Shows a month calendar of clock-in results and the selected day's details. A calendar change
 * stores the year-month in currentDate and the day in selectDate, then asks the view model for
 * that month's history. The history observer rebuilds daysInfoMap, marks absent and work days with
 * dots on the calendar, and calls refreshTodayClockInList to fill in the selected day's text,
 * status and two record lists. The clock-in config arrives through its own observer and is read by
 * both the day refresh and the application sheet dialog. onResume and becoming visible again both
 * reload the month held in currentDate.
 */
package cn.pelvelix.easy.worker.view.fragment

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pelvelix.calendar.enumeration.CheckModel
import cn.pelvelix.calendar.painter.InnerPainter
import cn.pelvelix.comeasy.utils.Extension.save1Decimal
import cn.pelvelix.comeasy.view.dialog.CommonSheetDialog
import cn.pelvelix.common.mvvm.base.BaseDatabindingFragment
import cn.pelvelix.common.mvvm.utils.StatusbarUtils
import cn.pelvelix.easy.worker.R
import cn.pelvelix.easy.worker.databinding.FragmentStatisticBinding
import cn.pelvelix.easy.worker.net.bean.ClockInConfig
import cn.pelvelix.easy.worker.net.bean.ClockInInfo
import cn.pelvelix.easy.worker.net.bean.MonthStatistic
import cn.pelvelix.easy.worker.util.TimeUtil
import cn.pelvelix.easy.worker.view.adapter.DayClockInAdapter
import cn.pelvelix.easy.worker.view.adapter.DayClockInApplyAdapter
import cn.pelvelix.easy.worker.view.viewmodel.ClockInViewModel
import cn.pelvelix.material.widget.toast.ToastUtils
import com.pelvelix.arouter.RouteUtils
import com.pelvelix.utils.ScreenUtil
import java.util.Calendar

class StatisticFragment : BaseDatabindingFragment<FragmentStatisticBinding, ClockInViewModel>(),
    View.OnClickListener {

    private lateinit var dayClockInfoAdapter: DayClockInAdapter
    private lateinit var dayClockApplyAdapter: DayClockInApplyAdapter
    /**
     * Keyed by DayClockInInfo.day and looked up with selectDate, so both must use the same string
     * format, or the day details never update.
     */
    private var daysInfoMap: MutableMap<String, MonthStatistic.DayClockInInfo> = mutableMapOf()
    /**
     * Set in initView and read by onResume and onHiddenChanged, so initView must run before either
     * of them.
     */
    private lateinit var currentDate: String
    private var selectDate = ""
    /**
     * Stays null until myClockInConfigLiveData emits; until then the shift label has no suffix and
     * the dialog has no items.
     */
    private var clockConfig: ClockInConfig? = null
    private var monthStatistic: MonthStatistic? = null


    override fun getLayoutId(): Int = R.layout.fragment_statistic

    override fun getViewModel(): Class<ClockInViewModel> = ClockInViewModel::class.java

    override fun initView() {
        binding.click = this
        binding.leftDrawable = ContextCompat.getDrawable(requireContext(), R.mipmap.back_black)
        binding.titleBarRoot.root.setPadding(0, StatusbarUtils.getStatusBarHeight(requireContext()), 0, ScreenUtil.dip2px(requireContext(), 10F))
        binding.calendarView.checkMode = CheckModel.SINGLE_DEFAULT_CHECKED
        binding.calendarView.isDefaultCheckedFirstDate = true
        binding.tvMonth.text = "(${Calendar.getInstance().get(Calendar.MONTH) + 1}月)"
        currentDate = TimeUtil.getCurrentYM()
        selectDate = TimeUtil.getCurrentYMd()

        binding.calendarView.run {
            setOnCalendarChangedListener { calendar, i, i1, date, behavior ->
                currentDate = if (i1 < 10) "$i-0${i1}" else "$i-$i1"
                // A null date keeps the earlier selectDate.
                date?.let { selectDate = date.toString() }
                viewModel.getMonthHistory(currentDate)
                binding.tvMonth.text = "(${i1}月)"
                // The request above is asynchronous, so this refresh still uses the old month's
                // data; the history observer refreshes again when the new data arrives.
                refreshTodayClockInList()
            }
        }
        binding.rvStatistic.layoutManager = LinearLayoutManager(requireContext())
        dayClockInfoAdapter = DayClockInAdapter(requireContext())
        dayClockInfoAdapter.setShowEmptyView(false)
        binding.rvStatistic.adapter = dayClockInfoAdapter

        binding.rvClockInApply.layoutManager = LinearLayoutManager(requireContext())
        dayClockApplyAdapter = DayClockInApplyAdapter(requireContext())
        dayClockApplyAdapter.setShowEmptyView(false)
        binding.rvClockInApply.adapter = dayClockApplyAdapter
    }

    override fun initData() {
        viewModel.monthHistoryLiveData.observe(viewLifecycleOwner) {
            monthStatistic = it
            // A new map replaces the old one, so no days from the previous month carry over.
            daysInfoMap = mutableMapOf()
            it.dataByDay.forEach { info ->
                daysInfoMap[info.day] = info
            }
            // Maps each dot drawable to the days it marks: absenteeism days get red dots and
            // monthWorkDays get teal dots.
            val pointMap = HashMap<Int, List<String?>>()
            val list = mutableListOf<String>()
            val list2 = mutableListOf<String?>()
            monthStatistic?.absenteeismDays?.forEach { day ->
                list.add(day)
            }
            monthStatistic?.monthWorkDays?.forEach { day ->
                list2.add(day)
            }

            pointMap[R.drawable.circle_red_e02020] = list
            pointMap[R.drawable.circle_06cbad] = list2
            // The cast fails with ClassCastException if the calendar uses any painter other than
            // InnerPainter.
            binding.calendarView.calendarPainter.let { it as InnerPainter }.setPointList(pointMap)
            refreshTodayClockInList()
        }
        // The request is sent before the observer is attached; LiveData still passes its latest
        // value to the observer once it becomes active.
        viewModel.getMyClockInConfig()
        viewModel.myClockInConfigLiveData.observe(viewLifecycleOwner) {
            clockConfig = it
        }
    }

    private fun refreshTodayClockInList() {
        // Nothing happens until month data has arrived and selectDate has an entry, so the views
        // keep whatever they showed before.
        monthStatistic?.let {
            daysInfoMap[selectDate]?.let {
                binding.tvWorkTime.text =
                    "当日班次：${if (clockConfig != null && clockConfig?.ruleType == 1) "自由上下班" else ""}"
                binding.tvStatistic.text = getString(
                    R.string.statistic_clock_in,
                    it.clockNum,
                    if (it.workTime == 0F) "0" else it.workTime.toString().save1Decimal()
                )
                // The checks go in this order: absenteeism first, then any records (0), then leave
                // (3), otherwise 2. For example, a day that is in absenteeismDays and also has
                // records gets 1.
                binding.status = if (monthStatistic!!.absenteeismDays.contains(selectDate)) {
                    //旷工
                    1
                } else {
                    if (it.list.isNotEmpty()) {
                        //正常
                        0
                    } else {
                        if (monthStatistic?.leaveDays?.contains(selectDate) == true) {
                            //休假
                            3
                        } else {
                            2
                        }
                    }
                }
                val list = mutableListOf<ClockInInfo>()
                val listApply = mutableListOf<ClockInInfo>()

                // Status 2, 6 and 7 go to the application list, and status 1, 4 and 5 go to the
                // clock-in list; any other status appears in neither list.
                it.list.forEach { info ->
                    if (info.status == 2 || info.status == 6 || info.status == 7) {
                        listApply.add(info)
                    } else if (info.status == 1 || info.status == 4 || info.status == 5) {
                        list.add(info)
                    }
                }
                dayClockInfoAdapter.updateItems(list)
                dayClockApplyAdapter.updateItems(listApply)
                binding.tvStatisticEnd.text =
                    getString(R.string.statistic_end, TimeUtil.getCurrentYMdHm())
                val params =
                    binding.tvStatisticEnd.layoutParams as ConstraintLayout.LayoutParams
                // With records, the end text sits below the clock-in list; with none, it is pinned
                // to the bottom of clStatistic. -1 is the value ConstraintLayout uses for an unset
                // constraint.
                if (it.list.isNotEmpty()) {
                    params.topToBottom = binding.rvStatistic.id
                    params.bottomToBottom = -1
                } else {
                    params.topToBottom = -1
                    params.bottomToBottom = binding.clStatistic.id
                }

            }
        }
    }

    /**
     * Reloads the current month each time the fragment is shown again after being hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            viewModel.getMonthHistory(currentDate)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.getMonthHistory(currentDate)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_bar_left_iv -> {
                finish()
            }
            R.id.tv_handle_err -> {
                showHandleErrorDialog()
            }
            R.id.tv_my_month -> {
                RouteUtils.gotoNextActivity("/worker/activity/MonthReportActivity")
            }
        }
    }

    private fun showHandleErrorDialog() {
        val list = mutableListOf<String>()
        val list1 = mutableListOf<String>()
        // The two lists are built side by side, so the index the dialog returns picks the flowId
        // at the same position.
        clockConfig?.approve?.forEach {
            list.add(it.title + "申请")
            list1.add(it.flowId)
        }
        // False when a config exists and isRestore is 0; otherwise true whenever residue is not 0,
        // which includes a null config because null != 0. For example, isRestore 1 with residue 0
        // gives false.
        var enableFillInCard =
            if (clockConfig != null && clockConfig!!.isRestore == 0) {
                false
            } else {
                clockConfig?.residue !=0
            }
        val dialog = CommonSheetDialog(list) {
            // Only the "补卡申请" item is checked here; every other item opens the approval screen
            // with its own flowId.
            if (list[it] == "补卡申请" && !enableFillInCard) {
                ToastUtils.showShort("不允许提交补卡申请，请联系管理员")
            } else {
                RouteUtils.gotoNextActivity("/worker/activity/CreateApprovalActivity", list1[it])
            }
        }
        // indexOf gives -1 when the config has no "补卡申请" item.
        dialog.setAlphaIndex(list.indexOf("补卡申请"))
        dialog.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_06cbad))
        dialog.show(childFragmentManager, "handle err")
        dialog.setTitle("请选择你要提交的申请单")
    }

}
