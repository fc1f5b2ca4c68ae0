/*
 * Plain data holders for one conversation: its topic and type, the topic details with their extra
 * content, the users involved and the list of chat records.
 */
package cn.pelvelix.easy.message.net.bean

import cn.pelvelix.comeasy.bean.UserInfoEntity

/**
 * topicInfo, userList and chatRecord have no defaults, so every construction must pass them.
 */
data class ConversationBean(
    var topic: String = "",
    var type: Int = 0,
    var topicInfo: TopicInfo,
    var userList: List<UserInfoEntity>,
    var chatRecord: List<ChatRecord>,
) {
    /**
     * extraContent is the only field here without a default.
     */
    data class TopicInfo(
        var senderUserId: String = "",
        var targetId: String = "",
        var createTime: String = "",
        var extraContent: TopicExtraContent,
        var conversationName: String = "",
        var conversationAvatar: String = ""
    )

    data class TopicExtraContent(
        // 主题
        var topic: String = "",
        var userId: String = "",
        var targetUserId: String = "",
        // 申请人userId
        var applicantUserId: String = "",
        var respondentUserId: String = ""
    )

    /**
     * messageType and status default to 0 when not given.
     */
    data class ChatRecord(
        // 消息ID
        var messageId: String = "",
        // 消息类型
        var messageType: Int = 0,
        // 消息状态
        var status: Int = 0,
        // 发送消息用户userId
        var senderUserId: String = "",
        // 消息内容
        var messageContent: String = ""
    )
}
