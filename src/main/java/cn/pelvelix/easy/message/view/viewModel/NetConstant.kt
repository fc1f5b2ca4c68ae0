/*
 * Holds the relative request paths for group, conversation, memo, approval, attachment upload and
 * user lookups as compile-time string constants, so callers share one spelling of each path.
 */
package cn.pelvelix.easy.message.view.viewModel

object NetConstant {
    const val GET_GROUP_INFO = "group/getGroupList"
    const val GET_GROUP_USERS = "group/getGroupUserList"
    const val CREATE_GROUP = "group/addGroup" //createGroup
    const val UPLOADE_IMG = "common/attachment" //uploadImg

    const val SYNC_CONVERSATION = "conversation/getConversationInfo"
    const val GET_CONVERSATION = "conversation/getConversationInfoByTopic"

    //备忘录
    const val MEMO_LIST = "memorandum/getMemorandumList"
    const val MEMO_FOLDER_LIST = "memorandum/getMemorandumFolderList"
    const val EDIT_MEMO = "memorandum/addMemorandum"
    const val DELETE_MEMO = "memorandum/deleteMemorandum"
    const val SEARCH_MEMO = "memorandum/searchMemorandumList"

    const val APPROVAL_LIST = "approval/approvalList"

    //查询群列表，与 GET_GROUP_INFO 同一接口
    const val GET_GROUP_LIST = "group/getGroupList"

    //获取用户信息
    const val GET_USER_INFO = "user/getUserInfo"
}
