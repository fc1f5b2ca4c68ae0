/*
 * Binds a list of UploadFileBean attachments into rows and opens a row's file when it is tapped.
 * Each row shows a thumbnail or file-type icon, the file name and the size. onHolder picks the
 * icon from the file name's type; for image types it loads a rounded thumbnail from the remote
 * url, or else from the local path. A tap runs openAttach, which asks for storage permissions and
 * downloads the file if there is no local copy. It then stores the downloaded path on the bean and
 * calls itself again, so the second pass finds the file and hands it to a viewer app.
 */
package cn.pelvelix.lowcode.view.components.levelapproval.adapter

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import cn.pelvelix.comeasy.bean.UploadFileBean
import cn.pelvelix.comeasy.utils.FileUtils
import cn.pelvelix.lowcode.R
import cn.pelvelix.lowcode.databinding.ItemApprovalTransAttachBinding
import cn.pelvelix.lowcode.view.adapter.BaseEmptyAdapter
import cn.pelvelix.material.widget.loading.LoadingDialogHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.pelvelix.permission.utils.PermissionUtil
import java.io.File

/**
 * 审批转发附件
 */
class ApprovalTransAttachAdapter(val context: Context) :
    BaseEmptyAdapter<UploadFileBean, ItemApprovalTransAttachBinding>(context) {
    override fun getViewBinding(parent: ViewGroup?): ViewBinding {
        return ItemApprovalTransAttachBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun onHolder(
        holder: AdapterHolder?,
        position: Int,
        itemData: UploadFileBean?
    ) {
        holder?.viewBinding?.apply {
            // The bean is read from the adapter's list at this position rather than from itemData.
            val fileBean = getItem(position)
            val fileFullName = fileBean.name
            val fname = FileUtils.getFileName(fileFullName)
            val mimeDrawable = FileUtils.getMimeDrawable(fname)
            // The file counts as an image only when FileUtils.getMimeDrawable returns the image
            // placeholder drawable; any other result is shown as a plain type icon.
            if (mimeDrawable == R.drawable.ps_image_placeholder) {
                // A remote url is used before a local path when both are set; each branch crops
                // the image to the view and rounds its corners by 4 pixels.
                if (!fileBean.url.isNullOrEmpty()) {
                    Glide.with(context)
                        .load(fileBean.url)
                        .placeholder(R.drawable.ps_image_placeholder)
                        .transform(
                            CenterCrop(), RoundedCorners(
                                4
                            )
                        )
                        .into(ivType)
                } else if (!fileBean.localPath.isNullOrEmpty()) {
                    Glide.with(context)
                        .load(fileBean.localPath)
                        .placeholder(R.drawable.ps_image_placeholder)
                        .transform(
                            CenterCrop(), RoundedCorners(
                                4
                            )
                        )
                        .into(ivType)
                } else {
                    Glide.with(context)
                        .load("")
                        .placeholder(R.drawable.ps_image_placeholder)
                        .transform(
                            CenterCrop(), RoundedCorners(
                                4
                            )
                        )
                        .into(ivType)
                }
            } else {
                // Clearing first cancels any Glide request left over from this view's previous
                // binding, which could otherwise finish later and replace the type icon.
                Glide.with(context).clear(ivType)
                ivType.setImageResource(mimeDrawable)
            }
            tvName.text = fileBean.name
            tvSize.text = fileBean.fileSize
            root.setOnClickListener {
                openAttach(fileBean)
            }
        }
    }

    /**
     * Requests write and read external storage through PermissionUtil; nothing happens if the
     * request is denied. context must be a FragmentActivity, or the cast throws
     * ClassCastException.
     */
    fun openAttach(fileBean: UploadFileBean?) {
        val permissionList: MutableList<String> = ArrayList()
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        PermissionUtil.openPermission(
            context as FragmentActivity,
            object : PermissionUtil.OnRequestPermissionListener {
                override fun onGranted(grantedList: MutableList<String>) {
                    // The null check runs only after permission is granted, so the permission
                    // prompt still appears for a null bean.
                    if (fileBean == null) return
                    // A null or empty localPath means there is no local copy yet, so the file is
                    // downloaded into the apply folder under the external cache directory.
                    if (TextUtils.isEmpty(fileBean.localPath)) {
                        LoadingDialogHelper.showPageLoading(context, false)
                        FileUtils.downLoadFile(
                            fileBean,
                            "${(context as FragmentActivity).externalCacheDir?.absolutePath}/apply"
                        ) { filePath ->
                            LoadingDialogHelper.hidePageLoading(context)
                            // A null path means the download produced no file; the loading dialog
                            // is already hidden and nothing opens.
                            if (filePath != null) {
                                fileBean.localPath = filePath
                                // Calling openAttach again with the new localPath asks for
                                // permission once more, then takes the existing-file branch if the
                                // file is there.
                                openAttach(fileBean)
                            }
                        }
                    } else {
                        val file = File(fileBean.localPath)
                        if (!file.exists()) {
                            LoadingDialogHelper.showPageLoading(context, false)
                            FileUtils.downLoadFile(
                                fileBean,
                                "${(context as FragmentActivity).externalCacheDir?.absolutePath}/apply"
                            ) { filePath ->
                                LoadingDialogHelper.hidePageLoading(context)
                                if (filePath != null) {
                                    fileBean.localPath = filePath
                                    openAttach(fileBean)
                                }
                            }
                        } else {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                            // The authority is the package name plus ".provider". It must match a
                            // declared FileProvider whose configured paths cover this file, or
                            // getUriForFile throws IllegalArgumentException.
                            val uri: Uri = FileProvider.getUriForFile(
                                context,
                                context.applicationInfo.packageName + ".provider",
                                file
                            )
                            intent.data = uri
                            try {
                                context.startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                // No installed app can view this file type; it stays closed.
                            }
                        }
                    }
                }

                override fun onDenied(deniedList: MutableList<String>) {
                }
            },
            permissionList
        )
    }

}
