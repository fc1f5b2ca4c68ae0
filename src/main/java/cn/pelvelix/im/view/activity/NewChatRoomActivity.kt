/*
 * Shows one conversation, either a single chat or a group chat, and sends new messages in it.
 * initView wires the title bar, message list, pull-to-refresh and the keyboard send action, and
 * initData reads the chatUser extra, resolves the title and asks ChatViewModel for the messages.
 * Every update from viewModel.messageAdapterData is copied, sorted and handed to ChatRoomAdapter.
 * Typed text, resends and picked images all go back through the view model. The isFirstIn and
 * isLoadingMore flags are shared by the refresh listener and the observer, and they decide whether
 * an update scrolls to the last message.
 */
package cn.pelvelix.im.view.activity

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import cn.pelvelix.common.mvvm.base.BaseDatabindingActivity
import cn.pelvelix.common.mvvm.livedata.SuperLiveDataManager
import cn.pelvelix.common.mvvm.utils.StatusbarUtils
import cn.pelvelix.im.R
import cn.pelvelix.im.WebserviceManager
import cn.pelvelix.im.bean.ChatUser
import cn.pelvelix.im.constraint.ContentType
import cn.pelvelix.im.constraint.MessageType
import cn.pelvelix.im.databinding.ActivityChatRoomBinding
import cn.pelvelix.im.room.entity.ChatMessageEntity
import cn.pelvelix.im.room.helper.ContactRoomHelper
import cn.pelvelix.im.utils.MathUtil
import cn.pelvelix.im.view.adapter.ChatRoomAdapter
import cn.pelvelix.im.view.viewmodel.ChatViewModel

import com.pelvelix.arouter.RouteUtils
import com.pelvelix.permission.utils.PermissionUtil
import com.pelvelix.picloader.engineer.GlideEngine
import com.pelvelix.picloader.selector.basic.PictureSelector
import com.pelvelix.picloader.selector.config.SelectMimeType
import com.pelvelix.picloader.selector.entity.LocalMedia
import com.pelvelix.picloader.selector.interfaces.OnResultCallbackListener
import com.pelvelix.utils.ScreenUtil

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements View.OnClickListener so that binding.click = this sends the layout's clicks to
 * onClick.
 */
class NewChatRoomActivity:BaseDatabindingActivity<ActivityChatRoomBinding,ChatViewModel>(),View.OnClickListener {
    private lateinit var chatAdapter: ChatRoomAdapter
    /**
     * 当前聊天用户对象
     */
    private var chatUser: ChatUser? = null

    /**
     * 聊天对象id
     */
    var targetId: String? = null

    /**
     * 聊天类型
     */
    var chatType = MessageType.CHAT_SINGLE.code

    /**
     * Title bar text. In a single chat it comes from the matching participant's showName, then
     * chatUser.showTitle, then a remote lookup; in a group chat it is the group name plus the
     * member count.
     */
    var showTitle: String? = null

    private val chatDataList: MutableList<ChatMessageEntity> = ArrayList()

    /**
     * Stays true until the first non-load-more update is handled, so that only the first update
     * can skip the automatic scroll when a target message was requested.
     */
    private var isFirstIn = true

    /**
     * Set by pull-to-refresh and cleared by the next message update, which then leaves the scroll
     * position alone.
     */
    private var isLoadingMore = false
    private var lastSize = 0

