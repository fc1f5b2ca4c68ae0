/*
 * Offers a bottom sheet with camera, gallery and document sources, requests the matching
 * permission through PermissionUtil, and starts the matching system activity from the given
 * FragmentActivity. Separately, copyfile copies a content URI into a local directory on an IO
 * coroutine and returns an UploadFileBean on the main thread. showSelectDialog calls onSelect as
 * soon as the activity is launched, before any result arrives. So the caller's activity-result
 * handling must obtain the picked URI, except for the camera, whose output URI is handed over up
 * front, and then pass it to copyfile.
 */
package cn.pelvelix.comeasy.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity

import cn.pelvelix.comeasy.bean.UploadFileBean
import cn.pelvelix.comeasy.view.dialog.CommonSheetDialog
import cn.pelvelix.material.widget.toast.ToastUtils

import com.pelvelix.utils.FileUtils

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object FileSelectUtil {
    /**
     * Holds the most recently built sheet; each call to showSelectDialog replaces it.
     */
    private var addFileDialog: CommonSheetDialog? = null

    /**
     * A negative requestCode makes each option launch with its own constant (12, 11 or 13);
     * otherwise every option launches with requestCode itself.
     */
    fun showSelectDialog(
        context: FragmentActivity,
        requestCode: Int,
        onSelect: (requestCode: Int, uri: Uri?) -> Unit
    ) {
        val data = mutableListOf("拍照", "相册", "文件")
        // Set inside each accept callback before onSelect, so onSelect always receives the
        // constant for the chosen source, even when a caller-supplied requestCode was used to
        // launch.
        var currentRequestCode = SYS_PHOTO_CODE
        // The click index follows the order of data: 0 camera, 1 gallery, 2 document picker.
        addFileDialog = CommonSheetDialog(data) {
            when (it) {
                0 -> PermissionUtil.reqPermission(object : IRequestPermission() {
                    override fun accept() {
                        currentRequestCode = CAMERA_PHOTO_CODE
                        // 自定义的图片保存路径
                        val file = File(context.externalCacheDir, System.currentTimeMillis().toString() + ".jpg")
                        // A leftover file with the same timestamp name is replaced so the camera
                        // writes into an empty file; failures are only printed, and the launch
                        // goes ahead.
                        try {
                            if (file.exists()) {
                                file.delete()
                            }
                            file.createNewFile()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        var imageUri = Uri.fromFile(file)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            //第二个参数 ：FileProvider内容提供者的域，这个域要和manifest的provider配置的域保持一致
                            imageUri = FileProvider.getUriForFile(context, context.application.packageName + ".provider", file)
                            //增加读取权限标识
                            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        }
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                        // Example: requestCode -1 launches with 12, while requestCode 5 launches
                        // with 5 but onSelect still reports 12.
                        if (requestCode < 0) {
                            context.startActivityForResult(intent, CAMERA_PHOTO_CODE)
                        } else {
                            context.startActivityForResult(intent, requestCode)
                        }
                        // The camera writes the photo to imageUri, so the caller gets the
                        // destination now, while the activity is still running.
                        onSelect(currentRequestCode, imageUri)
                    }

                    override fun refuse() {
                        ToastUtils.showShort("没有相机权限")
                    }

                    override fun noRemind() {
                        ToastUtils.showShort("没有相机权限，请前往设置打开")
                    }
                }, Manifest.permission.CAMERA)
                1 -> PermissionUtil.reqPermission(object : IRequestPermission() {
                    override fun accept() {
                        currentRequestCode = SYS_PHOTO_CODE
                        val intent = Intent(Intent.ACTION_PICK, null)
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                        if (requestCode < 0) {
                            context.startActivityForResult(intent, SYS_PHOTO_CODE)
                        } else {
                            context.startActivityForResult(intent, requestCode)
                        }
                        // The gallery returns the picked URI only in its activity result, hence
                        // null here.
                        onSelect(currentRequestCode, null)
                    }

                    override fun refuse() {
                        ToastUtils.showShort("没有存储权限")
                    }

                    override fun noRemind() {
                        ToastUtils.showShort("没有存储权限，请前往设置打开")
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE)
                2 -> PermissionUtil.reqPermission(object : IRequestPermission() {
                    override fun accept() {
                        currentRequestCode = SYS_FILE_CODE
                        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                        intent.addCategory(Intent.CATEGORY_OPENABLE)
                        intent.type = "*/*"
                        if (requestCode < 0) {
                            context.startActivityForResult(intent, SYS_FILE_CODE)
                        } else {
                            context.startActivityForResult(intent, requestCode)
                        }
                        // As with the gallery, the document URI arrives only through the activity
                        // result.
                        onSelect(currentRequestCode, null)
                    }

                    override fun refuse() {
                        ToastUtils.showShort("没有存储权限")
                    }

                    override fun noRemind() {
                        ToastUtils.showShort("没有存储权限，请前往设置打开")
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }
        // The dialog is shown immediately; no permission is requested until an option is tapped.
        addFileDialog?.show(context.supportFragmentManager, "add file")
    }

    /**
     * 将 uri 指向的文件复制到 parentPath 目录下，完成后在主线程回调
     *
     */
    fun copyfile(
        context: Context,
        uri: Uri,
        fileName: String,
        parentPath: String,
        scope: CoroutineScope,
        doWork: (bean: UploadFileBean) -> Unit
    ) {
        // The whole copy runs on Dispatchers.IO; any exception is caught below and reported with a
        // toast.
        scope.launch(Dispatchers.IO) {
            try {
                var read: Int
                var size = 0.toLong()
                // The parent directory is created even when openInputStream yields null, in which
                // case nothing is copied and doWork is not called.
                val input: InputStream? = context.contentResolver.openInputStream(uri)
                val file = File(parentPath)
                if (!file.exists()) {
                    file.mkdirs()
                }
                if (input != null) {
                    val target = File("$parentPath/$fileName")
                    // Stops fileName from leaving parentPath: with parentPath /cache, fileName
                    // ../x resolves to /x, which fails the check and throws before any bytes are
                    // written.
                    if (!isInside(File("$parentPath/"), target)) {
                        input.close()
                        throw IOException("Invalid file name: $fileName")
                    }
                    val fos = FileOutputStream(target)
                    val bis = BufferedInputStream(input)
                    val bos = BufferedOutputStream(fos)
                    val byteArray = ByteArray(1024)
                    read = bis.read(byteArray)
                    // Reads in 1024-byte chunks until read returns -1 at end of stream, adding
                    // each chunk's length to size.
                    while (read > 0) {
                        bos.write(byteArray, 0, read)
                        size += read.toLong()
                        bos.flush()
                        read = bis.read(byteArray)
                    }
                    bos.close()
                    fos.close()
                    // doWork is invoked on the main thread, so it may touch views directly.
                    withContext(Dispatchers.Main) {
                        val uploadFileBean = UploadFileBean()
                        uploadFileBean.name = fileName
                        uploadFileBean.localPath = "$parentPath/$fileName"
                        // size is the total number of bytes copied, formatted for display.
                        uploadFileBean.fileSize = FileUtils.formatFileSize(size)
                        doWork(uploadFileBean)
                    }
                }
            } catch (e: Exception) {
                // The toast is raised from the IO dispatcher here, not from the main thread.
                e.printStackTrace()
                ToastUtils.showShort("无法打开文件")
            }
        }
    }

    private fun isInside(base: File, target: File): Boolean {
        val basePath = base.canonicalPath
        // The trailing separator keeps a sibling such as /cache2/a from matching base /cache.
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        return target.canonicalPath.startsWith(prefix)
    }

    /**
     * Request codes used when the caller passes a negative requestCode, and always reported to
     * onSelect.
     */
    const val SYS_PHOTO_CODE = 11
    const val CAMERA_PHOTO_CODE = 12
    const val SYS_FILE_CODE = 13
}
