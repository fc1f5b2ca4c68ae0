/*
 * Shows and edits the settings of one conversation, single or group, described by the ChatUser
 * passed in the launching intent. onCreate reads that user, wires the click and switch listeners,
 * subscribes to the quit-group event and then calls initData. For a single chat the contact list
 * is read once from Room; for a group chat every emission of the group-info LiveData starts
 * changeView, which resolves members and nicknames on a background task and then redraws the
 * header, member grid and switches. Fields such as groupInfo, grouNickname, isQuit and lastIcon
 * carry state between those observers, the background task and the click handlers. Members picked
 * through the selectResult launcher come back to dealSelectPeosons, which either turns a single
 * chat into a new group or adds people to the current group.
 */
package cn.pelvelix.im.view.activity

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import cn.pelvelix.common.mvvm.livedata.SuperLiveDataManager
import cn.pelvelix.common.mvvm.livedata.postOneOff
import cn.pelvelix.im.R
import cn.pelvelix.im.WebserviceManager
import cn.pelvelix.im.bean.ChatUser
import cn.pelvelix.im.bean.ContactItemBean
import cn.pelvelix.im.bean.UploadFile
import cn.pelvelix.im.constraint.MessageType
import cn.pelvelix.im.databinding.ActivityChatNewSettingBinding
import cn.pelvelix.im.room.entity.ChatUserInfoEntity
import cn.pelvelix.im.room.entity.GroupInfoEntity
import cn.pelvelix.im.room.helper.ChatUserInfoHelper
import cn.pelvelix.im.room.helper.ContactRoomHelper
import cn.pelvelix.im.utils.GlideRoundTransform
import cn.pelvelix.im.utils.MathUtil
import cn.pelvelix.im.view.viewmodel.ChatViewModel
import cn.pelvelix.material.widget.CustomDialog
import cn.pelvelix.material.widget.toast.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.pelvelix.arouter.RouteUtils
import com.pelvelix.net.bean.BaseResultBean
import com.pelvelix.net.callback.OnResultListener
import com.pelvelix.picloader.selector.entity.LocalMedia
import com.pelvelix.picloader.selector.interfaces.OnResultCallbackListener
import com.pelvelix.picloader.utils.FileSelectUtils
import com.pelvelix.utils.ScreenUtil
import com.pelvelix.utils.SharedPreferencesUtils
import com.pelvelix.utils.ThreadUtils
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Settings screen for a conversation; all data comes from local stores and WebserviceManager
 * helpers, and edits are written back from IO coroutines or ChatViewModel calls.
 */
class ChatSettingNewActivity : AppCompatActivity() {
    /**
     * Read from the "chatUser" extra in onCreate; when absent, initData skips all loading and only
     * the complaint button is wired.
     */
    var chatUser: ChatUser? = null
    lateinit var viewModel: ChatViewModel
    /**
     * Set in changeView when the current user's id is not among the group member ids; it hides the
     * member grid and stops the group-only rows being shown.
     */
    var isQuit = false

    /**
     * The current user's nickname inside this group, filled by changeView and passed to
     * ChangeGroupInfoActivity.
     */
    var grouNickname: String? = null
    /**
     * Latest group record from the group-info LiveData; read by onSuccess, the edit screens, the
     * QR screen and the avatar upload.
     */
    var groupInfo: GroupInfoEntity? = null

    /**
     * Icon URL last handed to Glide, so repeated emissions with the same icon do not reload the
     * avatar.
     */
    var lastIcon: String? = ""

    /**
     * Kept as a field so the observer can remove itself after the first list arrives.
     */
    private var livedata: LiveData<MutableList<ChatUserInfoEntity>>? = null

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val viewBinding: ActivityChatNewSettingBinding by lazy {
        return@lazy ActivityChatNewSettingBinding.inflate(layoutInflater)
    }

    /**
     * Built on the first clear request and reused afterwards.
     */
    private var cleanDialg: CustomDialog? = null

