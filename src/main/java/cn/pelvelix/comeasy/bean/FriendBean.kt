/*
 * Serializable, mutable record combining user, request and remark fields. It is built either with
 * no arguments or with just a userId. Most fields default to null, while isFriend, type and
 * headers default to 0 and checked to false. When userInfo or the label lists are non-null, their
 * contents must also be serializable, or Java serialization fails.
 */
package cn.pelvelix.comeasy.bean

import java.io.Serializable

class FriendBean : Serializable {
    constructor()

    /**
     * userId's null initializer runs before this constructor body even though it is declared
     * below, so the value assigned here is kept.
     */
    constructor(userId: String) {
        this.userId = userId
    }
    var id: Int? = null
    var recource: Int? = null
    var friendType: String? = null
    var isFriend: Int = 0
    var fromUserId: Int? = null
    var fromUccId: String? = null
    var fromUserName: String? = null
    var fromUserPhone: String? = null
    var validationMessage: String? = null
    var remarkName: String? = null
    var userName: String? = null
    var phone: String? = null
    var avatar: String? = null
    var fromStatus: Int? = null
    var toUserId: Int? = null
    var toUccId: String? = null
    var uccId: String? = null
    var toUserName: String? = null
    var toUserPhone: String? = null
    var applyStatus: Int? = null
    var applyStatusName: String? = null
    var createTime: String? = null
    var type: Int = 0
    var remarkContent: RemarkContentBean? = null
    var userId: String? = null
    var checked: Boolean = false
    var headers: Int = 0
    var validationMessageList: List<String>? = null
    var userInfo: UserInfoEntity? = null
    var userLabelList: List<Label>? = null
    var labelList: List<Label>? = null
}
