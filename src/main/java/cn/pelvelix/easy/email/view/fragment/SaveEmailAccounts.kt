package cn.pelvelix.easy.email.view.fragment

import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.easy.email.bean.BusinessEmailBean
import cn.pelvelix.easy.email.room.entity.EmailAccount
import cn.pelvelix.easy.email.room.repository.EmailAccountRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 保存本地尚不存在的业务邮箱账号，不支持同步
 */
suspend fun CoroutineScope.saveEmailAccounts(
    dataList: List<BusinessEmailBean>,
    emailFragment: EmailFragment
) {
    val insertEmailList = mutableListOf<EmailAccount>()
    for (data in dataList) {
        // Addresses already stored are skipped, so existing accounts are never overwritten.
        // Duplicates within dataList are not checked against each other.
        if (EmailAccountRepository.getAccount(data.emailAddress) == null) {
            // Awaited at once, so lookups run one at a time.
            val host = async {
                emailFragment.viewModel.getEmailHost(data.emailAddress)
            }.await()
            // The same host serves IMAP and SMTP.
            insertEmailList.add(
                EmailAccount(
                    accountId = data.emailAddress,
                    accountName = data.businessName,
                    imapHost = host,
                    smtpHost = host,
                    password = data.password,
                    isSelected = false,
                    company = UserInfoUtil.getSPUserInfo()?.companyId.orEmpty(),
                    identityId = UserInfoUtil.getSPUserInfo()?.userId.orEmpty(),
                    isBusinessMail = true
                )
            )
        }
    }
    // Skips the insert when every address already exists.
    if (insertEmailList.isNotEmpty()) {
        EmailAccountRepository.insertAll(insertEmailList)
    }
}
