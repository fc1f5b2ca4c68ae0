/*
 * Shows the contents of one folder, opened through an ARouter route that carries the folder's
 * DocumentBean, its title as "path" and the breadcrumb of its parents as "parentPath". initData
 * reads those extras, observes the view model's document list and asks for the children of the
 * current folder's id. Each emitted list is split into folders (type 1) and files, and the two
 * groups feed two RecyclerView adapters. Tapping a folder pushes another instance of this same
 * activity, first through a password dialog when the folder has a password. Tapping a file opens
 * an image preview or the document preview page and records the file as recently opened.
 */
package cn.pelvelix.easy.document.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pelvelix.comeasy.utils.FileUtils
import cn.pelvelix.comeasy.utils.TimeUtil
import cn.pelvelix.comeasy.view.ImagePreviewActivity
import cn.pelvelix.comeasy.view.widget.passwordInput.PasswordInputView
import cn.pelvelix.common.mvvm.base.BaseDatabindingActivity
import cn.pelvelix.common.mvvm.utils.StatusbarUtils
import cn.pelvelix.easy.document.R
import cn.pelvelix.easy.document.databinding.ActivityDocumentBinding
import cn.pelvelix.easy.document.room.entity.DocumentBean
import cn.pelvelix.easy.document.view.adapter.FileListAdapter
import cn.pelvelix.easy.document.view.adapter.FolderListAdapter
import cn.pelvelix.easy.document.viewmodel.DocumentViewModel
import cn.pelvelix.material.widget.CustomDialog
import cn.pelvelix.material.widget.toast.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.pelvelix.arouter.RouteUtils
import com.pelvelix.utils.ScreenUtil

/**
 * 文件夹
 */
