/*
 * Shows a list of credential file URLs as thumbnails. FileUtils maps each file name to a drawable:
 * the image placeholder id marks an image, which is loaded with Glide and opens
 * ImagePreviewActivity on tap. Any other id is shown as a file-type icon, and a tap passes the URL
 * to the onClick callback supplied by the caller.
 */
package cn.pelvelix.easy.mine.view.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.pelvelix.comeasy.utils.FileUtils
import cn.pelvelix.comeasy.view.ImagePreviewActivity
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.mine.R
import cn.pelvelix.easy.mine.databinding.ItemCompanyCredentialBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * The context is an Activity because the click handler starts an activity from it.
 */
class CompanyCredentialAdapter(val context: Activity, val onClick: (url: String) -> Unit) :
    BaseEmptyAdapter<String, ItemCompanyCredentialBinding>(context) {

    override fun getViewBinding(parent: ViewGroup?): ViewBinding {
        return ItemCompanyCredentialBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun onHolder(
        holder: AdapterHolder?,
        position: Int,
        itemData: String?
    ) {
        holder?.viewBinding?.run {
            // The item fetched by position drives the icon choice and the click, while itemData is
            // what Glide loads.
            val item = getItem(position)
            val placeholderId: Int = FileUtils.getMimeDrawable(FileUtils.getFileName(item))
            // Getting the placeholder id back is the signal that the file is an image, so the real
            // picture is loaded with a 4 px corner radius.
            if (placeholderId == R.drawable.ps_image_placeholder) {
                Glide.with(context).load(itemData).transform(CenterCrop(), RoundedCorners(4))
                    .into(ivImage)
            } else {
                ivImage.setImageResource(placeholderId)
            }

            root.setOnClickListener {
                if (placeholderId == R.drawable.ps_image_placeholder) {
                    val intent = Intent(context, ImagePreviewActivity::class.java)
                    // The preview screen reads the URL from the "imageUrl" extra.
                    intent.putExtra("imageUrl", item)
                    context.startActivity(intent)
                } else {
                    // For a file that is not an image, the caller decides what to do with the URL.
                    onClick.invoke(item)
                }
            }
        }
    }
}
