/*
 * Shows a month calendar with dots on days that have schedules, and below it a list of the
 * selected day's schedules that always ends with a "新建日程" entry. The calendar callback stores the
 * selected day in dateStr and asks the presenter for that month's schedules. onResume asks again
 * for the month of dateStr. getSuccess splits each returned schedule into one entry per day it
 * covers, stores them in map by date string and collects the dot days. It then sorts each day's
 * list and redraws the list and the dots. Every redraw reads map[dateStr] and appends the create
 * entry, so dateStr and map are the state all three paths share.
 */
package cn.pelvelix.easy.message.view.activity

import android.os.Bundle
import android.view.View
import cn.pelvelix.calendar.enumeration.CheckModel
import cn.pelvelix.calendar.painter.InnerPainter
import cn.pelvelix.comeasy.databinding.CommonHeaderBinding
import cn.pelvelix.comeasy.utils.TimeUtil
import cn.pelvelix.comeasy.view.base.BaseEmptyActivity
import cn.pelvelix.easy.message.R
import cn.pelvelix.easy.message.databinding.ActivityScheduleBinding
import cn.pelvelix.easy.message.net.bean.ScheduleListBean
import cn.pelvelix.easy.message.net.mvp.contract.ScheduleContract
import cn.pelvelix.easy.message.net.mvp.presenter.SchedulePresenter
import cn.pelvelix.easy.message.view.adapter.ScheduleListAdapter
import com.pelvelix.arouter.RouteUtils
import com.pelvelix.utils.DateUtils
import com.pelvelix.utils.StatusBarUtil
import androidx.recyclerview.widget.LinearLayoutManager
import java.time.LocalDate
import java.util.Date

