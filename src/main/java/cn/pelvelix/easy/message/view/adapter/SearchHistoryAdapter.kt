/*
 * Turns search-history strings into FlowLayout tags. getView inflates item_search_history for each
 * string, shows it in tv_item and calls onItemClick with that same string when the tag is tapped.
 * The adapter starts with an empty array.
 */
package cn.pelvelix.easy.message.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.pelvelix.comeasy.view.widget.flowlayout.FlowLayout
import cn.pelvelix.comeasy.view.widget.flowlayout.TagAdapter
import cn.pelvelix.easy.message.R

class SearchHistoryAdapter(
    private val layoutInflater: LayoutInflater,
    val onItemClick: (String) -> Unit
) : TagAdapter<String>(emptyArray()) {

    override fun getView(parent: FlowLayout, position: Int, t: String): View {
        val view = layoutInflater.inflate(R.layout.item_search_history, parent, false) as ConstraintLayout
        view.findViewById<TextView>(R.id.tv_item).text = t
        view.setOnClickListener { onItemClick(t) }
        return view
    }


}
