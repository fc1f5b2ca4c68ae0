/*
 * Shows search results as sections, where each SearchListResultBean's type (1 to 4) picks the
 * heading and the "more" label. Each section nests a SearchListTypeAdapter in limited mode, so it
 * lists at most three entries and shows the "more" label only when it has more than three. The
 * keyword in key is copied into each nested adapter when a row binds.
 */
package cn.pelvelix.easy.message.view.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.message.databinding.ItemSearchReasultBinding
import cn.pelvelix.easy.message.net.bean.SearchListResultBean

class SearchListAdapter(
    val context: Activity,
    val onClick: (type: Int, position: Int) -> Unit,
    val onClickMore:(type: Int) -> Unit
) : BaseEmptyAdapter<SearchListResultBean, ItemSearchReasultBinding>(context) {
    /**
     * Set this before rows bind, because a later change reaches only rows that are bound again.
     */
    var key:String = ""
    override fun getViewBinding(parent: ViewGroup): ViewBinding {
        return ItemSearchReasultBinding.inflate(
            LayoutInflater.from(context),
            parent, false
        )
    }

    override fun onHolder(
        holder: AdapterHolder?,
        position: Int,
        itemData: SearchListResultBean
    ) {
        holder?.viewBinding?.apply {
            val resultBean = getItem(position)
            tvTitle.text = when (resultBean.type) {
                1 -> { "功能"}
                2 -> { "联系人"}
                3 -> { "群组"}
                4 -> { "聊天记录"}
                else -> ""
            }
            // With four entries the label shows while the nested list stops at three, and with
            // three or fewer it is hidden.
            tvMore.visibility = if(resultBean.searchList.size > 3) View.VISIBLE else View.GONE
            tvMore.text = when (resultBean.type) {
                1 -> { "更多功能"}
                2 -> { "更多联系人"}
                3 -> { "更多群聊"}
                4 -> { "更多聊天记录"}
                else -> ""
            }
            tvMore.setOnClickListener {
                onClickMore(resultBean.type)
            }
            rvSearchList.layoutManager = LinearLayoutManager(context)
            val searchListTypeAdapter = SearchListTypeAdapter(
                context, true
            ){
                // Passes the section position first and the nested row index second.
                onClick(position, it)
            }
            searchListTypeAdapter.key = key
            searchListTypeAdapter.items = resultBean.searchList
            rvSearchList.adapter = searchListTypeAdapter
        }
    }

}
