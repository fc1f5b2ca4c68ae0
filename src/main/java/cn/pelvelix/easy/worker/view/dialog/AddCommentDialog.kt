/*
 * Shows a bottom-anchored dialog for writing a comment with optional file attachments. Tapping the
 * attach icon calls addAttach, and updateAttach appends each file it is given to a horizontal
 * attachment list. Tapping an attachment opens its local file through a FileProvider content URI.
 * Tapping complete passes the attachments and the trimmed text to comment, but only if at least
 * one of them is present.
 */
package cn.pelvelix.easy.worker.view.dialog

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.pelvelix.comeasy.bean.UploadFileBean
import cn.pelvelix.easy.worker.R
import cn.pelvelix.easy.worker.databinding.DialogAddCommentBinding
import cn.pelvelix.easy.worker.view.adapter.CommentAttachAdapter
import cn.pelvelix.material.widget.toast.ToastUtils
import java.io.File

class AddCommentDialog(
    val addAttach: () -> Unit,
    val comment: (List<UploadFileBean>?, String?) -> Unit
) : DialogFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView, so it is only valid once the view exists.
     */
    private lateinit var binding: DialogAddCommentBinding
    /**
     * Assigned in onViewCreated, so calling updateAttach before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var attachAdapter: CommentAttachAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater,
            R.layout.dialog_add_comment, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The window is sized here rather than in onCreate because the dialog window exists only
        // once it is shown; it spans the full width at the bottom.
        dialog?.window?.run {
            setGravity(Gravity.BOTTOM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.click = this
        binding.rvAttach.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // 评论附件
        attachAdapter = CommentAttachAdapter(requireContext(), true) {
            val intent = Intent(Intent.ACTION_VIEW)
            // Lets the app that receives the intent read the content URI without file permissions
            // of its own.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            // The authority must match a FileProvider declared in the manifest; getUriForFile
            // throws IllegalArgumentException for files outside its configured paths.
            val uri: Uri = FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".provider", File(attachAdapter.getItem(it).localPath))
            intent.data = uri
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                ToastUtils.showShort("无法打开文件")
            }
        }
        attachAdapter.setShowEmptyView(false)
        binding.rvAttach.adapter = attachAdapter

        binding.etComment.isFocusableInTouchMode = true
        binding.etComment.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                val imm: InputMethodManager = requireActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(binding.etComment, 0)
            }
        }

        // 获取焦点，触发弹出键盘
        binding.etComment.post { binding.etComment.requestFocus() }
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.iv_attach -> addAttach()
            R.id.tv_complete -> {
                // 附件为空且评论内容为空时不允许添加评论
                if (attachAdapter.getItems()?.isNotEmpty() != true && binding.etComment.text.length <= 0) {
                    ToastUtils.showShort("备注不能为空")
                    return
                }
                // The dialog stays open after the callback runs.
                comment(attachAdapter.getItems(), binding.etComment.text.toString().trim())
            }
        }
    }

    fun updateAttach(uploadFileBean: UploadFileBean) {
        attachAdapter.addItem(uploadFileBean)
    }
}
