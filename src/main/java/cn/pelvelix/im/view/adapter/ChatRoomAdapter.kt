/*
 * Turns a list of chat message entities into RecyclerView rows of three kinds: centred system
 * notices, messages whose sender matches the stored user id on the right, and all others on the
 * left. Callers fill dataList through setData, refreshData or refreshHeadData. getItemViewType
 * then picks a kind per position, and onCreateViewHolder inflates the matching binding.
 * onBindViewHolder decides whether the row shows a timestamp, then passes it to initViewBySelf, to
 * initViewBy, or fills a notice inline. fromUserId should be set before rows are bound, because
 * the left/right choice compares every sender against it.
 */
package cn.pelvelix.im.view.adapter

import android.content.Context
import android.content.Intent
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.pelvelix.im.R
import cn.pelvelix.im.constraint.ContentType
import cn.pelvelix.im.constraint.MessageType
import cn.pelvelix.im.databinding.ContactItemChatLeftViewBinding
import cn.pelvelix.im.databinding.ContactItemChatMiddleViewBinding
import cn.pelvelix.im.databinding.ContactItemChatRightViewBinding
import cn.pelvelix.im.interfaces.OnItemAvatarClickListener
import cn.pelvelix.im.room.entity.ChatMessageEntity
import cn.pelvelix.im.utils.EqualScaleTransformation
import cn.pelvelix.im.utils.GlideRoundTransform
import cn.pelvelix.im.utils.MathUtil
import cn.pelvelix.im.view.helper.ViewHolder
import cn.pelvelix.material.widget.CustomDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.pelvelix.picloader.engineer.GlideEngine
import com.pelvelix.picloader.selector.basic.PictureSelectorTransparentActivity
import com.pelvelix.picloader.selector.config.PictureSelectionConfig
import com.pelvelix.picloader.selector.entity.LocalMedia
import com.pelvelix.picloader.selector.manager.SelectedManager

/**
 * listener receives avatar taps from both left and right rows. onClickResend is called only after
 * the user confirms the resend dialog opened from a right-hand row.
 */
