/*
 * Shows one file's name, size and a type icon, and downloads or opens it after its status is
 * checked through the view model. The bean arrives in the "key" extra. Both buttons set isDownLoad
 * and call getDocumentStatus. The documentInfoLiveData observer then either drops a deleted
 * document from recents and closes, or shows a loading page and calls downLoadFile with true to
 * open or false to only download. downloadCompleteLiveData hides that loading page.
 */
package cn.pelvelix.easy.document.view.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import cn.pelvelix.comeasy.utils.FileUtils
import cn.pelvelix.common.mvvm.base.BaseDatabindingActivity
import cn.pelvelix.common.mvvm.utils.StatusbarUtils
import cn.pelvelix.easy.document.R
import cn.pelvelix.easy.document.databinding.ActivityDocumentPreviewBinding
import cn.pelvelix.easy.document.room.entity.DocumentBean
import cn.pelvelix.easy.document.viewmodel.DocumentViewModel
import cn.pelvelix.material.widget.loading.LoadingDialogHelper
import cn.pelvelix.material.widget.toast.ToastUtils
import com.pelvelix.utils.ScreenUtil

/**
 * 文档预览页面
 */
class DocumentPreviewActivity :
    BaseDatabindingActivity<ActivityDocumentPreviewBinding, DocumentViewModel>(),
    View.OnClickListener {
    /**
     * Records which button started the status request, because the answer arrives later in the
     * documentInfoLiveData observer; true means download only.
     */
    private var isDownLoad = false
    private var documentBean: DocumentBean? = null
    override fun getLayoutId() = R.layout.activity_document_preview

    override fun initView(savedInstanceState: Bundle?) {
        binding.click = this
        binding.leftDrawable =
            ContextCompat.getDrawable(this, R.mipmap.back_black)
        binding.titleBarRoot.root
            .setPadding(0, StatusbarUtils.getStatusBarHeight(this), 0, ScreenUtil.dip2px(this, 10f))
    }

    override fun initData() {
        // The non-null cast throws when the "key" extra is missing.
        documentBean = intent.getSerializableExtra("key") as DocumentBean

        documentBean?.let {
            binding.tvFileName.text = it.title
            // The stored size is appended as it is, with no unit formatting here.
            binding.tvFileDes.text = "文件大小：" + it.size

            // The MIME type guessed from the title picks the icon. Legacy and Office Open XML
            // Word, Excel and PowerPoint types share one icon each. Any other type, images
            // included, gets the unknown icon.
            when (FileUtils.guessMimeType(it.title).toString()) {
                "application/msword" -> binding.ivFileType.setImageResource(R.mipmap.icon_word)
                "application/vnd.ms-excel" -> binding.ivFileType.setImageResource(R.mipmap.icon_excel)
                "application/vnd.ms-powerpoint" -> binding.ivFileType.setImageResource(R.mipmap.icon_ppt)
                "application/pdf" -> binding.ivFileType.setImageResource(R.mipmap.icon_pdf)
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document" -> binding.ivFileType.setImageResource(
                    R.mipmap.icon_word
                )
                "application/vnd.openxmlformats-officedocument.presentationml.presentation" -> binding.ivFileType.setImageResource(
                    R.mipmap.icon_ppt
                )
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" -> binding.ivFileType.setImageResource(
                    R.mipmap.icon_excel
                )
                else -> binding.ivFileType.setImageResource(R.mipmap.icon_unknown_type)
            }
        }

        // Hides the loading page after either mode finishes.
        viewModel.downloadCompleteLiveData.observe(this) {
            LoadingDialogHelper.hidePageLoading(this)
        }
        viewModel.documentInfoLiveData.observe(this) {
            // isDelete 1 marks a removed document: it is dropped from the recent list and the page
            // closes without downloading.
            if (it.isDelete == 1) {
                ToastUtils.showShort("当前文档已被删除")
                viewModel.deleteRecently(documentBean!!)
                finish()
            } else {
                if (isDownLoad) {
                    //下载
                    documentBean?.let {
                        LoadingDialogHelper.showPageLoading(this, false)
                        viewModel.downLoadFile(this, it, false)
                    }

                } else {
                    //打开
                    documentBean?.let {
                        LoadingDialogHelper.showPageLoading(this, false)
                        viewModel.downLoadFile(this, it, true)
                    }

                }
            }

        }

    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.title_bar_left_iv -> {
                finish()
            }
            R.id.bt_download -> {
                isDownLoad = true
                // The mode is set before the request so that the observer reads the matching value
                // when the status returns.
                viewModel.getDocumentStatus(documentBean!!.id)
            }
            R.id.bt_open -> {
                isDownLoad = false
                viewModel.getDocumentStatus(documentBean!!.id)
            }
        }
    }


    override fun getViewModel() = DocumentViewModel::class.java


}
