/*
 * Converts, cleans and checks strings for display. It formats decimals with a fixed number of
 * fraction digits, strips HTML into a length-limited plain preview and checks email and phone
 * number shapes with regexes. It also maps a date or time string to the SimpleDateFormat pattern
 * it matches. TimeUtil.dateToStampAuto parses with that pattern and treats an empty result as a
 * zero timestamp.
 */
package cn.pelvelix.comeasy.utils.Extension

import java.math.BigDecimal
import java.text.DecimalFormat
import kotlin.text.Regex

/**
 * 保留两位小数
 */
fun String?.save2Decimal(): String {
    // Null or empty input returns "0.0", while unparseable text such as "abc" falls to the catch
    // and returns "0.00".
    if (this.isNullOrEmpty()) {
        return "0.0"
    }
    try {
        val res = BigDecimal(this?: "0")
        // DecimalFormat rounds half-even by default, so "2.345" gives "2.34" and "2.355" gives
        // "2.36"; the digits and separator follow the default locale.
        return DecimalFormat("0.00").format(res)
    } catch (e: Exception) {
        return DecimalFormat("0.00").format(BigDecimal(0))
    }
}

/**
 * 保留一位小数
 */
fun String?.save1Decimal(): String {
    if (this.isNullOrEmpty()) {
        return "0.0"
    }
    try {
        val res = BigDecimal(this?: "0")
        // Same rule with one digit: "0.25" gives "0.2" and "0.35" gives "0.4".
        return DecimalFormat("0.0").format(res)
    } catch (e: Exception) {
        return DecimalFormat("0.0").format(BigDecimal(0))
    }
}

/**
 * 去除html标签
 */
fun String.filterHtml(length: Int): String {
    if (isBlank()) return ""

    // Entities of 1 to 10 letters, like "&nbsp;", are dropped before the tags are removed.
    var res = replace(Regex("\\&[a-zA-Z]{1,10};"), "")
    res = res.replace(Regex("<[^>]*>"), "")
    // Any (, /, >, ) or < characters left after tag removal are deleted too, including parentheses
    // and slashes in ordinary text.
    res = res.replace(Regex("[(/>)<]"), "")
    if (res.length <= length) {
        return res
    }
    // Example: "<p>abcdef</p>" with length 3 becomes "abcdef", then "abc......"; the six dots come
    // on top of length.
    res = res.substring(0, length)
    res += "......"
    return res
}

// 邮箱验证
fun String.isEmail(): Boolean {
    // The local part allows letters, digits, CJK characters, dots, underscores, plus signs and
    // hyphens.
    return Regex("^[A-Za-z\\d\\u4e00-\\u9fa5._+-]+@[a-zA-Z\\d_-]+(\\.[a-zA-Z\\d_-]+)+\$").matches(this)
}

// 电话号码验证
fun String.isDialNumber(): Boolean {
    // Accepts a landline as 0, two or three area digits, an optional hyphen and seven or eight
    // digits, as in "010-12345678", or an eleven-digit mobile number starting with 1 and then 3 to
    // 9, as in "13812345678".
    return Regex("^((0\\d{2,3}(-)?\\d{7,8})|(1[3456789]\\d{9}))\$").matches(this)
}


/**
 * 根据正则表达式自动识别日期格式
 * @return String
 */
fun String.getDateFormat(): String {
    val r_year = Regex("^(\\d{4})$")//e.g 2016
    val r_yearmonth = Regex("^(\\d{4})-(0\\d|1[0-2])$")//e.g 2016-08
    val r_yearmonthday = Regex("^(\\d{4})-(0\\d|1[0-2])-(0\\d|[12]\\d|3[01])$")//e.g 2016-08-24
    val r_hour = Regex("^(0\\d|1\\d|2[0-3])$")//e.g 10
    val r_hourmin = Regex("^(0\\d|1\\d|2[0-3]):([0-5]\\d)$")//e.g 10:24
    val r_hourminsec = Regex("^(0\\d|1\\d|2[0-3]):[0-5]\\d:([0-5]\\d)$")//e.g 10:24:18

    val r_year_hour = Regex("^(\\d{4}) (0\\d|1\\d|2[0-3])\$")
    val r_year_hourmin = Regex("^(\\d{4}) (0\\d|1\\d|2[0-3]):([0-5]\\d)\$")

    val r_year_month_hour = Regex("^(\\d{4})-(0\\d|1[0-2]) (0\\d|1\\d|2[0-3])$")
    val r_year_month_hourmin = Regex("^(\\d{4})-(0\\d|1[0-2]) (0\\d|1\\d|2[0-3]):([0-5]\\d)$")

    val r_year_month_day_hour = Regex("^(\\d{4})-(0\\d|1[0-2])-(0\\d|[12]\\d|3[01]) (0\\d|1\\d|2[0-3])$")
    val r_year_month_day_hourmin = Regex("^(\\d{4})-(0\\d|1[0-2])-(0\\d|[12]\\d|3[01]) (0\\d|1\\d|2[0-3]):([0-5]\\d)$")

    val r_year_hourminsec = Regex("^(\\d{4}) (0\\d|1\\d|2[0-3]):[0-5]\\d:([0-5]\\d)$")
    val r_year_month_hourminsec = Regex("^(\\d{4})-(0\\d|1[0-2]) (0\\d|1\\d|2[0-3]):[0-5]\\d:([0-5]\\d)$")
    val r_year_month_day_hourminsec = Regex("^(\\d{4})-(0\\d|1[0-2])-(0\\d|[12]\\d|3[01]) (0\\d|1\\d|2[0-3]):[0-5]\\d:([0-5]\\d)$")

    // Every pattern is anchored and the shapes differ, so an input matches at most one branch;
    // anything else, such as fractional seconds or a "T" separator, yields "".
    return when {
        this matches r_year -> "yyyy"
        this matches r_yearmonth -> "yyyy-MM"
        this matches r_yearmonthday -> "yyyy-MM-dd"
        this matches r_hour -> "HH"
        this matches r_hourmin -> "HH:mm"
        this matches r_hourminsec -> "HH:mm:ss"

        this matches r_year_hour -> "yyyy HH"
        this matches r_year_hourmin -> "yyyy HH:mm"
        this matches r_year_hourminsec -> "yyyy HH:mm:ss"

        this matches r_year_month_hour -> "yyyy-MM HH"
        this matches r_year_month_hourmin -> "yyyy-MM HH:mm"
        this matches r_year_month_hourminsec -> "yyyy-MM HH:mm:ss"

        this matches r_year_month_day_hour -> "yyyy-MM-dd HH"
        this matches r_year_month_day_hourmin -> "yyyy-MM-dd HH:mm"
        this matches r_year_month_day_hourminsec -> "yyyy-MM-dd HH:mm:ss"
        else -> ""
    }
}
