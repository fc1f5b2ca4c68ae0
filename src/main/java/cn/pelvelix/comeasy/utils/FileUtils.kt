/*
 * Downloads a remote file into a directory on an IO thread and passes the saved absolute path to a
 * callback on the main thread. If a file with the same name already exists there, it is reused
 * instead of written again. Both download paths go through fileInDir, which rejects names that
 * resolve outside the target directory. Other helpers guess a MIME type from a file name and map
 * it to an attachment icon, and they take the name or extension out of a path. saveDocument copies
 * a local file into the shared Downloads collection through MediaStore, from a callback handed to
 * PermissionUtil.
 */
package cn.pelvelix.comeasy.utils

import android.Manifest.permission
import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.MediaStore.VOLUME_EXTERNAL
import android.util.Log
import androidx.annotation.DrawableRes
import cn.pelvelix.comeasy.R
import cn.pelvelix.comeasy.bean.UploadFileBean
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.net.URLConnection
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

object FileUtils {

    /**
     * 下载文件到本地(在IO线程下载，主线程回调)
     */
    fun downLoadFile(fileBean: UploadFileBean, savePath: String, doWork: (String) -> Unit) {
        // subscribeOn moves the whole body onto an IO thread, and observeOn delivers each emitted
        // path to doWork on the main thread. In this overload an exception is only logged, so
        // doWork is not called on failure.
        Observable.create<String> { emitter ->
            try {
                val conn = URL(fileBean.url).openConnection()
                val inputStream = conn.getInputStream()
                val dir = File(savePath)
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                // A name such as "../x" makes fileInDir throw IOException, which ends in the catch
                // below.
                val file = fileInDir(savePath, fileBean.name)
                // An existing file is returned as it is, with no check of its size or content.
                if (file.exists()) {
                    Log.d("test", "")
                    emitter.onNext(file.absolutePath)
                } else {
                    val os = FileOutputStream(file)
                    com.pelvelix.utils.FileUtils.saveFileCache(inputStream, os)
                    emitter.onNext(file.absolutePath)
                }
            } catch (e: Exception) {
                Log.d("test", "====下载文件失败=======")
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { doWork.invoke(it) }
    }

    /**
     * 下载文件到本地(在IO线程下载，主线程回调，失败时回调空字符串)
     */
    fun downLoadFile(
        fileUrl: String,
        fileName: String,
        savePath: String,
        doWork: (String) -> Unit
    ) {
        Observable.create<String> { emitter ->
            try {
                val conn = URL(fileUrl).openConnection()
                val inputStream = conn.getInputStream()
                val dir = File(savePath)
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                val file = fileInDir(savePath, fileName)
                if (file.exists()) {
                    Log.d("test", "")
                    emitter.onNext(file.absolutePath)
                } else {
                    val os = FileOutputStream(file)
                    com.pelvelix.utils.FileUtils.saveFileCache(inputStream, os)
                    emitter.onNext(file.absolutePath)
                }
            } catch (e: Exception) {
                Log.d("test", "====下载文件失败=======${e}")
                // In this overload, failure sends an empty string to doWork, so callers must treat
                // "" as a failed download.
                emitter.onNext("")
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { doWork.invoke(it) }
    }

    /**
     * Joins savePath and fileName, then compares canonical paths. With savePath "/data/dl" and
     * fileName "../etc/x", the canonical path is "/data/etc/x", which does not start with
     * "/data/dl/", so it throws. A null fileName becomes the text "null" through string
     * concatenation.
     */
    private fun fileInDir(savePath: String, fileName: String?): File {
        val file = File(savePath + File.separator + fileName)
        val basePath = File(savePath + File.separator).canonicalPath
        // The trailing separator stops a sibling directory such as "/data/dl2" from passing as if
        // it were inside "/data/dl".
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        if (!file.canonicalPath.startsWith(prefix)) {
            throw IOException("Invalid file name: $fileName")
        }
        return file
    }

    /**
     * 猜测mime类型
     */
    fun guessMimeType(fileName: String): MediaType {
        // Every "#" is removed before the lookup, so "report#1.pdf" is looked up as "report1.pdf".
        // Names the platform map does not know, such as "a.xyz", fall back to
        // application/octet-stream.
        val fileNameMap = URLConnection.getFileNameMap()
        val contentTypeFor = fileNameMap.getContentTypeFor(fileName.replace("#", ""))
        return (contentTypeFor ?: "application/octet-stream").toMediaType()
    }

    /**
     * 保存文件到下载文件夹
     */
    fun saveDocument(context: Context, file: File, mimetype: String) {
        // The copy happens inside accept, the callback passed to PermissionUtil together with
        // WRITE_EXTERNAL_STORAGE.
        PermissionUtil.reqPermission(object : IRequestPermission() {
            @Throws(IOException::class)
            override fun accept() {
                val inputStream = FileInputStream(file)
                val values = ContentValues()
                Log.d("test", "===saveimg===name===${file.name},===mime===$mimetype")
                val relativePath = Environment.DIRECTORY_DOWNLOADS + ""
                // On Android 10 (Q) and later, only a relative path is given and MediaStore picks
                // the location. On earlier versions an absolute DATA path under external storage
                // is set, and the Downloads directory is created by hand.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.put(MediaStore.Downloads.RELATIVE_PATH, relativePath)
                } else {
                    values.put(
                        MediaStore.Downloads.DATA,
                        Environment.getExternalStorageDirectory().absolutePath +
                                File.separator +
                                relativePath +
                                File.separator +
                                file.name
                    )
                    val dir =
                        File(
                            Environment.getExternalStorageDirectory().absolutePath +
                                    File.separator +
                                    relativePath
                        )
                    if (!dir.exists()) {
                        dir.mkdirs()
                    }
                }
                values.put(MediaStore.Downloads.DISPLAY_NAME, file.name)
                values.put(MediaStore.Downloads.MIME_TYPE, mimetype)
                val contentResolver = context.applicationContext.contentResolver
                val inserUri =
                    contentResolver.insert(
                        MediaStore.Files.getContentUri(VOLUME_EXTERNAL), values
                    )
                // If insert returns null, no bytes are written.
                inserUri?.let { uri ->
                    val os = contentResolver.openOutputStream(uri)
                    var len: Int
                    val buffer = ByteArray(1024)
                    // Copies in 1 KB chunks and stops when read returns -1.
                    do {
                        len = inputStream.read(buffer)
                        if (len != -1) {
                            os?.write(buffer, 0, len)
                            os?.flush()
                        }
                    } while (len != -1)
                    os?.close()
                    // Once the bytes are copied, the same values are written to the row again.
                    contentResolver.update(uri, values, null, null)
                }
            }
        }, permission.WRITE_EXTERNAL_STORAGE)
    }

    fun getFileLastName(fileName: String): String {
        // Returns the text after the last dot, so "a.b.pdf" gives "pdf". With no dot, lastIndexOf
        // gives -1, so the start index is 0 and the whole name comes back.
        val name = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length)
        return name
    }

    fun getFileName(path: String): String {
        // Splits on "/" only. "/x/y/z.txt" gives "z.txt", and a path that ends in "/" gives "".
        return path.split("/").last()
    }

    /**
     * 根据附件文件名返回附件图标
     */
    @DrawableRes
    fun getMimeDrawable(fileName: String): Int {
        // Matches on the string form of the guessed MediaType. Any type not listed, including the
        // octet-stream fallback, gets icon_unknown_type.
        return when (guessMimeType(fileName).toString()) {
            "application/msword" -> R.mipmap.icon_word
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document" -> R.mipmap.icon_word
            "application/vnd.ms-excel" -> R.mipmap.icon_excel
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" -> R.mipmap.icon_excel
            "application/vnd.ms-powerpoint" -> R.mipmap.icon_ppt
            "application/vnd.openxmlformats-officedocument.presentationml.presentation" -> R.mipmap.icon_ppt
            "application/pdf" -> R.mipmap.icon_pdf
            "image/nbmp", "image/jpeg", "image/x-rgb", "image/png" -> R.drawable.ps_image_placeholder
            else -> R.mipmap.icon_unknown_type
        }
    }
}