    /**
     * Lazy, yet first touched in onCreate, so registration still happens before the activity is
     * started, which registerForActivityResult requires.
     */
    private val selectResult: ActivityResultLauncher<Intent> by lazy {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val selectData = result.data?.getSerializableExtra("select_result")
            selectData?.let {
                // The extra is cast unchecked to MutableList<ContactItemBean>; a different
                // serialized type makes the cast throw a ClassCastException.
                dealSelectPeosons(it as MutableList<ContactItemBean>)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the chosen theme is in place before any view is inflated.
        MathUtil.changePageTheme(this)
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        // Must be set before initViewWithListener, which decides once from chatUser whether the
        // disturb switch is usable.
        chatUser = intent.getSerializableExtra("chatUser") as ChatUser?
        viewBinding.addMembers.setResultLauncher(selectResult)
        viewModel = ViewModelProvider(this)[ChatViewModel::class.java]
        initViewWithListener()
        // When a quit-group event arrives, the same LiveData gets a new value through postOneOff
        // and then this screen closes.
        SuperLiveDataManager.quitGroupLiveData.observeOneOff(this) {
            SuperLiveDataManager.quitGroupLiveData.postOneOff("")
            finish()
        }
        initData()
    }

    private fun initData() {
        // Loading branches on chatType: single chats read one contact, group chats follow the
        // group record, and both follow the conversation row for the pin switch.
        Log.i("testgroupusers","ChatSettingNewActivity.initData >>> ")
        chatUser?.let {
            if (it.chatType == MessageType.CHAT_SINGLE.code) {
                // The list holds only the peer's targetId, so the grid shows exactly one person.
                livedata = ContactRoomHelper.getInstance().getUsersWithIds(arrayListOf(it.targetId))
                livedata?.observe(this) { datas ->
                    Log.i("testgroupusers", "ChatSettingNewActivity.datas:" + Gson().toJson(datas))
                    viewBinding.run {
                        // Observers are removed on the first emission, so later database changes
                        // to that contact do not refresh the grid.
                        livedata?.removeObservers(this@ChatSettingNewActivity)
                        addMembers.setDatas(datas, chatUser?.chatType ?: MessageType.CHAT_SINGLE.code, false, "")
                    }
                }
                // Leaving is meaningless in a single chat, so that button is hidden right away.
                viewBinding.quitGroup.visibility = View.GONE
            } else if (it.chatType == MessageType.CHAT_GROUP.code) {
                // Each new group record starts a fresh changeView task; groupInfo is assigned
                // right after the task is started, and onSuccess reads that field, not the
                // parameter.
                WebserviceManager.getGroupInfoHelper().getGroupInfoLive(it.targetId)?.observe(this, Observer { itData ->
                    changeView(itData)
                    groupInfo = itData
                    Log.i("testgrouperror", "ChatSettingNewActivity.groupInfo:" + Gson().toJson(groupInfo))
                })
            }

            // Keeps the pin switch in step with the stored conversation; isTop 1 means checked,
            // any other value unchecked.
            viewModel.getConversationLive(it.targetId).observe(this) { entity ->
                entity?.apply {
                    viewBinding.switchTop.isChecked = isTop == 1
                }
            }
        }

        viewBinding.accountComplaint.setOnClickListener {
            // ScreenUtil.isValidClick gates the tap here, while the other buttons use
            // MathUtil.isValidClick.
            if (ScreenUtil.isValidClick()) {
                RouteUtils.gotoNextActivity("/mine/activity/AppealReasonActivity", chatUser?.targetId)
            }
        }
    }


    /**
     * Splits the work: doInBackground does the store lookups and builds the member list, and
     * onSuccess applies the result and groupInfo to the views.
     */
    private fun changeView(chatUserInfo: GroupInfoEntity?) {
        ThreadUtils.executeByIo(object : ThreadUtils.Task<MutableList<ChatUserInfoEntity>>() {
            override fun doInBackground(): MutableList<ChatUserInfoEntity>? {
                val ids = arrayListOf<String?>()
                // A null member-id list leaves ids empty, which yields an empty user list and
                // isQuit true.
                chatUserInfo?.groupMemberIds?.run {
                    ids.addAll(this)
                }
                Log.i("testgroupusers", "ChatSettingNewActivity.changeView >>> ids:" + Gson().toJson(ids))

                Log.i(
                    "testgroupusers", "getChatUsers:" + Gson().toJson(WebserviceManager.getChatUserInfoHelper().getAllUsers())
                )

                // Loads the stored profiles for every member id.
                val users = WebserviceManager.getChatUserInfoHelper()?.getChatUsersWith(ids)
                Log.i("testgroupusers", "ChatSettingNewActivity.changeView >>> users:" + Gson().toJson(users))

                users?.run {
                    forEach {
                        // For each member, the group-user relation is looked up by user id and
                        // group id; a null relation leaves that entity unchanged.
                        WebserviceManager.getGroupUserRelationHelper().getGroupUserRelationWith(it.userId, chatUserInfo?.groupId ?: "")?.run {
                            // Only the relation whose userId matches the logged-in user feeds
                            // grouNickname, later shown in selfNickName.
                            if (TextUtils.equals(userId, WebserviceManager.getUserId())) {
                                grouNickname = groupNickname
                            }
                            // A member's group nickname is copied onto the entity only when one
                            // exists, so the profile's own fields stay otherwise.
                            if (groupNickname != null) {
                                it.groupNickname = groupNickname
                            }
                        }
                    }
                }

                Log.i("testmessage", "WebserviceManager.userId:" + WebserviceManager.getUserId())
                Log.i(
                    "testmessage",
                    "local.userId:" + SharedPreferencesUtils.getInstance().getUserInfo()
                )
                // Example: ids ["a","b"] and current user "c" gives isQuit true; current user "a"
                // gives false.
                isQuit = !ids.contains(WebserviceManager.getUserId())
                return users
            }

            override fun onSuccess(users: MutableList<ChatUserInfoEntity>?) {

                // Nothing is drawn until groupInfo has been set; the label lets the nested blocks
                // reach the group record beside the view binding.
                groupInfo?.run info@{
                    //加载群图标
                    viewBinding.groupInfoView.run {
                        // lastIcon is updated even when the icon is empty, so a later non-empty
                        // icon that differs always triggers a load.
                        if (!icon.isNullOrEmpty() && icon != lastIcon) {
                            Glide.with(this@ChatSettingNewActivity).load(icon)
                                .apply(
                                    RequestOptions()
                                        .transform(
                                            GlideRoundTransform(
                                                this@ChatSettingNewActivity,
                                                8,
                                                true, true
                                            )
                                        )
                                )
                                .into(groupAvatar)
                        }

                        lastIcon = icon

                        if (!this@info.groupName.isNullOrEmpty()) {
                            groupName.text = this@info.groupName
                        }

                        // Remarks are written only when groupMarkname is non-null; a null value
                        // keeps whatever text is already shown.
                        groupMarkname?.run {
                            groupRemarks.text = groupMarkname
                        }
                    }

                    if (grouNickname != null) {
                        viewBinding.selfNickName.text = grouNickname
                    }

                    viewBinding.topTitle.text = "聊天信息"

                    users?.run {
                        // Example: grid holds 5 and users has 6, so the whole list is replaced;
                        // with 5 and 5 each position is compared with equals and only differing
                        // rows are updated.
                        val change = this.size != (viewBinding.addMembers.datas?.size ?: 0)
                        if (change) {
                            viewBinding.addMembers.setDatas(
                                this,
                                chatUser?.chatType
                                    ?: MessageType.CHAT_SINGLE.code, groupAdministrator?.contains(WebserviceManager.getUserId()) == true, groupId
                            )
                        } else {
                            this.forEachIndexed { index, chatUserInfoEntity ->
                                val hasChange = viewBinding.addMembers.datas?.get(index) != chatUserInfoEntity
                                if (hasChange) {
                                    viewBinding.addMembers.upDateItem(index, chatUserInfoEntity)
                                }
                            }
                        }
                    }

                    // Members are shown only to someone still in the group.
                    viewBinding.addMembers.visibility =
                        if (isQuit) View.GONE else View.VISIBLE

                    Log.i("testmessage", "chatUser:" + Gson().toJson(chatUser))
                    Log.i("testmessage", "!isQuit:" + !isQuit)

                    // Group-only rows are made visible only for a group chat the user still
                    // belongs to; this block never hides them.
                    if (chatUser != null && chatUser!!.chatType == MessageType.CHAT_GROUP.code && !isQuit) {
                        viewBinding.botoomLine.visibility = View.VISIBLE
                        viewBinding.quitGroup.visibility = View.VISIBLE
                        viewBinding.groupManage.visibility = View.VISIBLE
                        viewBinding.groupNickView.visibility = View.VISIBLE
                        viewBinding.groupInfoView.root.visibility = View.VISIBLE
                    }

                    // The do-not-disturb switch shows checked when isBrother is 1.
                    viewBinding.switchDistrub.isChecked = isBrother == 1
                }
            }

            override fun onCancel() {

            }

            override fun onFail(t: Throwable) {
            }
        })
    }

    /**
     * Attaches every handler once; most taps are gated by MathUtil.isValidClick to ignore rapid
     * repeats.
     */
    private fun initViewWithListener() {
        viewBinding.run {
            goBack.setOnClickListener {
                if (MathUtil.isValidClick()) {
                    onBackPressed()
                }
            }

            cleanChat.setOnClickListener {
                if (MathUtil.isValidClick()) {
                    cleanChatHistory()
                }
            }

            // The group id for the management screen is the conversation's targetId, not
            // groupInfo.groupId.
            groupManage.setOnClickListener {
                if (MathUtil.isValidClick()) {
                    val intent = Intent()
                    intent.setComponent(
                        ComponentName(
                            this@ChatSettingNewActivity,
                            cn.pelvelix.im.view.activity.GroupManagementActivity::class.java
                        )
                    )
                    intent.putExtra("groupId", chatUser?.targetId)
                    startActivity(intent)
                }

            }

            // changType 1 comes from the remarks row; the name row sends 0 and the own-nickname
            // row sends 2, so ChangeGroupInfoActivity gets the same extras and tells the rows
            // apart by this value.
            groupInfoView.groupRemarksView.setOnClickListener {
                if (MathUtil.isValidClick()) {
                    if (chatUser != null && chatUser!!.chatType == MessageType.CHAT_GROUP.code) {
                        val intent = Intent()
                        intent.putExtra("groupInfo", groupInfo)
                        intent.putExtra("groupNickname", grouNickname)
                        intent.putExtra("changType", 1)
                        intent.setComponent(
                            ComponentName(
                                this@ChatSettingNewActivity,
                                cn.pelvelix.im.view.activity.ChangeGroupInfoActivity::class.java
                            )
                        )
                        startActivity(intent)
                    }
                }
            }

            groupInfoView.groupNameView.setOnClickListener {
                if (MathUtil.isValidClick()) {
                    if (chatUser != null && chatUser!!.chatType == MessageType.CHAT_GROUP.code) {
                        val intent = Intent()
                        intent.putExtra("groupInfo", groupInfo)
                        intent.putExtra("groupNickname", grouNickname)
                        intent.putExtra("changType", 0)
                        intent.setComponent(
                            ComponentName(
                                this@ChatSettingNewActivity,
                                cn.pelvelix.im.view.activity.ChangeGroupInfoActivity::class.java
                            )
                        )
                        startActivity(intent)
                    }
                }
            }

            // Saves the pin state on an IO coroutine; if no conversation is stored for targetId,
            // nothing is written.
            switchTop.setOnCheckedChangeListener { _, isChecked ->
                lifecycleScope.launch(Dispatchers.IO) {
                    ContactRoomHelper.getInstance().findConversation(chatUser?.targetId)?.apply {
                        isTop = if (isChecked) 1 else 0
                        ContactRoomHelper.getInstance().updateConversation(this)
                    }
                }
            }

            // Checked once here, so this relies on chatUser having been read before this method
            // runs.
            if (chatUser != null && chatUser!!.chatType == MessageType.CHAT_GROUP.code) {
                viewBinding.switchDistrub.isEnabled = true
                viewBinding.switchDistrub.isClickable = true
                viewBinding.switchDistrub.setOnCheckedChangeListener { _, isChecked ->
                    lifecycleScope.launch(Dispatchers.IO) {
                        // A fresh copy of the group record is loaded, its isBrother set to 1 or 0,
                        // and the record written through roomDao.
                        WebserviceManager.getGroupInfoWith(chatUser?.targetId)?.run {
                            isBrother = if (isChecked) 1 else 0
                            ContactRoomHelper.getInstance().roomDao.updateGroupInfo(this)
                        }
                    }
                }
            } else {
                // In single chats the switch is left inert and no listener is attached.
                viewBinding.switchDistrub.isEnabled = false
                viewBinding.switchDistrub.isClickable = false
            }


            groupInfoView.groupCodeView.setOnClickListener {
                val intent = Intent()
                // The target is named by a class-name string, so it is resolved only when the
                // intent is launched; if that class is not in the app, startActivity fails.
                intent.setComponent(ComponentName(this@ChatSettingNewActivity, "cn.pelvelix.easy.mine.view.activity.InviteJoinGroupByQRActivity"))
                intent.putExtra("groupInfo", groupInfo)
                startActivity(intent)
            }

            // Opens the confirmation dialog; leaving happens only after it is confirmed.
            quitGroup.setOnClickListener {
                quitGroup()
            }

            mySelfView.setOnClickListener {
                if (MathUtil.isValidClick()) {
                    if (chatUser != null && chatUser!!.chatType == MessageType.CHAT_GROUP.code) {
                        val intent = Intent()
                        intent.putExtra("groupInfo", groupInfo)
                        intent.putExtra("groupNickname", grouNickname)
                        intent.putExtra("changType", 2)
                        intent.setComponent(
                            ComponentName(
                                this@ChatSettingNewActivity,
                                cn.pelvelix.im.view.activity.ChangeGroupInfoActivity::class.java
                            )
                        )
                        startActivity(intent)
                    }
                }
            }
            // Missing values fall back to an empty target id and chat type 0.
            historyView.topTitle.setOnClickListener {
                val intent = Intent(this@ChatSettingNewActivity, SearchChatHistoryActivity::class.java)
                intent.putExtra("target_id", chatUser?.targetId ?: "")
                intent.putExtra("chat_type", chatUser?.chatType ?: 0)
                startActivity(intent)
            }

            with(viewBinding.groupInfoView) {
                groupAvatarView.setOnClickListener {
                    if (MathUtil.isValidClick()) {
                        // Lets the user pick a picture; each chosen file is uploaded, and a
                        // successful upload becomes the new group icon.
                        FileSelectUtils.getInstance()
                            .selectPic(this@ChatSettingNewActivity, true, false, 1, null, object :
                                OnResultCallbackListener<LocalMedia> {
                                override fun onResult(result: ArrayList<LocalMedia>?) {
                                    result?.run {
                                        forEach {
                                            WebserviceManager.uploadFileServer(it.realPath, object : OnResultListener<BaseResultBean<UploadFile>>() {
                                                override fun onSuccess(result: BaseResultBean<UploadFile>?) {
                                                    super.onSuccess(result)
                                                    // With no groupInfo loaded, the uploaded URL is
                                                    // dropped and neither the view nor the server record
                                                    // changes.
                                                    groupInfo?.apply {
                                                        // The upload callback may not run on the main
                                                        // thread, so the Glide call that sets the avatar
                                                        // view is posted to it.
                                                        runOnUiThread {
                                                            Glide.with(this@ChatSettingNewActivity).load(result?.data?.url)
                                                                .apply(
                                                                    RequestOptions()
                                                                        .transform(
                                                                            GlideRoundTransform(this@ChatSettingNewActivity, 8, true, true)
                                                                        )
                                                                )
                                                                .into(groupInfoView.groupAvatar)
                                                        }
                                                        // Sends the new icon with the existing groupId and
                                                        // groupName; a missing URL is sent as an empty
                                                        // string.
                                                        viewModel.changeGroupInfo(groupId, groupName, result?.data?.url ?: "") {}
                                                    }
                                                }

                                                override fun onError(code: Int, message: String?) {
                                                    super.onError(code, message)
                                                    // Shows the server's message for a failed upload.
                                                    ToastUtils.showShort(message)
                                                }

                                                override fun onComplete() {
                                                    super.onComplete()

                                                }
                                            })
                                        }
                                    }
                                }

                                override fun onCancel() {
                                }
                            })
                    }
                }
            }

        }

    }

    /**
     * Builds the confirmation dialog once, then shows it only if it is not already showing, so
     * repeated taps never stack dialogs.
     */
    private fun cleanChatHistory() {
        if (cleanDialg == null) {
            cleanDialg = CustomDialog.Builder(this)
                .setDrawTop(ContextCompat.getDrawable(this, R.mipmap.yellow_cicle_mark))
                .setTitle("当前提示")
                .setMessage("当前操作不可恢复，确定清空吗？")
                .setPositiveButton("确定") { dialog, _ ->
                    chatUser?.run {
                        // History is cleared through the view model for this chatUser, and the
                        // dialog closes only inside this branch, so with a null chatUser the
                        // confirm button does nothing.
                        viewModel.clearHistory(chatUser)
                        dialog.dismiss()
                    }
                }
                .setNegativeButton("取消") { dialog, _ ->
                    dialog.dismiss()
                }
                .setButtonDefaultTextColor(R.color.color_666666)
                .setButtonTextColor(
                    CustomDialog.Builder.TextColorType.LEFT,
                    R.color.color_06cbad
                ).create()
        }

        cleanDialg?.run {
            if (!isShowing) {
                show()
            }
        }
    }

    /**
     * Unlike the clear dialog, a new dialog is built on every call.
     */
    private fun quitGroup() {
        CustomDialog.Builder(this)
            .setDrawTop(ContextCompat.getDrawable(this, R.mipmap.yellow_cicle_mark))
            .setTitle("当前提示")
            .setMessage("当前操作不可恢复，确定退出吗？")
            .setPositiveButton("确定") { dialog, _ ->
                dialog.dismiss()
                // Leaves the group by removing the current user's id from targetId's members; the
                // quitGroupLiveData observer set up in onCreate closes this screen.
                viewModel.removeMembers(chatUser?.targetId ?: "", listOf(WebserviceManager.getUserId() ?: ""), true)
            }
            .setNegativeButton("取消") { dialog, _ ->
                dialog.dismiss()
            }
            .setButtonDefaultTextColor(R.color.color_666666)
            .setButtonTextColor(
                CustomDialog.Builder.TextColorType.LEFT,
                R.color.color_06cbad
            ).create().show()
    }

    /**
     * Handles contacts returned by the picker, on an IO coroutine because it queries local stores.
     */
    private fun dealSelectPeosons(selectedData: MutableList<ContactItemBean>?) {
        selectedData?.run {
            chatUser?.apply {
                lifecycleScope.launch(Dispatchers.IO) {
                    if (chatType == MessageType.CHAT_SINGLE.code) {
                        // Looks up the chat-user record for the peer and current user, whose
                        // msUserId stands for the current user in the new group.
                        val self = ChatUserInfoHelper().getChatUserInfoWith(targetId, WebserviceManager.getUserId())
                        // add targets the selected list itself through run, so the extra entry is
                        // included in the list passed to createGroup.
                        add(ContactItemBean().apply {
                            id = self.msUserId
                        })
                        // The callback receives the new group's id, opens it as a group chat and
                        // closes this screen.
                        viewModel.createGroup(selectedData) {
                            val intent = Intent()
                            intent.setComponent(
                                ComponentName(
                                    this@ChatSettingNewActivity,
                                    NewChatRoomActivity::class.java
                                )
                            )
                            intent.putExtra("chatUser", ChatUser().apply {
                                chatType = MessageType.CHAT_GROUP.code
                                targetId = it
                            })
                            startActivity(intent)
                            finish()
                        }
                    } else if (chatType == MessageType.CHAT_GROUP.code) {
                        // Each picked contact is mapped onto a ChatUserInfoEntity, copying id into
                        // userId along with names, avatar and msUserId.
                        val users = arrayListOf<ChatUserInfoEntity>()
                        forEach {
                            val user = ChatUserInfoEntity().apply {
                                userId = it.id
                                markName = it.markName
                                showName = it.name
                                avatar = it.avatar
                                msUserId = it.msUserId
                            }
                            users.add(user)
                        }
                        // The profiles are stored locally before the members are added, so the
                        // grid can show them once the group record changes.
                        ContactRoomHelper.getInstance().syncChatUserWith(users)
                        val userIds = arrayListOf<ChatUserInfoEntity>()
                        userIds.addAll(users)
                        // An unloaded groupInfo sends an empty group id.
                        viewModel.addGroupUser(groupInfo?.groupId ?: "", userIds)
                    }
                }
            }
        }
    }

}
