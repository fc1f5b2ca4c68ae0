/*
 * Converts between date strings, Calendar fields and epoch timestamps, and builds Chinese labels
 * for dates and weekdays. Each parsing method creates a fresh SimpleDateFormat in the default time
 * zone and returns milliseconds, while getTodayStart and getTodayEnd return seconds. The month
 * helpers take a 1-based month, keep the current year and time of day, and format with "yyyy-MM-dd
 * HH:mm:ss". The getShowTime family compares a timestamp with today's calendar day to choose a
 * clock time, a relative word or a full date.
 */
package cn.pelvelix.comeasy.utils

import cn.pelvelix.comeasy.utils.Extension.getDateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object TimeUtil {

    /**
     * SimpleDateFormat.format accepts the Long as a Number of epoch milliseconds and prints only
     * the date part.
     */
    fun getDateTimeString(time: Long) = SimpleDateFormat("yyyy-MM-dd").format(time)
    /**
     * 时间转换成时间戳
     *
     * @param s     //时间
     * @return //时间戳
     */
    fun dateToStamp(s: String): Long {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        var date: Date? = null
        try {
            date = simpleDateFormat.parse(s)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // A ParseException is only printed and leaves date null, so date!! then throws
        // NullPointerException to the caller.
        return date!!.time
    }

    /**
     * 时间转换成时间戳
     *
     * @param s     //时间
     * @return //时间戳
     */
    fun dateToStampSecond(s: String): Long {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var date: Date? = null
        try {
            date = simpleDateFormat.parse(s)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // Same failure path as dateToStamp: a bad string ends in NullPointerException.
        return date!!.time
    }

    fun dateToStampMinute(s: String) {
        return
    }

    /**
     * 日期类型自动识别
     * 自己添加时间的转换类型
     */
    fun dateToStampAuto(s: String): Long {
        var re_time: Long = 0
        var sdf: SimpleDateFormat? = null
        // Example: "2016-08-24 10:24" maps to "yyyy-MM-dd HH:mm" and parses to that local minute
        // in milliseconds; an unrecognized string returns 0 without parsing.
        val mathType = s.getDateFormat()
        if (mathType.isNotEmpty())
            sdf = SimpleDateFormat(mathType)
        else
            return re_time
        var date: Date? = null
        try {
            date = sdf?.parse(s)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        re_time = date!!.time
        return re_time
    }

    /**
     * 时间转换成时间戳
     *
     * @param s     //时间
     * @param format //类型
     * @return //时间戳
     */
    fun dateToStamp(s: String, format: String): Long {
        val simpleDateFormat = SimpleDateFormat(format)
        var date: Date? = null
        try {
            date = simpleDateFormat.parse(s)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // The caller's format must describe the whole date, or the same NullPointerException path
        // follows.
        return date!!.time
    }

    /**
     * 获取当月第一天
     */
    val monthFirstDay: String
        get() {
            val cal_1 = Calendar.getInstance()//获取当前日期
            // Only the day changes, so the result is the first of this month at the current time
            // of day, e.g. "2016-08-01 10:24:18".
            cal_1.set(Calendar.DAY_OF_MONTH, 1)
            cal_1.add(Calendar.MONTH, 0)
            val firstDay = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(cal_1.time)
            return firstDay
        }

    /**
     * 获取指定月份第一天
     *
     * @param month 月份
     */
    fun getMonthFirstDay(month: Int): String {
        val calendar = Calendar.getInstance()
        // 先置为1号，避免切换月份时日期溢出到下个月
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        // Calendar months are 0-based, so setting MONTH to month and then subtracting one makes
        // the argument 1-based: 3 gives March, and 0 rolls back to December of the previous year.
        calendar.set(Calendar.MONTH, month)
        calendar.add(Calendar.MONTH, -1)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        val firstDay = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
            calendar.time)
        return firstDay
    }

    /**
     * 获取当月最后一天
     */
    fun getMonthLastDay(): String {
        // 获取当前月最后一天
        val calendar = Calendar.getInstance()
        // getActualMaximum reads the current month and year, giving 28 to 31; in February 2024 the
        // day becomes 29, with the time of day unchanged.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        val lastDay = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
            calendar.time)
        return lastDay
    }

    /**
     * 获取指定月份最后一天
     *
     * @param month 月份
     */
    fun getMonthLastDay(month: Int): String {
        val calendar = Calendar.getInstance()
        // 先置为1号，避免切换月份时日期溢出到下个月
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.MONTH, month)
        calendar.add(Calendar.MONTH, -1)
        // The maximum is read after the month change, so getMonthLastDay(2) in a leap year ends on
        // the 29th.
        calendar.set(Calendar.DAY_OF_MONTH,
            calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        val lastDay = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
            calendar.time)
        return lastDay
    }

    /**
     * 只针对  yyyy-MM-dd  HH:mm 这种格式
     */
    fun compareTwoTime(starTime: String?, endString: String?): Boolean {
        var sdf: SimpleDateFormat? = null
        var start: Date? = null
        var end: Date? = null
        var flag = false
        // The pattern has no seconds, and parse(String) needs only a matching prefix, so trailing
        // text after the minutes is ignored.
        sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
        try {
            start = sdf.parse(starTime)
            end = sdf.parse(endString)
            val time_temp = end!!.time
            val time2 = start!!.time
            val time_xiangcha = time_temp - time2
            // Equal times count as in order: the result is true when end equals or follows start,
            // and false after a ParseException.
            if (time_xiangcha >= 0) {
                // 返回正数为开始时间小
                flag = true
            } else {
                flag = false
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return flag
    }

    /**
     * 根据时间获取是周几
     */
    fun getWeek(pTime: String?): String {
        var Week = "周"

        val format = SimpleDateFormat("yyyy-MM-dd")
        val c = Calendar.getInstance()
        try {
            // If parsing fails, c keeps the current date, so today's weekday is returned.
            c.time = format.parse(pTime)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        // Calendar numbers days from 1 for Sunday to 7 for Saturday, and exactly one of these
        // checks appends its character to the "周" prefix.
        if (c.get(Calendar.DAY_OF_WEEK) == 1) {
            Week += "日"
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 2) {
            Week += "一"
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 3) {
            Week += "二"
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 4) {
            Week += "三"
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 5) {
            Week += "四"
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 6) {
            Week += "五"
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 7) {
            Week += "六"
        }
        return Week
    }


    /**
     * 根据传入的星期几值返回对应的字符串
     */
    fun getWeek(week: Int): String {
        var ret_week = ""
        // Here 1 means Monday and 7 Sunday, unlike Calendar's Sunday-first numbering; any other
        // value returns an empty string.
        when (week) {
            1 -> ret_week = "周一"
            2 -> ret_week = "周二"
            3 -> ret_week = "周三"
            4 -> ret_week = "周四"
            5 -> ret_week = "周五"
            6 -> ret_week = "周六"
            7 -> ret_week = "周日"
        }
        return ret_week
    }

    //获取今日开始和结束的时间戳
    fun getTodayStart(): Long {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        // Dividing by 1000 gives seconds, not the milliseconds that the parsing methods return.
        return calendar.timeInMillis / 1000

    }

    fun getTodayEnd(): Long {
        val calendar = Calendar.getInstance()
        // Calendar is lenient by default, so hour 24 rolls to 00:00 of the next day; the result is
        // usually getTodayStart() plus 86400.
        calendar.set(Calendar.HOUR_OF_DAY, 24)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis / 1000
    }

    /**
     * 将时间戳按指定格式转换成字符串
     */
    fun getTimeString(time: Long, format: String): String {
        val sdf = SimpleDateFormat(format)
        // Date expects milliseconds, so a seconds value such as getTodayStart() would format as a
        // moment in January 1970.
        val d = Date(time)
        return sdf.format(d)
    }

    fun getShowTime(time: Long): String{
        val nC = Calendar.getInstance()
        val hotC = Calendar.getInstance()
        hotC.timeInMillis = time
        // DAY_OF_YEAR is compared only within the same year, so a time from last year gets the
        // full date even when it was yesterday.
        return if (nC[Calendar.YEAR] == hotC[Calendar.YEAR]) {
            val detal = nC[Calendar.DAY_OF_YEAR] - hotC[Calendar.DAY_OF_YEAR]
            // A difference of 0 shows the clock time and 1 shows "昨天"; anything else, including a
            // negative difference for a later day, shows month and day.
            when (detal) {
                0 -> SimpleDateFormat("HH:mm").format(hotC.time)
                1 -> "昨天"
                else -> SimpleDateFormat("MM月dd日").format(hotC.time)
            }
        } else {
            SimpleDateFormat("yyyy年MM月dd日").format(hotC.time)
        }
    }
    fun getShowTimeMinute(time: Long): String{
        val nC = Calendar.getInstance()
        val hotC = Calendar.getInstance()
        hotC.timeInMillis = time
        return if (nC[Calendar.YEAR] == hotC[Calendar.YEAR]) {
            val detal = nC[Calendar.DAY_OF_YEAR] - hotC[Calendar.DAY_OF_YEAR]
            when (detal) {
                0 -> SimpleDateFormat("HH:mm").format(hotC.time)
                // Yesterday keeps its clock time; all other days, this year or not, use the same
                // slash format with minutes.
                1 -> "昨天 " + SimpleDateFormat("HH:mm").format(hotC.time)
                else -> SimpleDateFormat("yyyy/MM/dd HH:mm").format(hotC.time)
            }
        } else {
            SimpleDateFormat("yyyy/MM/dd HH:mm").format(hotC.time)
        }
    }


    fun getShowTimeToday(time: Long): String{
        val nC = Calendar.getInstance()
        val hotC = Calendar.getInstance()
        hotC.timeInMillis = time
        return if (nC.get(Calendar.YEAR) == hotC.get(Calendar.YEAR)) {
            val detal = nC.get(Calendar.DAY_OF_YEAR) - hotC.get(Calendar.DAY_OF_YEAR)
            when (detal) {
                // Works like getShowTime, except that today shows "今天" instead of a clock time.
                0 -> "今天"
                1 -> "昨天"
                else -> SimpleDateFormat("MM月dd日").format(hotC.time)
            }
        } else {
            SimpleDateFormat("yyyy年MM月dd日").format(hotC.time)
        }
    }

    fun getShowTimeToday2(time: Long): String{
        val nC = Calendar.getInstance()
        val hotC = Calendar.getInstance()
        hotC.timeInMillis = time
        return if (nC.get(Calendar.YEAR) == hotC.get(Calendar.YEAR)) {
            val detal = nC.get(Calendar.DAY_OF_YEAR) - hotC.get(Calendar.DAY_OF_YEAR)
            when (detal) {
                0 -> "今天"
                1 -> "昨天"
                else -> SimpleDateFormat("yyyy-MM-dd").format(hotC.time)
            }
        } else {
            SimpleDateFormat("yyyy-MM-dd").format(hotC.time)
        }
    }

}
