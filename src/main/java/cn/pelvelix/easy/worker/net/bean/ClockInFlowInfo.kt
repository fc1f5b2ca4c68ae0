/*
 * Holds one flow entry for ClockInConfig.approve; all three fields default to empty strings.
 */
package cn.pelvelix.easy.worker.net.bean

data class ClockInFlowInfo(
    var flowId: String = "",

    var icon: String = "",

    var title: String = ""
)
