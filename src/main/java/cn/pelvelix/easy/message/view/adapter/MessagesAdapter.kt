package cn.pelvelix.easy.message.view.adapter

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.pelvelix.comeasy.utils.Extension.showRound
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.message.R
import cn.pelvelix.easy.message.databinding.ItemNotificationsBinding
import cn.pelvelix.easy.message.net.bean.ChatListIndexBean
import cn.pelvelix.im.bean.ChatUser
import cn.pelvelix.im.constraint.MessageType
import cn.pelvelix.im.room.entity.ChatIndexEntity
import cn.pelvelix.im.utils.GlideRoundTransform
import cn.pelvelix.im.utils.MathUtil
import cn.pelvelix.im.view.activity.NewChatRoomActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.pelvelix.arouter.RouteUtils
import com.pelvelix.utils.ScreenUtil

/**
 * Binds one row of the chat list per ChatIndexEntity; the row's look and click target depend on
 * itemData.type (single, group or system).
 */
class MessagesAdapter(context: Context) : BaseEmptyAdapter<ChatIndexEntity, ItemNotificationsBinding>(context) {

    private var onItemClickListener: OnItemClickListener? = null

    var context: Context = context

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    override fun getViewBinding(parent: ViewGroup?): ViewBinding {
        return ItemNotificationsBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun onHolder(
        holder: AdapterHolder?,
        position: Int,
        itemData: ChatIndexEntity?
    ) {
        if (holder != null) {
            if (holder.viewBinding is ItemNotificationsBinding && itemData != null) {
                val viewBinding = holder.viewBinding as ItemNotificationsBinding
                //unread badge: group and system chats only show a small dot
                if (itemData.unreadMessageCount > 0) {
                    // Single chats show a numeric badge; group and system chats show only the
                    // small dot, and a group's count appears in the preview text instead.
                    if (itemData.type != MessageType.CHAT_GROUP.code && itemData.type != MessageType.CHAT_SYSTEM.code) {
                        if (viewBinding.remindTxt.visibility != View.VISIBLE) {
                            viewBinding.remindTxt.visibility = View.VISIBLE
                        }
                        if (viewBinding.smallRemind.visibility != View.GONE) {
                            viewBinding.smallRemind.visibility = View.GONE
                        }
                        // The count is capped for display, e.g. 150 unread shows "99+" while 42
                        // shows "42".
                        viewBinding.remindTxt.text = if (itemData.unreadMessageCount > 99) "99+" else itemData.unreadMessageCount.toString()
                    } else{
                        if (viewBinding.smallRemind.visibility != View.VISIBLE) {
                            viewBinding.smallRemind.visibility = View.VISIBLE
                        }
                        if (viewBinding.remindTxt.visibility != View.GONE) {
                            viewBinding.remindTxt.visibility = View.GONE
                        }
                    }
                } else{
                    if (viewBinding.remindTxt.visibility != View.GONE) {
                        viewBinding.remindTxt.visibility = View.GONE
                    }
                    if (viewBinding.smallRemind.visibility != View.GONE) {
                        viewBinding.smallRemind.visibility = View.GONE
                    }
                }
                //title
                viewBinding.tvType.text = itemData.showTitle

                //message preview
                if (!itemData.content.isNullOrEmpty()) {
                    if (itemData.type==MessageType.CHAT_GROUP.code){
                        // Group preview is "[count条]sender：content" when unread > 0, e.g. 3 unread
                        // from Tom reads "[3条]Tom：hi"; the sender prefix is dropped when
                        // senderName is empty.
                        viewBinding.tvDetail.text = if (itemData.unreadMessageCount>0) "[${itemData.unreadMessageCount}条]${if (itemData.senderName.isNullOrEmpty()) "" else itemData.senderName+"："}${itemData.content}" else "${if (itemData.senderName.isNullOrEmpty()) "" else itemData.senderName+"："}${itemData.content}"
                    }else{
                        viewBinding.tvDetail.text = itemData.content
                    }
                }

                //time
                if (!itemData.createTime.isNullOrEmpty()) {
                    viewBinding.tvTime.visibility = View.VISIBLE
                    viewBinding.tvTime.text = MathUtil.chatDateFormat(itemData.createTime)
                } else {
                    viewBinding.tvTime.visibility = View.GONE
                }
                //avatar
                if (itemData.type == MessageType.CHAT_GROUP.code) {
                    if (!itemData.showAvatar.isNullOrEmpty()) {
                        viewBinding.imageIcon.showRound(itemData.showAvatar,R.mipmap.chat_group_default_icon,8)
                    } else {
                        viewBinding.imageIcon.setImageResource(R.mipmap.chat_group_default_icon)
                    }
                } else if (itemData.type==MessageType.CHAT_SYSTEM.code){
                    viewBinding.imageIcon.setImageResource(R.mipmap.yellow_system_message_icon)
                }else {
                    // Any type other than group or system takes this path; a null or failing
                    // showAvatar falls back to default_message_icon via error().
                    Glide.with(mContext).load(itemData.showAvatar).apply(RequestOptions().transform(GlideRoundTransform(mContext, 8, true, true)))
                        .error(R.mipmap.default_message_icon)
                        .into(viewBinding.imageIcon)
                }
                //pinned chats get a highlighted background
                if (itemData.isTop==1){
                    viewBinding.rlMyfriends.setBackgroundResource(R.color.color_fbf6ee)
                }else {
                    viewBinding.rlMyfriends.setBackgroundResource(R.color.white)
                }

                // The click listener is replaced on every bind and captures this itemData, so it
                // always opens the currently bound chat; types outside the three handled codes do
                // nothing on click.
                viewBinding.root.setOnClickListener {
                    when(itemData.type){
                        MessageType.CHAT_SINGLE.code->{
                            // Only the single-chat branch is guarded against rapid repeat taps;
                            // the group branch starts the activity on every tap.
                            if (ScreenUtil.isValidClick()){
                                val chatUser= ChatUser()
                                chatUser.targetId=itemData.targetId
                                chatUser.chatType= MessageType.CHAT_SINGLE.code
                                chatUser.showTitle=itemData.showTitle
                                val intent= Intent()
                                intent.component= ComponentName(mContext,NewChatRoomActivity::class.java)
                                // NewChatRoomActivity reads the ChatUser from the "chatUser"
                                // extra; group chats pass no showTitle.
                                intent.putExtra("chatUser",chatUser)
                                mContext.startActivity(intent)
                            }

                        }
                        MessageType.CHAT_GROUP.code->{
                            val chatUser= ChatUser()
                            chatUser.chatType= MessageType.CHAT_GROUP.code
                            chatUser.targetId=itemData.targetId
                            val intent= Intent()
                            intent.component= ComponentName(mContext,NewChatRoomActivity::class.java)
                            intent.putExtra("chatUser",chatUser)
                            mContext.startActivity(intent)
                        }
                        MessageType.CHAT_SYSTEM.code->{
                            RouteUtils.gotoNextActivity("/message/activity/SystemMessageActivity")
                        }
                    }
                }
                // The divider is hidden only on the last row; the row keeps its space because
                // INVISIBLE, not GONE, is used.
                viewBinding.line.visibility = if (position == itemCount - 1) View.INVISIBLE else View.VISIBLE
            }
        }
    }

    /**
     * onItemClickListener is stored through setOnItemClickListener, but the row clicks in onHolder
     * never call it.
     */
    interface OnItemClickListener{
        fun onSingleChatItemClick(position: Int,itemData: ChatListIndexBean?)

        fun onGroupChatItemClick(position: Int,itemData: ChatListIndexBean?)

        fun onServerChatItemClick(position: Int,itemData: ChatListIndexBean?)
    }
}
