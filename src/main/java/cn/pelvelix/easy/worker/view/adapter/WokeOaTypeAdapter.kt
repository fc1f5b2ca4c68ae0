/*
 * Shows one section per FlowList, with a type header above a nested five-column grid of
 * WokeIconAdapter cells. setListData replaces the sections and redraws all of them. This adapter
 * never passes a reissue flag, so its nested grids keep the default of true.
 */
package cn.pelvelix.easy.worker.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.pelvelix.easy.worker.R
import cn.pelvelix.easy.worker.net.bean.FlowList

class WokeOaTypeAdapter(context: Context) :
    RecyclerView.Adapter<WokeOaTypeAdapter.WokeViewHolder>() {

    private var ctx: Context
    private var wokeList: MutableList<FlowList> = ArrayList()

    init {
        ctx = context
    }

    /**
     * References are copied into the list, so later changes to the caller's list do not show until
     * this is called again.
     */
    fun setListData(data: List<FlowList>) {
        wokeList.clear()
        wokeList.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Returns the live list, not a copy.
     */
    fun getListData(): List<FlowList> {
        return wokeList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WokeViewHolder {
        return WokeViewHolder(
            LayoutInflater.from(ctx)
                .inflate((R.layout.item_work_type), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return wokeList.size
    }

    override fun onBindViewHolder(holder: WokeViewHolder, position: Int) {

        var list = wokeList.get(position)
        holder.tv1.text = list.type
        // Each bind builds a fresh layout manager and nested adapter, so no grid state carries
        // over when a section view is recycled.
        holder.xrv.layoutManager = GridLayoutManager(ctx, 5)
        var adapter = WokeIconAdapter(ctx)
        holder.xrv.adapter = adapter
        adapter.updateItems(list.list)

    }

    /**
     * Looks up the header and the nested grid once per view.
     */
    class WokeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val view: View = view
        val tv1: TextView = view.findViewById(R.id.tv1)
        val xrv: RecyclerView = view.findViewById(R.id.xrv)

    }
}
