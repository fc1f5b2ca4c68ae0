/*
 * Lets the user choose one colleague, write a reason and attach files, then passes all three with
 * the flow path id to ApprovalViewModel.transApproval. The colleague list starts with a single
 * placeholder whose empty id makes commit refuse to send; the colleague picker's result replaces
 * it. An attachment goes from the picker to uploadFile and comes back through fileUrlLivedata,
 * with uploadingAttach pairing the picked file with the returned url. The screen closes with
 * RESULT_OK only when transApprovalLiveData reports success.
 */
package cn.pelvelix.easy.worker.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pelvelix.comeasy.bean.SelectColleaguesBean
import cn.pelvelix.comeasy.bean.UploadFileBean
import cn.pelvelix.common.mvvm.base.BaseDatabindingActivity
import cn.pelvelix.common.mvvm.utils.StatusbarUtils
import cn.pelvelix.easy.worker.R
import cn.pelvelix.easy.worker.databinding.ActivitySelectTransApprovalBinding
import cn.pelvelix.easy.worker.view.adapter.SelectTransUserAdapter
import cn.pelvelix.easy.worker.view.adapter.TransApprovalAttachAdapter
import cn.pelvelix.easy.worker.view.viewmodel.ApprovalViewModel
import cn.pelvelix.im.bean.ContactItemBean
import cn.pelvelix.material.widget.toast.ToastUtils
import com.pelvelix.utils.ScreenUtil
import java.io.File

/**
 * Transfers an approval to a colleague (`approval/transfer`) with a reason and attachments.
 * Opened with a "key" bundle whose "fkey" is the flow path id; answers RESULT_OK once transferred.
 */
class SelectTransApprovalActivity : BaseDatabindingActivity<ActivitySelectTransApprovalBinding, ApprovalViewModel>(),
    View.OnClickListener {

    /**
     * Stays -1 when the "key" bundle or its "fkey" entry is missing.
     */
    private var flowPathId = -1
    private lateinit var userAdapter: SelectTransUserAdapter
    private lateinit var attachAdapter: TransApprovalAttachAdapter

    /**
     * The attachment being uploaded; its url arrives through fileUrlLivedata.
     */
    private var uploadingAttach: UploadFileBean? = null

    /**
     * The picker copies the chosen file into the cache's "transfer" folder and then records it as
     * the pending upload; a null localPath is sent as an empty path.
     */
    private val attachmentPicker = AttachmentPicker(this, "transfer") { file ->
        uploadingAttach = file
        viewModel.uploadFile(file.localPath ?: "")
    }

    /**
     * Registered in a property initializer so registration happens before the activity starts, as
     * the result API requires.
     */
    private val colleagueLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode != RESULT_OK) return@registerForActivityResult
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val picked = (it.data?.getSerializableExtra("result") as? List<SelectColleaguesBean>)?.firstOrNull()
            ?: return@registerForActivityResult
        // Replacing the whole list drops the placeholder, so afterwards the list holds just the
        // chosen colleague.
        userAdapter.setData(listOf(ContactItemBean().apply {
            id = picked.id ?: ""
            name = picked.name ?: ""
            avatar = picked.avatar ?: ""
        }))
    }

    override fun getLayoutId(): Int = R.layout.activity_select_trans_approval

    override fun getViewModel(): Class<ApprovalViewModel> = ApprovalViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        // getInt supplies -1 for a missing key, and the elvis covers a missing bundle.
        flowPathId = intent.getBundleExtra("key")?.getInt("fkey", -1) ?: -1
        binding.click = this
        binding.leftDrawable = ContextCompat.getDrawable(this, R.mipmap.back_black)
        binding.titleString = "转交"
        // The top padding equals the status bar height so the title bar is drawn below the status
        // bar.
        binding.titleBarRoot.root.setPadding(
            0, StatusbarUtils.getStatusBarHeight(this), 0, ScreenUtil.dip2px(this, 10f)
        )

        // The first item with an empty id is the "add" slot that opens the colleague picker.
        userAdapter = SelectTransUserAdapter(this) { pickColleague() }
        binding.rvSelectUser.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvSelectUser.adapter = userAdapter
        // Seeding the placeholder is what makes the picker reachable from the list before any
        // colleague is chosen.
        userAdapter.setData(listOf(ContactItemBean().apply { id = "" }))

        // The first callback opens the clicked attachment; the second passes its argument straight
        // to removeItem.
        attachAdapter = TransApprovalAttachAdapter(this, { openAttachment(it) }) { attachAdapter.removeItem(it) }
        attachAdapter.setShowEmptyView(false)
        binding.rvAttach.layoutManager = LinearLayoutManager(this)
        binding.rvAttach.adapter = attachAdapter
    }

    override fun initData() {
        // A url arriving while nothing is pending is ignored. This covers LiveData handing its
        // last value to a newly attached observer.
        viewModel.fileUrlLivedata.observe(this) { url ->
            val file = uploadingAttach ?: return@observe
            // The pending file is cleared before the url is checked, so a failed upload does not
            // stay pending.
            uploadingAttach = null
            if (url.isNullOrEmpty()) {
                ToastUtils.showShort("附件上传失败")
            } else {
                file.url = url
                attachAdapter.addItem(file)
            }
        }
        // A false value shows nothing, and the screen stays open.
        viewModel.transApprovalLiveData.observe(this) { success ->
            if (success) {
                ToastUtils.showShort("转交成功")
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_bar_left_iv -> finish()
            R.id.iv_attach -> if (ScreenUtil.isValidClick()) attachmentPicker.pick()
            R.id.bt_commit -> if (ScreenUtil.isValidClick()) commit()
        }
    }

    private fun pickColleague() {
        colleagueLauncher.launch(Intent(this, SelectColleaguesActivity::class.java).putExtra("isMultiple", false))
    }

    private fun commit() {
        // Until a colleague is chosen, the first item is the placeholder, so its empty id stops
        // the submit.
        val targetUserId = userAdapter.getList().firstOrNull()?.id
        if (targetUserId.isNullOrEmpty()) {
            ToastUtils.showShort("请选择转交人")
            return
        }
        // The reason is trimmed, so text made only of spaces counts as empty.
        val reason = binding.etDesc.text.toString().trim()
        if (reason.isEmpty()) {
            ToastUtils.showShort("请输入转交说明")
            return
        }
        // A null attachment list is sent as an empty list.
        viewModel.transApproval(flowPathId, targetUserId, reason, attachAdapter.getItems() ?: emptyList())
    }

    private fun openAttachment(position: Int) {
        // Only attachments with a local path can be opened; an item without one does nothing.
        val path = attachAdapter.getItem(position)?.localPath ?: return
        try {
            // getUriForFile throws when the file lies outside the provider's configured paths;
            // that case and a missing viewer app both end in the catch.
            val uri = FileProvider.getUriForFile(this, "$packageName.provider", File(path))
            // The read grant lets the receiving app open the content uri.
            startActivity(Intent(Intent.ACTION_VIEW).setData(uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
        } catch (e: Exception) {
            ToastUtils.showShort("无法打开文件")
        }
    }

    @Deprecated("The attachment picker starts its pickers with startActivityForResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picker starts its pickers with startActivityForResult, so their results arrive only
        // here and must be forwarded to it.
        attachmentPicker.onActivityResult(requestCode, resultCode, data)
    }
}
