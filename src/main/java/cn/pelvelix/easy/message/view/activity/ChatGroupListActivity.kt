/*
 * Shows the groups the current user belongs to, under a fixed row that opens a contact picker for
 * starting a new group chat. Groups come from ContactRoomHelper's LiveData. The observer in
 * initData keeps only groups whose member ids contain the current user id, then either replaces
 * the adapter's items or updates only changed rows. The picker's result goes to the view model's
 * createGroup. The view model also fetches the group list and then loads users for each group it
 * returns. The observer uses groupAdapter, which is a lateinit set in initView.
 */
package cn.pelvelix.easy.message.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.comeasy.view.base.BaseEmptyActivity
import cn.pelvelix.easy.message.R
import cn.pelvelix.easy.message.databinding.ActivityChatGroupListBinding
import cn.pelvelix.easy.message.view.adapter.ChatGroupListAdapter
import cn.pelvelix.easy.message.view.viewModel.MessageFragmentViewModel
import cn.pelvelix.im.WebserviceManager
import cn.pelvelix.im.bean.ContactItemBean
import cn.pelvelix.im.room.entity.GroupInfoEntity
import cn.pelvelix.im.room.helper.ContactRoomHelper
import cn.pelvelix.material.interfaces.IView
import cn.pelvelix.material.mvp.BasePresenterBrief
import com.pelvelix.utils.ScreenUtil
import com.pelvelix.utils.StatusBarUtil

class ChatGroupListActivity : BaseEmptyActivity<BasePresenterBrief<IView>, ActivityChatGroupListBinding>() {

    /**
     * Set by changeList whenever a row is updated or added; nothing here resets it to false.
     */
    var isChange = false
    private lateinit var groupAdapter: ChatGroupListAdapter
    private lateinit var viewmodel: MessageFragmentViewModel
    /**
     * Local list that changeList merges into, matching rows by id.
     */
    private val dataList = mutableListOf<GroupInfoEntity>()

    /**
     * Results with no intent or no "select_result" extra are ignored, whatever the result code.
     */
    private val requestSelectLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.data != null) {
            val data = it.data!!.getSerializableExtra("select_result")
            if (data != null) {
                // The picker is expected to return a serializable list of ContactItemBean; any
                // other type fails this cast at runtime.
                viewmodel.createGroup(data as List<ContactItemBean>)
            }
        }
    }

    override fun getViewBinding(): ActivityChatGroupListBinding {
        return ActivityChatGroupListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): BasePresenterBrief<IView> {
        return BasePresenterBrief()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setFullScreen(this, true)
    }

    override fun getActivityTitle(): String {
        return "群聊"
    }

    override fun initView() {
        super.initView()
        viewBinding.itemRoot.picIv.setImageResource(R.mipmap.icon_group)
        viewBinding.itemRoot.titleTv.text = "发起群聊"
        viewBinding.itemRoot.checkbox.visibility = View.GONE
        viewBinding.itemRoot.root.setOnClickListener {
            if (ScreenUtil.isValidClick()) {
                val intent = Intent()
                // Implicit intent resolved by action; "ids" is added only when stored user info
                // exists.
                intent.action = "im.select.contact"
                val spUserInfo = UserInfoUtil.getSPUserInfo()
                if (spUserInfo != null) {
                    intent.putExtra("ids", arrayListOf(spUserInfo.userId))
                }
                intent.putExtra("key", "groupChat")
                requestSelectLauncher.launch(intent)
            }
        }
        // 10dp of top and bottom padding, converted to pixels for this screen.
        viewBinding.itemRoot.root.setPadding(
            0, ScreenUtil.dip2px(this, 10f),
            0, ScreenUtil.dip2px(this, 10f)
        )
        viewBinding.itemRoot.line.visibility = View.GONE

        // Pull-to-refresh and load-more are both off, so rows arrive only through the observer in
        // initData.
        viewBinding.groupList.setLoadingMoreEnabled(false)
        viewBinding.groupList.setPullRefreshEnabled(false)
        viewBinding.groupList.overScrollMode = View.OVER_SCROLL_NEVER
        viewBinding.groupList.layoutManager = LinearLayoutManager(this)
        groupAdapter = ChatGroupListAdapter(this)
        viewBinding.groupList.setAdapter(groupAdapter)
        intent.getStringArrayListExtra("ids")

    }

    override fun onDestroy() {
        super.onDestroy()


    }

    override fun initData() {
        super.initData()
        viewmodel = ViewModelProvider(this).get(MessageFragmentViewModel::class.java)
        // If getAllGroups returns null, no observer is registered and the list stays empty.
        ContactRoomHelper.getInstance().getAllGroups()?.observe(this) { groupList ->
            val ls = mutableListOf<GroupInfoEntity>()
            groupList.forEach {
                if (it.groupMemberIds.contains(WebserviceManager.getUserId())) {
                    ls.add(it)
                }
            }
            // Compares against itemCount - 1, so the adapter is treated as holding one row beyond
            // the groups; with 3 filtered groups and itemCount 4 it takes the per-row path, and
            // with itemCount 3 it replaces everything.
            if (ls.size != groupAdapter.itemCount - 1) {//不相等需要刷新，大小相等，内容相同不刷新
                groupAdapter.updateItems(ls)
            } else {
                // With equal counts, each new group is matched to an adapter row by groupId, and
                // only rows whose name or icon differ are redrawn.
                ls.forEach { newGroup ->
                    groupAdapter.list.forEachIndexed { index, localGroup ->
                        if (newGroup.groupId == localGroup.groupId) {
                            if (newGroup.groupName != localGroup.groupName || newGroup.icon != localGroup.icon) {
                                groupAdapter.updateItem(newGroup, index)
                            }
                        }
                    }
                }
            }

        }
        // Each non-null group list emitted triggers getGroupUsers once per group; a null emission
        // is skipped.
        viewmodel.getGroupList()
        viewmodel.groupListLiveData.observe(this) {
            it?.forEach {
                viewmodel.getGroupUsers(it)
            }
        }
    }

    /**
     * Merges by id: a match always takes groupName and groupId, and takes icon only if the
     * entities differ; no match appends. For example, merging ids [1, 5] into [1, 2] updates row 1
     * and appends 5.
     */
    private fun changeList(list: List<GroupInfoEntity>) {
        list.forEach { items ->
            val iterator = dataList.iterator()
            var next: GroupInfoEntity
            var isMatch = false
            while (iterator.hasNext()) {
                next = iterator.next()
                if (items.id == next.id) {
                    isMatch = true
                    if (items != next) {
                        next.icon = items.icon
                    }
                    next.groupName = items.groupName
                    next.groupId = items.groupId
                    isChange = true
                    break
                }
            }
            if (!isMatch) {
                isChange = true
                dataList.add(items)
            }
        }
        // Full rebind, because any number of rows may have changed or been appended.
        if (isChange) groupAdapter.notifyDataSetChanged()
    }
}
