package cn.pelvelix.comeasy.utils

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Taking a photo, picking one from the gallery and saving a picture into the gallery.
 */
object PhotoUtils {

    /**
     * Opens the camera to write its photo to path and returns the content Uri handed to it (under
     * the app's "<package>.provider" FileProvider); the result arrives under requestCode.
     */
    fun startCamera(activity: Activity, requestCode: Int, path: String): Uri {
        // The caller keeps the path or this Uri to read the photo, since with EXTRA_OUTPUT the
        // result's data may be empty.
        val uri = fileUri(activity, path)
        activity.startActivityForResult(cameraIntent(uri), requestCode)
        return uri
    }

    /**
     * As above, with the result delivered to the fragment.
     */
    fun startCamera(fragment: Fragment, requestCode: Int, path: String): Uri {
        val uri = fileUri(fragment.requireContext(), path)
        fragment.startActivityForResult(cameraIntent(uri), requestCode)
        return uri
    }

    /**
     * Opens the gallery to pick one image; its Uri comes back as the result's data.
     */
    fun startSystemPhotoSelector(activity: Activity, requestCode: Int) {
        val intent = Intent(Intent.ACTION_PICK, null).apply {
            setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        }
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * Copies the picture file into the shared Pictures collection as a new image of mimeType.
     * Throws IOException when the gallery entry cannot be created or written.
     */
    @Throws(IOException::class)
    fun saveImage(context: Context, file: File, mimeType: String) {
        // An unknown MIME type falls back to jpg, so the file is named IMG_<millis>.jpg.
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) ?: "jpg"
        val name = "IMG_${System.currentTimeMillis()}.$extension"
        // From Android 10 the picture is inserted through MediaStore under a relative path. Older
        // versions write the file straight into the public Pictures directory and scan it
        // afterwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, name)
                put(MediaStore.Images.Media.MIME_TYPE, mimeType)
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            val resolver = context.contentResolver
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?: throw IOException("no gallery entry for $name")
            val output = resolver.openOutputStream(uri) ?: throw IOException("cannot write $uri")
            // Both streams are closed even when the copy throws.
            output.use { out -> file.inputStream().use { it.copyTo(out) } }
        } else {
            @Suppress("DEPRECATION")
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            // The directory is created when missing. If that fails, IOException is thrown before
            // any file is written.
            if (!dir.exists() && !dir.mkdirs()) throw IOException("cannot create $dir")
            val target = File(dir, name)
            FileOutputStream(target).use { out -> file.inputStream().use { it.copyTo(out) } }
            // Without this scan the new file would not show in the gallery until the system
            // indexes it on its own.
            MediaScannerConnection.scanFile(context, arrayOf(target.absolutePath), arrayOf(mimeType), null)
        }
    }

    /**
     * path must lie in a directory the "<package>.provider" FileProvider declares; otherwise
     * getUriForFile throws IllegalArgumentException.
     */
    private fun fileUri(context: Context, path: String): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".provider", File(path))

    private fun cameraIntent(uri: Uri) = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
        putExtra(MediaStore.EXTRA_OUTPUT, uri)
        // The camera app can reach the content Uri only through these temporary grants.
        addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
}