    override fun getViewModel(): Class<ChatViewModel> {
        return ChatViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_chat_room
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.click = this
        binding.leftDrawable = ContextCompat.getDrawable(this,R.mipmap.black_arrow_left)
        binding.rightDrawable = ContextCompat.getDrawable(this,R.mipmap.black_point_more)
        // The top padding is the status bar height plus 10dp, so the title bar is drawn below the
        // status bar.
        binding.titleBarRoot.root.setPadding(0,StatusbarUtils.getStatusBarHeight(this) + ScreenUtil.dip2px(this,10f),0,0)
        // The first callback opens the sender's friend info page, but only when
        // ScreenUtil.isValidClick() passes; the second resends the tapped message by passing true
        // to sendMessage.
        chatAdapter = ChatRoomAdapter(this,{it->
            //点击头像查看用户信息
            if (ScreenUtil.isValidClick()) {
                RouteUtils.gotoNextActivity("/mine/activity/FriendInfoActivity", it.senderUserId)
            }
        },{it->//点击消息重发
            viewModel.sendMessage(it, true)
        })
        chatAdapter.setMyUserId(WebserviceManager.userId)
        // 获取布局管理器
        val layoutManager = LinearLayoutManager(this)
        // 设置RecyclerView的布局管理器
        binding.chatList.run {
            this.layoutManager = layoutManager
            adapter = chatAdapter
        }
        // 关闭加载更多
        binding.srlRefresh.setEnableLoadMore(false)
        // 设置下拉刷新的监听器
        binding.srlRefresh.setOnRefreshListener {
            // The flag is set before loadMore so that the resulting update does not jump to the
            // bottom. finishRefresh is called at once, without waiting for the data to arrive.
            isLoadingMore = true
            viewModel.loadMore(chatAdapter.dataList)
            binding.srlRefresh.finishRefresh()
        }
        binding.chatEidt.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                // 点击键盘的发送键
                EditorInfo.IME_ACTION_SEND -> {
                    // Empty input sends nothing. Every branch returns true, so the editor action
                    // counts as handled either way.
                    if (binding.chatEidt.text.isNullOrEmpty()) {
                        true
                    } else {
                        //发送文本消息
                        val entity = ChatMessageEntity()
                        entity.messageContent = binding.chatEidt.text.toString()
                        // Until the message is sent, its id is the current time in milliseconds,
                        // as a string.
                        entity.messageId = System.currentTimeMillis().toString()
                        entity.senderUserId = WebserviceManager.userId
                        entity.ownerId = WebserviceManager.userId
                        entity.targetId = targetId
                        entity.messageType = ContentType.CONTENT_TYPE_TEXT.code
                        // createTime has second precision, and its zero-padded fields make string
                        // order match time order, for example "09:05:07" < "10:00:00", which the
                        // observer's sort relies on.
                        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        entity.createTime = sdf.format(Date())
                        entity.type = chatType
                        // The new message starts with sendStatus 0 when it is handed to the view
                        // model.
                        entity.sendStatus = 0
                        viewModel.sendMessage(entity)

                        binding.chatEidt.text.clear()
                        true
                    }
                }

                else -> {
                    true
                }
            }
        }
    }

    override fun initData() {
        // If the extra is missing, chatUser is null, so targetId stays null and no messages are
        // loaded below.
        chatUser = intent?.getSerializableExtra("chatUser") as ChatUser?
        //获取聊天目标消息定位id
        val targetMessageId = intent?.getIntExtra("target_message_id",-1)
        targetId = chatUser?.targetId
        chatType = chatUser?.chatType ?: MessageType.CHAT_SINGLE.code
        //同步聊天用户信息用于昵称显示
        ContactRoomHelper.getInstance().syncChatUserWith(chatUser?.userInfos)
        if (chatType == MessageType.CHAT_SINGLE.code) {//单聊获取标题并刷新
            chatUser?.userInfos?.let {
                // If several entries match targetId, the last one wins.
                for (info in it){
                    if (info.userId == targetId) {
                        showTitle = info.showName
                    }
                }
            }
            if(showTitle.isNullOrEmpty()){
                showTitle = chatUser?.showTitle ?: ""
            }
            binding.leftText = showTitle
            // When no name is known locally, the name is looked up on IO using targetId ("" if
            // null), and the title is set on Main. If the lookup returns nothing, the title stays
            // "".
            if (showTitle.isNullOrEmpty()) {
                lifecycleScope.launch(Dispatchers.IO) {
                    val chatUserList = WebserviceManager.chatUserInfoHelper
                        .getChatUsersWith(listOf(targetId ?: ""))
                    if (chatUserList != null && chatUserList.size > 0) {
                        showTitle = chatUserList[0].showName
                    }
                    withContext(Dispatchers.Main) {
                        binding.leftText = showTitle
                    }
                }
            }
            // A single chat always has the input bar enabled.
            binding.apply {
                bottomEnable = true
            }
        } else if (chatType == MessageType.CHAT_GROUP.code) {
            //群聊需要获取群信息
            val liveData = WebserviceManager.getGroupInfoLiveWith(targetId)
            liveData?.observe(this, Observer{
                it?.let {
                    // A remark name is preferred over the group name. For example, a group named
                    // Team with 3 member ids is shown as "Team（3）", with full-width parentheses.
                    showTitle = if (it.groupMarkname.isNullOrEmpty()) {
                        "${it.groupName}（${it.groupMemberIds.size}）"
                    } else {
                        "${it.groupMarkname}（${it.groupMemberIds.size}）"
                    }
                    binding.leftText = showTitle
                    //根据群关系刷新输入框
                    binding.bottomEnable = it.groupStatus == 0
                    when (it.groupStatus) {
                        //群已解散
                        0x01->{
                            binding.status =  "无法在已解散的群聊中发送信息"
                        }
                        0x03->{
                            binding.status =  "无法在已退出的群聊中发送信息"

                        }
                        0x04 -> {
                            binding.status =  "无法在被移除的群聊中发送信息"
                        }
                    }
                }
            })
        }
        // A one-off observer: a post to quitGroupLiveData closes this screen.
        SuperLiveDataManager.quitGroupLiveData.observeOneOff(this) {
            finish()
        }
        Log.d("test","===targetMessageId===" + targetMessageId)
        // A non-negative targetMessageId is passed to getAllMessage to locate that message. Both
        // branches skip loading when targetId is null or empty.
        if (targetMessageId != null && targetMessageId > -1) {
            //如果点击消息需要找到目标消息，则走定位逻辑
            if(!targetId.isNullOrEmpty()){
                viewModel.getAllMessage(
                    targetId ?: "", chatType, this,
                    targetMessageId
                )
            }
        } else {
            if(!targetId.isNullOrEmpty()) {
                viewModel.getAllMessage(targetId ?: "", chatType, this)
            }
        }

        viewModel.messageAdapterData.observe(this,Observer{
            // Sorting works on a copy, so the list held by the LiveData is not reordered.
            val messageList: MutableList<ChatMessageEntity> = ArrayList()
            messageList.addAll(it)
            // 多于一条时按创建时间排序，同一秒内按存入的先后
            if(messageList.size > 1) {
                // The sort is by createTime, then by id. Two messages from the same second, with
                // ids 7 and 9, come out as 7 before 9. A null createTime sorts before any value.
                messageList.sortWith(compareBy({ it.createTime }, { it.id }))
            }
            chatAdapter.refreshData(messageList)
            //有消息时全部标为已读
            if (messageList.isNotEmpty()) {
                // Marks the conversation read; chatUser?.targetId is the same value as targetId.
                viewModel.setAllRead(chatUser?.targetId ?: "")
            }
            // 加载更多时不滚动
            if(isLoadingMore) {
                isLoadingMore = false
                return@Observer
            }
            // 除首次进入且需定位目标消息外，都滚动到最后一条消息
            if(!(isFirstIn && targetMessageId != null && targetMessageId > -1)) {
                // Posting waits until the new adapter data has been laid out before scrolling to
                // the last item.
                binding.chatList.post {
                    binding.chatList.requestLayout()
                    val manager = binding.chatList.layoutManager as LinearLayoutManager
                    manager.scrollToPositionWithOffset(chatAdapter.itemCount - 1, 0)
                }
            }
            isFirstIn = false
        })
    }

    /**
     * 视图交互点击事件监听器，用于处理视图内的点击事件。
     *
     * @param v 被点击的视图。
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_bar_left_tv -> {
                finish() // 点击左侧按钮，关闭当前Activity
            }

            R.id.title_bar_right_iv -> {
                // Opens the settings screen only when MathUtil.isValidClick() returns true and
                // chatUser is not null.
                if (MathUtil.isValidClick()) {
                    // 获取当前聊天对象的信息
                    val chatUser = chatUser
                    chatUser?.let {
                        // 创建Intent，跳转到聊天设置Activity
                        val intent = Intent()
                        // Passes the same ChatUser object on under the key "chatUser".
                        intent.putExtra("chatUser", chatUser)
                        intent.component =
                            ComponentName(this, ChatSettingNewActivity::class.java)
                        startActivity(intent) // 启动聊天设置Activity
                    }
                }
            }

            R.id.select_pic -> {
                //请求权限
                var needPermission: MutableList<String> = mutableListOf<String>();
                needPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                needPermission.add(Manifest.permission.CAMERA);
                PermissionUtil.openPermission(this, object : PermissionUtil.OnRequestPermissionListener {
                    override fun onGranted(grantedList: MutableList<String>) {
                        // Opens the image picker with selection mode 2, a 4-column grid, a camera
                        // entry and preview. isEmptyResultReturn(false) is set, so leaving without
                        // a selection does not return an empty result.
                        PictureSelector.create(this@NewChatRoomActivity)
                            .openGallery(SelectMimeType.ofImage())
                            .setSelectionMode(2)
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .isEmptyResultReturn(false)
                            .setImageSpanCount(4)
                            .isSelectZoomAnim(true)
                            .isDirectReturnSingle(false)
                            .isPreviewImage(true)
                            .isDisplayCamera(true)
                            .isCameraRotateImage(true)
                            .forResult(object : OnResultCallbackListener<LocalMedia> {
                                override fun onResult(result: ArrayList<LocalMedia>?) {
                                    if (result != null) {
                                        // All selected images are uploaded in one call for this
                                        // conversation, with "" used when targetId is null.
                                        // Cancelling the picker does nothing.
                                        viewModel.uploadImage(result, targetId ?: "", chatType)
                                    }
                                }

                                override fun onCancel() {

                                }
                            })
                    }
                    override fun onDenied(deniedList: MutableList<String>) {

                    }

                },needPermission)

            }
        }
    }
}
