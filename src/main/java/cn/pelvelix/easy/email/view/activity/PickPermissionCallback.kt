/*
 * Handles a storage permission result for attaching content. When permission is granted, it opens
 * either the system document picker or the image gallery, depending on the request code it was
 * built with. Otherwise it shows a toast.
 */
package cn.pelvelix.easy.email.view.activity

import android.content.Intent
import android.provider.MediaStore
import cn.pelvelix.comeasy.utils.IRequestPermission
import cn.pelvelix.material.widget.toast.ToastUtils

internal class PickPermissionCallback(private val code: Int, private val activity: WriteEmailActivity) : IRequestPermission() {
    override fun accept() {
        // Any code other than PICK_FILE or PICK_IMAGE opens nothing.
        if (code == activity.PICK_FILE) {
            val intent =
                Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "*/*"
            // Passing the same code as the request code lets the result tell the two pickers
            // apart.
            activity.startActivityForResult(intent, activity.PICK_FILE)
        } else if (code == activity.PICK_IMAGE) {
            val intent = Intent(Intent.ACTION_PICK, null)
            intent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*"
            )
            activity.startActivityForResult(intent, activity.PICK_IMAGE)
        }
    }

    override fun refuse() {
        ToastUtils.showShort("没有存储权限")
    }

    override fun noRemind() {
        ToastUtils.showShort("没有存储权限，请前往设置打开")
    }
}
