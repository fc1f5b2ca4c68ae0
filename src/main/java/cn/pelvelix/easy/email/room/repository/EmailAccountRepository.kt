/*
 * Stores the signed-in user's email accounts in the Room database through one shared DAO, and
 * checks a mailbox login against its IMAP server. Reads pass the userId from the stored user info,
 * so list and lookup results stay limited to that user. Writes hand entities straight to the DAO.
 * The DAO is fetched once from EmailDatabase.instance on first use of the object. loginEmail
 * touches no stored data: it either returns or throws.
 */
package cn.pelvelix.easy.email.room.repository

import android.os.Build
import androidx.lifecycle.LiveData
import cn.pelvelix.comeasy.bean.EasyConstant
import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.easy.email.room.EmailDatabase
import cn.pelvelix.easy.email.room.dao.EmailAccountDao
import cn.pelvelix.easy.email.room.entity.EmailAccount
import com.sun.mail.util.MailSSLSocketFactory
import java.security.GeneralSecurityException
import java.util.Properties
import javax.activation.CommandMap
import javax.activation.MailcapCommandMap
import javax.mail.MessagingException
import javax.mail.Session

/**
 *
 * 邮箱账号数据存储类
 *
 */
object EmailAccountRepository {
    private val emailAccountDao: EmailAccountDao
    /**
     * Observable counterpart of getEmailList, filtered by the same userId lookup.
     */
    fun getAccountListLive(): LiveData<List<EmailAccount>> =
        emailAccountDao.accountList(UserInfoUtil.getSPUserInfo()?.userId ?: "")

    fun getEmailList(): List<EmailAccount> {
        val userId = UserInfoUtil.getSPUserInfo()?.userId ?: ""
        return emailAccountDao.getEmialList(userId)
    }

    fun insertAccount(emailAccount: EmailAccount) {
        emailAccountDao.insert(emailAccount)
    }

    fun insertAll(emailAccounts: List<EmailAccount>) {
        emailAccountDao.insertAll(emailAccounts)
    }

    /**
     * Returns normally when the IMAP server accepts the credentials; a refused login or an
     * unreachable host surfaces as a thrown MessagingException.
     */
    @Throws(GeneralSecurityException::class, MessagingException::class)
    fun loginEmail(accountId: String, password: String, host: String) {
        val properties = Properties()
        properties.setProperty("mail.transport.protocol", "imap") //发送邮件的协议
        // On SDK 28 and lower a trailing dot is dropped, so "host." becomes "host"; an empty host
        // throws at last().
        var h = host
        // 旧系统上去掉主机名末尾的点
        if (Build.VERSION.SDK_INT <= 28 && h.last().toString() == ".") h =
            h.substring(0, host.length - 1)
        properties.setProperty("mail.imap.host", h)
        properties.setProperty("mail.imap.port", EasyConstant.mailImapPort)
        properties.setProperty("mail.imap.connectiontimeout", "5000") //连接超时时间
        properties.setProperty("mail.imap.fetchsize", "1000000")
        properties.setProperty("mail.imap.partialfetch", "false")
        properties.setProperty("mail.imap.auth", "true") //授权
        val sf = MailSSLSocketFactory()
        properties.setProperty("mail.imap.ssl.enable", "true") //支持ssl加密
        properties.setProperty("mail.imap.ssl.socketFactory", sf.toString())
        // Registers content handlers in the process-wide default CommandMap, so the change also
        // applies to mail parsing elsewhere in the app; the cast throws if the default map is not
        // a MailcapCommandMap.
        val mc = CommandMap.getDefaultCommandMap() as MailcapCommandMap
        mc.addMailcap("text/html;; x-java-content-handler=com.sun.mail.handlers.text_html")
        mc.addMailcap("text/xml;; x-java-content-handler=com.sun.mail.handlers.text_xml")
        mc.addMailcap("text/plain;; x-java-content-handler=com.sun.mail.handlers.text_plain")
        mc.addMailcap("multipart/*;; x-java-content-handler=com.sun.mail.handlers.multipart_mixed")
        mc.addMailcap("message/rfc822;; x-java-content-handler=com.sun.mail.handlers.message_rfc822")
        CommandMap.setDefaultCommandMap(mc)
        // getDefaultInstance returns one shared Session, built from the properties given on the
        // first call in the process.
        val session = Session.getDefaultInstance(properties)
        session.debug = false

        //接收邮件的IMAP服务器
        val store = session.getStore("imap")
        //连接接收邮件的服务器以验证登录信息
        store.connect(h, accountId, password)
    }

    fun changeAccount(currentAccount: EmailAccount, selectAccount: EmailAccount) {
        emailAccountDao.updateAccount(currentAccount, selectAccount)
    }

    fun deleteAccount(account: EmailAccount) {
        emailAccountDao.deleteAccount(account)
    }

    fun deleteAccount(account: String) {
        emailAccountDao.deleteAccount(account)
    }

    fun deleteAccounts(accounts: List<EmailAccount>) {
        emailAccountDao.deleteAccounts(accounts)
    }

    fun updateAccount(account: EmailAccount) {
        emailAccountDao.updateAccount(account)
    }

    fun updateAccounts(list: List<EmailAccount>) {
        emailAccountDao.updateAccounts(list)
    }

    fun getAccount(account: String): EmailAccount? {
        val userId = UserInfoUtil.getSPUserInfo()?.userId ?: ""
        return emailAccountDao.getAccount(account, userId)
    }

    /**
     * Runs on first access to the object, before any method can use the DAO.
     */
    init {
        emailAccountDao = EmailDatabase.instance.emailAccountDao()
    }
}
