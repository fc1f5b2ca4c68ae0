/*
 * Holds one company and its mailboxes, grouped into business, employee and group lists; a group
 * mailbox lists its members as employee mailboxes.
 */
package cn.pelvelix.easy.email.bean

/**
 * Every field has a default, so this can be built empty, and mailboxList stays null until it is
 * set.
 */
data class SelectAccountCompanyBean(
    var companyId: String = "",
    var companyName: String = "",
    var mailboxList: MailBoxList? = null
) {
    /**
     * No defaults here, so all three lists must be passed.
     */
    data class MailBoxList(
        var businessMailboxList: MutableList<BusinessMail>,
        var employeeMailboxList: MutableList<EmployeeMail>,
        var groupMailboxList: MutableList<GroupMail>
    )

    data class BusinessMail(
        var emailAddress: String = "",  //业务邮箱账号
        var businessName: String = ""   //邮箱名称
    )

    data class EmployeeMail(
        var username: String = "",        //用户名
        var realName: String = "",        //邮箱名
        var stageName:String = "",        //艺名
        var companyEmail: String = "",   //企业邮箱账号
        var avatar:String = "",           //头像
    )

    data class GroupMail(
        var emailAddressList: MutableList<EmployeeMail>,
        var businessName: String = ""
    )
}
