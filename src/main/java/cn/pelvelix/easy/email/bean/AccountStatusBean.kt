/*
 * Email account address and names, plus numeric type and status codes.
 */
package cn.pelvelix.easy.email.bean

data class AccountStatusBean(
    var emailAddress: String = "",
    var username: String = "",
    var stageName: String = "",
    var realName: String = "",
    var type: Int = 0,
    var status: Int = 0
)
