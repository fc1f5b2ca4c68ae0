package cn.pelvelix.easy.mine.net.bean

/**
 * 被邀请人：one invitee row, edited in place by InvitationPhoneAdapter and sent in
 * InviteUserListEntity.phoneUserList.
 */
data class InviteUserEntity(var name: String = "", var phone: String = "")