class ChatRoomAdapter(context: Context, listener: OnItemAvatarClickListener, val onClickResend: (entity: ChatMessageEntity) -> Unit) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * Holds the very list passed to setData, not a copy, so later changes the caller makes to that
     * list are what the adapter draws.
     */
    var dataList: MutableList<ChatMessageEntity>
    /**
     * Compared with each message's senderUserId. While it is null, TextUtils.equals matches only
     * messages whose senderUserId is also null.
     */
    private var fromUserId: String? = null
    private val itemClickListener: OnItemAvatarClickListener
    /**
     * View type codes are 0 for self, 1 for others and 2 for notices. onCreateViewHolder treats
     * any code other than 0 or 1 as a notice.
     */
    private val ITEM_TYPE_OTHRE: Int
    private var ITEM_TYPE_SELF: Int = 0
    private val ITEM_TYPE_NOTIFY: Int
    /**
     * Keeps the last resend dialog so showAlertSendDialog can dismiss it before opening another.
     */
    private var dialog: CustomDialog? = null
    private val mContext: Context = context

    init {
        dataList = ArrayList()
        ITEM_TYPE_OTHRE = 1
        ITEM_TYPE_NOTIFY = 2
        itemClickListener = listener
    }

    /**
     * Swaps in the list reference and the user id without notifying observers, so the caller must
     * trigger a redraw itself.
     */
    fun setData(list: MutableList<ChatMessageEntity>, fromUserId: String) {
        dataList = list
        this.fromUserId = fromUserId
    }

    /**
     * Changes only the id used for left/right classification. Rows already on screen keep their
     * side until they are rebound.
     */
    fun setMyUserId(userId: String) {
        fromUserId = userId
    }

    val dataSize: Int
        get() = dataList.size

    /**
     * Copies into the current list, so list must not be the same object as dataList: clear would
     * empty it before addAll reads from it.
     */
    fun refreshData(list: MutableList<ChatMessageEntity>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Prepends older messages and notifies only that range. Every existing item's position shifts
     * up by list.size; for example, inserting 20 moves the old position 0 to 20.
     */
    fun refreshHeadData(list: List<ChatMessageEntity>) {
        dataList.addAll(0, list)
        notifyItemRangeInserted(0, list.size)
    }

    /**
     * Notice types are checked first, so a notice sent by the current user still renders in the
     * centre rather than on the right.
     */
    override fun getItemViewType(position: Int): Int {
        if (dataList == null) return super.getItemViewType(position)
        val messageType = dataList[position].messageType
        return if (messageType == ContentType.CONTENT_SYSTEM_ADDFRIENDS_SUCCESS.getCode()
                || messageType == ContentType.CONTENT_SYSTEM_GROUP_CHANG_NAME.getCode()
                || messageType == ContentType.CONTENT_SYSTEM_GROUP_REMOVE_MEMBERS.getCode()
                || messageType == ContentType.CONTENT_SYSTEM_GROUP_ADD_MEMBERS.getCode()
                || messageType == ContentType.CONTENT_SYSTEM_GROUP_CREATE.getCode()
                || messageType == ContentType.CONTENT_SYSTEM_UPDATE_GROUP.getCode()
                || messageType == ContentType.CONTENT_SYSTEM_DISSOLVE_GROUP.getCode()
                || messageType == ContentType.CONTENT_SYSTEM_GROUP_QUIT.getCode()
        ) {
            ITEM_TYPE_NOTIFY
        } else if (TextUtils.equals(fromUserId, dataList[position].senderUserId)) {
            ITEM_TYPE_SELF
        } else {
            ITEM_TYPE_OTHRE
        }
    }

    /**
     * The binding class chosen here is what onBindViewHolder later tests with "is" to decide how
     * to fill the row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var holder: ViewHolder? = null
        holder = if (viewType == ITEM_TYPE_SELF) {
            val viewBinding = ContactItemChatRightViewBinding.inflate(LayoutInflater.from(mContext), parent, false)
            ViewHolder(viewBinding)
        } else if (viewType == ITEM_TYPE_OTHRE) {
            val viewBinding = ContactItemChatLeftViewBinding.inflate(LayoutInflater.from(mContext), parent, false)
            ViewHolder(viewBinding)
        } else {
            val viewBinding = ContactItemChatMiddleViewBinding.inflate(LayoutInflater.from(mContext), parent, false)
            ViewHolder(viewBinding)
        }
        return holder
    }

    /**
     * The timestamp flag is computed once here and shared by all three row kinds.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (dataList != null) {
            val dataEntity = dataList[position]
            var isShow = false
            // The first and last positions always show their time. For example, with 5 items,
            // positions 0 and 4 get true, while 1–3 compare their createTime against the previous
            // item's with a 300000 ms threshold.
            if (position - 1 >= 0 && position != itemCount - 1) {
                val preTime = dataList[position - 1].createTime
                isShow = MathUtil.checkDateDiffMillisecond(dataEntity.createTime, preTime, 300000)
            } else {
                isShow = true
            }
            // Dispatch is by the holder's binding class rather than by getItemViewType, so the two
            // must stay consistent through onCreateViewHolder.
            if (holder.viewBinding is ContactItemChatLeftViewBinding) {
                initViewBy(holder.viewBinding as ContactItemChatLeftViewBinding?, dataEntity, isShow)
            } else if (holder.viewBinding is ContactItemChatRightViewBinding) {
                initViewBySelf(holder.viewBinding as ContactItemChatRightViewBinding?, dataEntity, isShow)
            } else if (holder.viewBinding is ContactItemChatMiddleViewBinding) {
                val middleViewBinding = holder.viewBinding as ContactItemChatMiddleViewBinding?
                middleViewBinding!!.topTimeDate.visibility = if (isShow) View.VISIBLE else View.GONE
                if (middleViewBinding.topTimeDate.visibility == View.VISIBLE) {
                    middleViewBinding.topTimeDate.text = MathUtil.chatDateFormat(dataEntity.createTime)
                }
                // Notice text is parsed as HTML only when MathUtil.isHtml accepts it; otherwise
                // the raw string is shown.
                middleViewBinding.notifyContent.text = if (MathUtil.isHtml(dataEntity.messageContent)) Html.fromHtml(dataEntity.messageContent) else dataEntity.messageContent
            }
        }
    }

    /**
     * Fills a right-hand row. The timestamp, avatar and content are handled as on the left, plus
     * send-status indicators, read colouring and a resend entry point.
     */
    private fun initViewBySelf(viewBinding: ContactItemChatRightViewBinding?, itemData: ChatMessageEntity, isShowDate: Boolean) {
        viewBinding!!.topTimeDate.visibility = if (isShowDate) View.VISIBLE else View.GONE
        if (isShowDate) {
            viewBinding.topTimeDate.text = MathUtil.chatDateFormat(itemData.createTime)
        }
        // When showAvatar is empty no load is started, so a recycled row can keep the previous
        // avatar image.
        if (!TextUtils.isEmpty(itemData.showAvatar)) {
            Glide.with(mContext)
                .load(itemData.showAvatar)
                .apply(RequestOptions().transform(GlideRoundTransform(mContext, 8, true, true)))
                .error(R.mipmap.default_message_icon)
                .into(viewBinding.userAvatar)
        }
        val messageType = itemData.messageType
        if (messageType == ContentType.CONTENT_TYPE_TEXT.getCode()
            || messageType == ContentType.CONTENT_SYSTEM_VALIDATION_MESSAGE.getCode()
        ) {
            // Text and validation messages show chatContent and hide picImg; picture messages do
            // the reverse. Any other type leaves both views as they were.
            if (viewBinding.chatContent.visibility != View.VISIBLE) {
                viewBinding.chatContent.visibility = View.VISIBLE
            }
            if (viewBinding.picImg.visibility != View.GONE) {
                viewBinding.picImg.visibility = View.GONE
            }
            viewBinding.chatContent.text = itemData.messageContent
        } else if (messageType == ContentType.CONTENT_TYPE_PIC.getCode()) {
            if (viewBinding.chatContent.visibility != View.GONE) {
                viewBinding.chatContent.visibility = View.GONE
            }
            if (viewBinding.picImg.visibility != View.VISIBLE) {
                viewBinding.picImg.visibility = View.VISIBLE
            }
            // A non-empty local path wins over messageContent, which is then taken as the image
            // address. This lets a picture just sent from the device show before its remote copy
            // exists.
            val localUrlPath = itemData.localUrlPath
            Glide.with(mContext)
                .asBitmap()
                .apply(RequestOptions().transform(GlideRoundTransform(mContext, 8, true, true)))
                .placeholder(R.drawable.ps_image_placeholder)
                .load(if (localUrlPath.isNullOrEmpty()) itemData.messageContent else localUrlPath)
                .into(EqualScaleTransformation(viewBinding.picImg))
            // The shared PictureSelectionConfig.imageEngine is set to the Glide engine only if
            // nothing has set it yet, before the preview is opened.
            viewBinding.picImg.setOnClickListener {
                if (PictureSelectionConfig.imageEngine == null) {
                    PictureSelectionConfig.imageEngine = GlideEngine.createGlideEngine()
                }
                val media: LocalMedia?
                if (!TextUtils.isEmpty(itemData.localUrlPath)) {
                    media = LocalMedia.generateLocalMedia(mContext, itemData.localUrlPath)
                } else if (!TextUtils.isEmpty(itemData.messageContent)) {
                    media = LocalMedia.generateHttpAsLocalMedia(itemData.messageContent)
                } else {
                    media = null
                }
                if (media != null) {
                    // The single media item is registered with SelectedManager before the activity
                    // starts. That is why current_preview_position 0 points at it.
                    SelectedManager.addSelectedPreviewResult(arrayListOf(media))
                    val intent = Intent(mContext, PictureSelectorTransparentActivity::class.java)
                    intent.putExtra("com.pelvelix.picloader.external_preview", true)
                    intent.putExtra("com.pelvelix.picloader.mode_type_source", 2)
                    intent.putExtra("com.pelvelix.picloader.current_preview_position", 0)
                    intent.putExtra("com.pelvelix.picloader.external_preview_display_delete", false)
                    mContext.startActivity(intent)
                }
            }
        }

        //点击跳转个人界面
        viewBinding.userAvatar.setOnClickListener { itemClickListener.onAvatarClick(itemData) }
        // While remoterReadStatus is 0, sendStatus picks exactly one of progress, messageState or
        // sendState. Values other than 0, 2 and -1 change none of the three. Any non-zero read
        // status shows messageState alone.
        if (itemData.remoterReadStatus == 0) {
            when (itemData.sendStatus) {
                0 -> {
                    viewBinding.messageState.visibility = View.GONE
                    viewBinding.sendState.visibility = View.GONE
                    viewBinding.sendProgress.visibility = View.VISIBLE
                }
                2 -> {
                    viewBinding.sendProgress.visibility = View.GONE
                    viewBinding.sendState.visibility = View.GONE
                    viewBinding.messageState.visibility = View.VISIBLE
                }
                -1 -> {
                    viewBinding.messageState.visibility = View.GONE
                    viewBinding.sendProgress.visibility = View.GONE
                    viewBinding.sendState.visibility = View.VISIBLE
                    // The retry icon's listener opens a confirmation rather than resending
                    // directly.
                    viewBinding.sendState.setOnClickListener { showAlertSendDialog(itemData) }
                }
            }
        } else {
            viewBinding.sendProgress.visibility = View.GONE
            viewBinding.sendState.visibility = View.GONE
            viewBinding.messageState.visibility = View.VISIBLE
        }
        // Applied after the status branch, so for any type other than single chat this hides
        // messageState even when the branch above made it visible.
        if (itemData.type != MessageType.CHAT_SINGLE.getCode()) {
            viewBinding.messageState.visibility = View.GONE
        }
        // Only group messages touch showName. For other types its visibility and text stay as the
        // layout or a recycled row left them.
        if (itemData.type == MessageType.CHAT_GROUP.getCode()) {
            if (viewBinding.showName.visibility != View.VISIBLE) {
                viewBinding.showName.visibility = View.VISIBLE
            }
            // Name priority is markName, then groupNickname, then showName. For example, an empty
            // markName with groupNickname "A" shows "A".
            if (!itemData.markName.isNullOrEmpty()) {
                viewBinding.showName.text = itemData.markName
            } else if (!itemData.groupNickname.isNullOrEmpty()) {
                viewBinding.showName.text = itemData.groupNickname
            } else {
                viewBinding.showName.text = itemData.showName
            }
        }
        // Checked last, so the colour is set only when the status or chat-type rules above left
        // messageState visible: color_06cbad when remoterReadStatus is 1, color_999999 otherwise.
        if (viewBinding.messageState.visibility == View.VISIBLE) {
            viewBinding.messageState.setTextColor(if (itemData.remoterReadStatus == 1) mContext.resources.getColor(R.color.color_06cbad) else mContext.resources.getColor(R.color.color_999999))
        }
    }

    /**
     * Shows a confirm/cancel dialog for a message whose retry icon was tapped. Only the positive
     * button hands the entity to onClickResend.
     */
    private fun showAlertSendDialog(itemData: ChatMessageEntity) {
        // Dismissing the previous instance keeps at most one resend dialog on screen when retry
        // icons are tapped repeatedly.
        if (dialog != null) {
            dialog!!.dismiss()
        }
        dialog = CustomDialog.Builder(mContext)
                .setDrawTop(ContextCompat.getDrawable(mContext, R.mipmap.yellow_cicle_mark))
                .setTitle("当前提示")
                .setMessage("确定重发当前信息吗？")
                .setPositiveButton("确定") { dialogInterface, which ->
                    dialogInterface.dismiss()
                    // The dialog is dismissed before the callback runs, so the caller's resend
                    // logic starts with no dialog showing.
                    onClickResend.invoke(itemData)
                }
                .setNegativeButton("取消") { dialogInterface, which -> dialogInterface.dismiss() }
                .setButtonDefaultTextColor(R.color.color_666666)
                .setButtonTextColor(CustomDialog.Builder.TextColorType.LEFT, R.color.color_06cbad)
                .create()
        dialog?.show()
    }

    /**
     * Fills a left-hand row: timestamp, avatar, text or picture content, the group display name
     * and the avatar tap. It has none of the send or read indicators of initViewBySelf.
     */
    private fun initViewBy(viewBinding: ContactItemChatLeftViewBinding?, itemData: ChatMessageEntity, isShowDate: Boolean) {
        viewBinding!!.topTimeDate.visibility = if (isShowDate) View.VISIBLE else View.GONE
        if (isShowDate) {
            viewBinding.topTimeDate.text = MathUtil.chatDateFormat(itemData.createTime)
        }
        if (!TextUtils.isEmpty(itemData.showAvatar)) {
            Glide.with(mContext)
                .load(itemData.showAvatar)
                .apply(RequestOptions().transform(GlideRoundTransform(mContext, 8, true, true)))
                .error(R.mipmap.default_message_icon)
                .into(viewBinding.userAvatar)
        }
        val messageType = itemData.messageType
        if (messageType == ContentType.CONTENT_TYPE_TEXT.getCode()
            || messageType == ContentType.CONTENT_SYSTEM_VALIDATION_MESSAGE.getCode()
        ) {
            if (viewBinding.chatContent.visibility != View.VISIBLE) {
                viewBinding.chatContent.visibility = View.VISIBLE
            }
            if (viewBinding.picImg.visibility != View.GONE) {
                viewBinding.picImg.visibility = View.GONE
            }
            viewBinding.chatContent.text = itemData.messageContent
        } else if (messageType == ContentType.CONTENT_TYPE_PIC.getCode()) {
            if (viewBinding.chatContent.visibility != View.GONE) {
                viewBinding.chatContent.visibility = View.GONE
            }
            if (viewBinding.picImg.visibility != View.VISIBLE) {
                viewBinding.picImg.visibility = View.VISIBLE
            }
            val localUrlPath = itemData.localUrlPath
            Glide.with(mContext)
                .asBitmap()
                .apply(RequestOptions().transform(GlideRoundTransform(mContext, 8, true, true)))
                .placeholder(R.drawable.ps_image_placeholder)
                .load(if (localUrlPath.isNullOrEmpty()) itemData.messageContent else localUrlPath)
                .into(EqualScaleTransformation(viewBinding.picImg))
            viewBinding.picImg.setOnClickListener {
                if (PictureSelectionConfig.imageEngine == null) {
                    PictureSelectionConfig.imageEngine = GlideEngine.createGlideEngine()
                }
                var media: LocalMedia? = null
                if (!TextUtils.isEmpty(itemData.localUrlPath)) {
                    media = LocalMedia.generateLocalMedia(mContext, itemData.localUrlPath)
                } else if (!TextUtils.isEmpty(itemData.messageContent)) {
                    media = LocalMedia.generateHttpAsLocalMedia(itemData.messageContent)
                }
                if (media != null) {
                    SelectedManager.addSelectedPreviewResult(arrayListOf(media))
                    val intent = Intent(mContext, PictureSelectorTransparentActivity::class.java)
                    intent.putExtra("com.pelvelix.picloader.external_preview", true)
                    intent.putExtra("com.pelvelix.picloader.mode_type_source", 2)
                    intent.putExtra("com.pelvelix.picloader.current_preview_position", 0)
                    intent.putExtra("com.pelvelix.picloader.external_preview_display_delete", false)
                    mContext.startActivity(intent)
                }
            }
        }
        // Uses the same name priority as the right-hand row: markName, then groupNickname, then
        // showName.
        if (itemData.type == MessageType.CHAT_GROUP.getCode()) {
            if (viewBinding.showName.visibility != View.VISIBLE) {
                viewBinding.showName.visibility = View.VISIBLE
            }
            if (!itemData.markName.isNullOrEmpty()) {
                viewBinding.showName.text = itemData.markName
            } else if (!itemData.groupNickname.isNullOrEmpty()) {
                viewBinding.showName.text = itemData.groupNickname
            } else {
                viewBinding.showName.text = itemData.showName
            }
        }
        //点击跳转个人界面
        viewBinding.userAvatar.setOnClickListener { itemClickListener.onAvatarClick(itemData) }
    }

    /**
     * Drives how many positions getItemViewType and onBindViewHolder are asked for, so it always
     * equals dataList's current size.
     */
    override fun getItemCount(): Int {
        return if (dataList == null) 0 else dataList.size
    }
}
