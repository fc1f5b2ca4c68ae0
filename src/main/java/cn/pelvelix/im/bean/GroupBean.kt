package cn.pelvelix.im.bean

/**
 * 群聊模型
 */
data class GroupBean(
    var groupId: String = "",// id
    var topic: String = "",// 接口请求组名
    var groupName: String = "",
    var avatar: String = "",// 群聊头像
    var createTime: String = "",
    var adminUserIdList: List<String> = emptyList(),// 群管理员
    var userList: List<UserBean> = emptyList(),// 群用户集合
)
