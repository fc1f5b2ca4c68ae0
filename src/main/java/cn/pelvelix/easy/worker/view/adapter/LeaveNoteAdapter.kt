/*
 * Shows a fixed list of two rows inflated from leave_note_item, with no data source. Binding only
 * hides the divider under the last row, so the list ends without a line.
 */
package cn.pelvelix.easy.worker.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.pelvelix.easy.worker.R

class LeaveNoteAdapter(var context: Context) :
    RecyclerView.Adapter<LeaveNoteAdapter.LeaveNoteHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaveNoteHolder {
        return LeaveNoteHolder(
            LayoutInflater.from(context).inflate(R.layout.leave_note_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: LeaveNoteHolder, position: Int) {
        holder.bottomLine.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
    }

    /**
     * The row count is fixed, and the divider check in onBindViewHolder uses it, so with 2 rows
     * only position 1 hides its line.
     */
    override fun getItemCount() = 2

    class LeaveNoteHolder(view: View) : RecyclerView.ViewHolder(view) {
        val bottomLine: View = view.findViewById(R.id.line)
    }
}
