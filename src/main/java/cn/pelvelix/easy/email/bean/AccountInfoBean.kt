/*
 * Email account address with used, quota and ratio values, all strings.
 */
package cn.pelvelix.easy.email.bean

data class AccountInfoBean(
    var emailAddress: String = "",
    var used:String ="",
    var quota:String ="",
    var ratio:String =""
)
