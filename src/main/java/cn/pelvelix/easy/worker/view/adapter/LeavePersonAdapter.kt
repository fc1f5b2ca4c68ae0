/*
 * Adapter for Person rows built on BaseEmptyAdapter, inflating ItemLeavePersonBinding for each
 * row.
 */
package cn.pelvelix.easy.worker.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.worker.databinding.ItemLeavePersonBinding
import cn.pelvelix.easy.worker.net.bean.Person

class LeavePersonAdapter(var context: Context) :
    BaseEmptyAdapter<Person, ItemLeavePersonBinding>(context) {
    override fun getViewBinding(parent: ViewGroup): ViewBinding =
        ItemLeavePersonBinding.inflate(LayoutInflater.from(context), parent, false)

    /**
     * Binds nothing, so every row shows its layout exactly as inflated, whatever Person it holds.
     */
    override fun onHolder(
        holder: AdapterHolder?,
        position: Int,
        itemData: Person?
    ) {
    }
}
