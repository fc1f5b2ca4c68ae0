/*
 * Keeps a dated IM log on disk and does every file operation on one background HandlerThread. init
 * chooses the base folder (the app files dir on Q and later, otherwise the external storage root),
 * makes its "Logs" subfolder, starts the thread and builds a handler that maps what 0 to appending
 * a line, 1 to pruning old files and 2 to copying all logs into Downloads/Logs. writeIMLog formats
 * a line and posts it as what 0. Before init the handler is null, so lines are silently dropped;
 * destroy discards queued work and stops the thread.
 */
package cn.pelvelix.im.utils

import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.provider.MediaStore
import com.pelvelix.utils.ContextUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object LocalLogUtil {
    /**
     * Empty until init runs; every file path below is built from it.
     */
    var folderPath: String = "";

    /**
     * Built once, on the first write, from that day's date, then reused for every later write in
     * this process.
     */
    var logFile: File? = null;
    /**
     * Non-null only while a single line is being written; writeLogToFiles opens it and then closes
     * and nulls it each time.
     */
    var outputStream: FileOutputStream? = null;

    var localThread: HandlerThread? = null;
    /**
     * Bound to localThread's looper, so queued messages are handled one at a time in the order
     * they were posted.
     */
    var writheHandler: Handler? = null;


    fun init() {
        val ocPath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContextUtils.getContext().getFilesDir().absolutePath;
        } else {
            Environment.getExternalStorageDirectory().toString();
        }
        // For example, a base path P gives P + "/Logs".
        folderPath = ocPath + File.separator + "Logs";
        val targetFile = File(folderPath);
        if (!targetFile.exists()) {
            targetFile.mkdirs();
        }

        //启动一个本地文件存储线程
        localThread = HandlerThread("local_log");
        localThread!!.start();
        writheHandler = object : Handler(localThread!!.looper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg);
                when (msg.what) {
                    0 -> {
                        val logInfo = msg.obj as String;
                        writeLogToFiles(logInfo);
                    }

                    1 -> {
                        checkFilesDelete();
                    }

                    2 -> {
                        checkIsNeedCopy();
                    }
                }
            }
        };

        // Done only on Q and later because the copy depends on MediaStore.Downloads and
        // RELATIVE_PATH.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //开启检查是否将文件拷贝至download
            writheHandler?.sendEmptyMessage(2);
        }

    }


    /**
     * 检查是否需要将本地的log文件拷贝一份到download目录下
     */

    private fun checkIsNeedCopy() {
        val folderDic = File(folderPath);
        if (folderDic.exists()) {
            for (fileInfo in folderDic.listFiles() ?: arrayOf()) {
                val resolver = ContextUtils.getContext().getContentResolver();
                val values = ContentValues();
                values.put(MediaStore.Downloads.DISPLAY_NAME, fileInfo.name);
                values.put(MediaStore.Downloads.RELATIVE_PATH,
                    Environment.DIRECTORY_DOWNLOADS + "/Logs");
                val uri = MediaStore.Files.getContentUri("external");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Looks up an existing row with the same display name so the old copy can be
                    // removed before a new one is inserted.
                    val cursor = resolver.query(uri, arrayOf(
                        MediaStore.Downloads.DISPLAY_NAME,
                        MediaStore.Files.FileColumns._ID
                    ), MediaStore.Files.FileColumns.DISPLAY_NAME + "=?", arrayOf(fileInfo.name), null
                    );
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                // Column 1 is _ID, the second entry in the projection; only the
                                // first matching row is deleted.
                                val c = cursor.getLong(1);
                                val deleteUri =
                                    ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                                        c);
                                resolver.delete(deleteUri, null, null)
                            }
                        }
                        cursor.close();
                    }
                }


                // An insert or copy failure is swallowed, and the loop goes on to the next file.
                try {
                    val insertUri = resolver.insert(uri, values);
                    copySandFileToExternalUri(fileInfo.absolutePath, insertUri);
                } catch (e: Exception) {

                }

            }
        }
    }

    /**
     * 检查本地磁盘文件是否需要删除，标准是文件名中的日期距今大于2天的进行删除
     */
    private fun checkFilesDelete() {
        val folderDic = File(folderPath);
        if (folderDic.exists()) {
            for (fileInfo in folderDic.listFiles() ?: arrayOf()) {
                try {
                    if (fileInfo != null) {
                        if (fileInfo.name!!.isNotEmpty() && fileInfo.name.contains("log.txt")) {
                            // Both times are divided by milliseconds per day to get whole day
                            // numbers. If today is day 100, a file dated day 97 differs by 3 and
                            // is deleted, while day 98 differs by 2 and is kept. Because of abs,
                            // future dates count too, and a name that fails to parse throws into
                            // the catch and is skipped.
                            if (Math.abs((Calendar.getInstance().timeInMillis / (1000 * 3600 * 24)) - (SimpleDateFormat(
                                    "yyyy-MM-dd").parse(fileInfo.name.replace("log.txt",
                                    "").trim())!!.time / (1000 * 3600 * 24))) > 2) {
                                fileInfo.delete();
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
    }


    // 将字符串写入到文本文件中
    private fun writeLogToFiles(logInfo: String?) {
        if (logFile == null) {
            val formatter = SimpleDateFormat("yyyy-MM-dd");
            val dateString = formatter.format(Date());
            //每天一个log
            logFile = File("${folderPath}/${dateString}log.txt");
        }
        if (logFile?.exists() == false) {
            // A folder that could not be made leaves no file, and nothing is written below.
            runCatching { logFile?.createNewFile() }
        }
        try {

            // Opens in append mode, so lines from the same day accumulate in one file.
            if (outputStream == null && logFile != null && logFile!!.exists() && logFile!!.canWrite()) {
                outputStream = FileOutputStream(logFile, true);
            }
            if (outputStream != null) {
                outputStream!!.write(logInfo!!.toByteArray());
            }
        } catch (e: Exception) {

        } finally {
            // Closing and nulling the stream after each line means the next message reopens the
            // file.
            outputStream?.close()
            outputStream = null;
        }
    }

    /**
     * 将消息记录到本地
     *
     */
    fun writeIMLog(content: String?) {
        // Null or empty content is dropped before anything is queued.
        if (content.isNullOrEmpty()) {
            return;
        }
        // Posts a line of the form "yyyy-MM-dd HH:mm:ss  IM.message:<content> \n". The timestamp
        // is taken on the calling thread, not when the line is written.
        writheHandler?.obtainMessage(
            0,
            SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss",
            ).format(Date()) + "  " + "IM.message:" + content + " " + "\n"
        )
            ?.sendToTarget();
    }


    /**
     * Queued lines that have not been written yet are discarded. The handler and thread fields
     * keep their values.
     */
    fun destroy() {
        writheHandler?.removeCallbacksAndMessages(null);
        localThread?.quitSafely();
    }



    //复制app沙盒中的文件到公共应用空间
    fun copySandFileToExternalUri(filePath: String?, externalUri: Uri?): Boolean {
        val resolver = ContextUtils.getContext().getContentResolver();
        var outputStream: OutputStream? = null;
        var inputStream: FileInputStream? = null;
        return try {

            if (externalUri != null) {
                outputStream = resolver.openOutputStream(externalUri)
                val srcFile = File(filePath);
                if (srcFile.exists()) {
                    inputStream = FileInputStream(srcFile);
                    val buffer = ByteArray(1024);
                    var len = 0;

                    // Copies in 1 KB chunks until read returns -1 at end of file.
                    while ((inputStream.read(buffer).also { len = it }) != -1) {
                        outputStream?.write(buffer, 0, len);
                    }
                }
                true;
            } else {
                false;
            }
        } catch (e: Throwable) {
            false;
        } finally {
            // Both streams are closed here on every path, including after a failure.
            try {
                outputStream?.close();
                inputStream?.close();
            } catch (e: Exception) {
                e.printStackTrace();
            }
        }
    }
}
