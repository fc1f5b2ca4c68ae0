/*
 * Groups the request paths for attachment upload and for mailbox, contact and business email
 * queries as compile-time string constants, with no host or leading slash.
 */
package cn.pelvelix.easy.email.view.viewmodel

object NetConstant {
    const val UPLOADE_IMG = "common/attachment"
    const val GET_EMAIL_ACCOUNT_LIST = "email/getContactsList"
    const val GET_EMAIL_ACCOUNT_STATUS = "email/getMailboxStatus"
    const val GET_EMAIL_ACCOUNT_LIST_USER = "email/getMailboxListByUser"
    const val GET_BUSINESS_EMAIL_ACCOUNT = "email/getBusinessEmailListByUser"
    const val GET_EMAIL_ACCOUNT_INFO = "email/getMailboxInfo"
}
