/*
 * Mutable data holder of one user-friend record; all sixteen fields lack defaults, so every
 * constructor call must pass each one.
 */
package cn.pelvelix.comeasy.bean

data class UserFriendEntity(
    var userId: String, var username: String,
    var phone: String, var type: Int,
    var markName: String, var realname: String,
    var gender: String, var avatar: String,
    var birthday: String, var area: String,
    var email: String, var telephone: String,
    var signature: String, var company: String,
    var department: String, var position: String
)
