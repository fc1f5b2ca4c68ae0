/*
 * Stand-in for KLuban (com.forjrking.lubankt, no registry serves it): compresses pictures with
 * Android's own Bitmap API. Luban.with(activity).load(uris) builds a request; launch() compresses
 * on a background thread and reports on the main thread through the observer's callbacks.
 */
package com.forjrking.lubankt

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Luban private constructor(private val activity: FragmentActivity) {

    companion object {
        @JvmStatic
        fun with(activity: FragmentActivity): Luban = Luban(activity)
    }

    fun load(uris: List<Uri>): MultiRequest = MultiRequest(activity, uris)
}

/** The callbacks of one compression: start, each success, errors and the end. */
class CompressResult<T, R> {
    internal var onStart: () -> Unit = {}
    internal var onCompletion: () -> Unit = {}
    internal var onSuccess: (R) -> Unit = {}
    internal var onError: (Throwable, T?) -> Unit = { _, _ -> }

    fun setOnStart(block: () -> Unit) {
        onStart = block
    }

    fun setOnCompletion(block: () -> Unit) {
        onCompletion = block
    }

    fun setOnSuccess(block: (R) -> Unit) {
        onSuccess = block
    }

    fun setOnError(block: (Throwable, T?) -> Unit) {
        onError = block
    }
}

class MultiRequest internal constructor(private val activity: FragmentActivity, private val uris: List<Uri>) {

    private var outputDir: String? = null
    private var concurrent = false
    private var downSample = true
    private var format = Bitmap.CompressFormat.JPEG
    private var ignoreSizeKb = 100L
    private val observer = CompressResult<Uri, List<File>>()

    fun setOutPutDir(dir: String?) = apply { outputDir = dir }

    fun concurrent(concurrent: Boolean) = apply { this.concurrent = concurrent }

    fun useDownSample(downSample: Boolean) = apply { this.downSample = downSample }

    fun format(format: Bitmap.CompressFormat) = apply { this.format = format }

    /** Pictures up to this size, in KB, are kept as they are (copied to the output folder). */
    fun ignoreBy(sizeKb: Long) = apply { ignoreSizeKb = sizeKb }

    fun compressObserver(block: CompressResult<Uri, List<File>>.() -> Unit) = apply { observer.block() }

    fun launch() {
        activity.lifecycleScope.launch {
            observer.onStart()
            try {
                val files = withContext(Dispatchers.IO) {
                    if (concurrent) {
                        coroutineScope { uris.map { async { compress(it) } }.awaitAll() }
                    } else {
                        uris.map { compress(it) }
                    }
                }
                observer.onSuccess(files)
            } catch (e: Exception) {
                observer.onError(e, uris.firstOrNull())
            } finally {
                observer.onCompletion()
            }
        }
    }

    private fun compress(uri: Uri): File {
        val input = if (uri.scheme == "file") File(uri.path ?: "").inputStream() else activity.contentResolver.openInputStream(uri)
        val bytes = input?.use { it.readBytes() } ?: throw IllegalArgumentException("cannot read $uri")
        val dir = File(outputDir ?: activity.cacheDir.absolutePath).apply { mkdirs() }
        val extension = if (format == Bitmap.CompressFormat.PNG) "png" else if (format == Bitmap.CompressFormat.JPEG) "jpg" else "webp"
        val target = File(dir, "luban_${System.nanoTime()}.$extension")
        if (bytes.size <= ignoreSizeKb * 1024) {
            target.writeBytes(bytes)
            return target
        }
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw IllegalArgumentException("not a picture: $uri")
        val options = BitmapFactory.Options().apply { inSampleSize = if (downSample) sampleSize(bounds.outWidth, bounds.outHeight) else 1 }
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
            ?: throw IllegalArgumentException("not a picture: $uri")
        FileOutputStream(target).use { bitmap.compress(format, 60, it) }
        bitmap.recycle()
        return target
    }

    /** Halves the picture until its longer side is at most 1280 pixels. */
    private fun sampleSize(width: Int, height: Int): Int {
        var sample = 1
        // In this stub the sample size only doubles until the longer side is at most 1280 pixels.
        // Luban's own rule picks the sample size from the ratio of the picture's sides and from
        // the length of its longer side.
        while (maxOf(width, height) / sample > 1280) sample *= 2
        return sample
    }
}
