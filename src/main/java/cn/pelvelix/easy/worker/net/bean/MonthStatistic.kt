package cn.pelvelix.easy.worker.net.bean

/**
月度考勤记录
 */
data class MonthStatistic(
// 月总工时
    var monthWorkTime: Float = 0f,

    // 月休息日
    var monthRestDays: List<String> = listOf(),

    // 当月范围内允许使用的设备名
    var attendanceNames: List<String> = listOf(),
    // 旷工
    var absenteeismDays: List<String> = listOf(),
    // 正常
    var monthWorkDays: List<String> = listOf(),
    // 当月异常考勤
    var abnormalDays: List<String> = listOf(),
    // 外出
    var outsideDays: List<String> = listOf(),
    // 请假
    var leaveDays: List<String> = listOf(),

    var monthLateTimes: Int = 0, // 月迟到次数

    var monthEarlyLeaveTimes: Int = 0, // 月早退次数

    var monthLackTimes: Int = 0, // 月缺卡次数

    var monthOutsideDays: Int = 0, // 月外出天数

    var dataByDay: List<DayClockInInfo> = listOf()

) {
    /**
     * @param day 几号
     * @param week 星期
     * @param clockNum 打卡次数
     * @param workTime 日工时
     * @param allowClock 当前时间今天是否允许打卡, 可能是假期
     * @param isOutside 是否是出差
     * @param isAbnormal 是否 考勤异常
     * @param isShowDate 是否显示 日期
     * @param isAbsenteeism 是否旷工
     * @param other 其他类型
     */

    data class DayClockInInfo(
        var day: String = "",
        var week: Int = 0,
        var clockNum: Int = 0,
        var workTime: Float = 0f,
        var allowClock: Int = 0,
        var isOutside: Int = 0,
        var isAbnormal: Int = 0,
        var isShowDate: Boolean = true,
        var isAbsenteeism: Boolean = false,
        var other: String = "",
        var list: List<ClockInInfo> = listOf(),
    )
}
