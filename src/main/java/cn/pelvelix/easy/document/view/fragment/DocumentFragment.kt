/*
 * Home screen of the document feature, showing a folder list and a recently viewed list, both fed
 * by DocumentViewModel LiveData. initView must create both adapters before the initData observers
 * push items into them. onResume reloads the document list each time. Tapping a folder opens
 * DocumentActivity, going through a password dialog for locked folders. Tapping a recent file
 * opens a preview and saves a new updateTime, and the recent list is held to at most 20 entries by
 * deleting the oldest one.
 */
package cn.pelvelix.easy.document.view.fragment

import android.content.Intent
import android.util.Log
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pelvelix.comeasy.utils.FileUtils
import cn.pelvelix.comeasy.utils.TimeUtil
import cn.pelvelix.comeasy.view.ImagePreviewActivity
import cn.pelvelix.comeasy.view.widget.passwordInput.PasswordInputView
import cn.pelvelix.common.mvvm.base.BaseDatabindingFragment
import cn.pelvelix.common.mvvm.utils.StatusbarUtils
import cn.pelvelix.easy.document.R
import cn.pelvelix.easy.document.databinding.FragmentDocumentBinding
import cn.pelvelix.easy.document.room.entity.DocumentBean
import cn.pelvelix.easy.document.view.adapter.FileListAdapter
import cn.pelvelix.easy.document.view.adapter.FolderListAdapter
import cn.pelvelix.easy.document.viewmodel.DocumentViewModel
import cn.pelvelix.material.widget.CustomDialog
import cn.pelvelix.material.widget.toast.ToastUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.pelvelix.arouter.RouteUtils
import com.pelvelix.utils.ScreenUtil
import android.view.View

class DocumentFragment : BaseDatabindingFragment<FragmentDocumentBinding, DocumentViewModel>(),
    View.OnClickListener {

    private lateinit var folderAdapter: FolderListAdapter
    private lateinit var recentlyAdapter: FileListAdapter

    private var currentDocument: DocumentBean? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_document
    }

    override fun initView() {
        binding.click = this
        // Top padding is the status bar height minus 15dp. Example: with a 72px status bar at
        // density 3, 15dp is 45px, which leaves 27px.
        binding.titleBarRoot.root.setPadding(
            0,
            StatusbarUtils.getStatusBarHeight(requireContext())
                    - ScreenUtil.dip2px(requireContext(), 15f),
            0,
            0
        )
        binding.titleBarRoot.titleBarLeftTv
            .textSize = 18f
        binding.titleBarRoot.titleBarLeftTv.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.color_333333
            )
        )

        //文件夹列表
        binding.rvFolderList.layoutManager = LinearLayoutManager(requireContext())
        // The folder is resolved from the adapter at tap time. It is opened with an empty
        // parentPath and its title as path.
        folderAdapter = FolderListAdapter(requireContext()) {
            val documentBean = folderAdapter.getItem(it)
            if (documentBean.password.isNotEmpty()) showPasswordDialog(documentBean) else ARouter.getInstance()
                .build("/document/activity/DocumentActivity")
                .withSerializable("documentBean", documentBean)
                .withSerializable("parentPath", "")
                .withSerializable("path", documentBean.title)
                .navigation()

        }
        binding.rvFolderList.adapter = folderAdapter

        //最近列表
        binding.rvRecently.layoutManager = LinearLayoutManager(requireContext())
        recentlyAdapter = FileListAdapter(requireContext()) {
            val documentBean = recentlyAdapter.getItem(it)
            //图片直接预览，其他文件进入文档预览页
            val type = FileUtils.guessMimeType(documentBean.title).toString()
            // Any MIME string containing "image" goes to ImagePreviewActivity, including image
            // types that FileListAdapter shows with the unknown icon.
            if (type.contains("image")) {
                val intent = Intent(requireContext(), ImagePreviewActivity::class.java)
                intent.putExtra("imageUrl", documentBean.resourceAddress)
                requireContext().startActivity(intent)
            } else {
                RouteUtils.gotoNextActivity(
                    "/document/activity/DocumentPreviewActivity",
                    documentBean
                )
            }
            //更新最近浏览时间
            documentBean.updateTime = TimeUtil.getTimeString(
                System.currentTimeMillis(),
                "yyyy-MM-dd HH:mm:ss"
            )
            viewModel.updateRecently(documentBean)
        }
        // isRecentLy is set before the adapter is attached, so the first bind already adds the
        // label.
        recentlyAdapter.isRecentLy = true
        binding.rvRecently.adapter = recentlyAdapter
        recentlyAdapter.setShowEmptyView(false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from a child screen refreshes the folder list.
        viewModel.getDocumentList()
    }

    override fun initData() {
        viewModel.recentlyFileList.observe(viewLifecycleOwner, {
            binding.tvRecentlyName.visibility = View.GONE
            // At 21 or more items, only the entry with the smallest updateTime string is deleted,
            // and the adapter is not updated in that pass. Example: with 21 items, one is deleted
            // and the list stays as it was until an emission of 20 or fewer.
            if (it.size > 20) {
                //最新浏览不能超过20条数据
                viewModel.deleteRecently(it.minBy { bean -> bean.updateTime })
            } else {
                //更新最近浏览列表数据
                recentlyAdapter.updateItems(it)
            }
        })

        viewModel.documentListLiveData.observe(viewLifecycleOwner, {

            // Only entries with type 1 are shown as folders; all others are dropped here.
            val folder = arrayListOf<DocumentBean>()
            it.forEach { item ->
                if (item.type == 1) {
                    folder.add(item)
                }
            }
            folderAdapter.updateItems(folder)
        })
    }

    override fun getViewModel(): Class<DocumentViewModel> {
        return DocumentViewModel::class.java
    }

    override fun onClick(v: View) {
    }

    //显示密码输入的dialog
    private fun showPasswordDialog(documentBean: DocumentBean) {

        val dialog = CustomDialog.Builder(requireContext())
            .setView(R.layout.dialog_input_password).create()
        // The close icon dismisses without navigating.
        dialog.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dialog.dismiss()
        }
        var view = dialog.findViewById<PasswordInputView>(R.id.piv_password);
        view.setOnInputListener(object : PasswordInputView.OnInputListener {
            override fun onSucess(code: String) {
                // Input shorter than 4 characters is ignored; from 4 characters on, it must equal
                // the stored password exactly.
                if (code.length >= 4) {
                    if (documentBean.password == code) {
                        dialog.dismiss()
                        ARouter.getInstance()
                            .build("/document/activity/DocumentActivity")
                            .withSerializable("documentBean", documentBean)
                            .withSerializable("parentPath", "")
                            .withSerializable("path", documentBean.title)
                            .navigation()
                    } else {
                        // On a wrong password, indices 3 down to 0 are cleared, four cells in all,
                        // so the code can be entered again.
                        for (i in 3 downTo 0) {
                            view.removeCode(i)
                        }
                        ToastUtils.showShort("密码错误")
                    }
                }
                Log.d("test", "===input===")
            }

        })
        dialog.show()
    }

}
