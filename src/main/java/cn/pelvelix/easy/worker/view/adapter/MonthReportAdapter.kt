/*
 * Binds each month-report row: its title and content, a divider hidden only on the last row, and a
 * nested vertical list of the row's days built by DayReportAdapter, which is handed onHandleError.
 * Whether that list shows is read from expandedTypes, one set shared by all rows and keyed by the
 * row's type, so rows with the same type open and close together. A tap changes the set and then
 * rebinds the row, and the rebind reads the set again.
 */
package cn.pelvelix.easy.worker.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.worker.databinding.ItemMonthReportBinding
import cn.pelvelix.easy.worker.net.bean.MonthReportItem

/**
 * The rows of the month report; a row with days opens and closes its day list when tapped, and
 * onHandleError runs when an absent day's handling link is tapped.
 */
class MonthReportAdapter(
    val context: Context,
    val onHandleError: () -> Unit
) : BaseEmptyAdapter<MonthReportItem, ItemMonthReportBinding>(context) {

    /**
     * Types of the rows whose day list is open.
     */
    private val expandedTypes = mutableSetOf<Int>()

    override fun getViewBinding(parent: ViewGroup): ViewBinding =
        ItemMonthReportBinding.inflate(LayoutInflater.from(context), parent, false)

    override fun onHolder(holder: AdapterHolder?, position: Int, itemData: MonthReportItem?) {
        val item = itemData ?: return
        holder?.viewBinding?.run {
            tvTitle.text = item.title
            tvContent.text = item.content
            // With 3 rows only position 2 equals itemCount - 1, so only that row loses its
            // divider.
            viewLine.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
            val dayAdapter = DayReportAdapter(context, onHandleError)
            dayAdapter.setShowEmptyView(false)
            rvDayReport.layoutManager = LinearLayoutManager(context)
            rvDayReport.adapter = dayAdapter
            dayAdapter.updateItems(item.dayList)
            rvDayReport.visibility =
                if (item.dayList.isNotEmpty() && expandedTypes.contains(item.type)) View.VISIBLE else View.GONE
            root.setOnClickListener {
                // A row without days ignores taps, so its list can never be opened.
                if (item.dayList.isEmpty()) return@setOnClickListener
                // remove returns false when the type was absent, so one call both closes an open
                // row and, with the add, opens a closed one.
                if (!expandedTypes.remove(item.type)) {
                    expandedTypes.add(item.type)
                }
                notifyItemChanged(position)
            }
        }
    }
}
