/*
 * Builds a MIME message from the account and the TO, CC and BCC lists, sends it over SMTP, then
 * stores a copy in sendFolder through EmailRepository. The whole body runs inside runCatching. Any
 * exception from building, connecting, sending or saving skips the remaining steps and reaches
 * onFailure, which posts false to sendEmailLiveData. A full run posts true.
 */
package cn.pelvelix.easy.email.view.viewmodel

import android.util.Log
import cn.pelvelix.comeasy.bean.EasyConstant
import cn.pelvelix.easy.email.room.entity.EmailAccount
import cn.pelvelix.easy.email.room.repository.EmailRepository
import javax.activation.CommandMap
import javax.activation.MailcapCommandMap
import javax.mail.Message
import javax.mail.Multipart
import javax.mail.Session
import javax.mail.internet.InternetAddress
import javax.mail.internet.MimeMessage
import java.util.Properties

suspend fun EmailViewModel.sendEmail(
    account: EmailAccount,
    title: String,
    toInternetAddress: MutableList<InternetAddress>,
    ccInternetAddress: MutableList<InternetAddress>,
    bccInternetAddress: MutableList<InternetAddress>,
    multipart: Multipart,
    sendFolder: String

    ) = runCatching {
    // The session reads host and port from these properties. STARTTLS is switched on, and the
    // server's identity is checked during the TLS handshake.
    val prop = Properties().apply {
        setProperty("mail.transport.protocol", "smtp")
        setProperty("mail.smtp.host", account.smtpHost)
        setProperty("mail.smtp.port", EasyConstant.mailSmtpPort)
        setProperty("mail.smtp.starttls.enable", "true")
        setProperty("mail.smtp.ssl.checkserveridentity", "true")
    }
    val session = Session.getInstance(prop)
    val sendMsg = MimeMessage(session).apply {
        subject = title
        setRecipients(
            Message.RecipientType.TO,
            toInternetAddress.toTypedArray()
        )
        setRecipients(
            Message.RecipientType.CC,
            ccInternetAddress.toTypedArray()
        )
        setRecipients(
            Message.RecipientType.BCC,
            bccInternetAddress.toTypedArray()
        )
        // The sender address is the account id, with the account name as the display name.
        setFrom(
            InternetAddress(
                account.accountId,
                account.accountName
            )
        )
        setContent(multipart)
    }

    //注册邮件内容类型的处理器
    val commandMap: MailcapCommandMap =
        CommandMap.getDefaultCommandMap() as MailcapCommandMap
    commandMap.addMailcap("text/html;; x-java-content-handler=com.sun.mail.handlers.text_html")
    commandMap.addMailcap("text/xml;; x-java-content-handler=com.sun.mail.handlers.text_xml")
    commandMap.addMailcap("text/plain;; x-java-content-handler=com.sun.mail.handlers.text_plain")
    commandMap.addMailcap("multipart/*;; x-java-content-handler=com.sun.mail.handlers.multipart_mixed")
    commandMap.addMailcap("message/rfc822;; x-java-content-handler=com.sun.mail.handlers.message_rfc822")
    // The mailcap entries must be in the default map before sendMessage writes the multipart body,
    // which looks up a handler for each content type.
    CommandMap.setDefaultCommandMap(commandMap)
    val transport = session.transport
    // Logs in with the account id and password on the same host set in the properties; the port
    // comes from the session.
    transport.connect(account.smtpHost, account.accountId, account.password)
    transport.sendMessage(sendMsg, sendMsg.allRecipients)
    transport.close()
    // Runs only after sendMessage returns, so a failed send leaves no copy in sendFolder.
    EmailRepository.saveEmailToFolder(
        account, sendMsg, sendFolder
    )
}.onSuccess {
    sendEmailLiveData.postValue(true)
}.onFailure {
    Log.d("test", "=====error========" + it.message)
    sendEmailLiveData.postValue(false)
    // A size-limit error gets an extra log line; the posted value is false either way.
    if (it.message?.contains("message file too big") == true)
        Log.d("test", "=====error========附件过大}")
}
