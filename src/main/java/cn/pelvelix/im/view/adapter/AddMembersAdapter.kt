/*
 * Shows chat members in a RecyclerView, followed by action tiles that open member selection or a
 * remove-members screen. getAllCount decides how many trailing tiles exist from type and isDelete.
 * onBindViewHolder picks the tile kind by comparing the position with datas.size and that count.
 * The add tile sends user ids through the launcher given to setResultLauncher, so the launcher
 * must be set before a tap or the tap does nothing.
 */
package cn.pelvelix.im.view.adapter

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.RecyclerView
import cn.pelvelix.im.R
import cn.pelvelix.im.constraint.MessageType
import cn.pelvelix.im.databinding.ItemAddMembersBinding
import cn.pelvelix.im.room.entity.ChatUserInfoEntity
import cn.pelvelix.im.utils.GlideRoundTransform
import cn.pelvelix.im.utils.MathUtil
import cn.pelvelix.im.view.activity.RemoveMembersActivity
import cn.pelvelix.im.view.helper.ViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.pelvelix.utils.SharedPreferencesUtils
import com.google.gson.Gson

class AddMembersAdapter(private val mContext: Context) :
    RecyclerView.Adapter<ViewHolder>() {

    /**
     * Backing list owned by the adapter; setDatas copies entries into it rather than keeping the
     * caller's list.
     */
    private var datas = mutableListOf<ChatUserInfoEntity>()

    /**
     * When true for a group, the last tile becomes a remove tile and the add tile moves one slot
     * earlier; the adapter does not redraw by itself when this changes.
     */
    var isDelete = false
    var type = MessageType.CHAT_SINGLE.code
    /**
     * Sent to RemoveMembersActivity as the groupId extra when the remove tile is tapped.
     */
    var groupId = ""
    private var selectActivityResult: ActivityResultLauncher<Intent>? = null

    fun setDatas(newDatas: MutableList<ChatUserInfoEntity>) {
        datas.clear()
        datas.addAll(newDatas)
        notifyDataSetChanged()
    }

    /**
     * Returns the live backing list, not a copy, so changes made through it are not announced to
     * the RecyclerView.
     */
    fun getDatas(): MutableList<ChatUserInfoEntity> {
        return datas
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding = ItemAddMembersBinding.inflate(
            LayoutInflater.from(mContext),
            parent,
            false
        )
        return ViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (position < getAllCount()) {
            if (position < datas.size) {
                val entity = datas[position]
                // Holders are recycled, so a member tile must drop any click listener left over
                // from an add or remove tile.
                holder.viewBinding.root.setOnClickListener(null)
                (holder.viewBinding as? ItemAddMembersBinding)?.apply {
                    // The name falls back from markName to groupNickname to showName, using the
                    // first one that is neither null nor empty.
                    if (!entity.markName.isNullOrEmpty()) {
                        showName.text = entity.markName
                    } else if (!entity.groupNickname.isNullOrEmpty()) {
                        showName.text = entity.groupNickname
                    } else if (!entity.showName.isNullOrEmpty()) {
                        showName.text = entity.showName
                    } else {
                        showName.text = ""
                    }
                    Glide.with(mContext)
                        .load(entity.avatar)
                        .placeholder(R.mipmap.default_message_icon)
                        .apply(RequestOptions().transform(GlideRoundTransform(mContext, 8, true, true)))
                        .error(R.mipmap.default_message_icon)
                        .into(userAvatar)
                }
            } else {
                // Example: a group with 3 members in delete mode has 5 items, with positions 0-2
                // as members, 3 as the add tile and 4 as the remove tile. Without delete mode it
                // has 4 items, and position 3 is the add tile.
                if (position == getAllCount() - 1) {
                    (holder.viewBinding as? ItemAddMembersBinding)?.apply {
                        showName.text = ""
                        Glide.with(mContext)
                            .load(if (isDelete) R.mipmap.gray_delete_icon else R.mipmap.rect_gray_add_icon)
                            .into(userAvatar)
                    }
                    if (!isDelete) {
                        holder.viewBinding.root.setOnClickListener {
                            if (MathUtil.isValidClick()) {
                                val array = ArrayList<String>()
                                datas.forEach {
                                    array.add(it.userId)
                                }
                                // The stored user info JSON is parsed so the current user's id can
                                // be added to the member ids; if parsing yields null, only the
                                // member ids are sent.
                                val data = Gson().fromJson(
                                    SharedPreferencesUtils.getInstance().getUserInfo(),
                                    ChatUserInfoEntity::class.java
                                )
                                if (data != null) {
                                    array.add(data.userId)
                                }
                                selectMembers(array)
                            }
                        }
                    } else {
                        holder.viewBinding.root.setOnClickListener {
                            if (MathUtil.isValidClick()) {
                                val intent = Intent()
                                intent.putExtra("groupId", groupId)
                                intent.component = ComponentName(
                                    mContext.packageName,
                                    RemoveMembersActivity::class.java.getName()
                                )
                                mContext.startActivity(intent)
                            }
                        }
                    }
                }
                // This branch is reached only when count-2 is at or past datas.size, which with
                // getAllCount's counts means a group in delete mode. This add tile sends member
                // ids only, without the current user's id.
                if (position == getAllCount() - 2) {
                    (holder.viewBinding as? ItemAddMembersBinding)?.apply {
                        showName.text = ""
                        Glide.with(mContext)
                            .load(R.mipmap.rect_gray_add_icon)
                            .into(userAvatar)
                        holder.viewBinding.root.setOnClickListener {
                            if (MathUtil.isValidClick()) {
                                val array = ArrayList<String>()
                                datas.forEach {
                                    array.add(it.userId)
                                }
                                selectMembers(array)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun selectMembers(array: ArrayList<String>?) {
        if (array != null) {
            val intent = Intent()
            // An implicit intent matched by this action plus the default category. The ids extra
            // carries the collected user ids, and key marks the request as groupChat.
            intent.setAction("im.select.contact")
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.putExtra("ids", array)
            intent.putExtra("key", "groupChat")
            // Nothing is launched if setResultLauncher was never called.
            selectActivityResult?.launch(intent)
        }
    }

    override fun getItemCount(): Int {
        return getAllCount()
    }

    // Members plus the trailing add (and, for groups in delete mode, remove) buttons
    private fun getAllCount(): Int {
        // An empty member list shows no tiles at all, not even the add tile.
        if (datas.size == 0) {
            return 0
        } else if (type == MessageType.CHAT_SINGLE.code) {
            return datas.size + 1
        } else if (type == MessageType.CHAT_GROUP.code) {
            return if (isDelete) {
                datas.size + 2
            } else {
                datas.size + 1
            }
        }
        // Any other type shows members only, so every position binds as a member tile.
        return datas.size
    }

    fun setResultLauncher(selectResult: ActivityResultLauncher<Intent>) {
        selectActivityResult = selectResult
    }
}
