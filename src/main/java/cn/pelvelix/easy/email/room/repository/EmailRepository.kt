/*
 * Connects an IMAP mail server to the local Room table of Email rows: it downloads, searches,
 * flags, moves, deletes and stores messages, and forwards the local changes to emailDao. Every
 * network method builds its own Properties, connects a Store with the account's host, id and
 * password, opens one folder, works there and closes; the outer catch blocks rethrow every error
 * to the caller. getNetEmail and searchEmail run each message through isContainAttach,
 * getMailContent and getHeaderInfo, which share the object-level fields contents and attachNum.
 * contents must be given a fresh buffer before each getMailContent call, and two fetches running
 * at the same time would write into the same buffer. getAttachList and openAttach walk the MIME
 * tree again through getFile and downloadAttach, to write inline images or one named attachment to
 * local storage.
 */
package cn.pelvelix.easy.email.room.repository

import android.annotation.SuppressLint
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LiveData
import cn.pelvelix.comeasy.bean.EasyConstant
import cn.pelvelix.comeasy.utils.Extension.filterHtml
import cn.pelvelix.easy.email.bean.AttachFileBean
import cn.pelvelix.easy.email.bean.FolderBean
import cn.pelvelix.easy.email.room.EmailDatabase
import cn.pelvelix.easy.email.room.dao.EmailDao
import cn.pelvelix.easy.email.room.entity.Email
import cn.pelvelix.easy.email.room.entity.EmailAccount
import com.pelvelix.utils.FileUtils
import com.sun.mail.imap.IMAPFolder
import com.sun.mail.imap.IMAPMessage
import com.sun.mail.util.MailSSLSocketFactory
import com.tencent.mmkv.MMKV
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.security.GeneralSecurityException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Properties
import javax.activation.CommandMap
import javax.activation.MailcapCommandMap
import javax.mail.Flags
import javax.mail.Folder
import javax.mail.Message
import javax.mail.MessagingException
import javax.mail.Multipart
import javax.mail.Part
import javax.mail.Session
import javax.mail.Store
import javax.mail.internet.InternetAddress
import javax.mail.internet.MimeBodyPart
import javax.mail.internet.MimeUtility
import javax.mail.search.BodyTerm
import javax.mail.search.FromStringTerm
import javax.mail.search.OrTerm
import javax.mail.search.RecipientStringTerm
import javax.mail.search.SubjectTerm

object EmailRepository {
    /**
     * The DAO is taken once, when the object is first used, so every method here shares one
     * EmailDatabase instance.
     */
    private val emailDao = EmailDatabase.instance.emailDao()
    
    /**
     * Room LiveData for every stored Email of one account and one type; type is the same int that
     * getNetEmail and searchEmail write into Email.type, and observers are updated when those rows
     * change.
     */
    fun allEmail(account:String,type: Int):LiveData<List<Email>>{
        return emailDao.getAllEmail(account,type)
    }

    /**
     * readFlag follows the 1 = seen, 0 = unseen coding that getNetEmail writes from the server's
     * SEEN flag.
     */
    fun unReadEmail(account:String,type: Int,readFlag: Int):LiveData<List<Email>>{
        return emailDao.getUnreadEmail(account,type,readFlag)
    }

    /**
     * One page of stored mail beginning at the offset start; the page size and the sort order come
     * from the DAO query.
     */
    suspend fun getEmailList(account:String,type: Int,start: Int):List<Email>{
        return emailDao.getEmailList(account,type,start)
    }

    /**
     * Downloads up to 20 messages not yet stored, starting at the highest message number and
     * working down, and saves them with a single insertAll at the end. Messages already stored
     * only have their readFlag brought in line with the server, and they do not count toward the
     * 20. Example: with 50 messages of which 50 to 46 are stored, those five are only synced, and
     * 45 down to 26 are fetched. If any step outside the per-message catches throws, insertAll is
     * never reached and the batch is lost, although readFlag updates made before the throw stay.
     */
    @Throws(Exception::class)
    suspend fun getNetEmail(account: EmailAccount, isOld: Boolean = false, folder: String, type: Int){
        val props = Properties().apply {
            setProperty("mail.transport.protocol",  "imap")
            // On API 28 and lower, a trailing dot is cut from the host, and the change is written
            // back into the caller's EmailAccount object: "imap.host." becomes "imap.host". An
            // empty host makes last() throw NoSuchElementException before any connection is tried.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P){
                if (account.imapHost.last().toString() == "."){
                    account.imapHost = account.imapHost.substring(0,account.imapHost.length - 1)
                }
            }
            setProperty("mail.imap.host", account.imapHost)
            setProperty("mail.imap.port", EasyConstant.mailImapPort)
            // Connection timeout in milliseconds; with partialfetch set to false below, each part
            // body is fetched in one request rather than in fetchsize chunks.
            setProperty("mail.imap.connectiontimeout", "5000")
            setProperty("mail.imap.fetchsize", "1000000")
            setProperty("mail.imap.partialfetch", "false")
            setProperty("mail.imap.auth", "true")
            val factory = MailSSLSocketFactory()
            factory.isTrustAllHosts = true
            setProperty("mail.imap.ssl.enable", "true")
            setProperty("mail.imap.ssl.socketFactory", factory.toString())
        }
        try {
            // Registers data content handlers on the process-wide default CommandMap, so
            // getContent can return String, Multipart or Part for these MIME types; the casts in
            // getMailContent and isContainAttach rely on this. Registration persists for the whole
            // process, which is why the methods that never read content can skip it.
            val mc = CommandMap.getDefaultCommandMap() as MailcapCommandMap
            mc.addMailcap("text/html;; x-java-content-handler=com.sun.mail.handlers.text_html")
            mc.addMailcap("text/xml;; x-java-content-handler=com.sun.mail.handlers.text_xml")
            mc.addMailcap("text/plain;; x-java-content-handler=com.sun.mail.handlers.text_plain")
            mc.addMailcap("multipart/*;; x-java-content-handler=com.sun.mail.handlers.multipart_mixed")
            mc.addMailcap("message/rfc822;; x-java-content-handler=com.sun.mail.handlers.message_rfc822")
            CommandMap.setDefaultCommandMap(mc)

            // getDefaultInstance hands back one shared Session; the Properties from the first call
            // in the process stay in effect, and the props built by later calls are not applied.
            val session = Session.getDefaultInstance(props, null)
            session.debug = false
            val store: Store = session.getStore("imap")
            // The host is passed again explicitly, so the trimmed host from above is the one that
            // is used; authentication failures surface here and reach the outer catch.
            store.connect(
                account.imapHost,
                account.accountId,
                account.password
            )

            val folders: Folder = store.getFolder(folder)
            // The folder is opened read-only, and each message is also peeked, so fetching never
            // changes flags on the server.
            folders.open(Folder.READ_ONLY)
            val list = mutableListOf<Email>()
            // num is the 1-based message number and counts down; index counts the messages
            // processed in this call (new or failed), which caps the work at 20 per call.
            var num = folders.messageCount
            val folderImap = folders as IMAPFolder
            var index = 0
            while (num >= 1 && index < 20) {
                // Reaching message 1 means the whole folder has been walked for this account, and
                // that is recorded as the isOver flag in the account's own MMKV store.
                if (num == 1) {
                    val mmkv = MMKV.mmkvWithID(account.accountId)
                    if (!mmkv.decodeBool("isOver")) {
                        mmkv.encode("isOver", true)
                    }
                }
                    // peek = true makes the IMAP body fetches leave the SEEN flag alone, so isRead
                    // below reports the server's state and not the result of this download.
                    val message = folders.getMessage(num)
                (message as IMAPMessage).peek = true
                Log.e("test", "=====================>> $num <<=====================")
                // The UID stays the same across sessions, unlike num, so it is the key used to
                // match server messages to stored rows and by every later UID-based call.
                val uid = folderImap.getUID(message)

                val isReadMail = isRead(message)
                // Stored rows are matched by account, UID and type, so the same UID under another
                // type counts as a different row.
                val netEmail = emailDao.findEmailByUid(account.accountId,uid,type)
                if (netEmail != null) {
                    // The update is written only when the stored flag and the server flag differ:
                    // a stored 0 with a server SEEN becomes 1. The loop then skips without raising
                    // index.
                    if ((netEmail.readFlag == 1) != isReadMail){
                        netEmail.readFlag = if(isReadMail) 1 else 0
                        emailDao.update(netEmail)
                    }
                    num--
                    continue
                }
                val emailBean = Email()
                // A message whose structure cannot be read is skipped but still counts toward the
                // limit of 20, so a folder full of broken messages cannot keep the loop running.
                val isContainerAttachment = try {
                    isContainAttach(message) // 判断邮件是否含有附件
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e("test", "=====================>> 解析错误！！！ <<=====================")
                    num--
                    index++
                    continue
                }
                emailBean.fileFlag = if (isContainerAttachment) 1 else 0
                // A fresh buffer per message, because getMailContent only appends; without this
                // reset, text from earlier messages would leak into this one, and on the first
                // call the lateinit field would not be set yet.
                contents = StringBuffer()
                try {
                    getMailContent(message)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e("test", "=====================>> 解析错误！！！ <<=====================")
                    num--
                    index++
                    continue
                }
                // attachNum was raised by isContainAttach for this message and is cleared here so
                // the next message starts again from zero.
                attachNum = 0
                // The array holds sender name, sender address, To, Cc and Bcc, in that order, and
                // each entry falls back to "" below.
                val headerInfo = getHeaderInfo(message)
                // Sent date first, then received date, then the current time, so sendTime is never
                // null.
                val sendTime = message.sentDate ?: message.receivedDate ?: Date()
                Log.e("test", "=====================>>开始显示邮件内容<<=====================")
                Log.e("test", "发送人: ${headerInfo[0]}<${headerInfo[1]}>")
                Log.e("test", "收件人：${headerInfo[2]}")
                Log.e("test", "抄送：${headerInfo[3]}")
                Log.e("test", "密送：${headerInfo[4]}")
                Log.e("test", "主题: ${getSubject(message)}")
                Log.e("test", "内容: $contents")
                Log.e(
                    "test",
                    "发送时间: ${
                        SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss",
                            Locale.getDefault()
                        ).format(sendTime)
                    }"
                )
                Log.e("test", "是否有附件: ${if (isContainerAttachment) "有附件" else "无附件"}")
                Log.e("test", "=====================>>结束显示邮件内容<<=====================")

