/*
 * Same sectioned layout as WokeOaTypeAdapter, built on BaseEmptyAdapter: each FlowList becomes a
 * header plus a nested five-column WokeIconAdapter grid. It also hands its reissue flag to every
 * nested grid and calls setShowEmptyView(false) on each.
 */
package cn.pelvelix.easy.worker.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding

import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.worker.databinding.ItemWorkTypeBinding
import cn.pelvelix.easy.worker.net.bean.FlowList

class WokeTypeAdapter(var context: Context) : BaseEmptyAdapter<FlowList, ItemWorkTypeBinding>(context) {

    /**
     * Copied into nested adapters only when a section is bound, so setCanReissue must be called
     * before binding, or the sections must be rebound afterwards.
     */
    private var reissue: Boolean = true

    override fun getViewBinding(parent: ViewGroup): ViewBinding {
        return ItemWorkTypeBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun onHolder(holder: AdapterHolder?, position: Int, itemData: FlowList) {
        holder?.viewBinding?.let {
            it.tv1.text = itemData.type
            it.xrv.layoutManager = GridLayoutManager(context, 5)
            val adapter = WokeIconAdapter(context)
            // The flag and the empty-view setting are applied before the nested adapter is
            // attached and filled.
            adapter.setCanReissue(reissue)
            adapter.setShowEmptyView(false)
            it.xrv.adapter = adapter
            adapter.updateItems(itemData.list)
        }
    }

    fun setCanReissue(reissue: Boolean) {
        this.reissue = reissue
    }
}
