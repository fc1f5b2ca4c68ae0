/*
 * Drives a compose screen that writes a new mail, replies to one or all, forwards, or reopens a
 * draft, then hands the result to EmailViewModel to send or to save as a draft. Recipients live in
 * three chip fields (to, cc, bcc), each mirrored by a map from address to display name. The chips
 * hold only names, so sending turns each chip back into an address through its map. The body comes
 * from the rich editor and attachments from the attach list, and both are packed into one
 * MimeMultipart. Outcomes come back through LiveData observers set up in initData and
 * initOldEmail.
 */
package cn.pelvelix.easy.email.view.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pelvelix.comeasy.utils.Extension.showRound
import cn.pelvelix.comeasy.utils.PermissionUtil
import cn.pelvelix.comeasy.utils.TimeUtil
import cn.pelvelix.comeasy.utils.UriUtils
import cn.pelvelix.comeasy.utils.compressPic
import cn.pelvelix.comeasy.view.dialog.CommonSheetDialog
import cn.pelvelix.comeasy.view.dialog.CustomSheetDialog
import cn.pelvelix.common.mvvm.base.BaseDatabindingActivity
import cn.pelvelix.easy.email.R
import cn.pelvelix.easy.email.bean.FolderBean
import cn.pelvelix.easy.email.bean.SelectAccountBean
import cn.pelvelix.easy.email.databinding.ActivityWriteEmailBinding
import cn.pelvelix.easy.email.databinding.ItemAccountBinding
import cn.pelvelix.easy.email.databinding.PopEmailAccountLinkBinding
import cn.pelvelix.easy.email.room.entity.Email
import cn.pelvelix.easy.email.room.entity.EmailAccount
import cn.pelvelix.easy.email.view.adapter.AccountListAdapter
import cn.pelvelix.easy.email.view.adapter.AttachAdapter
import cn.pelvelix.easy.email.view.adapter.EmailAccountLinkAdapter
import cn.pelvelix.easy.email.view.adapter.FlowLabelAdapter
import cn.pelvelix.easy.email.view.viewmodel.EmailViewModel
import cn.pelvelix.material.widget.CustomDialog
import cn.pelvelix.material.widget.loading.LoadingDialogHelper
import cn.pelvelix.material.widget.toast.ToastUtils
import com.pelvelix.utils.ScreenUtil
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.Serializable
import javax.activation.DataHandler
import javax.activation.DataSource
import javax.activation.FileDataSource
import javax.mail.Part
import javax.mail.internet.InternetAddress
import javax.mail.internet.MimeBodyPart
import javax.mail.internet.MimeMultipart
import javax.mail.internet.MimeUtility
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements View.OnClickListener so that binding.click routes every tapped view to onClick, where
 * the view id picks the action.
 */
