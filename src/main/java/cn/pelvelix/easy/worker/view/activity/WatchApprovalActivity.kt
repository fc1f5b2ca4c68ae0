/*
 * Loads an approval from two sources at once. The presenter fetches the detail, which
 * refreshInfoView renders into the read-only form, the watermark and the action buttons.
 * ApprovalViewModel fetches and posts comments, uploads comment attachments and builds the PDF.
 * load is the single refresh path, called at start, on pull to refresh, after a successful action
 * and when a launched screen answers RESULT_OK. detail holds the last approval that was loaded,
 * and submitAgain and exportPdf do nothing until it arrives.
 */
package cn.pelvelix.easy.worker.view.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pelvelix.comeasy.bean.ApprovalDetailsBean
import cn.pelvelix.comeasy.utils.Extension.showRound
import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.comeasy.view.base.BaseEmptyActivity
import cn.pelvelix.easy.worker.R
import cn.pelvelix.easy.worker.databinding.ActivityWatchApprovalBinding
import cn.pelvelix.easy.worker.net.bean.ApprovalCommentBean
import cn.pelvelix.easy.worker.net.mvp.contract.WatchApprovalContract
import cn.pelvelix.easy.worker.net.mvp.presenter.WatchApprovalPresenter
import cn.pelvelix.easy.worker.view.adapter.ApprovalCommentAdapter
import cn.pelvelix.easy.worker.view.dialog.AddCommentDialog
import cn.pelvelix.easy.worker.view.viewmodel.ApprovalViewModel
import cn.pelvelix.lowcode.LowCodeView
import cn.pelvelix.material.widget.toast.ToastUtils
import com.google.gson.Gson
import com.pelvelix.utils.ScreenUtil
import java.io.File

/**
 * One approval: the filled form (read only), its comments, and the actions the current user may
 * take. The current approver agrees or refuses with an opinion (BottomEditActivity sends
 * `approval/approval`) or transfers it (SelectTransApprovalActivity); the applicant may submit a
 * finished one again. Anyone may comment and export it as PDF. Opened with a "key" bundle whose
 * "fkey" is the flow path id; it returns RESULT_OK once the approval changed.
 */
