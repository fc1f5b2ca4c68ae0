/*
 * Holds a view binding for RecyclerView, using the binding's root as the item view.
 */
package cn.pelvelix.lowcode.view.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class ViewHolder(itemView: ViewBinding) : RecyclerView.ViewHolder(itemView.root) {
    var viewBinding: ViewBinding = itemView
}
