/*
 * Holds one remark on a flow node, with its author, attachments and times. Every field has a
 * default, so an instance can be built with no arguments; flowPathId then defaults to -1.
 */
package cn.pelvelix.easy.worker.net.bean

import cn.pelvelix.comeasy.bean.UploadFileBean

data class ApprovalCommentBean(
    var flowPathId: Int = -1,//	节点id
    var userId: String = "",//	用户ID
    var avatar: String = "",//	头像
    var showName: String = "",//	用户名称
    var remark: String = "",//	签批意见
    var attachmentList: List<UploadFileBean> = mutableListOf(),//	签批文件
    var createTime: String = "",//	提交时间
    var updateTime: String = ""//	更新时间
)
