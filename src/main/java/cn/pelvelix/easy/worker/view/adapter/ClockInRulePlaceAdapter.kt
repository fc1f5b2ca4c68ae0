/*
 * Lists the configured clock-in locations, binding only each LocationConfig's name into a row
 * inflated from ItemClockInRulePlaceBinding.
 */
package cn.pelvelix.easy.worker.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.worker.databinding.ItemClockInRulePlaceBinding
import cn.pelvelix.easy.worker.net.bean.ModeConfig.LocationConfig

class ClockInRulePlaceAdapter(val context: Context):BaseEmptyAdapter<LocationConfig,ItemClockInRulePlaceBinding>(context) {
    override fun getViewBinding(parent: ViewGroup): ViewBinding? = ItemClockInRulePlaceBinding.inflate(LayoutInflater.from(context),parent,false)

    override fun onHolder(
        holder: AdapterHolder?,
        position: Int,
        itemData: LocationConfig?
    ) {
        holder?.viewBinding?.let {
            // The row reads its data from the adapter's own list by position and ignores the
            // passed itemData, so the shown name matches getItem(position).
            val locationConfig = getItem(position)
            it.tvPlace.text = locationConfig.name
        }
    }
}
