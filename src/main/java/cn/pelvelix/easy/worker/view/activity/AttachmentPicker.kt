package cn.pelvelix.easy.worker.view.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import cn.pelvelix.comeasy.bean.UploadFileBean
import cn.pelvelix.comeasy.utils.FileSelectUtil
import java.io.File

/**
 * Lets the user take a photo or pick an image or a file as an attachment of an approval comment or
 * transfer, copies it into the cache folder [folder] and hands the copy to [onPicked]. The
 * activity forwards its onActivityResult to [onActivityResult].
 */
internal class AttachmentPicker(
    private val activity: FragmentActivity,
    private val folder: String,
    private val onPicked: (UploadFileBean) -> Unit
) {
    /**
     * Where the camera writes the photo; the camera result carries no data of its own.
     */
    private var cameraUri: Uri? = null

    fun pick() {
        // Only the camera's target uri has to be saved here; the gallery and file pickers return
        // their uri in the result Intent.
        FileSelectUtil.showSelectDialog(activity, -1) { requestCode, uri ->
            if (requestCode == FileSelectUtil.CAMERA_PHOTO_CODE) {
                cameraUri = uri
            }
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled results are dropped. cameraUri is kept, and the next camera pick overwrites
        // it.
        if (resultCode != Activity.RESULT_OK) return
        val uri = when (requestCode) {
            FileSelectUtil.CAMERA_PHOTO_CODE -> cameraUri
            FileSelectUtil.SYS_PHOTO_CODE, FileSelectUtil.SYS_FILE_CODE -> data?.data
            else -> null
        } ?: return
        // The external cache is used when available, otherwise the internal cache.
        val dir = File(activity.externalCacheDir ?: activity.cacheDir, folder)
        FileSelectUtil.copyfile(activity, uri, displayName(uri), dir.absolutePath, activity.lifecycleScope, onPicked)
    }

    /**
     * The file name the provider reports, else the last path segment, else the current time.
     */
    private fun displayName(uri: Uri): String {
        activity.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) {
                val name = it.getString(0)
                // File(name).name strips any directory part from the reported name, so the copy
                // stays inside dir.
                if (!name.isNullOrEmpty()) return File(name).name
            }
        }
        // The last fallback is the current time in milliseconds, so a name is never empty.
        return uri.lastPathSegment?.let { File(it).name }?.takeIf { it.isNotEmpty() }
            ?: System.currentTimeMillis().toString()
    }
}