class WriteEmailActivity : BaseDatabindingActivity<ActivityWriteEmailBinding, EmailViewModel>(),
    View.OnClickListener {

    //原始圆桌邮件实体
    var oldEmail: Email? = null

    //当前账户邮件
    var currentAccount: EmailAccount? = null

    /**
     * Set only from the intent in initOldEmail. The when there and getContent read 1 and 2 as
     * replies, 3 as forward and 4 as reopening a draft; any other value takes the generic quote
     * label.
     */
    private var replyType = 0 //回复类型：1：单回 2：全部回复 3：转发

    /**
     * Assigned only in initOldEmail, so reading it on a new mail throws an uninitialized-property
     * exception. The attachment fetch and the download-path rewrite both use its name as the cache
     * subfolder.
     */
    lateinit var folder: FolderBean

    /**
     * 回复类型添加(0 收件 1 抄送 2 密送)
     */
    private var currentAddType = 0

    /**
     * Holds every attachment, whether it was copied from a picked file or fetched from the
     * original mail. Sending, draft saving and the exit check all read its items.
     */
    lateinit var attachAdapter: AttachAdapter

    /**
     * The three chip adapters hold display names only. The matching addresses are kept in recvMap,
     * ccMap and bccMap, and each pair must be kept in step whenever chips are added or removed.
     */
    private lateinit var receiveAdapter: FlowLabelAdapter
    private lateinit var copyAdapter: FlowLabelAdapter
    private lateinit var bcopyAdapter: FlowLabelAdapter

    /**
     * Opens SelectEmailReceiveActivity; its callback fills whichever field currentAddType named
     * when the picker was launched.
     */
    private lateinit var selectLauncher: ActivityResultLauncher<Intent>

    /**
     * Target folder names passed to the view model for sending and for draft saving respectively;
     * a missing extra leaves them empty.
     */
    private var sendFolder = ""
    private var draftFolder = ""
    /**
     * Latest HTML reported by the rich editor. It stays empty until the editor reports a change,
     * and getContent uses that emptiness to decide whether to quote the original mail.
     */
    private var mContent = ""
    /**
     * Cache directory that picked files are copied into before they become attachments; set in
     * initData.
     */
    var folderPath = ""

    /**
     * Request codes handed to pick and matched again in onActivityResult to tell a picked file
     * from a picked image.
     */
    val PICK_FILE = 273
    val PICK_IMAGE = 274

    //map resonse<"address"："name"
    private val recvMap = mutableMapOf<String, String>()
    /**
     * Same address-to-name shape as recvMap, for the cc and bcc fields. Because keys are
     * addresses, one address appears at most once per field, while two addresses may share a name.
     */
    private val ccMap = mutableMapOf<String, String>()
    private val bccMap = mutableMapOf<String, String>()

    // 是否新建邮件 true:新建邮件
    private var isCreate = true

    /**
     * Set by sendEmail and saveDraft just before each request, so the shared sendEmailLiveData
     * observer can choose the matching toast.
     */
    private var isDraft = false

    /**
     * Comes from the isDraft extra. When true and the editor has not reported text, getContent
     * returns the stored draft body unchanged instead of building a quote header.
     */
    private var isFromDraft = false

    /**
     * Last picks made in the picker or the suggestion popup for each field. onClick filters them
     * against the maps so that the picker reopens with only those still present.
     */
    private val selectReceive = mutableListOf<SelectAccountBean>()

    private val selectCopy = mutableListOf<SelectAccountBean>()

    private val selectBcopy = mutableListOf<SelectAccountBean>()

    //当前账号可用通讯录账号
    private val companyAccountList = mutableListOf<SelectAccountBean>()

    /**
     * Rebuilt on each call to showAccountLinkPop, together with a new accountPop, so the click
     * handler always refers to the latest suggestion list.
     */
    private lateinit var accountLinkAdapter: EmailAccountLinkAdapter
    private var accountPop: PopupWindow? = null

    /**
     * List and bottom sheet for choosing the sending account; items arrive from
     * emailAccountLiveData, and a tap swaps currentAccount.
     */
    private lateinit var switchAccountAdapter: AccountListAdapter
    private lateinit var switchAccountDialog: CustomSheetDialog<EmailAccount, ItemAccountBinding>

    override fun getLayoutId(): Int {
        return R.layout.activity_write_email
    }

    /**
     * Wires the three chip fields, the attachment list, the rich editor and the account switcher.
     * It only installs callbacks; the maps they touch start empty until initData or initOldEmail
     * fills them.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.click = this
        // Deleting a chip drops the map entries whose name equals the chip text before the chip
        // itself is removed. Only the to field also calls notifyDataChanged here.
        receiveAdapter = FlowLabelAdapter(layoutInflater) {
            val accountName = receiveAdapter.getItem(it)
            recvMap.entries.removeIf { entry -> entry.value == accountName }
            binding.tflReceive.removeItem(it)
            receiveAdapter.notifyDataChanged()
        }
        copyAdapter = FlowLabelAdapter(layoutInflater) {
            val accountName = copyAdapter.getItem(it)
            ccMap.entries.removeIf { entry -> entry.value == accountName }
            binding.tflCopy.removeItem(it)
        }
        bcopyAdapter = FlowLabelAdapter(layoutInflater) {
            val accountName = bcopyAdapter.getItem(it)
            bccMap.entries.removeIf { entry -> entry.value == accountName }
            binding.tflBcopy.removeItem(it)
        }

        binding.tflReceive.setAttachLabel(false)
        binding.tflReceive.setAdapter(receiveAdapter)

        binding.tflCopy.setAttachLabel(false)
        binding.tflCopy.setAdapter(copyAdapter)

        binding.tflBcopy.setAttachLabel(false)
        binding.tflBcopy.setAdapter(bcopyAdapter)

        // Send starts disabled because the to field is empty; the data-change listener below
        // re-enables it once at least one chip exists.
        binding.tvSend.alpha = 0.7f
        binding.tvSend.isEnabled = false
        // Runs after the chips change. It enables Send only when there is one or more recipient,
        // then prunes recvMap to entries whose name still has a chip. For example, chips [Li] keep
        // {a@x=Li} but drop {c@x=Wang}.
        binding.tflReceive.setOnAdapterDataChange {
            if (receiveAdapter.datas.isEmpty()) {
                binding.tvSend.alpha = 0.7f
                binding.tvSend.isEnabled = false
            } else {
                binding.tvSend.alpha = 1f
                binding.tvSend.isEnabled = true
            }
            if (receiveAdapter.datas.isNullOrEmpty()) {
                recvMap.clear()
            } else {
                recvMap.entries.removeIf { entry -> !receiveAdapter.datas.contains(entry.value) }
            }
        }
        // Same pruning for cc and bcc; these two fields do not gate the Send button.
        binding.tflCopy.setOnAdapterDataChange {
            if (copyAdapter.datas.isNullOrEmpty()) {
                ccMap.clear()
            } else {
                ccMap.entries.removeIf { entry -> !copyAdapter.datas.contains(entry.value) }
            }

        }

        binding.tflBcopy.setOnAdapterDataChange {
            if (bcopyAdapter.datas.isNullOrEmpty()) {
                bccMap.clear()
            } else {
                bccMap.entries.removeIf { entry -> !bcopyAdapter.datas.contains(entry.value) }
            }
        }

        // A field's add icon shows only while that field has focus, so the picker opens for the
        // field being edited.
        binding.tflReceive.setOnFocusChange {
            binding.ivAddReceive.visibility = if (it) View.VISIBLE else View.GONE
        }
        binding.tflCopy.setOnFocusChange {
            binding.ivAddCopy.visibility = if (it) View.VISIBLE else View.GONE
        }
        binding.tflBcopy.setOnFocusChange {
            binding.ivAddBcopy.visibility = if (it) View.VISIBLE else View.GONE
        }

        // Typing records the active field in currentAddType before opening suggestions, because
        // the popup's click handler reads that value to decide where a pick goes. Empty text opens
        // nothing.
        binding.tflReceive.setOnTextChange {
            Log.d("test", "===link===${it}")
            if (it.isNotEmpty()) {
                currentAddType = 0
                showAccountLinkPop(it)
            }
        }
        binding.tflCopy.setOnTextChange {
            Log.d("test", "===link===${it}")
            if (it.isNotEmpty()) {
                currentAddType = 1
                showAccountLinkPop(it)
            }
        }
        binding.tflBcopy.setOnTextChange {
            Log.d("test", "===link===${it}")
            if (it.isNotEmpty()) {
                currentAddType = 2
                showAccountLinkPop(it)
            }
        }

        binding.rvAttach.layoutManager = LinearLayoutManager(this)
        // Tapping an attachment opens it with an ACTION_VIEW intent through a FileProvider content
        // URI. That needs a provider registered under the package name plus .provider that covers
        // the file's directory. Read permission is granted to the viewer, and a missing viewer
        // only shows a toast. The second callback removes the item and refreshes the count label.
        attachAdapter = AttachAdapter(this, false, {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            val authority: String = application.packageName + ".provider"
            val uri = FileProvider.getUriForFile(
                this,
                authority,
                File(attachAdapter.getItem(it).path)
            )
            intent.data = uri
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                ToastUtils.showShort("无法打开文件")
            }
        }, {
            attachAdapter.removeItem(it)
            attachAdapter.notifyDataSetChanged()
            binding.tvAttachSize.text = "附件（${attachAdapter.itemCount}）"
        })
        attachAdapter.setShowEmptyView(false)
        binding.rvAttach.adapter = attachAdapter

        // Editor height, font size, padding and colour are fixed here; the placeholder shows while
        // the body is empty.
        binding.richEditor.setEditorHeight(100)
        binding.richEditor.setEditorFontSize(15)
        binding.richEditor.setPadding(10, 10, 10, 10)
        binding.richEditor.setEditorFontColor(0xFF000000.toInt())
        binding.richEditor.setPlaceholder("输入正文...")

        // mContent is the only copy of the body the rest of the screen reads; getContent, the exit
        // check and sending never query the editor directly.
        binding.richEditor.setOnTextChangeListener {
            mContent = it
        }

        //账号切换List
        switchAccountAdapter = AccountListAdapter(this) {
            // Marks the tapped account selected, clears the flag on the previous currentAccount
            // and redraws both rows. The previous row is found by accountId, and index stays -1
            // when no row matches.
            val selectAccount = switchAccountAdapter.getItem(it)
            selectAccount.isSelected = true
            switchAccountAdapter.updateItem(selectAccount, it)

            //上一个账号置空
            currentAccount!!.isSelected = false
            var index = -1
            switchAccountAdapter.items.forEachIndexed { index2, emailAccount ->
                if (emailAccount.accountId == currentAccount!!.accountId) {
                    index = index2
                }
            }
            switchAccountAdapter.updateItem(currentAccount, index)

            // Only now does currentAccount change, so later sends, drafts and attachment fetches
            // use the new account and its header text.
            currentAccount = selectAccount
            binding.tvEmailName.text = currentAccount!!.accountName
            binding.tvEmailAddress.text = currentAccount!!.accountId

            binding.ivHead.showRound("", R.mipmap.icon_header, ScreenUtil.dip2px(this, 6f))
            switchAccountDialog.dismiss()
        }
        // Created once with the adapter and shown from onClick under the tag switch_account.
        switchAccountDialog = CustomSheetDialog(switchAccountAdapter)
    }

    /**
     * Reads the launch extras, registers the observers and the picker launcher, and branches into
     * initOldEmail for anything but a new mail. It finally requests the contact list that feeds
     * the suggestion popup. The account extra is cast without a null check, so the intent must
     * carry an EmailAccount.
     */
    override fun initData() {
        folderPath =
            externalCacheDir.toString() + "/email"
        currentAccount = intent?.getSerializableExtra("account") as EmailAccount
        sendFolder = intent?.getStringExtra("sendFolder") ?: ""
        draftFolder = intent?.getStringExtra("draftFolder") ?: ""
        // isCreate defaults to true, so an intent without it is treated as a new mail and
        // initOldEmail is skipped.
        isCreate = intent?.getBooleanExtra("isCreate", true) ?: true
        isFromDraft = intent?.getBooleanExtra("isDraft", false) ?: false
        currentAccount?.let {
            binding.tvEmailName.text = it.accountName
            binding.tvEmailAddress.text = it.accountId
            binding.ivHead.showRound("", R.mipmap.icon_header, ScreenUtil.dip2px(this, 6f))
        }



        // Fires after uploadImg finishes for a picked image; the value it delivers is inserted as
        // an image into the editor body.
        viewModel.imgUrlLivedata.observe(this) {
            binding.richEditor.insertImage(it, "image", 320)
        }
        // Shared by sending and draft saving. It hides the loading page, chooses the toast by
        // isDraft, and closes the screen only on success; a failure leaves the screen open with
        // its content.
        viewModel.sendEmailLiveData.observe(this) {
            LoadingDialogHelper.hidePageLoading(this)
            if (it) {
                if (isDraft) {
                    ToastUtils.showShort("保存成功")
                } else {
                    ToastUtils.showShort("发送成功")
                }
                finish()
            } else {
                if (isDraft) {
                    ToastUtils.showShort("保存失败")
                } else {
                    ToastUtils.showShort("发送失败")
                }
            }
        }

        // Registered here rather than on click, since activity result launchers must be registered
        // before the activity is started.
        selectLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                val data = result.data
                // A result without selectList, such as a picker closed with no data, changes
                // nothing.
                if (data?.getSerializableExtra("selectList") != null) {
                    val selectList =
                        data.getSerializableExtra("selectList") as Array<SelectAccountBean>
                    // The pick list for the active field is replaced wholesale so it mirrors the
                    // latest picker result, while existing chips and map entries stay as they are.
                    when (currentAddType) {

                        0 -> {
                            selectReceive.clear()
                        }
                        1 -> {
                            selectCopy.clear()
                        }
                        else -> {
                            selectBcopy.clear()
                        }
                    }
                    selectList.forEach { item ->
                        when (currentAddType) {
                            0 -> {
                                selectReceive.add(item)
                                // Only addresses not yet in the field get a chip, which keeps one
                                // chip per address.
                                if (!recvMap.keys.contains(item.email)) {
                                    recvMap[item.email] = item.name
                                    binding.tflReceive.addItem(item.name)
                                }
                            }
                            1 -> {
                                selectCopy.add(item)
                                if (!ccMap.keys.contains(item.email)) {
                                    ccMap[item.email] = item.name
                                    binding.tflCopy.addItem(item.name)
                                }
                            }
                            else -> {
                                selectBcopy.add(item)
                                if (!bccMap.keys.contains(item.email)) {
                                    bccMap[item.email] = item.name
                                    binding.tflBcopy.addItem(item.name)
                                }
                            }
                        }
                    }
                }
            }

        // The account switcher's list is refreshed whenever the view model publishes accounts.
        viewModel.emailAccountLiveData.observe(this) {
            switchAccountAdapter.updateItems(it)
        }

        // Only an existing mail (reply, forward or draft) has an original to load; this is also
        // where folder gets its value.
        if (!isCreate) {
            initOldEmail()
        }

        // Flattens each account's employee and business mailboxes into one suggestion list,
        // rebuilt from scratch on each emission. An employee shows their stage name when it is set
        // and the username otherwise.
        viewModel.accountListLiveData.observe(this) {
            companyAccountList.clear()
            it.forEach { item ->
                item.mailboxList?.employeeMailboxList?.forEach { mailbox ->
                    companyAccountList.add(
                        SelectAccountBean(
                            mailbox.avatar,
                            if (mailbox.stageName.isNullOrEmpty()) mailbox.username else mailbox.stageName,
                            mailbox.companyEmail
                        )
                    )
                }
                item.mailboxList?.businessMailboxList?.forEach { mailbox ->
                    companyAccountList.add(
                        SelectAccountBean(
                            name = mailbox.businessName,
                            email = mailbox.emailAddress
                        )
                    )
                }
            }
        }
        // Triggers the load whose result reaches the accountListLiveData observer above.
        viewModel.getAccountList()

    }

    /**
     * Loads the mail being replied to, forwarded or reopened, and prefills the subject and
     * recipients according to replyType. It then fetches the mail's attachments into a
     * per-account, per-folder cache directory. It must run after initData sets currentAccount,
     * since the fetch path and the fetch call both use it.
     */
    private fun initOldEmail() {
        oldEmail = intent?.getSerializableExtra("email") as Email
        // replyType defaults to 1 when the extra is absent.
        replyType = intent?.getIntExtra("email_replay_type", 1) ?: 0
        folder = intent?.getSerializableExtra("folder") as FolderBean

        binding.richEditor.setHtml(stripEventHandlers(getContent().replace("http://", "https://")))

        when (replyType) {

            1 -> {//单回
                binding.etTheme.setText("回复：${oldEmail?.title}")
                // The sender becomes the single to chip, keyed by its address so that sending
                // resolves the chip back to it.
                recvMap[oldEmail!!.senderAddress] = oldEmail!!.sender
                binding.tflReceive.addItem(oldEmail!!.sender)
            }
            2 -> {//全部回复
                binding.etTheme.setText("回复：${oldEmail?.title}")
                recvMap[oldEmail!!.senderAddress] = oldEmail!!.sender
                binding.tflReceive.addItem(oldEmail!!.sender)
                if (oldEmail!!.receiveTo.isNotEmpty()) {
                    // Stored recipient lists look like name(address) joined by commas. For
                    // example, "Li(a@x),Wang(b@x)" yields "Li(a@x)"; removing ")" and splitting on
                    // "(" gives [Li, a@x], so recvMap[a@x]=Li and a chip Li is added.
                    oldEmail!!.receiveTo.split(",").forEach {
                        val s = it.replace(")", "").split("(")
                        recvMap[s[1]] = s[0]
                        binding.tflReceive.addItem(s[0])
                    }
                }
                // Cc and bcc are restored into their own maps and chip fields in the same way.
                if (oldEmail!!.receiveCc.isNotEmpty()) {
                    oldEmail!!.receiveCc.split(",").forEach {
                        val s = it.replace(")", "").split("(")
                        ccMap[s[1]] = s[0]
                        binding.tflCopy.addItem(s[0])
                    }
                }
                if (oldEmail!!.receiveBcc.isNotEmpty()) {
                    oldEmail!!.receiveBcc.split(",").forEach {
                        val s = it.replace(")", "").split("(")
                        bccMap[s[1]] = s[0]
                        binding.tflBcopy.addItem(s[0])
                    }
                }
            }
            // A forward keeps only the prefixed subject; the original attachments are still
            // fetched below.
            3 -> {//转发
                binding.etTheme.setText("转发：${oldEmail?.title}")
            }
            // A reopened draft keeps its subject unchanged and restores all three recipient lists.
            4 -> {//草稿
                binding.etTheme.setText(oldEmail?.title.toString())
                if (oldEmail!!.receiveTo.isNotEmpty()) {
                    oldEmail!!.receiveTo.split(",").forEach {
                        val s = it.replace(")", "").split("(")
                        recvMap[s[1]] = s[0]
                        binding.tflReceive.addItem(s[0])
                    }
                }
                if (oldEmail!!.receiveCc.isNotEmpty()) {
                    oldEmail!!.receiveCc.split(",").forEach {
                        val s = it.replace(")", "").split("(")
                        ccMap[s[1]] = s[0]
                        binding.tflCopy.addItem(s[0])
                    }
                }
                if (oldEmail!!.receiveBcc.isNotEmpty()) {
                    oldEmail!!.receiveBcc.split(",").forEach {
                        val s = it.replace(")", "").split("(")
                        bccMap[s[1]] = s[0]
                        binding.tflBcopy.addItem(s[0])
                    }
                }
            }
        }

        // Attachments are downloaded into externalCacheDir/email/<accountId>/<folder name>, the
        // same path that the downloadAllLiveData observer later writes onto each item.
        viewModel.getAttachList(
            currentAccount!!,
            folder.netName,
            oldEmail!!.uid,
            "${externalCacheDir?.absolutePath}${"/email/"}${currentAccount!!.accountId}/${folder.name}"
        )
        // Observed only for existing mails. It appends the fetched attachments, updates the count
        // label, asks for storage permission with a callback holding the list, and runs
        // ReplaceInlineImagesBlock on the IO dispatcher.
        viewModel.attachListLiveData.observe(this) {
            attachAdapter.addItems(it)
            binding.tvAttachSize.text = "附件（${attachAdapter.itemCount}）"
            PermissionUtil.reqPermission(
                DownloadPermissionCallback(this, it),
                "android.permission.WRITE_EXTERNAL_STORAGE"
            )
            lifecycleScope.launch(Dispatchers.IO) {
                ReplaceInlineImagesBlock(this@WriteEmailActivity)()
            }
        }
        attachAdapter.setShowEmptyView(false)
        //原始附件下载
        viewModel.downloadAllLiveData.observe(this) {
            // Once the download completes, only items that came from the fetched list get their
            // local path set, so files added from the picker keep the path they were copied to.
            // Nothing happens on a false value.
            if (it) {
                Log.d("test", "=======原始附件下载完成=========")
                attachAdapter.items?.forEach { attach ->
                    if (viewModel.attachListLiveData.value?.contains(attach) == true) {
                        attach.path =
                            "${externalCacheDir?.absolutePath}${"/email/"}${currentAccount!!.accountId}/${folder.name}/${attach.name}"
                    }
                }
                LoadingDialogHelper.hidePageLoading(this)
            }

        }
    }

    /**
     * Back goes through the same draft prompt as the close icon instead of finishing directly.
     */
    override fun onBackPressed() {
        showSaveDraftDialog()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_close -> showSaveDraftDialog()
            R.id.iv_show_copy -> {
                // Toggles the cc and bcc rows together. Hiding them also hides their add icons,
                // which a focus change may have left visible.
                binding.ivShowCopy.isSelected = !binding.ivShowCopy.isSelected
                if (binding.ivShowCopy.isSelected) {
                    binding.tvCopyTitle.visibility = View.VISIBLE
                    binding.tvBcopyTitle.visibility = View.VISIBLE
                    binding.tflCopy.visibility = View.VISIBLE
                    binding.tflBcopy.visibility = View.VISIBLE
                    binding.viewLine2.visibility = View.VISIBLE
                    binding.viewLine3.visibility = View.VISIBLE

                } else {
                    binding.tvCopyTitle.visibility = View.GONE
                    binding.tvBcopyTitle.visibility = View.GONE
                    binding.tflCopy.visibility = View.GONE
                    binding.tflBcopy.visibility = View.GONE
                    binding.ivAddCopy.visibility = View.GONE
                    binding.ivAddBcopy.visibility = View.GONE
                    binding.viewLine2.visibility = View.GONE
                    binding.viewLine3.visibility = View.GONE
                }
            }
            // Both pickers go through a permission request first; the request code later tells
            // onActivityResult how to treat the result.
            R.id.iv_file -> pick(PICK_FILE)
            R.id.iv_img -> pick(PICK_IMAGE)
            R.id.tv_send -> {
                // An empty subject does not block sending; it opens a dialog whose confirm button
                // calls sendEmail anyway.
                if (binding.etTheme.text.toString().trim().isEmpty()) {
                    showNoTitleDialog()
                } else {
                    sendEmail()
                }
            }
            // currentAddType is set before launching so the shared result callback knows which
            // field to fill. The picker receives the earlier picks that still have a map entry,
            // and isReceive is true only for the to field.
            R.id.iv_add_receive -> {
                currentAddType = 0
                val expandList = mutableListOf<SelectAccountBean?>()
                selectReceive.forEach {
                    // Picks whose chip was removed since are no longer recipients.
                    if (recvMap.containsKey(it.email)) expandList.add(it)
                }
                val intent = Intent(this, SelectEmailReceiveActivity::class.java)
                intent.putExtra("isReceive", true)
                intent.putExtra("lastSelectList", expandList as Serializable)
                selectLauncher.launch(intent)
            }
            R.id.iv_add_copy -> {
                currentAddType = 1
                val expandList = mutableListOf<SelectAccountBean?>()
                selectCopy.forEach {
                    if (ccMap.containsKey(it.email)) expandList.add(it)
                }
                val intent = Intent(this, SelectEmailReceiveActivity::class.java)
                intent.putExtra("isReceive", false)
                intent.putExtra("lastSelectList", expandList as Serializable)
                selectLauncher.launch(intent)
            }
            R.id.iv_add_bcopy -> {
                currentAddType = 2
                val expandList = mutableListOf<SelectAccountBean?>()
                selectBcopy.forEach {
                    if (bccMap.containsKey(it.email)) expandList.add(it)
                }
                val intent = Intent(this, SelectEmailReceiveActivity::class.java)
                intent.putExtra("isReceive", false)
                intent.putExtra("lastSelectList", expandList as Serializable)
                selectLauncher.launch(intent)
            }
            R.id.bt_switch_email -> {//切换邮箱账号
                switchAccountDialog.show(supportFragmentManager, "switch_account")
            }
        }
    }

    /**
     * Turns the three chip fields back into addresses and wraps the body and attachments into a
     * MimeMultipart. It then asks the view model to send through currentAccount into sendFolder;
     * the result arrives in sendEmailLiveData.
     */
    private fun sendEmail() {
        hideInput()

        // Cleared first so that the observer reports the outcome as a send even if a draft save
        // ran earlier.
        isDraft = false

        // This check also covers the path from the no-subject dialog, which calls sendEmail
        // without checking recipients.
        if (receiveAdapter.datas.isEmpty()) {
            ToastUtils.showShort("收件人不能为空")
            return
        }

        val subject = binding.etTheme.text.toString().trim()

        val receiveList = mutableListOf<InternetAddress>()
        val recvUsed = mutableMapOf<String, Int>()
        // A chip whose text is not a map value is taken as a typed address. Otherwise repeated
        // names are handed out in order. With recvMap {a@x=Li, b@x=Li} and chips Li, Li, the first
        // gets n=0 and a@x and the second gets n=1 and b@x. A third Li would clamp to the last
        // match, b@x.
        receiveAdapter.datas.forEach {
            val email: String = if (!recvMap.values.contains(it)) it else {
                val matches = recvMap.filterValues { v -> v == it }.keys.toList()
                val n = recvUsed[it] ?: 0
                recvUsed[it] = n + 1
                matches[minOf(n, matches.size - 1)]
            }
            receiveList.add(InternetAddress(email, it))

        }
        val copyList = mutableListOf<InternetAddress>()
        // Cc and bcc look up the first map entry whose value equals the chip text and use its key
        // as the address. For example, ccMap {c@x=Wang} maps chip Wang to c@x, while a chip d@y
        // stays d@y.
        copyAdapter.datas.forEach {
            val email: String = if (!ccMap.values.contains(it)) it else {
                val index = ccMap.values.indexOf(it)
                ccMap.keys.elementAt(index)
            }
            copyList.add(InternetAddress(email, it))
        }
        val bcopyList = mutableListOf<InternetAddress>()
        bcopyAdapter.datas.forEach {
            val email: String = if (!bccMap.values.contains(it)) it else {
                val index = bccMap.values.indexOf(it)
                bccMap.keys.elementAt(index)
            }
            bcopyList.add(InternetAddress(email, it))
        }

        // The body comes from getContent, so a reply with no edits sends the quote header and the
        // original mail.
        val allContent = getContent()

        // The HTML body goes in as part 0, and the running index places each attachment after it
        // in list order.
        val mimeMultipart = MimeMultipart()
        var index = 0

        //正文
        val contentBody = MimeBodyPart()
        contentBody.setContent(allContent, "text/html; charset=utf-8")
        mimeMultipart.addBodyPart(contentBody, index++)
        //附件
        attachAdapter.items?.forEach {
            val file = it
            // File names are encoded with MimeUtility so that non-ASCII names survive in the part
            // header. The file itself is read from its local path through FileDataSource.
            val fileName: String = MimeUtility.encodeText(file.name)
            val attachBody = MimeBodyPart()
            val ds: DataSource = FileDataSource(File(it.path))
            val dh = DataHandler(ds)
            attachBody.dataHandler = dh
            attachBody.fileName = fileName
            attachBody.disposition = Part.ATTACHMENT
            mimeMultipart.addBodyPart(attachBody, index++)
        }

        // The loading page stays up until the sendEmailLiveData observer hides it.
        LoadingDialogHelper.showPageLoading(
            this, false
        )
        viewModel.sendEmail(
            currentAccount!!,
            subject,
            receiveList,
            copyList,
            bcopyList,
            mimeMultipart,
            sendFolder
        )
    }

    /**
     * Builds the same recipients and MimeMultipart as sendEmail but sets isDraft and skips the
     * empty-recipient check, so a draft with no recipients can still be saved into draftFolder.
     * The shared observer then reports save success or failure.
     */
    private fun saveDraft() {
        hideInput()
        isDraft = true

        val subject = binding.etTheme.text.toString().trim()

        val receiveList = mutableListOf<InternetAddress>()
        val recvUsed = mutableMapOf<String, Int>()
        receiveAdapter.datas.forEach {
            val email: String = if (!recvMap.values.contains(it)) it else {
                val matches = recvMap.filterValues { v -> v == it }.keys.toList()
                val n = recvUsed[it] ?: 0
                recvUsed[it] = n + 1
                matches[minOf(n, matches.size - 1)]
            }
            receiveList.add(InternetAddress(email, it))

        }
        val copyList = mutableListOf<InternetAddress>()
        copyAdapter.datas.forEach {
            val email: String = if (!ccMap.values.contains(it)) it else {
                val index = ccMap.values.indexOf(it)
                ccMap.keys.elementAt(index)
            }
            copyList.add(InternetAddress(email, it))
        }
        val bcopyList = mutableListOf<InternetAddress>()
        bcopyAdapter.datas.forEach {
            val email: String = if (!bccMap.values.contains(it)) it else {
                val index = bccMap.values.indexOf(it)
                bccMap.keys.elementAt(index)
            }
            bcopyList.add(InternetAddress(email, it))
        }

        val allContent = getContent()

        val mimeMultipart = MimeMultipart()
        var index = 0

        //正文
        val contentBody = MimeBodyPart()
        contentBody.setContent(allContent, "text/html; charset=utf-8")
        mimeMultipart.addBodyPart(contentBody, index++)
        //附件
        attachAdapter.items?.forEach {
            val file = it
            val fileName: String = MimeUtility.encodeText(file.name)
            val attachBody = MimeBodyPart()
            val ds: DataSource = FileDataSource(File(it.path))
            val dh = DataHandler(ds)
            attachBody.dataHandler = dh
            attachBody.fileName = fileName
            attachBody.disposition = Part.ATTACHMENT
            mimeMultipart.addBodyPart(attachBody, index++)
        }

        LoadingDialogHelper.showPageLoading(
            this, false
        )

        viewModel.saveDraft(
            currentAccount!!,
            subject,
            receiveList,
            copyList,
            bcopyList,
            mimeMultipart,
            draftFolder
        )
    }

    /**
     * Handles the file and image pickers started through pick; a result other than RESULT_OK, or
     * one with no URI, is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PICK_FILE) {
                val uri = data?.data
                uri?.let {
                    // The resolved path is only logged; the copy reads from the URI through the
                    // content resolver.
                    val filePath = UriUtils.getRealFilePath(this, it)
                    Log.d("test", "===file path===" + filePath)
                    val fileName = UriUtils.getFileNameByUri(this, it)
                    copyfile(it, fileName)
                }
            } else if (requestCode == PICK_IMAGE) {
                val uri = data?.data
                uri?.let {
                    val filePath = UriUtils.getRealFilePath(this, it)
                    Log.d("test", "===file path===" + filePath)
                    // Picked images are compressed and uploaded rather than attached; the result
                    // comes back through imgUrlLivedata and is inserted into the body.
                    compressPic(this, null, it) {
                        viewModel.uploadImg(it.absolutePath)
                    }
                }
            }
        }
    }

    /**
     * Copies a picked URI into folderPath on the IO dispatcher, then adds it as an attachment on
     * the main thread together with its byte count. Any exception, including a rejected name, ends
     * with a stack trace and a toast.
     */
    private fun copyfile(uri: Uri, fileName: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                var byteum = 0L
                val inputStream = contentResolver.openInputStream(uri)

                val file = File(folderPath)
                if (!file.exists()) {
                    file.mkdirs()
                }
                inputStream?.let {
                    val target = File(
                        folderPath + "/" + fileName
                    )
                    // Rejects names that resolve outside folderPath. For example, "../x"
                    // canonicalises to the parent directory and no longer starts with folderPath
                    // plus a separator.
                    if (!target.canonicalPath.startsWith(file.canonicalPath + File.separator)) {
                        it.close()
                        throw SecurityException("Invalid file name: $fileName")
                    }
                    val fos = FileOutputStream(target)
                    val inputStream1 = BufferedInputStream(it)
                    val outputStream = BufferedOutputStream(fos)

                    // Copies in 1024-byte chunks, flushing each chunk and adding its length to the
                    // byte total; the loop runs while read returns a positive count.
                    val buffer = ByteArray(1024)
                    var len = inputStream1.read(buffer)
                    while (len > 0) {
                        outputStream.write(buffer, 0, len)
                        byteum += len.toLong()
                        outputStream.flush()
                        len = inputStream1.read(buffer)
                    }
                    outputStream.close()
                    fos.close()
                    // The attachment is added on the main thread because it updates the list view;
                    // the byte total is passed wrapped in a Ref.LongRef.
                    withContext(Dispatchers.Main) {
                        AddAttachmentBlock(this@WriteEmailActivity, fileName, Ref.LongRef().apply { element = byteum })()
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.showShort("无法打开文件")
            }
        }
    }

    /**
     * Requests storage permission and hands the request code, along with this activity, to
     * PickPermissionCallback.
     */
    fun pick(code: Int) {
        PermissionUtil.reqPermission(
            PickPermissionCallback(code, this),
            "android.permission.WRITE_EXTERNAL_STORAGE"
        )
    }


    /**
     * Builds the HTML body. A new mail wraps mContent in a minimal html page. For an existing
     * mail, typed content is returned as is. With no typed content, it returns the stored draft
     * body when isFromDraft is set. Otherwise it returns a quote block (sender, recipients, cc if
     * present, send time, subject) above the original content.
     */
    internal fun getContent(): String {
        val stringBuilder: StringBuilder = StringBuilder()
        if (isCreate) {
            stringBuilder.append("<html>")
                .append("<head>")
                .append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=GB18030\">")
                .append("</head>")
                .append("<body>")
                .append("<div>")
                .append(mContent)
                .append("</div>")
                .append("<br>")
                .append("</body>")
                .append("</html>")

            return stringBuilder.toString()
        } else {
            if (mContent.isEmpty()) {
                if (isFromDraft) {
                    stringBuilder.append(oldEmail!!.content)
                } else {
                    stringBuilder.append("<br>")
                    stringBuilder.append("<div style=\"font-size:10px;color:#878D94;margin-top:12px;\"><span>")
                        .append("----------------").append(
                            when (replyType) {
                                1, 2 -> "回复的邮件"
                                3 -> "转发的邮件"
                                else -> "原始邮件"
                            }
                        ).append("----------------").append("</span></div>")
                    stringBuilder.append("<div style=\"background-color:#F4F4F4;font-size:12px;color:#878D94;padding:12px;border-radius: 8px; margin-top:4px;margin-bottom:16px\"><span>发件人： ")
                        .append(oldEmail!!.sender).append("</span><br>")
                    stringBuilder.append("<span>收件人： ").append(oldEmail!!.receiveTo)
                        .append("</span><br>")
                    stringBuilder.append(
                        if (oldEmail!!.receiveCc.isNullOrBlank()) {
                            ""
                        } else {
                            "<span>抄送： ${oldEmail!!.receiveCc}</span><br>"
                        }
                    )
                    stringBuilder.append("<span>日期： ")
                        .append(TimeUtil.getTimeString(oldEmail!!.sendTime, "yyyy-MM-dd HH:mm:ss"))
                        .append("</span><br>")
                    stringBuilder.append("<span>主题： ").append(oldEmail!!.title)
                        .append("</span><br></div>")
                    stringBuilder.append(oldEmail!!.content)
                }
            } else {
                stringBuilder.append(mContent)
            }

            Log.e("test", "发件内容：$stringBuilder")
            return stringBuilder.toString()
        }

    }

    /**
     * Closes at once when the to and cc fields, the subject, the body and the attachments are all
     * empty. Otherwise it offers save at index 0, which runs saveDraft and finishes only on
     * success, or discard at index 1, which finishes without saving.
     */
    private fun showSaveDraftDialog() {
        if (receiveAdapter.datas.isEmpty() && copyAdapter.datas.isEmpty() && binding.etTheme.text.toString().trim()
                .isEmpty() && mContent.isEmpty() && attachAdapter.items?.isEmpty() ?: true
        ) {
            finish()
            return
        }
        val list = mutableListOf<String>()
        list.add("保存草稿")
        list.add("删除草稿")
        val dialog = CommonSheetDialog(list) {
            if (it == 0) {
                saveDraft()
            } else if (it == 1) {
                finish()
            }
        }
        // Colours the discard option, index 1.
        dialog.setTextColor(1, ContextCompat.getColor(this, R.color.color_fe6c6c))

        dialog.setTitle("是否保存草稿？")
        dialog.show(supportFragmentManager, "delete")
    }

    /**
     * Warns about an empty subject; the positive button sends anyway, and the negative one only
     * dismisses the dialog.
     */
    private fun showNoTitleDialog() {
        val dialog = CustomDialog.Builder(this)
            .setDrawTop(
                ContextCompat.getDrawable(
                    this, R.mipmap.yellow_cicle_mark
                )
            )
            .setTitle("当前提示")
            .setMessage("邮件没有填写主题")
            .setPositiveButton(
                "继续发送",
                { dialogInterface, _ ->
                    //发送
                    sendEmail()
                    dialogInterface.dismiss()
                })
            .setNegativeButton("取消", { dialogInterface, _ ->
                dialogInterface.dismiss()
            })
            .setButtonDefaultTextColor(R.color.color_666666)
            .setButtonTextColor(CustomDialog.Builder.TextColorType.LEFT, R.color.color_06cbad)
            .create()
        dialog.show()
    }

    /**
     * Shows contacts whose name or email contains the typed text (String.contains, so
     * case-sensitive) in a dropdown under the active field, building a new adapter and PopupWindow
     * on each call. A tap adds the contact to the field named by currentAddType unless its address
     * is already there, then clears the typed text.
     */
    private fun showAccountLinkPop(linkString: String) {
        accountLinkAdapter =
            EmailAccountLinkAdapter(this, linkString) {
                // Ignores a position at or past the item count.
                if (accountLinkAdapter.itemCount <= it)
                    return@EmailAccountLinkAdapter
                val selectItem = accountLinkAdapter.getItem(it)
                if (currentAddType == 0) {
                    if (!recvMap.keys.contains(selectItem.email)) {
                        selectReceive.add(selectItem)
                        recvMap[selectItem.email] = selectItem.name
                        binding.tflReceive.addItem(selectItem.name)
                        binding.tflReceive.editText?.setText("")
                    } else {
                        ToastUtils.showShort("已包含该收件人")
                    }
                } else if (currentAddType == 1) {
                    if (!ccMap.keys.contains(selectItem.email)) {
                        selectCopy.add(selectItem)
                        ccMap[selectItem.email] = selectItem.name
                        binding.tflCopy.addItem(selectItem.name)
                        binding.tflCopy.editText?.setText("")
                    } else {
                        ToastUtils.showShort("已包含该抄送人")
                    }
                } else {
                    if (!bccMap.keys.contains(selectItem.email)) {
                        selectBcopy.add(selectItem)
                        bccMap[selectItem.email] = selectItem.name
                        binding.tflBcopy.addItem(selectItem.name)
                        binding.tflBcopy.editText?.setText("")
                    } else {
                        ToastUtils.showShort("已包含该密送人")
                    }
                }
            }.apply { setShowEmptyView(false) }

        val popBinding = PopEmailAccountLinkBinding.inflate(layoutInflater, null, false)
        popBinding.rvAccount.layoutManager = LinearLayoutManager(this)
        popBinding.rvAccount.adapter = accountLinkAdapter
        accountPop =
            PopupWindow(popBinding.root, ScreenUtil.dip2px(this, 200f), WindowManager.LayoutParams.WRAP_CONTENT)
        accountPop!!.isOutsideTouchable = true
        //过滤
        val filterList = mutableListOf<SelectAccountBean>()
        companyAccountList.forEach {
            if (it.name.contains(linkString) || it.email.contains(linkString)) {
                filterList.add(it)
            }
        }
        accountLinkAdapter.updateItems(filterList)
        accountPop?.showAsDropDown(
            when (currentAddType) {
                0 -> binding.tflReceive
                1 -> binding.tflCopy
                else -> binding.tflBcopy
            }
        )
    }

    /**
     * Tells the base class which view model type to supply as viewModel.
     */
    override fun getViewModel(): Class<EmailViewModel> {
        return EmailViewModel::class.java
    }

}
