/*
 * Provides a helper that returns an EditText's trimmed text, and a day count between two dates.
 */
package cn.pelvelix.comeasy.utils

import android.widget.EditText
import java.util.Calendar
import java.util.Date

//获取文本输入框  编辑内容
fun EditText.getContent(): String {
    return this.text.toString().trim()
}

/*
 * 计算两个日期之间相差的天数
 * @param beforeDate 较小的时间
 * @param afterDate  较大的时间
 * @return 相差天数
 */

fun differentDays(beforeDate: Date, afterDate: Date): Int {
    val cal = Calendar.getInstance()
    cal.time = beforeDate
    val cal2 = Calendar.getInstance()
    cal2.time = afterDate
    val time1 = cal.get(Calendar.DAY_OF_YEAR)
    val time2 = cal2.get(Calendar.DAY_OF_YEAR)
    val year1 = cal.get(Calendar.YEAR)
    val year2 = cal2.get(Calendar.YEAR)
    // Across years, this adds the length of each year from year1 up to year2 and then the
    // day-of-year difference; for example, day 365 of 2023 to day 1 of 2024 gives 365 + (1 - 365)
    // = 1. If afterDate is earlier than beforeDate, the result is negative.
    return if (year1 != year2) { //不同年
        var timeDistance = 0
        var i = year1
        while (i < year2) {
            // Gregorian leap-year rule: divisible by 4 but not by 100, or divisible by 400.
            timeDistance += if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) { //闰年
                366
            } else { //不是闰年
                365
            }
            i++
        }
        timeDistance + (time2 - time1)
    } else { //同一年
        time2 - time1
    }
}
