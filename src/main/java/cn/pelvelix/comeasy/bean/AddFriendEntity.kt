/*
 * Mutable holder for the fields of an add-friend request; every property starts null until the
 * caller assigns it.
 */
package cn.pelvelix.comeasy.bean

class AddFriendEntity {
    var addFriendLabel: List<Int>? = null
    var contactInfo: List<String>? = null
    var email: String? = null
    var remarkCompanyName: String? = null
    var remarkDepartmentName: String? = null
    var remarkName: String? = null
    var remarkPositionName: String? = null
    var telephone: String? = null
    var toUserId: Int? = null
    var validationMessage: String? = null
}
