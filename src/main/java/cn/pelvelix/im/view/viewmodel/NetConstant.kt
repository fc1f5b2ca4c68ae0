/*
 * Holds the relative server paths for group management, message sending, image upload and per-user
 * group settings as string constants.
 */
package cn.pelvelix.im.view.viewmodel

/**
 * Each value is a path without a leading slash, under a group/, conversation/ or common/ prefix.
 */
object NetConstant {

    /** 创建群  */
    const val CREATE_GROUP = "group/addGroup"

    /** 修改群聊信息  */
    const val CHANGE_GROUP_INFO = "group/updateGroup"

    /** 获取群成员列表  */
    const val GET_GROUP_USERS = "group/getGroupUserList"

    /** 添加群成员  */
    const val ADD_GROUP_USER = "group/addGroupUser"

    /** 移除群成员  */
    const val REMOVE_GROUP_USER = "group/deleteGroupUser"

    /** 解散群  */
    const val DISSOLVE_GROUP = "group/dissolveGroup"

    /** 发送消息  */
    const val SEND_MESSAGE = "conversation/sendMessage"

    /**
     * 图片上传  参数：  图片的path       返回值： <--文件的URL
     */
    const val UPLOADE_IMG = "common/attachment"

    /** 修改个人在群内的自定义信息  */
    const val USER_GROUP_SETTING = "group/updateGroupUser"
}