@Route(path = "/document/activity/DocumentActivity")
class DocumentActivity : BaseDatabindingActivity<ActivityDocumentBinding, DocumentViewModel>(),
    View.OnClickListener {
    /**
     * Folder shown on this page; it is set from the "documentBean" extra, and its id selects which
     * children are loaded.
     */
    private var currentDocument: DocumentBean? = null

    private lateinit var folderAdapter: FolderListAdapter

    private lateinit var fileAdapter: FileListAdapter

    override fun getLayoutId() = R.layout.activity_document

    override fun initView(savedInstanceState: Bundle?) {
        binding.click = this
        binding.leftDrawable =
            ContextCompat.getDrawable(this, R.mipmap.back_black)
        binding.titleString = ""
        binding.titleBarRoot.root
            .setPadding(0, StatusbarUtils.getStatusBarHeight(this), 0, ScreenUtil.dip2px(this, 10f))

        binding.rvFolderList.layoutManager = LinearLayoutManager(this)
        // The callback receives the row position. A folder with a non-empty password must pass
        // showPasswordDialog first. Any other folder opens a nested DocumentActivity whose
        // parentPath is this page's two breadcrumb texts joined, e.g. "Root>" + "Work" gives
        // "Root>Work", which the child then shows as "Root>Work>".
        folderAdapter = FolderListAdapter(this) { it ->
            val bean = folderAdapter.getItem(it)
            if (bean.password.isNotEmpty()) {
                showPasswordDialog(bean)
            } else {
                ARouter.getInstance().build("/document/activity/DocumentActivity")
                    .withSerializable("documentBean", bean)
                    .withSerializable("path", bean.title)
                    .withSerializable("parentPath", binding.tvParentPath.text.toString() + binding.tvPath.text.toString())
                    .navigation()
            }
        }
        binding.rvFolderList.adapter = folderAdapter

        binding.rvFile.layoutManager = LinearLayoutManager(this)
        fileAdapter = FileListAdapter(this) {
            val document = fileAdapter.getItem(it)
            // The guessed type is tested as a string for "image" (e.g. "image/png" goes to
            // ImagePreviewActivity with the resource address); every other result goes to the
            // document preview route with the bean.
            val tempFile = FileUtils.guessMimeType(document.title)
            if (tempFile.toString().contains("image")) {
                var intent = Intent(this, ImagePreviewActivity::class.java)
                intent.putExtra("imageUrl", document.resourceAddress)
                startActivity(intent)
            } else {
                RouteUtils.gotoNextActivity("/document/activity/DocumentPreviewActivity", document)
            }
            // Stamps the open time as "yyyy-MM-dd HH:mm:ss" on the bean before passing it to
            // updateRecently; this runs for both image and document files, after navigation has
            // been started.
            document.updateTime = TimeUtil.getTimeString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
            viewModel.updateRecently(document)
        }
        binding.rvFile.adapter = fileAdapter

    }

    override fun initData() {
        // The non-null cast throws if the extra is missing, so this screen has to be started with
        // a "documentBean" extra.
        currentDocument = intent.getSerializableExtra("documentBean") as DocumentBean
        val parentPath = intent.getStringExtra("parentPath")
        // A non-empty parent path gets a ">" separator so the two text views read as one
        // breadcrumb; at the top level the parent text stays empty.
        binding.tvParentPath.text = if (parentPath.isNullOrEmpty()) "" else "$parentPath>"
        binding.tvPath.text = intent.getStringExtra("path") ?: ""
        binding.titleString = currentDocument?.title

        // The observer writes to folderAdapter and fileAdapter, which are lateinit and assigned in
        // initView, so both must exist before the first list is delivered.
        viewModel.documentListLiveData.observe(this) {
            val folderList = ArrayList<DocumentBean>()
            val fileList = ArrayList<DocumentBean>()
            for (bean in it) {
                // Only type 1 counts as a folder; every other type value is listed as a file.
                if (bean.type == 1) {
                    folderList.add(bean)
                } else {
                    fileList.add(bean)
                }
            }
            // Section headers are only ever hidden here, never shown again, so a later non-empty
            // list relies on the layout's own visibility.
            if (folderList.isEmpty()) {
                //没有文件夹
                binding.tvFolderName.visibility = View.GONE
            }
            if (fileList.isEmpty()) {
                //没有文件
                binding.tvRecentlyName.visibility = View.GONE
            }

            // The empty layout appears only when both groups are empty; its description is hidden
            // and only the title is set.
            if (folderList.isEmpty() && fileList.isEmpty()) {
                //展示空布局
                binding.clEmpty.visibility = View.VISIBLE
                binding.emptyView.emptyDescribe.visibility = View.GONE
                binding.emptyView.emptyTitle.text = "暂无数据"
            }
            // Each emission replaces both adapters' items with freshly built lists.
            folderAdapter.updateItems(folderList)
            fileAdapter.updateItems(fileList)
        }
        // Requests this folder's children; results arrive through the observer above.
        viewModel.getDocumentList(currentDocument?.id ?: 0)
    }

    override fun onClick(view: View) {
        if (view.id == R.id.title_bar_left_iv) {
            finish()
        }
    }


    /**
     * The dialog's own layout provides the password input and a close icon; nothing happens here
     * until four or more characters are entered.
     */
    private fun showPasswordDialog(document: DocumentBean) {
        val dialog = CustomDialog.Builder(this).setView(R.layout.dialog_input_password).create()

        val inputView = dialog.findViewById<PasswordInputView>(R.id.piv_password)
        inputView.setOnInputListener(object : PasswordInputView.OnInputListener {

            override fun onSucess(code: String) {
                // On a wrong code, slots 3 down to 0 are cleared so the user can retype and a
                // toast is shown. On a match, the dialog closes and the folder opens with the same
                // extras as an unlocked folder.
                if (code.length >= 4) {
                    if (document.password != code) {
                        // index steps 3, 2, 1, 0, so removeCode is called once for each of four
                        // slots, from last to first.
                        var index = 3
                        repeat(4) {
                            inputView.removeCode(index)
                            index--
                        }
                        ToastUtils.showShort("密码错误")
                        return
                    }
                    dialog.dismiss()
                    ARouter.getInstance().build("/document/activity/DocumentActivity")
                        .withSerializable("documentBean", document)
                        .withSerializable("path", document.title)
                        .withSerializable("parentPath", binding.tvParentPath.text.toString() + binding.tvPath.text.toString())
                        .navigation()
                }
            }
        })
        val ivClose = dialog.findViewById<ImageView>(R.id.iv_close)
        ivClose.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }



    override fun getViewModel() = DocumentViewModel::class.java
}
