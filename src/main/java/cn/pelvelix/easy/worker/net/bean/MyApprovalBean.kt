package cn.pelvelix.easy.worker.net.bean

import cn.pelvelix.comeasy.bean.ApprovalListResult

/**
 * Filter options, tab counts and the filtered rows of the approval lists.
 */
class MyApprovalBean {
    // 审批类型，每类带子类型
    var approvalTypeList: List<ApprovalType> = listOf()

    // 审批状态
    var approvalStatusList: List<Option> = listOf()

    // 发起人
    var createUserList: List<Option> = listOf()

    // 时间范围：name 显示，value 作为查询值
    var timeList: List<TimeOption> = listOf()

    // 标签页及其数量
    var notificationList: MutableList<NotificationListData> = ArrayList()

    // 符合筛选的审批
    var dataList: List<ListData>? = null

    data class Option(var id: Int = 0, var name: String = "")

    data class ApprovalType(var id: Int = 0, var name: String = "", var list: List<Option> = listOf())

    data class TimeOption(var name: String = "", var value: String = "")

    /**
     * One approval row; flowId is the id of its flow, whose form CreateApprovalActivity opens.
     */
    class ListData : ApprovalListResult() {
        /**
         * Empty by default rather than null.
         */
        var flowId: String = ""
    }

    /**
     * Being an inner class, each instance holds a reference to its MyApprovalBean and can only be
     * created through one.
     */
    inner class NotificationListData {
        var name: String = ""

        // 角标数量，为 null 时标签不显示自定义视图
        var count: Int? = null
    }
}
