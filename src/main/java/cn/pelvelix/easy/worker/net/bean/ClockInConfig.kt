/*
 * Holds one clock-in attendance rule as a serializable data class; ruleTime gives per-week time
 * lists and approve lists ClockInFlowInfo entries.
 */
package cn.pelvelix.easy.worker.net.bean

import java.io.Serializable

import org.json.JSONObject

/**
 * modeConfig, member and constant have no defaults, so every construction must pass them; other
 * fields default to zero or empty.
 */
data class ClockInConfig(

    var id: Int = 0,

    var companyId: String = "",

    var attendanceName: String = "",

    var ruleType: Int = 0,

    var modeConfig: ModeConfig,

    var member: JSONObject,

    var outRangeType: Int = 0,

    var ruleTime: List<RuleTime> = emptyList(),


    var dayStartTime: String = "",

    var isHoliday: Int = 0,

    var isRestore: Int = 0,

    var restoreMaxNum: Int = 0,

    var restoreMaxDay: Int = 0,

    var createUserId: String = "",

    var createEditor: String = "",

    var createTime: String = "",

    var updateTime: String = "",


    var nextType: Int = 0,

    var allowClock: Int=0,

    var approve: List<ClockInFlowInfo> = emptyList(),

    var constant: JSONObject,

    var residue: Int = 0

) : Serializable {


    /**
     * Pairs one week value with its time strings.
     */
    data class RuleTime(
        var time: List<String> = ArrayList(),
        var week: Int = 0
    )
}
