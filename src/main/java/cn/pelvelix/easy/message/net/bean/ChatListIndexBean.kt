/*
 * Holds one chat list row's display data, with every field nullable and mutable, defaulting to -1
 * or an empty string.
 */
package cn.pelvelix.easy.message.net.bean

data class ChatListIndexBean(
    var lastMsgUUid:Long?=-1,  //最后一条消息id
    var remindCount:Int?=-1,  //显示未读消息数
    var itemType:Int?=-1,
    var targetUserId:Int?=-1,
    var title: String? = "", // 聊天标题名称
    var icon: String? = "",  // 标题icon
    var content: String? = "",  // 最后一条信息内容
    var createTime: String? = "", // 最后一条信息时间戳
)
