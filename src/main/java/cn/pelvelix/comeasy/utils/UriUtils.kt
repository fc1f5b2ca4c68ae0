package cn.pelvelix.comeasy.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns

object UriUtils {

    /**
     * The file system path behind a file or content Uri, or null when the provider does not
     * expose one.
     */
    fun getRealFilePath(context: Context, uri: Uri): String? {
        return when (uri.scheme) {
            // A Uri with no scheme is taken as a plain path.
            null, ContentResolver.SCHEME_FILE -> uri.path
            // A provider without the DATA column, or with a null in it, gives null.
            ContentResolver.SCHEME_CONTENT -> queryColumn(context, uri, MediaStore.MediaColumns.DATA)
            else -> null
        }
    }

    /**
     * The display name of the file behind the Uri; falls back to the Uri's last path segment, and
     * to "" when it has none.
     */
    fun getFileNameByUri(context: Context, uri: Uri): String {
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            queryColumn(context, uri, OpenableColumns.DISPLAY_NAME)?.let { if (it.isNotEmpty()) return it }
        }
        // For example, the decoded segment "primary:pics/a.jpg" gives "a.jpg"; substringAfterLast
        // drops a '/' that decoding brought back.
        return uri.lastPathSegment?.substringAfterLast('/') ?: ""
    }

    private fun queryColumn(context: Context, uri: Uri, column: String): String? {
        return try {
            context.contentResolver.query(uri, arrayOf(column), null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(column)
                if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
            }
        } catch (e: Exception) {
            // Any failure of the query, such as a missing permission, counts as no value.
            null
        }
    }
}
