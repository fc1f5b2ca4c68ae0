/*
 * Searches one chat's message history by keyword and opens a chosen result in the chat room.
 * initData reads the target id and chat type from the intent and observes the view model's
 * results. Pressing the keyboard search action stores the trimmed query in key, shows a loading
 * dialog and asks ChatViewModel to search. The observer then hides the dialog, toggles the empty
 * view and hands the results and key to the adapter. Clearing the input hides both the list and
 * the empty view.
 */
package cn.pelvelix.im.view.activity

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.LinearLayoutManager

import cn.pelvelix.common.mvvm.base.BaseDatabindingActivity
import cn.pelvelix.common.mvvm.utils.StatusbarUtils
import cn.pelvelix.im.R
import cn.pelvelix.im.bean.ChatUser
import cn.pelvelix.im.databinding.ActivitySearchChatHistoryBinding
import cn.pelvelix.im.view.adapter.SearchHistoryByKeywordAdapter
import cn.pelvelix.im.view.viewmodel.ChatViewModel
import cn.pelvelix.material.widget.loading.LoadingDialogHelper

import com.pelvelix.utils.ScreenUtil

class SearchChatHistoryActivity : BaseDatabindingActivity<ActivitySearchChatHistoryBinding, ChatViewModel>(),
    View.OnClickListener {

    private lateinit var searchResultAdapter: SearchHistoryByKeywordAdapter

    /**
     * Holds the last query actually sent; the observer copies it into the adapter, so results are
     * paired with this value rather than with whatever is typed now.
     */
    private var key = ""

    /**
     * Both filled from intent extras in initData, falling back to an empty string and 0 when the
     * extras are absent.
     */
    private var targetId = ""
    private var chatType = 0

    override fun getLayoutId(): Int = R.layout.activity_search_chat_history

    override fun initView(savedInstanceState: Bundle?) {
        binding.click = this

        // The top padding is the status bar height plus 10dp, so the search bar sits below the
        // status bar.
        binding.clSearch.setPadding(
            ScreenUtil.dip2px(this, 10f),
            StatusbarUtils.getStatusBarHeight(this) + ScreenUtil.dip2px(this, 10f), ScreenUtil.dip2px(this, 10f),
            ScreenUtil.dip2px(this, 10f)
        )

        // Returning true only for the search action consumes it; other actions return false and
        // keep their default handling.
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                key = binding.etSearch.text.toString().trim()
                // A blank or whitespace-only query still consumes the action but starts no search
                // and shows no loading dialog.
                if (key.isNotEmpty()) {
                    LoadingDialogHelper.showPageLoading(this@SearchChatHistoryActivity, false)
                    viewModel.searchHistoryByKeyword(chatType, key, targetId)
                }
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only an emptied field hides the views; editing to new text keeps the old results
                // until the next search returns.
                if (s == null || s.isEmpty()) {
                    binding.rvSearchResult.visibility = View.GONE
                    binding.clEmpty.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.rvSearchResult.layoutManager = LinearLayoutManager(this@SearchChatHistoryActivity)
        // Each tapped entity's type and targetId become a ChatUser, and its id is sent as
        // target_message_id so the chat room can locate that message.
        searchResultAdapter = SearchHistoryByKeywordAdapter(this) { entity ->
            val chatUser = ChatUser().apply {
                this.chatType = entity.type
                this.targetId = entity.targetId
            }
            val intent = Intent()
            intent.setComponent(ComponentName(this, NewChatRoomActivity::class.java))
            intent.putExtra(
                "chatUser",
                chatUser
            )
            intent.putExtra("target_message_id", entity.id)
            startActivity(intent)
        }
        binding.rvSearchResult.adapter = searchResultAdapter

    }

    override fun initData() {
        targetId = intent?.getStringExtra("target_id") ?: ""
        chatType = intent?.getIntExtra("chat_type", 0) ?: 0
        viewModel.searchKeyHistoryLiveData.observe(this) {
            LoadingDialogHelper.hidePageLoading(this@SearchChatHistoryActivity)
            binding.rvSearchResult.visibility = View.VISIBLE
            // The list is made visible in both cases; the empty view is shown on top of it when
            // there are no results.
            if (it.isNullOrEmpty()) {
                binding.clEmpty.visibility = View.VISIBLE
            } else {
                binding.clEmpty.visibility = View.GONE
            }
            searchResultAdapter.items = it.toMutableList()
            searchResultAdapter.key = key
            // A full refresh is used because both the items and the highlighted key change
            // together.
            searchResultAdapter.notifyDataSetChanged()
        }
    }

    override fun getViewModel(): Class<ChatViewModel> {
        return ChatViewModel::class.java
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_cancel -> {
                finish()
            }

            R.id.tv_date -> {
                startActivity(
                    Intent(
                        this@SearchChatHistoryActivity,
                        SearchHistoryByDateActivity::class.java
                    ).also {
                        // Only target_id is passed on; the chat type is not forwarded to the date
                        // search.
                        it.putExtra("target_id", targetId)
                    }
                )
            }
        }
    }
}
