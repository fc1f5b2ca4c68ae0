/*
 * Lists the members of a group, excluding the current user, so some can be selected and removed.
 * It observes the group's live info. Each update cancels the previous loading coroutine and starts
 * a new one on the IO dispatcher, which looks up every member id's user info and pushes the
 * growing list to the selection view on the main thread. Selecting users asks the view model to
 * remove them. The screen finishes once the view model's remove-members live data emits.
 */
package cn.pelvelix.im.view.activity

import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import cn.pelvelix.im.WebserviceManager
import cn.pelvelix.im.databinding.ActivityRemoveMembersBinding
import cn.pelvelix.im.room.entity.ChatUserInfoEntity
import cn.pelvelix.im.room.entity.GroupInfoEntity
import cn.pelvelix.im.room.helper.ChatUserInfoHelper
import cn.pelvelix.im.utils.MathUtil
import cn.pelvelix.im.view.viewmodel.ChatViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

/**
 * 移除成员界面
 */
class RemoveMembersActivity : AppCompatActivity() {

    private lateinit var viewModel: ChatViewModel
    private val viewBinding by lazy {
        ActivityRemoveMembersBinding.inflate(layoutInflater)
    }
    var groupId: String? = null
    var groupInfo: GroupInfoEntity? = null
    /**
     * Changed only on the UI thread, where it is replaced wholesale from each snapshot and passed
     * to the selection view.
     */
    val userInfos: MutableList<ChatUserInfoEntity> = mutableListOf()
    /**
     * Holds the loading coroutine for the latest group info update, so the next update can cancel
     * it.
     */
    private var loadMembersJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        MathUtil.changePageTheme(this)
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        groupId = intent.getStringExtra("groupId")
        viewModel = ViewModelProvider(this).get(ChatViewModel::class.java)
        // 监听群聊信息，刷新可移除的成员列表
        groupId?.let {
            // With no groupId extra, or when no live data is returned, nothing is loaded and the
            // list stays empty.
            WebserviceManager.getGroupInfoLiveWith(it)?.observe(this) { data ->
                groupInfo = data
                loadMembersJob?.cancel()
                loadMembersJob = lifecycleScope.launch(Dispatchers.IO) {
                    val members = mutableListOf<ChatUserInfoEntity>()
                    groupInfo?.groupMemberIds?.forEach { userId ->
                        val chatUserInfo =
                            ChatUserInfoHelper().getChatUserInfoWith(userId, WebserviceManager.getUserId())
                        chatUserInfo?.let { info ->
                            // 剔除自己
                            if (!TextUtils.equals(info.userId, WebserviceManager.getUserId())) {
                                members.add(info)
                            }
                        }
                        // The list is pushed to the UI once per member, so it fills in
                        // progressively. The UI thread receives a copy of the list built so far.
                        val snapshot = members.toList()
                        runOnUiThread {
                            // This is the launched coroutine's context, captured by the lambda. A
                            // snapshot from a superseded or lifecycle-cancelled load is dropped
                            // instead of overwriting newer data.
                            if (!coroutineContext.job.isCancelled) {
                                userInfos.clear()
                                userInfos.addAll(snapshot)
                                viewBinding.selectMembers.setData(userInfos, groupId)
                            }
                        }
                    }
                }
            }
        }
        with(viewBinding) {
            // 返回
            pageTitleView.setOnClickListener {
                if (MathUtil.isValidClick()) {
                    onBackPressed()
                }
            }
            selectMembers.setOnSelectUsersListener {
                // Uses the id from the loaded group info, not the intent extra. Before the first
                // update arrives, this sends an empty string.
                viewModel.removeMembers(groupInfo?.groupId ?: "", it)
            }
        }
        // Any emission finishes the screen, whatever its value.
        viewModel.removeGroupUserLiveData.observe(this) {
            finish()
        }
    }
}