class WatchApprovalActivity : BaseEmptyActivity<WatchApprovalPresenter, ActivityWatchApprovalBinding>(),
    WatchApprovalContract.View {

    /**
     * An id of 0 or less stops onCreate before anything is loaded.
     */
    private var flowPathId = -1
    /**
     * Null until the presenter delivers the detail; submitAgain and exportPdf return early while
     * it is null.
     */
    private var detail: ApprovalDetailsBean? = null
    private lateinit var lowCodeView: LowCodeView
    private lateinit var viewModel: ApprovalViewModel
    private lateinit var commentAdapter: ApprovalCommentAdapter
    /**
     * Kept so a successful comment can dismiss the dialog and an uploaded attachment can be added
     * to it; it is cleared after success.
     */
    private var commentDialog: AddCommentDialog? = null

    /**
     * The attachment being uploaded; its url arrives through fileUrlLivedata.
     */
    private var uploadingAttach: cn.pelvelix.comeasy.bean.UploadFileBean? = null

    /**
     * Picked files are copied into the cache's "comment" folder and uploaded at once; a null
     * localPath is sent as an empty path.
     */
    private val attachmentPicker = AttachmentPicker(this, "comment") { file ->
        uploadingAttach = file
        viewModel.uploadFile(file.localPath ?: "")
    }

    /**
     * Agreeing, refusing and transferring happen on other screens, which answer RESULT_OK when
     * they changed the approval.
     */
    private val actionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // setResult is repeated here so the caller learns of the change even if the user later
        // leaves with back.
        if (it.resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            load()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt falls back to -1, and the elvis covers a missing bundle, so both cases are then
        // rejected by the id check.
        flowPathId = intent.getBundleExtra("key")?.getInt("fkey", -1) ?: -1
        viewModel = ViewModelProvider(this)[ApprovalViewModel::class.java]
        lowCodeView = LowCodeView(this)
        // The form view is created in code and appended as the last child of rootView.
        viewBinding.rootView.addView(lowCodeView)

        // Pull to refresh starts only when the content is scrolled to the top, so scrolling up
        // inside the form is not read as a refresh.
        viewBinding.refreshView.setInterceptChecker { viewBinding.scrollLayout.scrollY == 0 }
        viewBinding.refreshView.setOnRefreshListener { load() }

        commentAdapter = ApprovalCommentAdapter(this)
        commentAdapter.setShowEmptyView(false)
        viewBinding.rvComment.layoutManager = LinearLayoutManager(this)
        // With nested scrolling off, the comment list scrolls together with scrollLayout instead
        // of on its own.
        viewBinding.rvComment.isNestedScrollingEnabled = false
        viewBinding.rvComment.adapter = commentAdapter

        viewBinding.rlAddComment.setOnClickListener { if (ScreenUtil.isValidClick()) showCommentDialog() }
        viewBinding.approvalAgree.setOnClickListener { if (ScreenUtil.isValidClick()) openOpinion(ACTION_AGREE) }
        viewBinding.approvalRefuse.setOnClickListener { if (ScreenUtil.isValidClick()) openOpinion(ACTION_REFUSE) }
        viewBinding.approvalTrans.setOnClickListener { if (ScreenUtil.isValidClick()) openTransfer() }
        // The again and renew buttons run the same code; showActions decides which of them is
        // visible.
        viewBinding.approvalAgainCommit.setOnClickListener { if (ScreenUtil.isValidClick()) submitAgain() }
        viewBinding.approvalRenewCommit.setOnClickListener { if (ScreenUtil.isValidClick()) submitAgain() }
        viewBinding.ivPrint.setOnClickListener { if (ScreenUtil.isValidClick()) exportPdf() }

        // Observers are attached before the id check, so they exist even when the id is invalid
        // and nothing is loaded.
        observeViewModel()
        if (flowPathId <= 0) {
            ToastUtils.showShort("数据错误，请退出重试")
            return
        }
        load()
    }

    private fun observeViewModel() {
        viewModel.commentListLiveData.observe(this) { list ->
            commentAdapter.updateItems(list)
            // A null or empty list hides the comment section, and the title then counts 0; three
            // comments give 评论(3).
            viewBinding.clComment.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
            viewBinding.tvCommentTitle.text = "评论(${list?.size ?: 0})"
        }
        viewModel.approvalCommentLiveData.observe(this) { success ->
            if (success) {
                ToastUtils.showShort("评论成功")
                // Once the dialog is cleared, a later upload result has no dialog to land in and
                // is dropped.
                commentDialog?.dismiss()
                commentDialog = null
                // Only the comments are fetched again, not the approval itself.
                viewModel.getCommentList(flowPathId)
            } else {
                ToastUtils.showShort("评论失败")
            }
        }
        viewModel.fileUrlLivedata.observe(this) { url ->
            val file = uploadingAttach ?: return@observe
            uploadingAttach = null
            if (url.isNullOrEmpty()) {
                ToastUtils.showShort("附件上传失败")
            } else {
                file.url = url
                commentDialog?.updateAttach(file)
            }
        }
        viewModel.getPDFLiveData.observe(this) { file ->
            file?.let { openPdf(it) }
        }
    }

    private fun load() {
        // If mPresenter is null, only the comments reload.
        mPresenter?.getApprovalInfoWith(flowPathId)
        viewModel.getCommentList(flowPathId)
    }

    override fun refreshInfoView(detail: ApprovalDetailsBean) {
        this.detail = detail
        // title is preferred, then flowTitle, and otherwise an empty title is shown.
        viewBinding.pageTitle.text = detail.title ?: detail.flowTitle ?: ""
        viewBinding.ivHeader.showRound(detail.avatar ?: "", R.mipmap.icon_header, 4)
        when (detail.status) {
            STATUS_PASSED -> {
                viewBinding.watermark.visibility = View.VISIBLE
                viewBinding.watermark.setImageResource(R.mipmap.icon_agree)
            }
            STATUS_REFUSED -> {
                viewBinding.watermark.visibility = View.VISIBLE
                viewBinding.watermark.setImageResource(R.mipmap.red_reject_icon)
            }
            else -> viewBinding.watermark.visibility = View.GONE
        }
        // The form is shown read only; the approver's permissions on single fields come from the
        // template.
        lowCodeView.setData(detail, null, false, null, true)
        // The action buttons are recomputed on every load, so they follow status changes after an
        // action.
        showActions(detail)
    }

    /**
     * The current approver of a running approval gets agree, refuse and transfer; the applicant of
     * a finished one may submit it again.
     */
    private fun showActions(detail: ApprovalDetailsBean) {
        // Agree, refuse and transfer need both isThisApproval == 1 and a running status; for
        // example, a running approval with isThisApproval 0 shows none of them.
        val approving = detail.isThisApproval == 1 && detail.status == STATUS_RUNNING
        val isApplicant = UserInfoUtil.checkIsCreaterWith(detail.uuid)
        // For an applicant, a refused (1) or returned (5) approval gives renew. Passed (2), or any
        // other status that is not running, gives again, because again only excludes running and
        // the renew cases.
        val renew = isApplicant && (detail.status == STATUS_REFUSED || detail.status == STATUS_RETURNED)
        val again = isApplicant && !renew && detail.status != STATUS_RUNNING
        viewBinding.otherApproval.visibility = if (approving) View.VISIBLE else View.GONE
        viewBinding.approvalRenewCommit.visibility = if (renew) View.VISIBLE else View.GONE
        viewBinding.approvalAgainCommit.visibility = if (again) View.VISIBLE else View.GONE
        // approving requires a running status, while renew and again both exclude it, so the
        // approver buttons and the resubmit group never show together.
        viewBinding.selfApproval.visibility = if (!approving && (renew || again)) View.VISIBLE else View.GONE
    }

    /**
     * Opens the opinion sheet, which sends the decision together with the form's current values.
     */
    private fun openOpinion(action: Int) {
        // If the form returns no submit data, the opinion sheet is not opened.
        val showData = lowCodeView.submitData ?: return
        val intent = Intent(this, BottomEditActivity::class.java)
            .putExtra("fkey", flowPathId)
            .putExtra("skey", action.toString())
            .putExtra("showData", Gson().toJson(showData))
        actionLauncher.launch(intent)
    }

    private fun openTransfer() {
        val bundle = Bundle()
        bundle.putInt("fkey", flowPathId)
        // The transfer screen reads fkey from a bundle under "key", whereas BottomEditActivity
        // receives fkey as a top-level extra.
        actionLauncher.launch(Intent(this, SelectTransApprovalActivity::class.java).putExtra("key", bundle))
    }

    /**
     * Opens the approval form of the same flow, filled with this approval's values and approvers.
     */
    private fun submitAgain() {
        val source = detail ?: return
        val intent = Intent(this, CreateApprovalActivity::class.java)
            .putExtra("key", source.flowId)
        // Extras are added only when present; tempShowData is passed in its toString form and
        // stepInfoList as JSON.
        source.tempShowData?.let { intent.putExtra("sourceData", it.toString()) }
        source.stepInfoList?.let { intent.putExtra("stepInfoList", Gson().toJson(it)) }
        // Started without a result callback, so submitting again does not refresh this screen.
        startActivity(intent)
    }

    private fun showCommentDialog() {
        val dialog = AddCommentDialog({ attachmentPicker.pick() }) { files, text ->
            val user = UserInfoUtil.getSPUserInfo()
            viewModel.addComment(
                ApprovalCommentBean(
                    flowPathId = flowPathId,
                    userId = user?.userId ?: "",
                    avatar = user?.avatar ?: "",
                    showName = UserInfoUtil.getShownName(user),
                    remark = text ?: "",
                    attachmentList = files ?: emptyList()
                )
            )
        }
        commentDialog = dialog
        dialog.show(supportFragmentManager, "add comment")
    }

    private fun exportPdf() {
        val source = detail ?: return
        // pdfTitle, then title, then the id names the file. Path separators are replaced so the
        // name stays one segment, so "A/B" becomes "A_B.pdf".
        val name = (source.pdfTitle ?: source.title ?: flowPathId.toString()).replace(File.separatorChar, '_')
        // The PDF goes to an "approval" folder in external cache, or in internal cache when
        // external storage is unavailable.
        val dir = File(externalCacheDir ?: cacheDir, "approval")
        viewModel.getPDFFile(dir.absolutePath, "$name.pdf", flowPathId)
    }

    private fun openPdf(file: File) {
        try {
            // getUriForFile throws IllegalArgumentException for a file outside the provider's
            // paths. That case and a device with no PDF viewer both fall back to telling the user
            // where the file was saved.
            val uri = FileProvider.getUriForFile(this, "$packageName.provider", file)
            val intent = Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/pdf")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtils.showShort("已保存至${file.absolutePath}")
        } catch (e: IllegalArgumentException) {
            ToastUtils.showShort("已保存至${file.absolutePath}")
        }
    }

    @Deprecated("The attachment picker starts its pickers with startActivityForResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded because the picker's camera, gallery and file results come back through this
        // deprecated callback.
        attachmentPicker.onActivityResult(requestCode, resultCode, data)
    }

    override fun approvalResultSuccess() {
        ToastUtils.showShort("操作成功")
        // Marks the approval as changed for the caller, then reloads both the detail and the
        // comments.
        setResult(RESULT_OK)
        load()
    }

    override fun onComplete() {
        // Stops the pull-to-refresh loading state that load may have started.
        viewBinding.refreshView.finishLoading()
    }

    override fun getViewBinding(): ActivityWatchApprovalBinding =
        ActivityWatchApprovalBinding.inflate(layoutInflater)

    override fun createPresenter(): WatchApprovalPresenter = WatchApprovalPresenter()

    override fun getActivityTitle(): String = "审批详情"

    companion object {
        // approval/approval 的 action
        const val ACTION_AGREE = 1
        const val ACTION_REFUSE = 2

        // ApprovalDetailsBean.status
        const val STATUS_RUNNING = 0
        const val STATUS_REFUSED = 1
        const val STATUS_PASSED = 2
        /**
         * Any other status gets no watermark. For the applicant it shows the again button, since
         * again excludes only running, refused and returned.
         */
        const val STATUS_RETURNED = 5
    }
}
