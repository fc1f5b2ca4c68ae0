/*
 * Business name paired with an email address and password, all strings.
 */
package cn.pelvelix.easy.email.bean

data class BusinessEmailBean(
    var businessName: String = "",
    var emailAddress: String = "",
    var password: String = ""
)
