package cn.pelvelix.im.bean

/**
 * 聊天类型
 */
data class PushChatMessageBean(
    var messageId: String = "",
    var topic: String = "",
    var action: String = "",
    var type: Int = 0,// 会话类型
    var targetId: String = "",
    var senderUserId: String = "",
    var messageType: Int,// 消息内容类型
    var messageContent: String = "",// 消息
    var createTime: String = "", // 创建时间 字符串时间
    var status: Int,// 消息状态
    var extraContent: String,// 扩展字段
)
