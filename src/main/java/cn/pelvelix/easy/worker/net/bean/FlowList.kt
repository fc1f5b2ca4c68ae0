package cn.pelvelix.easy.worker.net.bean

/**
 * One workbench section as `flow/flowList` returns it: a type name and its flows.
 */
data class FlowList(
    var type: String = "",
    var list: MutableList<FlowInfo> = mutableListOf()
)
