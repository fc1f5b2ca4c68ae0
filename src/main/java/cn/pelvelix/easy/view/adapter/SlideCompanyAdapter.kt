/*
 * Shows each company as a row in a slide list and lets a tap on a row go to the click listener
 * inherited from BaseEmptyAdapter. A row is highlighted only when its isSelected equals 1. After
 * the listener runs, every row is redrawn.
 */
package cn.pelvelix.easy.view.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.R
import cn.pelvelix.easy.databinding.ItemSlideCompanyBinding
import cn.pelvelix.im.bean.CompanyListBean

class SlideCompanyAdapter(var context: Context) : BaseEmptyAdapter<CompanyListBean, ItemSlideCompanyBinding>(context) {

    override fun getViewBinding(parent: ViewGroup?): ViewBinding {
        return ItemSlideCompanyBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun onHolder(
        holder: BaseEmptyAdapter<CompanyListBean, ItemSlideCompanyBinding>.AdapterHolder?,
        position: Int,
        itemData: CompanyListBean?
    ) {
        holder?.viewBinding?.let {
            itemData?.apply {
                it.nameTv.text = companyName
                // Any value other than 1, including 0, is drawn as unselected.
                if (isSelected == 1) {
                    // Both branches set the same three properties, so a row's look depends only on
                    // its own item.
                    it.rightIv.visibility = View.VISIBLE
                    it.nameTv.setBackgroundColor(Color.parseColor("#1E232B"))
                    it.nameTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.slide_company_selected, 0, 0, 0)
                } else {
                    it.rightIv.visibility = View.GONE
                    it.nameTv.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
                    it.nameTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.slide_company_unselected, 0, 0, 0)
                }
            }

            it.root.setOnClickListener {
                // itemData and position are passed unchanged, so itemData may be null.
                mOnItemClickListener?.onItemClick(itemData, position)
                // Every row is redrawn, so a selection change the listener makes to the items
                // appears on all rows at once.
                notifyDataSetChanged()
            }
        }
    }
}
