/*
 * Builds an attachment entry for a file already stored in the activity's folder, then either adds
 * it to the attachment list and refreshes the count label or deletes the file and warns the user.
 * The byte count is read from the shared LongRef when invoked, not when constructed.
 */
package cn.pelvelix.easy.email.view.activity

import cn.pelvelix.easy.email.bean.AttachFileBean
import cn.pelvelix.material.widget.toast.ToastUtils
import com.pelvelix.utils.FileUtils
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AddAttachmentBlock(
    private val activity: WriteEmailActivity,
    private val fileName: String,
    private val size: Ref.LongRef
) {
    suspend operator fun invoke() {
        val file = "${activity.folderPath}/" + fileName
        val fileBean = AttachFileBean().apply {
            name = fileName
            path = file
            size = FileUtils.formatFileSize(this@AddAttachmentBlock.size.element)
        }
        // Files over 25 MB are removed again instead of being attached
        if (this@AddAttachmentBlock.size.element <= 25 * 1024 * 1024) {
            activity.attachAdapter.addItem(fileBean)
            activity.binding.tvAttachSize.text = "附件（${activity.attachAdapter.itemCount}）"
        } else {
            withContext(Dispatchers.IO) {
                File(file).delete()
            }
            ToastUtils.showShort("附件不能超过25M")
        }
    }
}
