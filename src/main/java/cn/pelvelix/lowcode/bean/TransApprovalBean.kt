package cn.pelvelix.lowcode.bean

import cn.pelvelix.comeasy.bean.UploadFileBean

/**
 * 表单动作：转审
 */
data class TransApprovalBean(
    /**
     * 转审理由
     */
    var reason: String = "",
    /**
     * 驳回原因
     */
    var rejectReason: String = "",
    /**
     * 附件
     */
    var reasonPic: List<UploadFileBean> = mutableListOf(),
    /**
     * 转审人头像
     */
    var transUserHead: String = "",
    /**
     * 转审人名称
     */
    var transUserName: String = "",
    /**
     * 转审人状态
     */
    var transUserStatus: Int = 0,
    /**
     * 转审时间
     */
    var transTime: String = "",
)
