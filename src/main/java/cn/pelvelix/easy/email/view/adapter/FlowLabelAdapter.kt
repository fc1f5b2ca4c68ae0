/*
 * Supplies the views for a FlowLayout of string tags. Each tag becomes an inflated chip with a
 * delete icon, and separate label and input views are inflated on request. The adapter starts with
 * an empty array. A delete tap reports an index back through onDeleteClick, and the owner does the
 * removal.
 */
package cn.pelvelix.easy.email.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.pelvelix.easy.email.R
import cn.pelvelix.easy.email.view.widget.flowlayout.FlowLayout
import cn.pelvelix.easy.email.view.widget.flowlayout.TagAdapter

class FlowLabelAdapter(
    private val layoutInflater: LayoutInflater,
    val onDeleteClick: (Int) ->Unit
) : TagAdapter<String>(emptyArray<String>()){


    override fun getView(parent: FlowLayout, position: Int, s: String): View {
        val view = layoutInflater.inflate(R.layout.tv_item, parent, false) as ConstraintLayout
        val tvItem = view.findViewById<TextView>(R.id.tv_item)
        tvItem.text = s
        val ivItem = view.findViewById<ImageView>(R.id.iv_item)
        ivItem.setOnClickListener {
            // The index is looked up when the icon is clicked, so it follows the current
            // mTagDatas. With duplicate strings it yields the first match, and it yields -1 if the
            // tag is gone.
            onDeleteClick.invoke(mTagDatas.indexOf(s))
        }
        return view
    }

    override fun getLabelView(parent: FlowLayout): View {
        return layoutInflater.inflate(R.layout.tv_label, parent, false) as TextView
    }

    override fun getInputView(parent: FlowLayout): View {
        return layoutInflater.inflate(R.layout.edt, parent, false)
    }
}
