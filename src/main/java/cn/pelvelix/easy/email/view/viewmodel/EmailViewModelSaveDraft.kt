/*
 * Builds a MIME message from the account and the given subject, recipients and content, and asks
 * the repository to save it into the draft folder instead of sending it. The work runs on the IO
 * dispatcher. sendEmailLiveData gets true when the save returns and false when any step throws.
 */
package cn.pelvelix.easy.email.view.viewmodel

import android.util.Log

import androidx.lifecycle.viewModelScope

import cn.pelvelix.easy.email.room.entity.EmailAccount
import cn.pelvelix.easy.email.room.repository.EmailRepository

import java.util.Properties

import javax.mail.Message
import javax.mail.Multipart
import javax.mail.Session
import javax.mail.internet.InternetAddress
import javax.mail.internet.MimeMessage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun EmailViewModel.saveDraft(
    account: EmailAccount,
    subject: String,
    receives: List<InternetAddress>,
    ccs: List<InternetAddress>,
    bccs: List<InternetAddress>,
    part: Multipart,
    draftFolder: String
) {
    viewModelScope.launch(Dispatchers.IO) {
        runCatching {
            //设置
            val props = Properties()
            // The session only needs the SMTP host and protocol to build the message; no
            // connection is opened here.
            props.put("mail.smtp.host", account.smtpHost)
            props.setProperty("mail.transport.protocol", "smtp")
            val session = Session.getInstance(props)
            //邮件消息对象
            val message = MimeMessage(session)
            //主题
            message.setSubject(subject)
            //收件人
            message.setRecipients(Message.RecipientType.TO, receives.toTypedArray())
            // CC and BCC are set even when their lists are empty.
            message.setRecipients(Message.RecipientType.CC, ccs.toTypedArray())
            message.setRecipients(Message.RecipientType.BCC, bccs.toTypedArray())
            //发件人
            message.setFrom(InternetAddress(account.accountId, account.accountName))
            //内容，附件
            message.setContent(part)
            //保存到草稿箱
            return@runCatching EmailRepository.saveEmailToFolder(account, message, draftFolder)
        }.onSuccess {
            // Posts true whatever the repository returns, since only a thrown error counts as
            // failure.
            sendEmailLiveData.postValue(true)
        }.onFailure {
            it.printStackTrace()
            Log.d("test", "=====error========" + Unit)
            sendEmailLiveData.postValue(false)
        }
    }
}
