/*
 * Lists chat groups followed by one footer row that shows the group count, or shows a single
 * empty-state row when the list is empty. getItemCount reserves the extra row. getItemViewType
 * maps each position to empty (-1), footer (0) or group row (1). onCreateViewHolder and
 * onBindViewHolder pick the holder class from that type. Tapping a group row opens
 * NewChatRoomActivity for that group. notifyData swaps in a whole new list and redraws every row.
 */
package cn.pelvelix.easy.message.view.adapter

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.pelvelix.comeasy.databinding.CommonEmptyViewBinding
import cn.pelvelix.comeasy.databinding.ItemContactBinding
import cn.pelvelix.comeasy.utils.Extension.showRound
import cn.pelvelix.easy.message.R
import cn.pelvelix.easy.message.databinding.ItemChatGroupBottomBinding
import cn.pelvelix.im.bean.ChatUser
import cn.pelvelix.im.constraint.MessageType
import cn.pelvelix.im.room.entity.GroupInfoEntity
import cn.pelvelix.im.view.activity.NewChatRoomActivity
import cn.pelvelix.material.adapter.CommonBaseAdapter
import java.io.Serializable

class ChatGroupListAdapter(context: Context) :
    CommonBaseAdapter<GroupInfoEntity, RecyclerView.ViewHolder>() {
    var mContext: Context = context

    override fun getItemCount(): Int {
        // A null list gives 0 rows and an empty list gives 1 row (the empty view). For example, 3
        // groups give 4 rows: positions 0–2 are groups and position 3 is the footer.
        return if (mItems == null) 0 else mItems.size + 1
    }

    fun notifyData(dataList: List<GroupInfoEntity>) {
        // The caller's list becomes the backing list itself.
        mItems = dataList
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // With an empty list, the only position is 0. It gets type -1, which reaches the else
        // branch in onCreateViewHolder and becomes an EmptyHolder.
        return if (mItems == null || mItems.size == 0) -1
        else if (position == mItems.size) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            0 -> {
                val view = ItemChatGroupBottomBinding.inflate(
                    LayoutInflater.from(mContext),
                    parent,
                    false
                ).root
                CountHolder(view)
            }
            1 -> {
                val view = ItemContactBinding.inflate(
                    LayoutInflater.from(mContext),
                    parent,
                    false
                ).root
                ContentHolder(view)
            }
            else -> EmptyHolder(
                (CommonEmptyViewBinding.inflate(
                    LayoutInflater.from(mContext),
                    parent,
                    false
                ).root)
            )

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ContentHolder) {
            val data: GroupInfoEntity = getItem(position)
            // The mark name takes priority over the group name. If both are empty, the title is
            // not set, so a reused row keeps the previous group's title.
            if (!TextUtils.isEmpty(data.groupMarkname)) {
                holder.titleTv.text = data.groupMarkname
            }

            if (TextUtils.isEmpty(data.groupMarkname) && !TextUtils.isEmpty(data.groupName)) {
                holder.titleTv.text = data.groupName
            }

            holder.picIv.showRound(
                data.icon ?: "",
                R.mipmap.default_message_icon,
                16
            )

            // The click builds a group-type ChatUser targeting this group's id and passes it as
            // the "chatUser" extra. The listener captures the group bound at this time.
            holder.root.setOnClickListener {
                val user = ChatUser()
                user.chatType = MessageType.CHAT_GROUP.code
                user.targetId = data.groupId.toString()
                val intent = Intent()
                intent.component = ComponentName(mContext, NewChatRoomActivity::class.java)
                intent.putExtra("chatUser", user as Serializable?)
                mContext.startActivity(intent)
            }

        }else if(holder is CountHolder){
            // Subtracting the footer row gives the number of groups (4 rows → 3), shown with a
            // label for group chats.
            holder.conentTxt.text="${getItemCount()-1}个群聊"
        } else if (holder is EmptyHolder) {
            // The empty state sets its own title and hides the description line.
            holder.title.text = "暂无群聊"
            holder.desc.visibility = View.GONE
        }
    }

    class ContentHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var picIv: ImageView = itemView.findViewById(R.id.pic_iv)
        var titleTv: TextView = itemView.findViewById(R.id.title_tv)
        var root: View = itemView
    }

    class EmptyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(R.id.empty_title)
        var desc: TextView = itemView.findViewById(R.id.empty_describe)
    }

    class CountHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var conentTxt: TextView = itemView.findViewById(R.id.conent_txt)
    }
}
