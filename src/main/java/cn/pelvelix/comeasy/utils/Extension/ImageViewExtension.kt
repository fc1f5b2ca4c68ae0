/*
 * Loads a URL into an ImageView with Glide, showing the placeholder resource until the load
 * finishes; showRound also crops the image and hands it to GlideRoundTransform with the radius.
 */
package cn.pelvelix.comeasy.utils.Extension

import android.widget.ImageView
import cn.pelvelix.comeasy.utils.GlideRoundTransform
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop

fun ImageView.show(url: String, placeholder: Int) {
    Glide.with(context)
            .load(url)
            .placeholder(placeholder)
            .fitCenter()
            .into(this)

}

fun ImageView.showRound(url: String, placeholder: Int, radius: Int) {
    Glide.with(context)
            .load(url)
            .placeholder(placeholder)
            .transform(CenterCrop(), GlideRoundTransform(context, radius))
            .into(this)

}
