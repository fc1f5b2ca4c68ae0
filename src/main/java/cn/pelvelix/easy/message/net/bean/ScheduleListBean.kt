package cn.pelvelix.easy.message.net.bean

import java.io.Serializable

/**
 * A schedule as schedule/getScheduleList and schedule/getScheduleById return it; passed whole to
 * the edit screen, so it and its members are Serializable. Times are "yyyy-MM-dd HH:mm:ss"; userId
 * is the organizer. showTime, isEndCompare and isAllDay are set by the calendar screen for its
 * per-day rows only.
 */
class ScheduleListBean : Serializable {
    /**
     * Null until filled from the response; callers needing an id must handle null.
     */
    var id: Int? = null
    var title: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var place: String? = null
    var description: String? = null
    /** 0 none, 1 five minutes, 2 fifteen minutes, 3 one hour before the start. */
    var remind: Int = 0
    var userId: String? = null
    var companyId: String? = null
    var createTime: String? = null
    var updateTime: String? = null
    /**
     * A concrete ArrayList, which is Serializable, so the bean survives being passed to another
     * screen.
     */
    var memberList: ArrayList<MemberList>? = null
    var showTime: String? = null
    var isEndCompare = false
    var isAllDay = false

    /**
     * A person on the schedule. nature 1 is the organizer, 2 an invited participant; status is the
     * participant's answer: 0 none, 1 accepted, 2 undetermined, 3 refused.
     */
    class MemberList : Serializable {
        var userId: String? = null
        var avatar: String? = null
        var realName: String? = null
        var nature: Int = 0
        var status: Int = 0
    }
}
