/*
 * Collects the mine module's screen route paths as string constants, each built as /mine/activity/
 * followed by an activity name. Callers reach them as RoutePath.NAME without creating an instance.
 * A path has to match the screen registered under it exactly, because navigation looks the target
 * up by this string. Changing a value moves that screen to a new path.
 */
package cn.pelvelix.easy.mine.util

/**
 * mine模块的路由路径
 * */

class RoutePath {

    /**
     * Because these are const vals, each value is inlined into its callers at compile time, so
     * other modules see a changed path only after they are rebuilt.
     */
    companion object {

        /** 修改密码页面 */
        const val MODULE_MINE_ACTIVITY_CHANGE_LOGIN_PASSWORD = "/mine/activity/ChangeLoginPasswordActivity"

        /** 生成二维码，邀请加入企业 */
        const val MODULE_MINE_ACTIVITY_QR_INVITATION = "/mine/activity/InviteJoinCompanyByQRActivity"

        /** 忘记密码、注册 两个地方用一个界面 */
        const val MODULE_MINE_ACTIVITY_REGISTER_OR_FORGET = "/mine/activity/RegisterOrForgetActivity"

        /** 电话邀请 */
        const val MODULE_MINE_ACTIVITY_PHONE_INVITATION = "/mine/activity/PhoneInvitationActivity"

        /** 好友信息页面 */
        const val MODULE_MINE_ACTIVITY_FRIEND_MODIFY = "/mine/activity/FriendModifyActivity"

        /** 搜索好友页 */
        const val MODULE_MINE_ACTIVITY_FRIEND_ADD = "/mine/activity/FriendAddActivity"

        /** 生成二维码 邀请加入群聊 */
        const val MODULE_MINE_ACTIVITY_QR_INVITATION_GROUP = "/mine/activity/InviteJoinGroupByQRActivity"

        /** 创建企业页面 */
        const val MODULE_MINE_ACTIVITY_CREATE_COMPANY = "/mine/activity/CreateCompanyActivity"

        /** 创建企业成功 */
        const val MODULE_MINE_ACTIVITY_CREATE_COMPANY_SUCCESS = "/mine/activity/CreateCompanySuccessActivity"

        /** 管理企业 */
        const val MODULE_MINE_ACTIVITY_MANAGER_COMPANY = "/mine/activity/EnterpriseManagerActivity"

        /** 编辑个人信息 */
        const val MODULE_MINE_ACTIVITY_USERINFO_EDIT = "/mine/activity/UserInfoEditActivity"

        /** 实名认证 */
        const val MODULE_MINE_ACTIVITY_IDENTITY_AUTHENTICATION = "/mine/activity/AuthenticationActivity"

        /** 实名认证信息 */
        const val MODULE_MINE_ACTIVITY_IDENTITY_HISTORY = "/mine/activity/AuthHistoryActivity"
    }
}
