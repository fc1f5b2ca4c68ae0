/*
 * Compresses one image with Luban to JPEG in the activity's external cache directory and passes
 * the result file to doWork. Nothing happens when uri is null, and picFile is never read. The
 * activity must be a FragmentActivity, or the cast throws ClassCastException. Errors are only
 * logged, so doWork is not called on failure.
 */
package cn.pelvelix.comeasy.utils

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.forjrking.lubankt.Luban
import java.io.File

/**
 * 压缩图片
 */
fun compressPic(activity: Activity, picFile: File?, uri: Uri?, doWork: (File) -> Unit) {
    if (uri != null) {
        Luban.with(activity as FragmentActivity)
            .load(mutableListOf(uri))
            .setOutPutDir(activity.externalCacheDir?.absolutePath) //设置输出路径
            .concurrent(true) //启用并发模式
            .useDownSample(true) //采样优先
            .format(Bitmap.CompressFormat.JPEG) //压缩输出图片类型
            .ignoreBy(500) //设置不压缩的阈值，单位为K。
            .compressObserver {
                // Only one uri is loaded, so list[0] is taken as its result.
                setOnSuccess { list ->
                    doWork.invoke(list[0])
                }
                setOnStart {
                }
                setOnCompletion {
                }
                setOnError { e, _ ->
                    Log.e("test", "${e.localizedMessage}")
                }
            }
            .launch()
    }
}
