/*
 * Lists the entries of one search section in a RecyclerView, and every entry uses the same
 * function-item layout whatever its type. Each row shows an icon, a title with the keyword in key
 * colored, a description and, except for type 1, a formatted time. With isLimit set the count
 * stops at three, so only the first entries of items are bound. Taps report the row index through
 * onClick.
 */
package cn.pelvelix.easy.message.view.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.pelvelix.comeasy.utils.Extension.showRound
import cn.pelvelix.comeasy.utils.TextUtil
import cn.pelvelix.easy.message.R
import cn.pelvelix.easy.message.databinding.ItemSearchResultFunctionBinding
import cn.pelvelix.easy.message.net.bean.SearchResultBean
import cn.pelvelix.im.utils.MathUtil
import cn.pelvelix.im.view.helper.ViewHolder

import com.pelvelix.utils.ScreenUtil

class SearchListTypeAdapter(
    val context: Activity,
    val isLimit: Boolean,
    val onClick: (position: Int) -> Unit
) : RecyclerView.Adapter<ViewHolder>() {
    var items : List<SearchResultBean> = ArrayList<SearchResultBean>()
    var key:String = ""
    private val ITEM_TYPE_FUNCTION = 101
    private val ITEM_TYPE_USER = 102
    private val ITEM_TYPE_GROUP = 103
    private val ITEM_TYPE_CHAT_HISTORY = 104

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemSearchResultFunctionBinding.inflate(
                LayoutInflater.from(context),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = items[position]
        with(holder.viewBinding as ItemSearchResultFunctionBinding) {
            // Type 3 entries fall back to the group placeholder, and every other type falls back
            // to the generic image.
            ivImg.showRound(bean.icon ?: "", if(bean.type == 3) R.mipmap.chat_group_default_icon else R.mipmap.icon_image_default,8)
            // Hands the title, key, a 290 dp width converted to pixels and the accent color to
            // TextUtil to color the title.
            TextUtil.setColorSpan(
                context,
                tvTitle,
                bean.title ?: "",
                ScreenUtil.dip2px(context, 290f),
                key,
                R.color.color_06cbad
            )
            tvDesc.text = bean.desc ?: ""
            tvTime.visibility = if (bean.type == 1) View.GONE else View.VISIBLE
            tvTime.text = MathUtil.chatDateFormat(bean.time?: "")
            root.setOnClickListener {
                onClick(position)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Unknown types map to the function type, and onCreateViewHolder ignores viewType, so
        // every value inflates the same layout.
        val type = when (items[position].type) {
            1 -> ITEM_TYPE_FUNCTION
            2 -> ITEM_TYPE_USER
            3 -> ITEM_TYPE_GROUP
            4 -> ITEM_TYPE_CHAT_HISTORY
            else -> ITEM_TYPE_FUNCTION
        }
        return type
    }

    override fun getItemCount(): Int {
        var count = items.size
        // In limited mode at most three results are shown
        if (isLimit) {
            // For example, five items give 3 and two items give 2.
            count = if (items.size > 3) 3 else items.size
        }
        return count
    }
}
