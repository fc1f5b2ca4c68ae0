package cn.pelvelix.easy.message.net.bean

/**
 * One schedule row of the day list: priority is "1" to "4"; times are "yyyy-MM-dd HH:mm:ss".
 */
class ScheduleBean {
    var title: String? = null
    /**
     * A string, so compare it as text, for example "1", not as a number.
     */
    var priority: String? = null
    var startTime: String? = null
    var endTime: String? = null
}
