package cn.pelvelix.easy.worker.net.bean

/**
 * One workflow (approval template) tile of the workbench; id is the flow id the approval form
 * opens with, or a local key such as "oa-clockIn" for the built-in tools.
 */
data class FlowInfo(
    var id: String = "",
    var title: String = "",
    var icon: String = "",
    var desc: String = ""
)