class ScheduleActivity : BaseEmptyActivity<SchedulePresenter, ActivityScheduleBinding>(),
    ScheduleContract.View {
    private val adapter by lazy { ScheduleListAdapter(this) }
    /**
     * Holds the day entries of the last fetched month, keyed by date string, each list sorted by
     * getSuccess; it is cleared and rebuilt on every response.
     */
    private val map = mutableMapOf<String, MutableList<ScheduleListBean>>()
    /**
     * Gets one string for every day entry, so a day with several schedules appears more than once.
     */
    private val dotList = arrayListOf<String>()
    /**
     * Stays empty until the calendar callback first runs; while empty, map lookups find nothing
     * and onResume falls back to the current month.
     */
    private var dateStr = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setFullScreen(this, true)
    }

    override fun initView() {
        super.initView()
        viewBinding?.run {
            topBinding = CommonHeaderBinding.bind(root)
            StatusBarUtil.setStatusBarTextColor(this@ScheduleActivity, true)
            // Top padding equal to the status bar height keeps the content below the bar, since
            // onCreate makes the window full screen.
            root.setPadding(0, StatusBarUtil.getStatusBarHeight(this@ScheduleActivity), 0, 0)

            //右侧按钮显示
            topBinding.rightIv.visibility = View.VISIBLE
            topBinding.rightIv.setImageResource(R.mipmap.im_schedule_add)


            //日历
            calendarView.setCheckMode(CheckModel.SINGLE_DEFAULT_CHECKED)
            calendarView.setDefaultCheckedFirstDate(true)
            //列表
            rv.layoutManager = LinearLayoutManager(this@ScheduleActivity)
            // The adapter is lazy, so it is first built here.
            rv.adapter = adapter
        }
    }


    override fun onResume() {
        super.onResume()
        // The list is first redrawn from the cached map for the selected date, so returning from
        // the create or detail screen shows data at once. The month of the selected date is then
        // fetched again to pick up changes.
        var data = mutableListOf<ScheduleListBean>()
        // A missing day gives a list holding only the create entry.
        map[dateStr]?.let {
            data.addAll(it)
        }
        data.add(ScheduleListBean().apply {
            title = "新建日程"
        })
        adapter.updateItems(data)
        // A blank or non-ISO dateStr fails to parse to null, so the TimeUtil current-month range
        // is used instead.
        val shownDay = runCatching { LocalDate.parse(dateStr) }.getOrNull()
        if (shownDay == null) {
            mPresenter?.getScheduleList(TimeUtil.monthFirstDay, TimeUtil.getMonthLastDay())
        } else {
            val firstDay = shownDay.withDayOfMonth(1)
            // The range runs from day 1 to the last day of the month: plusMonths(1).minusDays(1)
            // from day 1 gives day 30 for a 30-day month and day 28 or 29 for February.
            mPresenter?.getScheduleList("$firstDay 00:00:00", "${firstDay.plusMonths(1).minusDays(1)} 23:59:59")
        }
    }

    override fun initListener() {
        super.initListener()
        viewBinding?.run {
            //关闭按钮事件
            topBinding.closeIv.setOnClickListener {
                finish()
            }
            //添加按钮事件
            topBinding.rightIv.setOnClickListener {
                // The selected date string is passed as the third argument, so the create screen
                // receives the day being viewed.
                RouteUtils.gotoNextActivity("/message/activity/CreateSchedulesActivity", null, "$dateStr")
            }


            //日历回调
            calendarView.setOnCalendarChangedListener { view, year, month, localDate, isClick ->

                topBinding.titleTv.text = "$year" + "年" + "$month" + "月"

                // The range is the shown month of the shown year.
                val firstDay = LocalDate.of(year, month, 1)
                // A request goes out on every callback, including clicks within the same month,
                // and its response replaces the whole of map.
                mPresenter?.getScheduleList("$firstDay 00:00:00", "${firstDay.plusMonths(1).minusDays(1)} 23:59:59")
                dateStr = localDate.toString()
                // Compares with today's date as formatted by DateUtils.getDate, so both strings
                // must use the same yyyy-MM-dd layout.
                val isCurrentDay = dateStr == DateUtils.getDate(Date())
                localDate?.run {
                    // removeRange(0, 5) drops the year and its dash, and the remaining dash
                    // becomes 月, so a date ending in "-03-07" shows "03月07日", then the weekday and
                    // (今天) for today.
                    tvToDay.text = "${dateStr.removeRange(0, 5).replace("-", "月")}日 ${TimeUtil.getWeek(dateStr)}${if (isCurrentDay) "(今天)" else ""}"
                }
                var data = mutableListOf<ScheduleListBean>()
                map[dateStr]?.let {
                    data.addAll(it)
                }
                data.add(ScheduleListBean().apply {
                    title = "新建日程"
                })
                // Redraws at once from the cached map, before the new month's response arrives.
                adapter.updateItems(data)
            }


            //列表item点击事件
            adapter.setOnItemClickListener { item, _ ->
                item as ScheduleListBean
                // The create entry is told apart from real schedules only by its title.
                if (item.title == "新建日程") {
                    RouteUtils.gotoNextActivity("/message/activity/CreateSchedulesActivity", null, dateStr)
                } else {
                    RouteUtils.gotoNextActivity("/message/activity/ScheduleMessageDetailsActivity", item.id)
                }
            }

        }
    }

    override fun getViewBinding(): ActivityScheduleBinding {
        return ActivityScheduleBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): SchedulePresenter {
        return SchedulePresenter()
    }


    /*
        将时间段的每一天都进行遍历存入map，并且为了在日历上展现时间段，需要将每一天作为小标点进行呈现，将每一天的时间进行存入
        创建map集合将一天内的时间段进行添加
        创建list将每一天的时间添加进去
        a）需要将每一天的时间求出，然后再遍历出来，然后再根据开始时间与结束时间进行判断
        b）将第一天的时间设置为时间段的开始时间，最后一天加入标识位，以此来区分显示内容
        c）中间天数部分显示为全天
        d）最后一天时间为时间段的结束时间
        */
    override fun getSuccess(moduleDataItemList: List<ScheduleListBean>?) {
        // Both collections are cleared first, so the list and dots show only this response.
        map.clear()
        dotList.clear()
        moduleDataItemList?.forEach {
            val startTimeStamp = it.startTime?.let { date -> TimeUtil.dateToStamp(date) }
            val endTimeStamp = it.endTime?.let { date -> TimeUtil.dateToStamp(date) }
            val startTimeStr = it.startTime?.let { date -> DateUtils.getDate(date) }
            val endTimeStr = it.endTime?.let { date -> DateUtils.getDate(date) }
            //总时长，时间段内的天数
            val day = DateUtils.getDays(it.endTime, it.startTime).toInt()
            //如果日程的时间段在一天内
            if (day == 0) {
                val bean = ScheduleListBean()
                // Single-day entries show their start time as HH:mm.
                bean.showTime = DateUtils.DateToString(DateUtils.StringToDate(it.startTime, "yyyy-MM-dd HH:mm:ss"), "HH:mm")
                getBean(bean, it)
                dotList.add(startTimeStr.toString())
                if (map.containsKey(startTimeStr.toString())) {
                    map[startTimeStr.toString()]?.add(bean)
                } else {
                    val temp = arrayListOf<ScheduleListBean>().also {
                        it.add(bean)
                    }
                    map[startTimeStr.toString()] = temp
                }
            } else {
                val startBean = ScheduleListBean()
                startBean.showTime = DateUtils.DateToString(DateUtils.StringToDate(it.startTime, "yyyy-MM-dd HH:mm:ss"), "HH:mm")
                getBean(startBean, it)
                // The start day holds an entry with the start time.
                dotList.add(startTimeStr.toString())
                if (map.containsKey(startTimeStr.toString())) {
                    map[startTimeStr.toString()]?.add(startBean)
                } else {
                    val temp = arrayListOf<ScheduleListBean>().also {
                        it.add(startBean)
                    }
                    map[startTimeStr.toString()] = temp
                }
                // Each middle day is the start stamp plus i whole days, so day = 3 gives middle
                // entries at +1 and +2, four entries in all with the start and end days; startTime
                // must be non-null here or the !! throws.
                for (i in 1 until day) {
                    val time = TimeUtil.getDateTimeString((startTimeStamp!! + (i * 86400000L)))
                    it.isAllDay = true
                    val bean = ScheduleListBean()
                    bean.showTime = "全天"
                    getBean(bean, it)
                    dotList.add(time)
                    if (map.containsKey(time)) {
                        map[time]?.add(bean)
                    } else {
                        val temp = arrayListOf<ScheduleListBean>().also {
                            it.add(bean)
                        }
                        map[time] = temp
                    }
                }
                val endBean = ScheduleListBean()
                // Marks the end-day entry so the sort compares its endTime rather than its
                // startTime.
                endBean.isEndCompare = true
                // The end day shows the end time.
                endBean.showTime = DateUtils.DateToString(DateUtils.StringToDate(it.endTime, "yyyy-MM-dd HH:mm:ss"), "HH:mm")
                getBean(endBean, it)
                dotList.add(endTimeStr.toString())
                if (map.containsKey(endTimeStr.toString())) {
                    map[endTimeStr.toString()]?.add(endBean)
                } else {
                    val temp = arrayListOf<ScheduleListBean>().also {
                        it.add(endBean)
                    }
                    map[endTimeStr.toString()] = temp
                }
            }
        }
        // Builds sorted copies of each day's list: all-day entries first, then the others by their
        // compared time, earliest first.
        val map2 = mutableMapOf<String, MutableList<ScheduleListBean>>().also { newMap ->
            map.forEach { key, value ->
                newMap[key] = value.sortedWith { o1, o2 ->
                    //同时为全天日程
                    if (o1.isAllDay && o2.isAllDay) {
                        // Between two all-day entries, the earlier start goes first; otherwise the
                        // comparison falls through to 1.
                        if (TimeUtil.dateToStampSecond(o1.startTime!!) - TimeUtil.dateToStampSecond(o2.startTime!!) < 0) {
                            return@sortedWith -1
                        }
                    }
                    //单一为全天日程
                    else if (!o1.isAllDay && o2.isAllDay) {
                        //全天日程放上边
                        return@sortedWith 1
                    } else if (o1.isAllDay && !o2.isAllDay) {
                        //全天日程放上边
                        return@sortedWith -1
                    } else {
                        //同时不为全天日程
                        val string1 = if (o1.isEndCompare) o1.endTime else o1.startTime
                        // An entry ending that day is ranked by its end time, so one ending at
                        // 09:00 sorts before one starting at 10:00.
                        val string2 = if (o2.isEndCompare) o2.endTime else o2.startTime
                        if (TimeUtil.dateToStampSecond(string1!!) - TimeUtil.dateToStampSecond(string2!!) < 0) {
                            return@sortedWith -1
                        }
                    }
                    // Reached whenever the first entry is not strictly earlier, including equal
                    // times.
                    1
                }.toMutableList()
            }
        }
        map.clear()
        // The map now holds the sorted lists that later redraws read.
        map.putAll(map2)
        var data = mutableListOf<ScheduleListBean>()
        map[dateStr]?.let {
            data.addAll(it)
        }
        data.add(ScheduleListBean().apply {
            title = "新建日程"
        })
        adapter.updateItems(data)
        viewBinding?.run {
            //对有日程的日期标点
            val hashMap2 = HashMap<Int, List<*>>().also {
                // All dot days share one drawable, keyed by its resource id.
                it[R.drawable.shape_schedule_dot] = dotList
            }
            (calendarView.calendarPainter as InnerPainter).setPointList(hashMap2)
        }
    }

    /**
     * Copies the shared schedule fields into a per-day entry; showTime and isEndCompare are left
     * for the caller to set.
     */
    private fun getBean(b: ScheduleListBean,
                        it: ScheduleListBean) {
        b.title = it.title
        b.id = it.id
        b.description = it.description
        b.userId = it.userId
        b.companyId = it.companyId
        b.createTime = it.createTime
        b.updateTime = it.updateTime
        b.place = it.place
        b.startTime = it.startTime
        b.endTime = it.endTime
    }

    /**
     * Returns an empty title; the header is the one inside this activity's own layout, bound in
     * initView, and its title shows the calendar's year and month.
     */
    override fun getActivityTitle(): String {
        return ""
    }

    override fun isNeedHeader(): Boolean {
        return false
    }

}
