/*
 * Shows one email in full. initData reads the account, folder and email from intent extras, fills
 * the header, and splits the To/Cc/Bcc strings into name-to-address maps for the expandable
 * recipient lists. It renders the HTML body with event attributes stripped and marks the mail
 * read. When the email has attachments, it asks EmailViewModel for them and then renders the body
 * again, pointing inline cid: images at cached files. LiveData observers handle attachment
 * opening, bulk download, the folder list and deletion, while onClick routes reply, reply-all and
 * forward to the compose screen or opens the delete sheet.
 */
package cn.pelvelix.easy.email.view.activity

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pelvelix.comeasy.utils.Extension.showRound
import cn.pelvelix.comeasy.utils.IRequestPermission
import cn.pelvelix.comeasy.utils.PermissionUtil
import cn.pelvelix.comeasy.utils.TimeUtil
import cn.pelvelix.comeasy.view.dialog.CommonSheetDialog
import cn.pelvelix.common.mvvm.base.BaseDatabindingActivity
import cn.pelvelix.common.mvvm.utils.StatusbarUtils
import cn.pelvelix.easy.email.R
import cn.pelvelix.easy.email.bean.FolderBean
import cn.pelvelix.easy.email.databinding.ActivityEmailDetailBinding
import cn.pelvelix.easy.email.room.entity.Email
import cn.pelvelix.easy.email.room.entity.EmailAccount
import cn.pelvelix.easy.email.view.adapter.AttachAdapter
import cn.pelvelix.easy.email.view.adapter.ExpandReceiveAdapter
import cn.pelvelix.easy.email.view.viewmodel.EmailViewModel
import cn.pelvelix.material.widget.loading.LoadingDialogHelper
import cn.pelvelix.material.widget.toast.ToastUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.pelvelix.utils.ScreenUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup

/**
 * The Activity is also the click listener for the whole layout, because initView hands it to the
 * binding as click.
 */
