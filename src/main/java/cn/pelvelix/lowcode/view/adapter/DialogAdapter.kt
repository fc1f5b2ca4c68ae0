/*
 * Shows a list of strings as dialog rows and passes the tapped row's position to onItemClick. The
 * setters store a single text colour, a per-position colour map and one dimmed index. onHolder
 * applies these settings each time a row is bound.
 */
package cn.pelvelix.lowcode.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.pelvelix.lowcode.databinding.ItemDialogBinding

class DialogAdapter(val context: Context, val onItemClick: (position: Int) -> Unit) :
    BaseEmptyAdapter<String, ItemDialogBinding>(context) {

    /**
     * Colours by position, applied after textColor in onHolder, so an entry here wins for that
     * row.
     */
    private var colorMap = mapOf<Int, Int>()
    private var textColor: Int = -1
    private var alphaIndex: Int = -1
    override fun getViewBinding(parent: ViewGroup): ViewBinding {
        return ItemDialogBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun onHolder(holder: AdapterHolder?, position: Int, itemData: String?) {
        if (textColor != -1) {
            holder?.viewBinding?.tvName?.setTextColor(textColor)
        }
        holder?.viewBinding?.tvName?.text = itemData ?: ""
        // For example, after setAlphaIndex(2), row 2 gets alpha 0.7 and every other row is set
        // back to 1, so a recycled view does not stay dimmed.
        if (alphaIndex!=-1 && position==alphaIndex){
            holder?.viewBinding?.tvName?.alpha =0.7f
        }else{
            holder?.viewBinding?.tvName?.alpha =1f
        }
        if (colorMap.isNotEmpty() && colorMap.containsKey(position)) {
            holder?.viewBinding?.tvName?.setTextColor(colorMap[position]!!)
        }
        holder?.viewBinding?.root?.setOnClickListener {
            onItemClick.invoke(position)
        }
    }

    fun setTextColor(color: Int) {
        this.textColor = color
    }

    fun setAlphaIndex(index: Int){
        alphaIndex = index
    }

    fun setTextColor(colorMap: Map<Int, Int>) {
        this.colorMap = colorMap
    }
}
