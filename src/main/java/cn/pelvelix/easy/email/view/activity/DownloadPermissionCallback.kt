/*
 * Handles the result of a storage permission request made before downloading an email's
 * attachments. When permission is granted, it shows a loading page and asks the view model to
 * download all the given attachments. When it is refused, it only shows a toast.
 */
package cn.pelvelix.easy.email.view.activity

import cn.pelvelix.comeasy.utils.IRequestPermission
import cn.pelvelix.easy.email.bean.AttachFileBean
import cn.pelvelix.material.widget.loading.LoadingDialogHelper
import cn.pelvelix.material.widget.toast.ToastUtils

internal class DownloadPermissionCallback(
    private val activity: WriteEmailActivity,
    private val attachments: List<AttachFileBean>
) : IRequestPermission() {
    override fun accept() {
        LoadingDialogHelper.showPageLoading(activity, false)
        // Requires currentAccount and oldEmail to be set. This folder layout is the same one that
        // ReplaceInlineImagesBlock reads inline images from.
        val downloadPath = "${activity.externalCacheDir?.absolutePath}/email/${activity.currentAccount!!.accountId}/${activity.folder.name}"
        activity.viewModel.downloadAll(
            activity.currentAccount!!,
            activity.folder.netName,
            activity.oldEmail!!.uid,
            attachments,
            downloadPath
        )
    }

    override fun refuse() {
        ToastUtils.showShort("没有存储权限")
    }

    override fun noRemind() {
        ToastUtils.showShort("没有存储权限，请前往设置打开")
    }
}
