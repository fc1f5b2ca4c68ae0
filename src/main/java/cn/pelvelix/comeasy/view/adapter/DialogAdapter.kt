/*
 * Renders a list of strings as dialog options. Each option reports its position through
 * onItemClick. A single default text colour, one dimmed position and per-position colours can be
 * set before binding. Per-position colours win because they are applied last.
 */
package cn.pelvelix.comeasy.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.pelvelix.comeasy.databinding.ItemDialogBinding
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import java.util.LinkedHashMap

class DialogAdapter(
    val context: Context,
    val onItemClick: (Int) -> Unit
) : BaseEmptyAdapter<String?, ItemDialogBinding?>(context) {
    /**
     * Keys are adapter positions and values are colour ints. When it is empty, no per-position
     * colour is applied.
     */
    private var colorMap: Map<Int, Int> = LinkedHashMap<Int, Int>()
    /**
     * -1 means no colour was set. Opaque white is also -1 as an ARGB int, so it is treated as
     * unset.
     */
    private var textColor = -1
    private var alphaIndex = -1

    override fun getViewBinding(parent: ViewGroup): ViewBinding {
        return ItemDialogBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun onHolder(
        holder: BaseEmptyAdapter<String?, ItemDialogBinding?>.AdapterHolder?,
        position: Int,
        itemData: String?
    ) {
        // The default colour is set only when one was provided. Otherwise the layout's colour is
        // kept.
        if (textColor != -1) {
            holder?.viewBinding?.tvName?.setTextColor(textColor)
        }
        (holder?.viewBinding?.tvName)?.text = itemData ?: ""
        // Only the matching position is dimmed. Every other row is reset to full opacity, which
        // clears the dimming from recycled views.
        if (alphaIndex != -1 && position == alphaIndex) {
            holder?.viewBinding?.tvName?.alpha = 0.7f //让指定项的透明度为70%
        } else {
            holder?.viewBinding?.tvName?.alpha = 1f//其他的透明度为100%
        }
        // This runs after the default colour, so a mapped position overrides it.
        if (colorMap.isNotEmpty()) {
            if (colorMap.containsKey(position)) {
                holder?.viewBinding?.tvName?.setTextColor(colorMap.get(position)!!)
            }
        }
        // The callback receives the bound position, not the string.
        holder?.viewBinding?.root?.setOnClickListener {
            onItemClick.invoke(position)
        }
    }

    fun setTextColor(color: Int) {
        textColor = color
    }

    fun setAlphaIndex(index: Int) {
        alphaIndex = index
    }

    /**
     * An overload of setTextColor that replaces the whole map rather than merging into it.
     */
    fun setTextColor(colorMap: Map<Int, Int>) {
        this.colorMap = colorMap
    }

}
