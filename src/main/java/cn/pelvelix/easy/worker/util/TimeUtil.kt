/*
 * Formats the current moment with fixed patterns and turns a yyyy-MM-dd string into a Chinese
 * weekday name. Each call builds a new SimpleDateFormat with the default locale and time zone, so
 * calls share no formatter state.
 */
package cn.pelvelix.easy.worker.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object TimeUtil {

    /**
     * This pattern puts Chinese year, month and day markers before a 24-hour time.
     */
    private const val YYD = "yyyy年MM月dd日 HH:mm"
    private const val yyyyMM = "yyyy-MM"
    private const val yyyyMMdd = "yyyy-MM-dd"
    private const val yyyyMMdd_Hm = "yyyy-MM-dd HH:mm"
    private const val HHmm = "HH:mm"
    fun getTime(): String {
        val format = SimpleDateFormat(YYD)

        return format.format(Date())
    }

    /**
     * Despite its name, this returns hours and minutes, such as "09:05".
     */
    fun getCurrentHour(): String {
        val format = SimpleDateFormat(HHmm)

        return format.format(Date())
    }

    fun getCurrentYM(): String {
        val format = SimpleDateFormat(yyyyMM)

        return format.format(Date())
    }

    fun getCurrentYMd(): String {
        val format = SimpleDateFormat(yyyyMMdd)

        return format.format(Date())
    }

    fun getCurrentYMdHm(): String {
        val format = SimpleDateFormat(yyyyMMdd_Hm)

        return format.format(Date())
    }

    /**
     * If pTime is null or fails to parse, the Calendar keeps the current time, so today's weekday
     * is returned instead.
     */
    fun getWeek(pTime: String?): String{
        var Week = "星期"
        val format = SimpleDateFormat("yyyy-MM-dd")
        val c = Calendar.getInstance()
        try {
            if (pTime != null) c.setTime(format.parse(pTime))
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // Calendar numbers Sunday as 1 through Saturday as 7. For example, a Monday gives 2 and
        // appends the character for one.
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
}
