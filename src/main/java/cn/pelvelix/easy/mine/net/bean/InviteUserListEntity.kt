/*
 * Wraps the InviteUserEntity entries held in phoneUserList.
 */
package cn.pelvelix.easy.mine.net.bean

data class InviteUserListEntity(
    var phoneUserList: List<InviteUserEntity>
)
