package cn.pelvelix.easy.worker.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

object DateUtils {

    /**
     * The time formats the server sends, tried in turn.
     */
    private val SOURCE_PATTERNS = arrayOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd")

    /**
     * Rewrites a server time such as "2023-01-04 16:41:56" in the given pattern, e.g. "MM.dd HH:mm"
     * gives "01.04 16:41". A text in none of the known formats is returned unchanged.
     */
    @JvmStatic
    fun StringToString(date: String?, pattern: String): String? {
        // Null and empty input are returned unchanged.
        if (date.isNullOrEmpty()) {
            return date
        }
        // Longest pattern first: parse accepts trailing text, so "yyyy-MM-dd" alone would silently
        // drop the time.
        for (source in SOURCE_PATTERNS) {
            // A new formatter on every call, because SimpleDateFormat is not thread-safe.
            val parser = SimpleDateFormat(source, Locale.getDefault())
            // Strict parsing rejects "2023-13-45" instead of rolling it over into the next year.
            parser.isLenient = false
            try {
                val parsed = parser.parse(date) ?: continue
                return SimpleDateFormat(pattern, Locale.getDefault()).format(parsed)
            } catch (e: ParseException) {
                // try the next format
            }
        }
        return date
    }
}
