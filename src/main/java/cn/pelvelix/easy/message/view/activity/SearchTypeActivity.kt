/*
 * Shows search results of one kind, either users or groups, and opens a chat for the result the
 * user taps. The caller passes a query and a type in a bundle under "key". initData runs the first
 * search through SearchAllViewModel, and the keyboard's search action runs later searches with the
 * same type. Results arrive only through searchTypeListResultLiveData, whose observer replaces the
 * adapter's list. The tap callback reads from that list by position.
 */
package cn.pelvelix.easy.message.view.activity

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pelvelix.common.mvvm.base.BaseDatabindingActivity
import cn.pelvelix.common.mvvm.utils.StatusbarUtils
import cn.pelvelix.easy.message.R
import cn.pelvelix.easy.message.databinding.ActivitySearchTypeBinding
import cn.pelvelix.easy.message.net.bean.SearchResultBean
import cn.pelvelix.easy.message.view.adapter.SearchListTypeAdapter
import cn.pelvelix.easy.message.view.viewModel.SearchAllViewModel
import cn.pelvelix.im.bean.ChatUser
import cn.pelvelix.im.constraint.MessageType
import cn.pelvelix.im.view.activity.NewChatRoomActivity
import com.pelvelix.utils.ScreenUtil

class SearchTypeActivity : BaseDatabindingActivity<ActivitySearchTypeBinding, SearchAllViewModel>(),
    View.OnClickListener {

    private lateinit var searchAdapter: SearchListTypeAdapter
    /**
     * Holds the last query sent. It is trimmed when typed, but taken as is from the launching
     * bundle.
     */
    private var searchKey = ""
    /**
     * Sets the result kind: 2 searches users and 3 searches groups. Any other value gets no hint,
     * and taps on its results do nothing.
     */
    private var type = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_search_type
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.click = this
        // The top padding adds the status bar height to the 10dp margin, so the search row sits
        // below the status bar.
        binding.clSearch.setPadding(
            ScreenUtil.dip2px(this, 10f),
            StatusbarUtils.getStatusBarHeight(this) + ScreenUtil.dip2px(this, 10f),
            ScreenUtil.dip2px(this, 10f),
            ScreenUtil.dip2px(this, 10f)
        )

        // The listener consumes only the search action by returning true, even when the trimmed
        // text is empty and no request is made. Other actions return false and fall through to
        // default handling.
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            var onEditorAction = false
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchKey = binding.etSearch.text.toString().trim()
                if (searchKey.isNotEmpty()) {
                    viewModel.searchType(type, searchKey)
                }
                onEditorAction = true
            }
            return@setOnEditorActionListener onEditorAction
        }
        binding.rvSearchResult.layoutManager = LinearLayoutManager(this)
        searchAdapter = SearchListTypeAdapter(this, false) {
            // it is the tapped position. The cast assumes every item delivered by the view model
            // is a SearchResultBean.
            val searchResultBean = searchAdapter.items[it] as SearchResultBean
            when (type) {
                2 -> {
                    //搜索用户
                    val chatUser = ChatUser()
                    chatUser.targetId = searchResultBean.id
                    chatUser.chatType = MessageType.CHAT_SINGLE.code
                    chatUser.showTitle = searchResultBean.title
                    val intent = Intent()
                    intent.component = ComponentName(this, NewChatRoomActivity::class.java)
                    intent.putExtra("chatUser", chatUser)
                    startActivity(intent)
                }

                // A group chat gets only its id and chat type. Unlike the user case, no title is
                // set.
                3 -> {
                    //搜索群聊
                    val chatUser = ChatUser()
                    chatUser.chatType = MessageType.CHAT_GROUP.code
                    chatUser.targetId = searchResultBean.id
                    val intent = Intent()
                    intent.component = ComponentName(this, NewChatRoomActivity::class.java)
                    intent.putExtra("chatUser", chatUser)
                    startActivity(intent)
                }
            }
        }
        binding.rvSearchResult.adapter = searchAdapter
    }

    override fun initData() {
        // Without the bundle the query is empty and the type is 0. getInt also yields 0 when
        // "type" is absent.
        val bundle = intent.getBundleExtra("key")
        searchKey = bundle?.getString("search_key") ?: ""
        type = bundle?.getInt("type") ?: 0
        viewModel.searchType(type, searchKey)
        when (type) {
            2 -> {
                binding.etSearch.hint = "搜索用户"
            }

            3 -> {
                binding.etSearch.hint = "搜索群组"
            }
        }
        binding.etSearch.setText(searchKey)
        // Each emission replaces the whole list, a null result clears it, and the view redraws in
        // full.
        viewModel.searchTypeListResultLiveData.observe(this) {
            searchAdapter.items = it ?: ArrayList()
            searchAdapter.notifyDataSetChanged()
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.tv_cancel) {
            finish()
        }
    }

    override fun getViewModel(): Class<SearchAllViewModel>? {
        return SearchAllViewModel::class.java
    }
}
