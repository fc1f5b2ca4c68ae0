/*
 * A report entry with defaulted title, content and type, plus a required list of day clock-in
 * entries.
 */
package cn.pelvelix.easy.worker.net.bean

data class MonthReportItem(
    var title: String = "",
    var content: String = "",
    var type: Int = 0,
    var dayList: List<MonthStatistic.DayClockInInfo>
)
