/*
 * Shows each tag string in a single text view. BaseEmptyAdapter holds the strings and calls
 * onHolder once per row.
 */
package cn.pelvelix.easy.worker.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.worker.databinding.TagTextLayoutBinding

class ArticleTagAdapter(var context: Context) :
    BaseEmptyAdapter<String, TagTextLayoutBinding>(context) {
    override fun getViewBinding(parent: ViewGroup?): ViewBinding {
        return TagTextLayoutBinding.inflate(LayoutInflater.from(context))
    }

    override fun onHolder(holder: AdapterHolder?, position: Int, itemData: String?) {
        val tagTextView = holder?.viewBinding?.text
        // A null tag sets the text to null, which a TextView shows as empty. A null holder skips
        // the assignment.
        tagTextView?.text = itemData
    }
}