class EmailDetailActivity :
    BaseDatabindingActivity<ActivityEmailDetailBinding, EmailViewModel>(),
    View.OnClickListener {

    /**
     * One of these values travels under EMAIL_REPLAY_TYPE to WriteEmailActivity and tells it how
     * to prefill the new mail.
     */
    companion object {
        const val EMAIL_REPLAY_TYPE = "email_replay_type"
        const val EMAIL_REPLAY_TYPE_REPLY = 1 //回复
        const val EMAIL_REPLAY_TYPE_REPLY_ALL = 2 //回复全部
        const val EMAIL_REPLAY_TYPE_REPLY_FORWARD = 3 //转发
        const val EMAIL_REPLAY_TYPE_DRAFT = 4 //草稿

    }

    /**
     * Set from intent extras in initData, so reading these fields before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var email: Email
    lateinit var account: EmailAccount
    lateinit var folder: FolderBean
    /**
     * Assigned only by the getFolderListLiveData observer, which is why showDeleteDialog checks
     * isInitialized before indexing it.
     */
    private lateinit var folderList: List<FolderBean>

    lateinit var attachAdapter: AttachAdapter
    /**
     * Passed on unchanged to the compose screen, and empty when the launching intent lacks the
     * extra.
     */
    private var sendFolder = ""
    private var draftFolder = ""


    /**
     * Each adapter shows the entries of the map with the matching name.
     */
    private val expandReceiveAdapter =
        ExpandReceiveAdapter(this)
    private val expandCopyAdapter =
        ExpandReceiveAdapter(this)
    private val expandBcopyAdapter =
        ExpandReceiveAdapter(this)

    /**
     * Maps display name to address, so two recipients with the same name keep only the last
     * address seen.
     */
    private val receiveMap = mutableMapOf<String, String>()
    private val copyMap = mutableMapOf<String, String>()
    private val bcopyMap = mutableMapOf<String, String>()
    override fun getLayoutId(): Int {
        return R.layout.activity_email_detail
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.click = this
        binding.leftDrawable = ContextCompat.getDrawable(this, R.mipmap.back_black)
        binding.titleBarRoot.root.setPadding(
            0,
            StatusbarUtils.getStatusBarHeight(this),
            0,
            ScreenUtil.dip2px(this, 10f)
        )
    }

    override fun initData() {
        account = intent.getSerializableExtra("account") as EmailAccount
        folder = intent.getSerializableExtra("folder") as FolderBean
        email = intent.getSerializableExtra("email") as Email
        sendFolder = intent.getStringExtra("sendFolder") ?: ""
        draftFolder = intent.getStringExtra("draftFolder") ?: ""

        binding.tvFromName.text = email.sender
        binding.tvEmailTitle.text = email.title
        binding.tvFromNameTime.text = TimeUtil.getShowTime(email.sendTime)
        val receiveList = email.receiveTo.split(",")
        for (item in receiveList) {
            val sub = item.replace(")", "").split("(")
            if (sub.size > 1) {
                receiveMap[sub[0]] = sub[1]
            }
        }
        // Joins names with "、" and puts no separator after the last one, giving "Alice、Bob".
        var receiver = StringBuffer()
        for ((index, name) in receiveMap.keys.withIndex()) {
            if (index != receiveMap.keys.size - 1) {
                receiver.append("$name、")
            } else {
                receiver.append(name)
            }

        }
        // Cuts the joined names to 200dp measured with the TextView's own paint, and
        // TruncateAt.END adds the "…" character that the next check looks for.
        var f = TextUtils.ellipsize(
            receiver, binding.tvReceiveName.paint,
            ScreenUtil.dip2px(this, 200f).toFloat(), TextUtils.TruncateAt.END
        ).toString()

        //如果收件人显示不下被截断，则显示截断内容+等人
        if (f.contains("…")) {
            // The count comes from the raw comma split of receiveTo, not from receiveMap, so it
            // also counts items that failed to parse.
            binding.tvReceiveName.text = f + "等" + receiveList.size + "人"
        } else {
            binding.tvReceiveName.text = f
        }
        binding.ivHead.showRound("", R.mipmap.icon_header, ScreenUtil.dip2px(this, 6f))
        for (item in email.receiveCc.split(",")) {
            val sub = item.replace(")", "").split("(")
            if (sub.size > 1) {
                copyMap[sub[0]] = sub[1]
            }
        }
        for (item in email.receiveBcc.split(",")) {
            val sub = item.replace(")", "").split("(")
            if (sub.size > 1) {
                bcopyMap[sub[0]] = sub[1]
            }
        }
        //如果不是已发送文件夹，收件人和抄送都没有自己，且密送为空，则把自己填入密送
        if (folder.name != "已发送" && !receiveMap.values.contains(account.accountId) && !copyMap.values.contains(
                account.accountId
            ) && bcopyMap.isEmpty()
        ) {
            bcopyMap[account.accountName] = account.accountId
        }

        // The expanded header starts hidden, and tapping tv_receive_name toggles it in onClick.
        binding.clTitleExpand.visibility = View.GONE
        binding.tvExpandFromDetail.text = email.sender
        binding.tvExpandFromDetailEmail.text = "<" + email.senderAddress + ">"
        // Only the To section is hidden when it is empty, and the Cc and Bcc sections are only
        // ever switched to visible here.
        if (receiveMap.isNotEmpty()) {
            binding.rvExpandReceive.visibility = View.VISIBLE
            binding.tvExpandReceive.visibility = View.VISIBLE
            binding.rvExpandReceive.layoutManager = LinearLayoutManager(this)
            binding.rvExpandReceive.adapter = expandReceiveAdapter
            expandReceiveAdapter.updateItems(receiveMap.entries.toList<Map.Entry<String, String>>())
        } else {
            binding.rvExpandReceive.visibility = View.GONE
            binding.tvExpandReceive.visibility = View.GONE
        }
        if (copyMap.isNotEmpty()) {
            binding.tvExpandCopy.visibility = View.VISIBLE
            binding.rvExpandCopy.visibility = View.VISIBLE
            binding.rvExpandCopy.layoutManager = LinearLayoutManager(this)
            binding.rvExpandCopy.adapter = expandCopyAdapter
            expandCopyAdapter.updateItems(copyMap.entries.toList<Map.Entry<String, String>>())
        }
        if (bcopyMap.isNotEmpty()) {
            binding.tvExpandBcopy.visibility = View.VISIBLE
            binding.rvExpandBcopy.visibility = View.VISIBLE
            binding.rvExpandBcopy.layoutManager = LinearLayoutManager(this)
            binding.rvExpandBcopy.adapter = expandBcopyAdapter
            expandBcopyAdapter.updateItems(bcopyMap.entries.toList<Map.Entry<String, String>>())
        }
        binding.tvExpandDateDetail.text = TimeUtil.getTimeString(email.sendTime,"yyyy-MM-dd HH:mm:ss")
        binding.tvExpandThemeDetail.text = email.title


        // Opening the detail marks this single email as read right away.
        viewModel.setIsRead(account, folder, mutableListOf(email), true)
        binding.reEmailContent.setPadding(10, 10, 10, 10)
        binding.reEmailContent.setInputEnabled(false)
        binding.reEmailContent.setHtml(stripEventHandlers(email.content.replace("http://", "https://")))

        if (email.attachFlag == 1) {//有附件的时候从服务器获取
            LoadingDialogHelper.showPageLoading(this, false)
            // The cache directory externalCacheDir/email/<accountId>/<folder name> is built the
            // same way for opening, bulk download and the cid lookup, so all four must stay in
            // step.
            viewModel.getAttachList(
                account,
                folder.netName,
                email.uid,
                externalCacheDir?.absolutePath + "/email/" + account.accountId + "/" + folder.name
            )
        } else {
            binding.tvAttachTitle.visibility = View.GONE
            binding.tvDownloadAll.visibility = View.GONE
        }
        binding.rvAttach.layoutManager = LinearLayoutManager(this)
        // The first lambda gets the tapped position, asks for storage permission on every tap, and
        // opens that attachment by name; the second lambda does nothing.
        attachAdapter = AttachAdapter(this, isEdit = false, {
            PermissionUtil.reqPermission(object : IRequestPermission() {
                override fun accept() {
                    LoadingDialogHelper.showPageLoading(this@EmailDetailActivity, false)
                    viewModel.openAttach(
                        account,
                        folder.netName,
                        email.uid,
                        attachAdapter.getItem(it).name,
                        externalCacheDir?.absolutePath + "/email/" + account.accountId + "/" + folder.name
                    )
                }

                override fun refuse() {
                    ToastUtils.showShort("没有存储权限")
                }

                override fun noRemind() {
                    ToastUtils.showShort("没有存储权限，请前往设置打开")
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }, {})
        attachAdapter.setShowEmptyView(false)
        binding.rvAttach.adapter = attachAdapter
        //获取到附件列表
        viewModel.attachListLiveData.observe(this) {
            // The loading shown for getAttachList or openAttach is hidden here, and the section
            // title then shows the attachment count, for example 3 as "附件（3）".
            LoadingDialogHelper.hidePageLoading(this)
            attachAdapter.updateItems(it)
            if (it.isEmpty()) {
                binding.tvAttachTitle.visibility = View.GONE
                binding.tvDownloadAll.visibility = View.GONE
            } else {
                binding.tvAttachTitle.visibility = View.VISIBLE
                binding.tvAttachTitle.text = "附件（${it.size}）"
                binding.tvDownloadAll.visibility = View.VISIBLE
            }

            //替换内容图片
            lifecycleScope.launch(Dispatchers.IO) {
                // The document is parsed only to find img tags, and the replacements themselves
                // are applied to the raw content string on the IO dispatcher.
                val doc = Jsoup.parse(email.content)
                val elements = doc.select("img")
                var content = email.content.replace("http://", "https://")
                for (element in elements) {
                    val at = element.attr("src")
                    if (at.contains("cid:")) {
                        // Drops the four-character "cid:" prefix, so "cid:logo.png" becomes
                        // "logo.png".
                        val fileName = at.substring(4)
                        element.attr("width", "320")
                        val baseDir = File(
                            externalCacheDir?.absolutePath + "/email/" + account.accountId + "/" + folder.name
                        )
                        val file = File(
                            externalCacheDir?.absolutePath + "/email/" + account.accountId + "/" + folder.name + "/" + fileName
                        )
                        // A name such as "../../x" resolves outside the cache folder and is
                        // skipped, and a file not yet downloaded also leaves the cid: reference as
                        // it is.
                        if (isInsideDir(baseDir, file) && file.exists()) {
                            // Every occurrence of that cid reference in the string is swapped for
                            // the absolute path of the cached file.
                            content = content.replace("cid:" + fileName, file.absolutePath)
                        }
                    }
                }
                // setHtml touches the view, so the result goes back to the main thread.
                withContext(Dispatchers.Main) {
                    binding.reEmailContent.setHtml(stripEventHandlers(content))
                }
            }


        }
        //获取到附件路径 打开
        viewModel.openAttachLiveData.observe(this) {
            LoadingDialogHelper.hidePageLoading(this)
            // An empty path is how the ViewModel reports a failed download.
            if (it.isEmpty()) {
                ToastUtils.showShort("下载失败")
                return@observe
            }
            val intent = Intent(Intent.ACTION_VIEW)

            // FLAG_GRANT_READ_URI_PERMISSION lets the viewer app read the content URI, and the
            // authority must match a FileProvider declared as packageName + ".provider".
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val instance = FileProvider.getUriForFile(
                this, application.packageName + ".provider",
                File(it)
            );
            intent.setData(instance)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                ToastUtils.showShort("无法打开文件")
            }

        }
        // Reports the result of downloadAll started from tv_download_all.
        viewModel.downloadAllLiveData.observe(this) {
            if (it) {
                ToastUtils.showShort("下载完成")
            } else {
                ToastUtils.showShort("下载失败")
            }
        }

        //获取到邮箱文件夹列表  用于文件移动
        viewModel.getFolderList(account)
        // The list arrives asynchronously, so a delete tapped before it lands goes through the
        // retry branch in showDeleteDialog.
        viewModel.getFolderListLiveData.observe(this) {
            folderList = it
        }
        //删除邮件
        viewModel.deleteLiveData.observe(this) {
            // The screen closes only when the ViewModel posts true.
            if (it) {
                finish()
            }
        }
    }

    override fun getViewModel(): Class<EmailViewModel> {
        return EmailViewModel::class.java
    }

    /**
     * Compares canonical paths, so ".." and symlinks are resolved first. With base /c/INBOX,
     * /c/INBOX/a.png passes, while /c/INBOX2/a.png fails thanks to the added separator. Any
     * IOException yields false.
     */
    private fun isInsideDir(baseDir: File, file: File): Boolean {
        return runCatching {
            file.canonicalPath.startsWith(baseDir.canonicalPath + File.separator)
        }.getOrDefault(false)
    }

    /**
     * Dispatches on view id, and ids not listed here are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_bar_left_iv -> {
                finish()
            }
            R.id.tv_receive_name -> {
                binding.clTitleExpand.visibility =
                    if (binding.clTitleExpand.visibility == View.GONE) View.VISIBLE else View.GONE
            }
            R.id.tv_download_all -> {
                PermissionUtil.reqPermission(object : IRequestPermission() {
                    override fun accept() {
                        // Sends whatever the attachment adapter currently holds, which is empty
                        // until attachListLiveData has fired.
                        viewModel.downloadAll(
                            account,
                            folder.netName,
                            email.uid,
                            attachAdapter.items,
                            externalCacheDir?.absolutePath + "/email/" + account.accountId + "/" + folder.name
                        )
                    }

                    override fun refuse() {

                        ToastUtils.showShort("没有存储权限")
                    }

                    override fun noRemind() {
                        ToastUtils.showShort("没有存储权限，请前往设置打开")
                    }

                }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            // Reply, reply-all and forward build the same route with the same extras and differ
            // only in the EMAIL_REPLAY_TYPE value.
            R.id.iv_reply -> {
                ARouter.getInstance()
                    .build("/email/activity/WriteEmailActivity")
                    .withSerializable("account", account)
                    .withSerializable("email", email)
                    .withSerializable("folder", folder)
                    .withString("sendFolder", sendFolder)
                    .withString("draftFolder", draftFolder)
                    .withBoolean("isCreate", false)
                    .withInt(EMAIL_REPLAY_TYPE, EMAIL_REPLAY_TYPE_REPLY)
                    .navigation()
            }
            R.id.iv_reply_all -> {
                ARouter.getInstance()
                    .build("/email/activity/WriteEmailActivity")
                    .withSerializable("account", account)
                    .withSerializable("email", email)
                    .withSerializable("folder", folder)
                    .withString("sendFolder", sendFolder)
                    .withString("draftFolder", draftFolder)
                    .withBoolean("isCreate", false)
                    .withInt(EMAIL_REPLAY_TYPE, EMAIL_REPLAY_TYPE_REPLY_ALL)
                    .navigation()
            }
            R.id.iv_forward -> {
                ARouter.getInstance()
                    .build("/email/activity/WriteEmailActivity")
                    .withSerializable("account", account)
                    .withSerializable("email", email)
                    .withSerializable("folder", folder)
                    .withString("sendFolder", sendFolder)
                    .withString("draftFolder", draftFolder)
                    .withBoolean("isCreate", false)
                    .withInt(EMAIL_REPLAY_TYPE, EMAIL_REPLAY_TYPE_REPLY_FORWARD)
                    .navigation()
            }
            R.id.iv_delete -> {
                showDeleteDialog(email)
            }
        }
    }

    /**
     * The choice between deleting for good and moving is made when the sheet item is tapped, and
     * the title is set after show() to match the same folder test.
     */
    private fun showDeleteDialog(email: Email) {
        val commonSheetDialog = CommonSheetDialog(mutableListOf("确认删除")) {
            if (folder.name == "已删除") {//在已删除文件夹内删除，彻底删除
                viewModel.deleteEmail(account, folder, mutableListOf(email))
            } else {//其他文件夹内删除，移动到已删除文件夹
                if (::folderList.isInitialized) {
                    // Moves the email into the fourth entry of folderList. If the list has not
                    // arrived yet, it asks for it again and the user has to tap once more.
                    viewModel.removeEmailToDelete(account, folder, folderList[3], mutableListOf(email))
                } else {
                    viewModel.getFolderList(account)
                    ToastUtils.showShort("文件夹列表加载中，请稍后重试")
                }
            }
        }
        commonSheetDialog.setTextColor(ContextCompat.getColor(this, R.color.color_fe6c6c))
        commonSheetDialog.show(supportFragmentManager, "delete")
        if (folder.name == "已删除") {
            commonSheetDialog.setTitle("彻底删除后，邮件将无法恢复")

        } else {
            commonSheetDialog.setTitle("删除后，邮件移动至“已删除”文件夹")
        }

    }
}

/**
 * Removes every attribute whose name starts with "on" in any letter case, such as onclick or
 * ONLOAD, from every element before the HTML reaches the editor view.
 */
internal fun stripEventHandlers(html: String): String {
    val doc = Jsoup.parse(html)
    for (element in doc.getAllElements()) {
        // The keys are copied into a new list before removal, so the loop never changes the
        // attribute set it is reading.
        element.attributes().asList().map { it.key }
            .filter { it.startsWith("on", ignoreCase = true) }
            .forEach { element.removeAttr(it) }
    }
    // Jsoup's html() returns the whole parsed document, including the html, head and body wrappers
    // that parse adds.
    return doc.html()
}
