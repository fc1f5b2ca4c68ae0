/*
 * Shows exactly two item_attachment rows with no backing data. The only binding hides the divider
 * on the first row.
 */
package cn.pelvelix.easy.worker.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.pelvelix.easy.worker.R

class AttachmentAdapter(var context: Context) :
    RecyclerView.Adapter<AttachmentAdapter.LeaveNoteHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaveNoteHolder {
        return LeaveNoteHolder(LayoutInflater.from(context).inflate(R.layout.item_attachment,parent,false))
    }

    override fun onBindViewHolder(holder: LeaveNoteHolder, position: Int) {
        holder.apply {
            this.bottomLine.visibility=if (position==0)View.GONE else View.VISIBLE
        }
    }

    /**
     * The count is fixed at two rows, so the only positions are 0 and 1.
     */
    override fun getItemCount(): Int {
        return 2
    }


    class LeaveNoteHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The line view is looked up once when the holder is created and reused on every bind.
         */
        val bottomLine=itemView.findViewById<View>(R.id.line)
    }
}
