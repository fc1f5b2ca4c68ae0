/*
 * Wraps a required read-only list of clock-in records as todayList.
 */
package cn.pelvelix.easy.worker.net.bean

data class ClockInfoList(
    val todayList: List<ClockInInfo>
)
