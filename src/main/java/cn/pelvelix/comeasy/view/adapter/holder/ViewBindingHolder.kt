/*
 * Wraps a ViewBinding in a RecyclerView holder so an adapter can reach that binding's views.
 */
package cn.pelvelix.comeasy.view.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class ViewBindingHolder(itemView: ViewBinding): RecyclerView.ViewHolder(itemView.root) {
    var viewBinding: ViewBinding = itemView
}
