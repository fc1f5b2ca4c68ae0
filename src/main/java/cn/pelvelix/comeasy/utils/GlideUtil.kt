package cn.pelvelix.comeasy.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File

object GlideUtil {

    /**
     * Downloads the picture at url through Glide's cache and hands the cached file to onSuccess.
     * An empty url, a failed download or an exception thrown by onSuccess ends in onFail.
     */
    fun getImageResource(context: Context, url: String, onSuccess: (File) -> Unit, onFail: () -> Unit) {
        if (url.isEmpty()) {
            onFail()
            return
        }
        Glide.with(context).asFile().load(url).into(object : CustomTarget<File>() {
            override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                // The catch keeps an exception thrown by onSuccess out of Glide's callback; it is
                // logged and reported through onFail instead.
                try {
                    onSuccess(resource)
                } catch (e: Exception) {
                    Log.e("GlideUtil", "handling $url failed", e)
                    onFail()
                }
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                onFail()
            }

            // No view shows the file, so there is nothing to release when the request is cleared.
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }
}
