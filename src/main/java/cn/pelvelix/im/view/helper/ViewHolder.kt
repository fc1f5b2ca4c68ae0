/*
 * Holds a ViewBinding alongside the RecyclerView holder built on that binding's root.
 */
package cn.pelvelix.im.view.helper

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class ViewHolder(itemView: ViewBinding) : RecyclerView.ViewHolder(itemView.root) {

    var viewBinding: ViewBinding

    init {
        viewBinding = itemView
    }
}
