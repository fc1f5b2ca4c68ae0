/*
 * Shows chat messages found by a keyword search as RecyclerView rows, each with a rounded avatar,
 * a title, the message text and a formatted time. The caller fills items and key.
 * onCreateViewHolder inflates the row binding and wraps it in the shared ViewHolder, and
 * onBindViewHolder reads the entity at that position and fills the binding. Tapping a row passes
 * its entity to onClick.
 */
package cn.pelvelix.im.view.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.pelvelix.im.R
import cn.pelvelix.im.constraint.MessageType
import cn.pelvelix.im.databinding.ItemSearchHistoryKeywordBinding
import cn.pelvelix.im.room.entity.ChatMessageEntity
import cn.pelvelix.im.utils.GlideRoundTransform
import cn.pelvelix.im.utils.MathUtil
import cn.pelvelix.im.utils.MyTextUtils
import cn.pelvelix.im.view.helper.ViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.pelvelix.utils.ScreenUtil

class SearchHistoryByKeywordAdapter(
    val context: Activity,
    val onClick: (ChatMessageEntity) -> Unit
) :
    RecyclerView.Adapter<ViewHolder>() {

    /**
     * getItemCount and onBindViewHolder read this list directly, so the row count and the bound
     * entity both come from its current contents.
     */
    var items: MutableList<ChatMessageEntity> = mutableListOf()

    /**
     * Passed to the text helper with each row's message text; it is empty until the caller sets
     * it.
     */
    var key: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding =
            ItemSearchHistoryKeywordBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        return ViewHolder(viewBinding)
    }

    override fun getItemCount(): Int = items.size


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder always wraps an
        // ItemSearchHistoryKeywordBinding.
        with(holder.viewBinding as ItemSearchHistoryKeywordBinding) {
            with(items[position]) {
                //头像展示
                Glide.with(context)
                    .load(showAvatar ?: "")
                    .placeholder(R.mipmap.icon_header)
                    .transform(CenterCrop(), GlideRoundTransform(context, 8))
                    .into(ivHead)
                //  会话名称展示
                tvTitle.text = if (type == MessageType.CHAT_GROUP.code) {
                    // Group chats use the first non-empty value among markName, groupNickname and
                    // showName. For example, an empty markName and a groupNickname of "A" give
                    // "A". Other types use showName.
                    if (!markName.isNullOrEmpty()) markName
                    else if (!groupNickname.isNullOrEmpty()) groupNickname
                    else showName
                } else showName

                // A null message becomes an empty string, and the 290dp width is converted to
                // pixels for this screen before it is passed.
                MyTextUtils.setColorSpan(
                    context,
                    tvDesc,
                    messageContent ?: "",
                    ScreenUtil.dip2px(context, 290F),
                    key
                )
                tvTime.text = MathUtil.chatDateFormat(createTime ?: "")
                // The listener captures the entity bound now, and each rebind replaces it, so a
                // recycled row reports its current message.
                root.setOnClickListener {
                    onClick.invoke(this)
                }
            }
        }
    }


}