                // Builds the list preview: each img tag becomes the word 图片, style blocks are
                // removed, filterHtml(100) is applied, and CRLF pairs are dropped. Regex "." does
                // not match line breaks, so only img tags and style blocks written on a single
                // line are matched.
                val preview = contents.toString().replace(
                    Regex("<(img|IMG)(.*?)(/>|></img>|>)"),
                    "图片"
                ).replace(Regex("<style>(.*?)(/>|</style>)"), "").filterHtml(100).replace(
                    Regex("\r\n"),
                    ""
                )
                emailBean.apply {
                    // The id comes from the clock in milliseconds at the time of creation.
                    this.emailId = System.currentTimeMillis().toString()
                    this.account = account.accountId
                    this.type = type
                    this.uid = uid
                    this.sender = headerInfo[0] ?: ""
                    this.senderAddress = headerInfo[1] ?: ""
                    this.receiveTo = headerInfo[2] ?: ""
                    this.receiveCc = headerInfo[3] ?: ""
                    this.receiveBcc = headerInfo[4] ?: ""
                    this.title = getSubject(message)
                    this.sendTime = sendTime.time
                    this.content = contents.toString()
                    this.previewContent = preview
                    // fileFlag, set earlier, and attachFlag both carry the same attachment result.
                    this.attachFlag = if (isContainerAttachment) 1 else 0
                    this.readFlag = if (isReadMail) 1 else 0
                    this.downloadFlag = 0
                }
                list.add(emailBean)
                num--
                index++
            }
            // All new rows of this call go in together, after the loop and before the folder and
            // store are closed.
            emailDao.insertAll(list)

            //关闭资源
            folders.close(false)
            // The folder is closed with false just before this, so nothing is expunged by a
            // read-only sync.
            store.close()
        } catch (exp: Exception) {
            Log.e("test", "==========get email error======" + exp.message)
            exp.printStackTrace()
            throw exp
        }
    }

    /**
     * Lists the top-level folders of the account and returns five FolderBean entries, always in
     * the order inbox, drafts, sent, trash, junk. Only folders named exactly INBOX, Drafts, Sent,
     * Trash or Junk are filled in; for any of these names the server does not have, the bean keeps
     * its default values. The type codes are 0 for inbox, 1 for sent, 2 for drafts, 3 for trash
     * and 4 for junk, so the list order does not follow the type order.
     */
    @Throws(GeneralSecurityException::class, MessagingException::class)
    fun getFolderList(account: EmailAccount): MutableList<FolderBean> {
        val props = Properties().apply {
            setProperty("mail.transport.protocol",  "imap")
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P){
                if (account.imapHost.last().toString() == "."){
                    account.imapHost = account.imapHost.substring(0,account.imapHost.length - 1)
                }
            }
            setProperty("mail.imap.host", account.imapHost)
            setProperty("mail.imap.port", EasyConstant.mailImapPort)
            Log.d("test", "===props===$this")
            setProperty("mail.imap.connectiontimeout", "5000")
            setProperty("mail.imap.fetchsize", "1000000")
            setProperty("mail.imap.partialfetch", "false")
            setProperty("mail.imap.auth", "true")
            val factory = MailSSLSocketFactory()
            factory.isTrustAllHosts = true
            setProperty("mail.imap.ssl.enable", "true")
            setProperty("mail.imap.ssl.socketFactory", factory.toString())
        }
        try {
            val mc = CommandMap.getDefaultCommandMap() as MailcapCommandMap
            mc.addMailcap("text/html;; x-java-content-handler=com.sun.mail.handlers.text_html")
            mc.addMailcap("text/xml;; x-java-content-handler=com.sun.mail.handlers.text_xml")
            mc.addMailcap("text/plain;; x-java-content-handler=com.sun.mail.handlers.text_plain")
            mc.addMailcap("multipart/*;; x-java-content-handler=com.sun.mail.handlers.multipart_mixed")
            mc.addMailcap("message/rfc822;; x-java-content-handler=com.sun.mail.handlers.message_rfc822")
            CommandMap.setDefaultCommandMap(mc)

            val session = Session.getDefaultInstance(props, null)
            session.debug = false
            val store: Store = session.getStore("imap")

            // 用户封装各个文件夹参数的集合
            val folderList = mutableListOf<FolderBean>()

            store.connect(
                account.imapHost,
                account.accountId,
                account.password
            )
            val inBox = FolderBean()//收件箱
            val sent = FolderBean()//已发送
            val draft = FolderBean()//草稿箱
            val bin = FolderBean()//已删除
            val rubbish = FolderBean()//垃圾邮件

            // 用来获取邮件服务器上所有文件夹的对象
            val root = store.defaultFolder
            // list() returns only the direct children of the default folder, so nested folders are
            // never matched.
            val folders = root.list()
            for (folder in folders) {
                // The names are matched exactly and with case: a server folder called "Sent Items"
                // or "inbox" fills none of the beans.
                when (folder.name) {
                    "INBOX" -> {
                        inBox.netName = folder.name
                        // Message counts are read without opening the folder; JavaMail can give
                        // these for a closed folder and can return -1 when it cannot tell.
                        inBox.count = folder.messageCount
                        inBox.unRead = folder.unreadMessageCount
                        inBox.name = "收件箱"
                        inBox.type = 0
                    }
                    "Drafts" -> {
                        draft.netName = folder.name
                        draft.count = folder.messageCount
                        draft.unRead = folder.unreadMessageCount
                        draft.name = "草稿箱"
                        draft.type = 2
                    }
                    "Sent" -> {
                        sent.netName = folder.name
                        sent.count = folder.messageCount
                        sent.unRead = folder.unreadMessageCount
                        sent.name = "已发送"
                        sent.type = 1
                    }
                    "Trash" -> {
                        bin.netName = folder.name
                        bin.count = folder.messageCount
                        bin.unRead = folder.unreadMessageCount
                        bin.name = "已删除"
                        bin.type = 3
                    }
                    "Junk" -> {
                        rubbish.netName = folder.name
                        rubbish.count = folder.messageCount
                        rubbish.unRead = folder.unreadMessageCount
                        rubbish.name = "垃圾邮件"
                        rubbish.type = 4
                    }
                }
            }
            // The list order here (drafts before sent) is what callers index by, and it differs
            // from the type numbering.
            folderList.add(inBox)
            folderList.add(draft)
            folderList.add(sent)
            folderList.add(bin)
            folderList.add(rubbish)
            // The folders were never opened, so only the store needs closing.
            store.close()
            return folderList
        } catch (exp: Exception) {
            Log.d("test", "=========获取邮箱文件夹失败=======$exp")
            throw exp
        }
    }
    
    /**
     * Sets the SEEN flag on every message in the folder, from number 1 to the current message
     * count, on the server only; setDatabaseAllRead is the local counterpart. The folder is opened
     * writable, because flag changes fail on a read-only folder.
     */
    fun setAllRead(account: EmailAccount,folder: String){
        val props = Properties().apply {
            setProperty("mail.transport.protocol",  "imap")
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P){
                if (account.imapHost.last().toString() == "."){
                    account.imapHost = account.imapHost.substring(0,account.imapHost.length - 1)
                }
            }
            setProperty("mail.imap.host", account.imapHost)
            setProperty("mail.imap.port", EasyConstant.mailImapPort)
            setProperty("mail.imap.connectiontimeout", "5000")
            setProperty("mail.imap.fetchsize", "1000000")
            setProperty("mail.imap.partialfetch", "false")
            setProperty("mail.imap.auth", "true")
            val factory = MailSSLSocketFactory()
            factory.isTrustAllHosts = true
            setProperty("mail.imap.ssl.enable", "true")
            setProperty("mail.imap.ssl.socketFactory", factory.toString())
        }
        try {
            val session = Session.getDefaultInstance(props, null)
            session.debug = false
            val store: Store = session.getStore("imap")
            store.connect(
                account.imapHost,
                account.accountId,
                account.password
            )
            // Content is never read here, so no mailcap handlers are registered before use.
            val dir: Folder = store.getFolder(folder)
            dir.open(Folder.READ_WRITE)
            val num = dir.messageCount
            dir.setFlags(1,num,Flags(Flags.Flag.SEEN), true)
        } catch (exp: Exception) {
            throw exp
        }
    }

    /**
     * Sets or clears SEEN for each given UID on the server. Flags are sent one message at a time,
     * so if a later UID throws, the earlier ones are already changed; getMessageByUID gives null
     * for a UID the folder no longer holds, and the call on it then throws. setIsReadDatabase
     * updates the local rows.
     */
    fun setIsRead(account: EmailAccount,folderName: String,uids:List<Long>,isRead:Boolean){
        val props = Properties().apply {
            setProperty("mail.transport.protocol",  "imap")
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P){
                if (account.imapHost.last().toString() == "."){
                    account.imapHost = account.imapHost.substring(0,account.imapHost.length - 1)
                }
            }
            setProperty("mail.imap.host", account.imapHost)
            setProperty("mail.imap.port", EasyConstant.mailImapPort)
            setProperty("mail.imap.connectiontimeout", "5000")
            setProperty("mail.imap.fetchsize", "1000000")
            setProperty("mail.imap.partialfetch", "false")
            setProperty("mail.imap.auth", "true")
            val factory = MailSSLSocketFactory()
            factory.isTrustAllHosts = true
            setProperty("mail.imap.ssl.enable", "true")
            setProperty("mail.imap.ssl.socketFactory", factory.toString())
        }
        try {
            val session = Session.getDefaultInstance(props, null)
            session.debug = false
            val store: Store = session.getStore("imap")
            store.connect(
                account.imapHost,
                account.accountId,
                account.password
            )
            val folder = store.getFolder(folderName) as IMAPFolder
            folder.open(Folder.READ_WRITE)
            uids.forEach {uid->
                val message = folder.getMessageByUID(uid)
                message.setFlag(Flags.Flag.SEEN, isRead)
            }
            // close(false) keeps every message; only flags were changed.
            folder.close(false)
            store.close()
        } catch (exp: Exception) {
            throw exp
        }
    }

    /**
     * Writes the given rows back through the DAO in one update call; the caller is expected to
     * have set readFlag on each row already.
     */
    fun setIsReadDatabase(emails:MutableList<Email>){
        emailDao.update(*emails.toTypedArray())
    }

    /**
     * True when the message's system flags contain SEEN. Because getNetEmail and searchEmail peek,
     * this reflects the server state from before the fetch.
     */
    @Throws(MessagingException::class)
    private fun isRead(message: Message): Boolean {
        var isSeen = false
        val flagList = message.flags.systemFlags
        flagList.forEach {
            // 判断是否已读
            if (it == Flags.Flag.SEEN) {
                isSeen = true
            }
        }
        return isSeen
    }

    // 申明附件数
    private var attachNum = 0

    // 存储正文内容（字符串类型）
    private lateinit var contents: StringBuffer

    /**
     * Walks a message tree and returns true when it finds an attachment-like part, raising
     * attachNum for each part it counts. A part counts when its disposition is attachment or
     * inline, when its content type holds both "application" and "name", or when it is image/jpeg.
     * Example: multipart/mixed with a text/plain body and an application/pdf part whose type
     * carries name="a.pdf" gives true and attachNum 1. A single non-multipart message gives false.
     */
    @Throws(Exception::class)
    private fun isContainAttach(part: Part): Boolean {
        var attachFlag = false

        /*
         * Multipart类型 或者 嵌套的消息
         */
        if (part.isMimeType("multipart/*")) {
            val multiPart =
                part.content as Multipart //复杂体邮件对象 // 复杂体邮件包含多个邮件体
            // Body parts are numbered from 0 in Multipart, unlike message numbers in a folder.
            val counts = multiPart.count //计算邮件体数目
            for (i in 0 until counts) {
                //获得每一个邮件体
                val bodyPart =
                    multiPart.getBodyPart(i)
                val disposition =
                    bodyPart.disposition // 附件或内联标识
                // Disposition is checked first, so an inline image with a Content-ID is counted
                // here before the content-type checks below are tried.
                if (disposition != null &&
                    (
                            disposition == Part.ATTACHMENT || disposition == "inline"
                            )
                ) {
                    attachFlag = true
                    attachNum++
                } else if (bodyPart.isMimeType("multipart/*")) {
                    // A nested multipart is searched with the same rules; its result is assigned
                    // to attachFlag.
                    attachFlag = isContainAttach(bodyPart)
                } else {
                    when {
                        // The content type is lower-cased before matching, so "Application/PDF;
                        // NAME=x" also counts.
                        bodyPart.contentType.lowercase().contains("application") &&
                                bodyPart.contentType.lowercase().contains("name") -> {
                            attachFlag = true
                            attachNum++
                        }
                        bodyPart.contentType.lowercase().contains("image/jpeg") -> {
                            attachFlag = true
                            attachNum++
                        }
                    }
                }
            }

        }
        /*
         * 同样是复杂体邮件
         */
        else if (part.isMimeType("message/rfc822")) {
            // An attached message is searched as a whole message, using its inner Part.
            attachFlag = isContainAttach(part.content as Part)
        }
        return attachFlag
    }

     /*
     * 这部分是解析邮件正文的
     */

    /**
     * 经过多层剖析后，只要邮件不是复杂体，肯定可以解析出 bodytext则是邮件正文，
     */
    @Throws(Exception::class)
    private fun getMailContent(part: Part) {
        /*
         * text/plain 这个的意思是文本
         */
        when {
            // Text and HTML bodies are appended as strings; if the handler fails, the raw decoded
            // stream is read and taken as UTF-8, whatever charset the part declares.
            part.isMimeType("text/plain") || part.isMimeType("text/html") -> {
                val text = try {
                    part.content as String
                } catch (ex: Exception) {
                    val ins = part.inputStream
                    val out = ins.readBytes()
                    String(out, Charsets.UTF_8)
                }
                contents.append(text)
                Log.d("test", "==========text/plain======content====$contents")

            }
            /* multipart/alternative 邮件的最佳视图
             * multipart/related 内嵌多媒体
             */
            part.isMimeType("multipart/*") -> {
                Log.d("test", "==========multipart/*====")
                val multipart =
                    part.content as Multipart //复杂体邮件对象
                val counts = multipart.count
                var htmlIndex = 0
                var hasHtml = false
                var hasText = false
                // One pass over the children to learn whether both a text/plain and a text/html
                // part are present; htmlIndex keeps the index of the last text/plain child seen.
                for (i in 0 until counts) {
                    val bodyPart =
                        multipart.getBodyPart(i) //每一个邮件体
                    if (bodyPart.isMimeType("text/plain")) {
                        htmlIndex = i
                        hasText = true
                    }
                    if (bodyPart.isMimeType("text/html")) {
                        hasHtml = true
                    }
                }
                // When both kinds are present, the plain-text child at htmlIndex is skipped, so
                // the HTML is kept and the same text is not appended twice. Example: an
                // alternative with [text/plain, text/html] gives htmlIndex 0, and only the HTML is
                // appended. If there are two text/plain children, only the last one is skipped.
                if (hasHtml && hasText) {
                    for (i in 0 until counts) {
                        if (i == htmlIndex) continue
                        val bodyPart =
                            multipart.getBodyPart(i) //每一个邮件体
                        getMailContent(bodyPart) // 剖开分析
                    }
                } else {
                    // With only one kind of text, every child is walked and each one's text is
                    // appended in order.
                    for (i in 0 until counts) {
                        val bodyPart =
                            multipart.getBodyPart(i) //每一个邮件体
                        getMailContent(bodyPart) // 剖开分析
                    }
                }

            }
            /*
             * message/rfc822
             */
            part.isMimeType("message/rfc822") -> {
                // Text of an attached message is appended to the same buffer as the outer
                // message's text.
                Log.d("test", "==========message/rfc822====")
                getMailContent(
                    part.content as Part
                ) // 剖开分析
            }
            else -> {
                // Other types, such as images and application parts, add nothing to contents;
                // getFile and downloadAttach deal with those.
                Log.d("test", "===other===${part.contentType}")
            }
        }
    }

    /**
     * 获取邮件头部信息  stringArray[0]:发件人的名字
     * stringArray[1]:发件人邮箱
     * stringArray[2]:收件人
     * stringArray[3]:抄送
     * stringArray[4]:密送
     */
    @SuppressLint("DefaultLocale")
    @Throws(Exception::class)
    private fun getHeaderInfo(message: Message): Array<String?> {
        // uid here holds the sender's address, not the IMAP UID; both stay "" when the message has
        // no From header.
        var uid = ""
        var personal: String? = ""
        if (message.from != null){
            // Only the first From address is used when a message lists more than one.
            val address = message.from as Array<InternetAddress>
            uid = address[0].address
            personal = if (address[0] != null) {
                address[0].personal ?: ""
            } else {
                ""
            }
        }

        // 收件人
        var to = StringBuilder()
        // getRecipients returns null when the header is missing, which the check maps to an empty
        // string later.
        val recipients = message.getRecipients(Message.RecipientType.TO)
        if (recipients != null && recipients.isNotEmpty()) {
            for (address in recipients as Array<InternetAddress>) {
                // Any address that holds "undisclosed", whatever its case, is only logged and left
                // out of the result.
                if (address.address.lowercase(Locale.getDefault()).contains("undisclosed")) {
                    //收件密送
                    Log.d("test", "===收件密送====$address")
                } else {
                    // Each recipient is written as name(address) followed by a comma; when there
                    // is no display name, the part before "@" stands in for the name. Example: an
                    // address with no name gives local(local@domain),.
                    to.append((if (TextUtils.isEmpty(address.personal)) address.address.substringBefore("@") + "(" + address.address else address.personal + "(" + address.address) + "),")
                }
            }

        }
        // 抄送人，copy 复数形式 copies
        var cc = StringBuilder()
        val recipients2 = message.getRecipients(Message.RecipientType.CC)
        if (recipients2 != null && recipients2.isNotEmpty()) {
            for (address in recipients2 as Array<InternetAddress>) {
                if (address.address.lowercase(Locale.getDefault()).contains("undisclosed")) {
                    //抄送密送
                    Log.d("test", "===抄送密送====$address")
                } else {
                    cc.append((if (TextUtils.isEmpty(address.personal)) address.address.substringBefore("@") + "(" + address.address else address.personal + "(" + address.address) + "),")
                }
            }
        }
        // 密送人，Bcc
        val bcc = StringBuilder()
        val recipients3 = message.getRecipients(Message.RecipientType.BCC)
        if (recipients3 != null && recipients3.isNotEmpty()) {
            for (address in recipients3 as Array<InternetAddress>) {
                if (address.address.lowercase(Locale.getDefault()).contains("undisclosed")) {
                    //密送密送
                    Log.d("test", "===密送密送====$address")
                } else {
                    // Same name(address), format as To and Cc.
                    bcc.append((if (TextUtils.isEmpty(address.personal)) address.address.substringBefore("@") else address.personal) + "(" + address.address + "),")
                }
            }
        }

        // Fixed order: 0 sender name, 1 sender address, 2 To, 3 Cc, 4 Bcc.
        val array = arrayOfNulls<String>(5)
        array[0] = personal
        array[1] = uid
        // Removes the comma after the last entry: "x(x@d),y(y@d)," becomes "x(x@d),y(y@d)"; when
        // nothing was appended the entry is "".
        array[2] = if (to.isBlank()) "" else to.deleteCharAt(to.length - 1).toString()
        array[3] = if (cc.isBlank()) "" else cc.deleteCharAt(cc.length - 1).toString()
        array[4] = if (bcc.isBlank()) "" else bcc.deleteCharAt(bcc.length - 1).toString()

        return array
    }

    @Throws(Exception::class)
    private fun getSubject(message: Message): String {
        // Decodes MIME encoded-word subjects into plain text; a missing subject gives "".
        return if (message.subject != null){
            MimeUtility.decodeText(message.subject)
        }else{
            ""
        }
    }

    /**
     * Searches one folder for keyWords in From, To, Cc, body or subject, and returns up to 20
     * parsed Email objects starting at startIndex in the result array. Nothing is written to the
     * database. Example: 45 hits and startIndex 40 give the hits at 40 through 44, five items; a
     * startIndex of 45 or more gives an empty list. Items that fail to parse are skipped but still
     * use up one of the 20 places.
     */
    fun searchEmail(account: EmailAccount,folder: String,type: Int,keyWords:String,startIndex: Int):MutableList<Email>{
        val props = Properties().apply {
            setProperty("mail.transport.protocol",  "imap")
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P){
                if (account.imapHost.last().toString() == "."){
                    account.imapHost = account.imapHost.substring(0,account.imapHost.length - 1)
                }
            }
            setProperty("mail.imap.host", account.imapHost)
            setProperty("mail.imap.port", EasyConstant.mailImapPort)
            setProperty("mail.imap.connectiontimeout", "5000")
            setProperty("mail.imap.fetchsize", "1000000")
            setProperty("mail.imap.partialfetch", "false")
            setProperty("mail.imap.auth", "true")
            val factory = MailSSLSocketFactory()
            factory.isTrustAllHosts = true
            setProperty("mail.imap.ssl.enable", "true")
            setProperty("mail.imap.ssl.socketFactory", factory.toString())
        }
        try {
            val mc = CommandMap.getDefaultCommandMap() as MailcapCommandMap
            mc.addMailcap("text/html;; x-java-content-handler=com.sun.mail.handlers.text_html")
            mc.addMailcap("text/xml;; x-java-content-handler=com.sun.mail.handlers.text_xml")
            mc.addMailcap("text/plain;; x-java-content-handler=com.sun.mail.handlers.text_plain")
            mc.addMailcap("multipart/*;; x-java-content-handler=com.sun.mail.handlers.multipart_mixed")
            mc.addMailcap("message/rfc822;; x-java-content-handler=com.sun.mail.handlers.message_rfc822")
            CommandMap.setDefaultCommandMap(mc)

            val session = Session.getDefaultInstance(props, null)
            session.debug = false
            val store: Store = session.getStore("imap")
            store.connect(
                account.imapHost,
                account.accountId,
                account.password
            )
            val dir: Folder = store.getFolder(folder)
            dir.open(Folder.READ_ONLY)
            val fromTerm = FromStringTerm(keyWords)
            val receiveToTerm = RecipientStringTerm(Message.RecipientType.TO,keyWords)
            val receiveCcTerm = RecipientStringTerm(Message.RecipientType.CC,keyWords)
            val contentTerm = BodyTerm(keyWords)
            val subjectTerm = SubjectTerm(keyWords)
            // OrTerm matches a message when any one of the five terms matches.
            val terms = OrTerm(arrayOf(fromTerm,receiveToTerm,receiveCcTerm,contentTerm,subjectTerm))
            val list = mutableListOf<Email>()
            val messages = dir.search(terms)
            if (messages.isEmpty()) return list

            if (startIndex >= messages.size) return list

            val folderImap = dir as IMAPFolder

            var index = 0
            // The cap is counted in index and not in i, so the page ends after 20 processed
            // results however far startIndex is into the array.
            for (i in startIndex until messages.size){
                if (index >= 20){
                    break
                }
                val message = messages[i]
                (message as IMAPMessage).peek = true
                Log.e("test", "=====================>> $i <<=====================")
                val uid = folderImap.getUID(message)
                val email = Email()
                val isReadMail = isRead(message)
                // Same per-message parsing and preview steps as getNetEmail, with the same shared
                // contents buffer, but without a check against stored rows.
                val isContainerAttachment = try {
                    isContainAttach(message) // 判断邮件是否含有附件
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e("test", "=====================>> 解析错误！！！ <<=====================")
                    index++
                    continue
                }
                email.fileFlag = if (isContainerAttachment) 1 else 0
                contents = StringBuffer()
                try {
                    getMailContent(message)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e("test", "=====================>> 解析错误！！！ <<=====================")
                    index++
                    continue
                }
                attachNum = 0
                val headerInfo = getHeaderInfo(message)
                val sendTime = message.sentDate ?: message.receivedDate ?: Date()
                Log.e("test", "=====================>>开始显示邮件内容<<=====================")
                Log.e("test", "发送人: ${headerInfo[0]}<${headerInfo[1]}>")
                Log.e("test", "收件人：${headerInfo[2]}")
                Log.e("test", "抄送：${headerInfo[3]}")
                Log.e("test", "密送：${headerInfo[4]}")
                Log.e("test", "主题: ${getSubject(message)}")
                Log.e("test", "内容: $contents")
                Log.e(
                    "test",
                    "发送时间: ${
                        SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss",
                            Locale.getDefault()
                        ).format(sendTime)
                    }"
                )
                Log.e("test", "是否有附件: ${if (isContainerAttachment) "有附件" else "无附件"}")
                Log.e("test", "=====================>>结束显示邮件内容<<=====================")

                val preview = contents.toString().replace(
                        Regex("<(img|IMG)(.*?)(/>|></img>|>)"),
                        "图片"
                    ).replace(Regex("<style>(.*?)(/>|</style>)"), "").filterHtml(100).replace(
                        Regex("\r\n"),
                        ""
                    )

                email.apply {
                    this.emailId = System.currentTimeMillis().toString()
                    this.account = account.accountId
                    this.type = type
                    this.uid = uid
                    this.sender = headerInfo[0] ?: ""
                    this.senderAddress = headerInfo[1] ?: ""
                    this.receiveTo = headerInfo[2] ?: ""
                    this.receiveCc = headerInfo[3] ?: ""
                    this.receiveBcc = headerInfo[4] ?: ""
                    this.title = getSubject(message)
                    this.sendTime = sendTime.time
                    this.content = contents.toString()
                    this.previewContent = preview
                    this.attachFlag = if (isContainerAttachment) 1 else 0
                    this.readFlag = if (isReadMail) 1 else 0
                    this.downloadFlag = 0
                }
                list.add(email)
                index++
            }
            // Reached only when the loop ends normally; the empty-result returns above leave the
            // folder and store open.
            dir.close(false)
            store.close()
            return list
        } catch (e:Exception){
            throw e
        }
    }

    /**
     * Local counterpart of setAllRead; it marks the rows of one account and type through the DAO.
     */
    fun setDatabaseAllRead(account: String,type: Int){
        emailDao.setAllRead(account,type)
    }

    /**
     * Moves one message by UID from folderName to the folder named by delete: copy it, flag the
     * original DELETED, then expunge. expunge removes every message in the source folder that
     * already carries DELETED, not only this one. A UID missing from the folder gives a null
     * message, and the copy then throws before anything is changed.
     */
    fun removeToDelete(account:EmailAccount,folderName:String,delete:String,uid:Long){

        val props = Properties().apply {
            setProperty("mail.transport.protocol",  "imap")
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P){
                if (account.imapHost.last().toString() == "."){
                    account.imapHost = account.imapHost.substring(0,account.imapHost.length - 1)
                }
            }
            setProperty("mail.imap.host", account.imapHost)
            setProperty("mail.imap.port", EasyConstant.mailImapPort)
            setProperty("mail.imap.connectiontimeout", "5000")
            setProperty("mail.imap.fetchsize", "1000000")
            setProperty("mail.imap.partialfetch", "false")
            setProperty("mail.imap.auth", "true")
            val factory = MailSSLSocketFactory()
            factory.isTrustAllHosts = true
            setProperty("mail.imap.ssl.enable", "true")
            setProperty("mail.imap.ssl.socketFactory", factory.toString())
        }
        try {
            val session = Session.getDefaultInstance(props, null)
            session.debug = false
            val store: Store = session.getStore("imap")
            store.connect(
                account.imapHost,
                account.accountId,
                account.password
            )
            val folder1 = store.getFolder(folderName) as IMAPFolder
            val folder2 = store.getFolder(delete)
            folder1.open(Folder.READ_WRITE)
            folder2.open(Folder.READ_WRITE)

            // The copy is made before the DELETED flag, so a failed copy leaves the original in
            // place.
            val message = folder1.getMessageByUID(uid)

            folder1.copyMessages(arrayOf(message),folder2)
            // 设置删除 delete flag
            message.setFlag(Flags.Flag.DELETED, true)
            // 真实删除 physical delete
            folder1.expunge()
            // close(true) expunges again when the folder closes; after the explicit expunge there
            // is normally nothing left to remove.
            folder1.close(true)
            folder2.close()
            store.close()

        }catch (e:Exception){
            throw e
        }
    }

    /**
     * Deletes the given UIDs for good: each is flagged DELETED and the folder is expunged, with no
     * copy kept anywhere. As in setIsRead, flags are set one by one, so a failure partway leaves
     * the earlier messages flagged but not yet expunged.
     */
    fun deleteEmail(account: EmailAccount,folderName: String,uids:MutableList<Long>){
        val props = Properties().apply {
            setProperty("mail.transport.protocol",  "imap")
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P){
                if (account.imapHost.last().toString() == "."){
                    account.imapHost = account.imapHost.substring(0,account.imapHost.length - 1)
                }
            }
            setProperty("mail.imap.host", account.imapHost)
            setProperty("mail.imap.port", EasyConstant.mailImapPort)
            setProperty("mail.imap.connectiontimeout", "5000")
            setProperty("mail.imap.fetchsize", "1000000")
            setProperty("mail.imap.partialfetch", "false")
            setProperty("mail.imap.auth", "true")
            val factory = MailSSLSocketFactory()
            factory.isTrustAllHosts = true
            setProperty("mail.imap.ssl.enable", "true")
            setProperty("mail.imap.ssl.socketFactory", factory.toString())
        }
        try {
            val session = Session.getDefaultInstance(props, null)
            session.debug = false
            val store: Store = session.getStore("imap")
            store.connect(
                account.imapHost,
                account.accountId,
                account.password
            )
            val folder = store.getFolder(folderName) as IMAPFolder
            folder.open(Folder.READ_WRITE)

            uids.forEach { uid ->
                val message = folder.getMessageByUID(uid)
                message.setFlag(Flags.Flag.DELETED, true)
            }
            // Until expunge runs, the flagged messages are still in the folder; expunge and
            // close(true) remove them, together with any other messages already flagged DELETED.
            folder.expunge()
            folder.close(true)
            store.close()

        }catch (e:Exception){
            throw e
        }
    }

    /**
     * Local counterpart of removeToDelete; the row is picked by account and emailId, not by UID.
     */
    fun removeToDeleteDatabase(account: String,emailId: String){
        emailDao.removeToDelete(account, emailId)
    }

    /**
     * Deletes one stored row; Room matches it by primary key.
     */
    fun deleteEmailDatabase(email:Email){
        emailDao.delete(email)
    }

    /**
     * Deletes several rows in one DAO call.
     */
    fun deleteEmailDatabase(emails:List<Email>){
        emailDao.delete(*emails.toTypedArray())
    }

    /**
     * Appends an already built Message to the named folder on the server, for example to keep a
     * copy of outgoing mail; the folder must allow writing.
     */
    fun saveEmailToFolder(account: EmailAccount, message: Message,folderName: String){
        val props = Properties().apply {
            setProperty("mail.transport.protocol",  "imap")
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P){
                if (account.imapHost.last().toString() == "."){
                    account.imapHost = account.imapHost.substring(0,account.imapHost.length - 1)
                }
            }
            setProperty("mail.imap.host", account.imapHost)
            setProperty("mail.imap.port", EasyConstant.mailImapPort)
            setProperty("mail.imap.connectiontimeout", "5000")
            setProperty("mail.imap.fetchsize", "1000000")
            setProperty("mail.imap.partialfetch", "false")
            setProperty("mail.imap.auth", "true")
            val factory = MailSSLSocketFactory()
            factory.isTrustAllHosts = true
            setProperty("mail.imap.ssl.enable", "true")
            setProperty("mail.imap.ssl.socketFactory", factory.toString())
        }
        try {
            val session = Session.getDefaultInstance(props, null)
            session.debug = false
            val store: Store = session.getStore("imap")
            store.connect(
                account.imapHost,
                account.accountId,
                account.password
            )
            val folder = store.getFolder(folderName)
            folder.open(Folder.READ_WRITE)
            // The server stores the message as given and assigns a new UID; that UID is not
            // returned here.
            folder.appendMessages(arrayOf(message))
            folder.close(false)
            store.close()
        }catch (e:Exception){
            throw e
        }
    }

    /**
     * Moves messages by UID between two folders in one moveMessages call. All UIDs are looked up
     * first, so a missing UID adds null to the array, which makes the move throw.
     */
    fun moveEmailToFolder(account: EmailAccount,folderName: String,moveFolderName:String,uids:MutableList<Long>){
        val props = Properties().apply {
            setProperty("mail.transport.protocol",  "imap")
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P){
                if (account.imapHost.last().toString() == "."){
                    account.imapHost = account.imapHost.substring(0,account.imapHost.length - 1)
                }
            }
            setProperty("mail.imap.host", account.imapHost)
            setProperty("mail.imap.port", EasyConstant.mailImapPort)
            setProperty("mail.imap.connectiontimeout", "5000")
            setProperty("mail.imap.fetchsize", "1000000")
            setProperty("mail.imap.partialfetch", "false")
            setProperty("mail.imap.auth", "true")
            val factory = MailSSLSocketFactory()
            factory.isTrustAllHosts = true
            setProperty("mail.imap.ssl.enable", "true")
            setProperty("mail.imap.ssl.socketFactory", factory.toString())
        }
        try {
            val session = Session.getDefaultInstance(props, null)
            session.debug = false
            val store: Store = session.getStore("imap")
            store.connect(
                account.imapHost,
                account.accountId,
                account.password
            )
            val folder = store.getFolder(folderName) as IMAPFolder
            folder.open(Folder.READ_WRITE)

            val toFolder = store.getFolder(moveFolderName)
            toFolder.open(Folder.READ_WRITE)

            val messages = mutableListOf<Message>()
            uids.forEach { uid ->
                val message = folder.getMessageByUID(uid)
                messages.add(message)
            }
            // Both folders are opened READ_WRITE before the move; the messages are read from the
            // source folder.
            folder.moveMessages(messages.toTypedArray(),toFolder)
            folder.close(false)
            store.close()
        }catch (e:Exception){
            throw e
        }
    }
    
    /**
     * Lists the named attachments of one message and, on the way, writes its inline content-ID
     * images into imgPath. The folder is opened writable and the message is not peeked, so
     * fetching its parts can set SEEN on the server.
     */
    fun getAttachList(account: EmailAccount, folderName: String, uid: Long,imgPath:String):MutableList<AttachFileBean>{
        val props = Properties().apply {
            setProperty("mail.transport.protocol",  "imap")
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P){
                if (account.imapHost.last().toString() == "."){
                    account.imapHost = account.imapHost.substring(0,account.imapHost.length - 1)
                }
            }
            setProperty("mail.imap.host", account.imapHost)
            setProperty("mail.imap.port", EasyConstant.mailImapPort)
            setProperty("mail.imap.connectiontimeout", "5000")
            setProperty("mail.imap.fetchsize", "1000000")
            setProperty("mail.imap.partialfetch", "false")
            setProperty("mail.imap.auth", "true")
            val factory = MailSSLSocketFactory()
            factory.isTrustAllHosts = true
            setProperty("mail.imap.ssl.enable", "true")
            setProperty("mail.imap.ssl.socketFactory", factory.toString())
        }
        try {
            val mc = CommandMap.getDefaultCommandMap() as MailcapCommandMap
            mc.addMailcap("text/html;; x-java-content-handler=com.sun.mail.handlers.text_html")
            mc.addMailcap("text/xml;; x-java-content-handler=com.sun.mail.handlers.text_xml")
            mc.addMailcap("text/plain;; x-java-content-handler=com.sun.mail.handlers.text_plain")
            mc.addMailcap("multipart/*;; x-java-content-handler=com.sun.mail.handlers.multipart_mixed")
            mc.addMailcap("message/rfc822;; x-java-content-handler=com.sun.mail.handlers.message_rfc822")
            CommandMap.setDefaultCommandMap(mc)

            val session = Session.getDefaultInstance(props, null)
            session.debug = false
            val store: Store = session.getStore("imap")
            store.connect(
                account.imapHost,
                account.accountId,
                account.password
            )
            val folder = store.getFolder(folderName) as IMAPFolder
            folder.open(Folder.READ_WRITE)
            val message = folder.getMessageByUID(uid)
            // getFile does the walk while the folder is still open; the folder and store are
            // closed only after it returns.
            val files = getFile(message,imgPath)
            folder.close(false)
            store.close()

            return files


        }catch (e:Exception){
            throw e
        }
    }
    /**
     * Walks the MIME tree of a message. Parts with disposition attachment or inline and a
     * Content-ID are written to imgPath, skipping any file that already exists. Parts with no
     * Content-ID but with a file name become AttachFileBean entries. Nested multiparts and
     * attached messages are searched recursively, and their entries are added to the same list.
     */
    @Throws(Exception::class)
    private fun getFile(part: Part,imgPath: String):MutableList<AttachFileBean>{
        val list = mutableListOf<AttachFileBean>()
        if (part.isMimeType("multipart/*")){
            val multiPart = part.content as Multipart
            val counts = multiPart.count
            for (i in 0 until counts){
                val bodyPart = multiPart.getBodyPart(i)
                val disposition = bodyPart.disposition
                // Parts without a matching disposition go to the multipart check below; plain text
                // and HTML bodies are not treated as files.
                if ((disposition != null && disposition == Part.ATTACHMENT) || disposition == "inline"){
                    // The cast to MimeBodyPart is needed to read the Content-ID, which the plain
                    // Part interface does not offer.
                    val cid = (bodyPart as MimeBodyPart).contentID
                    if (cid != null){
                        //正文图片 直接下载
                        Log.d("test", "=========正文图片 直接下载=================")
                        // The angle brackets are stripped from the Content-ID, so "<img1@x>" gives
                        // the file name "img1@x"; an empty ID after stripping writes nothing.
                        val imgName = cid.replace("<","").replace(">","")
                        if (imgName.isNotEmpty()){
                            val imName = MimeUtility.decodeText(imgName)
                            val createImg = File(imgPath)
                            if (!createImg.exists()) {
                                createImg.mkdirs()
                            }
                            // 只取文件名，避免写到目标目录之外
                            val fileImg = File(imgPath + File.separator + File(imName).name)
                            val imgStream: InputStream
                            // An existing file is left untouched, so each image is downloaded once
                            // per path.
                            if (fileImg.exists()) {
                                Log.d("test", "====已经存在=======")
                            } else {

                                imgStream = bodyPart.inputStream
                                val fos = FileOutputStream(fileImg)
                                // Copies the decoded part stream into the file; both streams are
                                // closed after the copy returns.
                                FileUtils.saveFileCache(imgStream, fos)
                                Log.d("test", "=========正文图片 下载完成=================$imName")
                                imgStream.close()
                                fos.close()
                            }
                        }

                    }else{
                        // 附件
                        val attachName = bodyPart.fileName
                        if (attachName != null){
                            val attName = MimeUtility.decodeText(attachName)
                            Log.d("test", "=========附件名称：$attName")
                            // The part's raw size is scaled by 75/100 in Long arithmetic: 4000
                            // gives 3000. An unknown size of -1 gives 0, because -75/100 truncates
                            // toward zero.
                            val attSize = bodyPart.size.toLong() * 75 / 100
                            val attachFileBean = AttachFileBean().apply {
                                this.name = attName
                                this.size = FileUtils.formatFileSize(attSize)
                            }
                            list.add(attachFileBean)
                        }
                    }
                } else if (bodyPart.isMimeType("multipart/*")){
                    // Entries from a nested multipart are added in the order they are found.
                    list.addAll(getFile(bodyPart,imgPath))
                }
            }

        }else if (part.isMimeType("message/rfc822")){
            list.addAll(getFile(part.content as Part,imgPath))
        }
        return list
    }
    
    /**
     * Downloads the attachment whose decoded file name equals fileName from the message with this
     * UID into savePath, and returns its absolute path, or "" if no part matches. The folder is
     * opened read-only, so reading the attachment does not change SEEN.
     */
    fun openAttach(account: EmailAccount, folderName: String, uid: Long,fileName:String,savePath:String):String{
        val props = Properties().apply {
            setProperty("mail.transport.protocol",  "imap")
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P){
                if (account.imapHost.last().toString() == "."){
                    account.imapHost = account.imapHost.substring(0,account.imapHost.length - 1)
                }
            }
            setProperty("mail.imap.host", account.imapHost)
            setProperty("mail.imap.port", EasyConstant.mailImapPort)
            setProperty("mail.imap.connectiontimeout", "5000")
            setProperty("mail.imap.fetchsize", "1000000")
            setProperty("mail.imap.partialfetch", "false")
            setProperty("mail.imap.auth", "true")
            val factory = MailSSLSocketFactory()
            factory.isTrustAllHosts = true
            setProperty("mail.imap.ssl.enable", "true")
            setProperty("mail.imap.ssl.socketFactory", factory.toString())
        }
        try {
            val mc = CommandMap.getDefaultCommandMap() as MailcapCommandMap
            mc.addMailcap("text/html;; x-java-content-handler=com.sun.mail.handlers.text_html")
            mc.addMailcap("text/xml;; x-java-content-handler=com.sun.mail.handlers.text_xml")
            mc.addMailcap("text/plain;; x-java-content-handler=com.sun.mail.handlers.text_plain")
            mc.addMailcap("multipart/*;; x-java-content-handler=com.sun.mail.handlers.multipart_mixed")
            mc.addMailcap("message/rfc822;; x-java-content-handler=com.sun.mail.handlers.message_rfc822")
            CommandMap.setDefaultCommandMap(mc)

            val session = Session.getDefaultInstance(props, null)
            session.debug = false
            val store: Store = session.getStore("imap")
            store.connect(
                account.imapHost,
                account.accountId,
                account.password
            )
            val folder = store.getFolder(folderName) as IMAPFolder
            folder.open(Folder.READ_ONLY)
            val message = folder.getMessageByUID(uid)
            // downloadAttach runs before the folder closes, because the part streams need an open
            // folder.
            val fullPath = downloadAttach(message,fileName,savePath)
            folder.close(false)
            store.close()
            return fullPath
        } catch (e:Exception){
            throw e
        }
    }
    /**
     * Looks for the first attachment part without a Content-ID whose decoded file name equals
     * attachName; parts that have a Content-ID are inline images, which getFile already wrote. A
     * match returns right away with the file's absolute path. Nested multiparts and attached
     * messages are searched recursively, and their result is assigned to path.
     */
    @Throws(Exception::class)
    private fun downloadAttach(part: Part, attachName: String,savePath: String):String{
        var path = ""
        if (part.isMimeType("multipart/*")){
            val multiPart = part.content as Multipart
            val counts = multiPart.count
            for (i in 0 until counts){
                val bodyPart = multiPart.getBodyPart(i)
                val disposition = bodyPart.disposition
                if ((disposition != null && (disposition == Part.ATTACHMENT || disposition == "inline")) ){
                    val contentID = (bodyPart as MimeBodyPart).contentID
                    // TextUtils.isEmpty treats a null and an empty Content-ID the same, so both
                    // count as ordinary attachments.
                    if (TextUtils.isEmpty(contentID)) {
                        val attachFileName = bodyPart.fileName
                        if (attachFileName != null) {
                            //附件
                            val attName = MimeUtility.decodeText(attachFileName)
                            // The comparison is exact and case-sensitive against the decoded name,
                            // the same name getFile put into AttachFileBean.name.
                            if (attName == attachName){
                                val inputStream = bodyPart.inputStream
                                val file = File(savePath)
                                if (!file.exists()) {
                                    file.mkdirs()
                                }
                                // 只取文件名，避免写到目标目录之外
                                val fileAtt = File("$savePath${File.separator}${File(attName).name}")
                                // A file already present under that name is returned as it is,
                                // without checking its contents.
                                if (fileAtt.exists()) {
                                    Log.d("test", "====已经存在=======")
                                    path = fileAtt.absolutePath
                                    return path
                                } else {
                                    val fos = FileOutputStream(fileAtt)
                                    FileUtils.saveFileCache(inputStream, fos)
                                    inputStream.close()
                                    fos.close()
                                    path = fileAtt.absolutePath
                                    return path
                                }
                            }

                        }
                    }
                }else if (bodyPart.isMimeType("multipart/*")){
                    // The path found in a nested multipart is stored but does not end the loop.
                    path = downloadAttach(bodyPart,attachName,savePath)
                }

            }

        }else if (part.isMimeType("message/rfc822")){
            path = downloadAttach(part.content as Part,attachName,savePath)
        }
        // "" means no part matched; openAttach passes this straight to its caller.
        return path
    }
}
