/*
 * Search screen that keeps a short keyword history in MMKV and shows grouped results from
 * SearchAllViewModel. Pressing the keyboard search action records the trimmed key in both the
 * history adapter and a persisted "-"-joined string, shows a loading dialog and calls
 * viewModel.search. The LiveData observer set up in initData hides the loading dialog and shows
 * only the non-empty result groups. Tapping a user or group result opens NewChatRoomActivity,
 * while the adapter's trailing callback routes to SearchTypeActivity. initData reads
 * searchHistoryAdapter, which is only assigned in initView, so initView must run first.
 */
package cn.pelvelix.easy.message.view.activity

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import cn.pelvelix.common.mvvm.base.BaseDatabindingActivity
import cn.pelvelix.common.mvvm.utils.StatusbarUtils
import cn.pelvelix.easy.message.R
import cn.pelvelix.easy.message.databinding.ActivitySearchAllBinding
import cn.pelvelix.easy.message.net.bean.SearchListResultBean
import cn.pelvelix.easy.message.net.bean.SearchResultBean
import cn.pelvelix.easy.message.view.adapter.SearchHistoryAdapter
import cn.pelvelix.easy.message.view.adapter.SearchListAdapter
import cn.pelvelix.easy.message.view.viewModel.SearchAllViewModel
import cn.pelvelix.im.bean.ChatUser
import cn.pelvelix.im.constraint.MessageType
import cn.pelvelix.im.view.activity.NewChatRoomActivity
import cn.pelvelix.material.widget.loading.LoadingDialogHelper
import com.pelvelix.arouter.RouteUtils
import com.pelvelix.utils.KeyboardUtils
import com.pelvelix.utils.ScreenUtil
import com.tencent.mmkv.MMKV
import androidx.recyclerview.widget.LinearLayoutManager

class SearchAllActivity : BaseDatabindingActivity<ActivitySearchAllBinding, SearchAllViewModel>(),
    View.OnClickListener {

    /**
     * Assigned in initData; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var mmkv: MMKV

    private lateinit var searchHistoryAdapter: SearchHistoryAdapter
    private lateinit var searchResultAdapter: SearchListAdapter
    /**
     * Last submitted key, not the live field text; the result observer and the SearchTypeActivity
     * route both read it.
     */
    private var key = ""

    // Search history stored as "-"-separated keys, newest first
    private var searchHistory: String? = ""

    override fun initView(savedInstanceState: Bundle?) {
        binding.click = this

        // Adds the status bar height to the top padding so the search bar sits below the status
        // bar, with 10dp on every side.
        binding.clSearch.setPadding(
            ScreenUtil.dip2px(this, 10f), StatusbarUtils.getStatusBarHeight(this)
                    + ScreenUtil.dip2px(this, 10f), ScreenUtil.dip2px(this, 10f),
            ScreenUtil.dip2px(this, 10f)
        )

        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                key = binding.etSearch.text.toString().trim()
                if (key.isNotEmpty()) {
                    // An existing key is neither re-added nor moved to the front, but the search
                    // below still runs.
                    if (!searchHistoryAdapter.items.contains(key)) {
                        // Caps the list: at 10 items the last entry is dropped, so after the
                        // insert below it holds 10 again.
                        if (searchHistoryAdapter.items.size > 9) {
                            searchHistoryAdapter.items.removeLast()
                            if (!searchHistory.isNullOrEmpty()) {
                                // Cuts the persisted string from its last "-" to the end.
                                val i = searchHistory!!.lastIndexOf("-")
                                searchHistory =
                                    searchHistory!!.removeRange(i, searchHistory!!.length).toString()
                            }
                        }
                        searchHistoryAdapter.items.add(0, key)
                        searchHistoryAdapter.notifyDataChanged()
                        // New keys are prepended with a trailing separator, e.g. "" becomes "a-",
                        // then "b-a-".
                        searchHistory = "$key-${searchHistory ?: ""}"
                        mmkv.encode("search_history", searchHistory)
                    }

                    LoadingDialogHelper.showPageLoading(this, false)
                    viewModel.search(key)

                }
                // true marks the search action as handled; any other action returns false and is
                // left to the default handling.
                true
            } else {
                false
            }
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clearing the field hides the results; typing alone never searches again.
                if (s == null || s.isEmpty()) {
                    binding.rvSearchResult.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // A history tap only fills the field and puts the cursor at the end; no search runs until
        // the search action is pressed.
        searchHistoryAdapter = SearchHistoryAdapter(layoutInflater, { content: String ->
            binding.etSearch.setText(content)
            binding.etSearch.setSelection(content.length)
            binding.etSearch.requestFocus()
        })
        binding.tflHistory.adapter = searchHistoryAdapter

        binding.rvSearchResult.layoutManager = LinearLayoutManager(this)
        // The first argument selects the result group through getItem, the second indexes that
        // group's searchList. Only users get showTitle set; types other than user and group do
        // nothing.
        searchResultAdapter = SearchListAdapter(this, { type: Int, i: Int ->
            val item = searchResultAdapter.getItem(type)
            when (item.type) {
                RESULT_TYPE_USER -> {
                    val chatUser = ChatUser()
                    chatUser.targetId =
                        (item.searchList[i] as SearchResultBean).id
                    chatUser.chatType = MessageType.CHAT_SINGLE.code
                    chatUser.showTitle = (item.searchList[i] as SearchResultBean).title
                    val intent = Intent()
                    intent.component = ComponentName(this, NewChatRoomActivity::class.java)
                    intent.putExtra("chatUser", chatUser)
                    startActivity(intent)
                }
                RESULT_TYPE_GROUP -> {
                    val chatUser = ChatUser()
                    chatUser.chatType = MessageType.CHAT_GROUP.code
                    chatUser.targetId =
                        (item.searchList[i] as SearchResultBean).id

                    val intent = Intent()
                    intent.component = ComponentName(this, NewChatRoomActivity::class.java)
                    intent.putExtra("chatUser", chatUser)
                    startActivity(intent)
                }
                else -> {
                }
            }
        }) {
            // The trailing callback's Int is passed on as "type" together with the last submitted
            // key.
            val bundle = Bundle()
            bundle.putString("search_key", key)
            bundle.putInt("type", it)
            RouteUtils.gotoNextActivity("/message/activity/SearchTypeActivity", bundle)
        }
        binding.rvSearchResult.adapter = searchResultAdapter

        binding.etSearch.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                KeyboardUtils.showSoftInput(v)
            } else {
                KeyboardUtils.hideSoftInput(v)
            }
        }
        // Gaining focus here fires the listener above, so the keyboard opens with the screen.
        binding.etSearch.requestFocus();
    }

    override fun initData() {
        mmkv = MMKV.defaultMMKV()
        // May be null when nothing is stored; the check below covers both null and empty.
        searchHistory = mmkv.decodeString("search_history")
        Log.d("test","===search_history==="+searchHistory)
        if (!searchHistory.isNullOrEmpty()) {
            var tmp = mutableListOf<String>()
            // Empty pieces are skipped, so "b-a-" loads as [b, a].
            searchHistory?.split("-")?.forEach {
                if (it.isNotEmpty()) {
                    tmp.add(it)
                }
            }

            searchHistoryAdapter.items = tmp
            searchHistoryAdapter.notifyDataChanged()
        }

        // Groups whose searchList is empty are filtered out before the adapter gets them along
        // with the current key.
        viewModel.searchListResultLiveData.observe(this, { it ->
            LoadingDialogHelper.hidePageLoading(this)
            binding.rvSearchResult.visibility = View.VISIBLE
            val tmp = mutableListOf<SearchListResultBean>()
            it.forEach {
                if (it.searchList.isNotEmpty()) {
                    tmp.add(it)
                }
            }
            searchResultAdapter.key = key
            searchResultAdapter.updateItems(tmp)
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search_all
    }

    override fun getViewModel(): Class<SearchAllViewModel> {
        return SearchAllViewModel::class.java
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_cancel -> {
                finish()
            }
            R.id.iv_delete -> {
                // Clearing resets both the adapter list and the stored string, so the history
                // stays empty after a restart.
                searchHistoryAdapter.items = mutableListOf()
                searchHistoryAdapter.notifyDataChanged()
                searchHistory = ""
                mmkv.encode("search_history", searchHistory)
            }
        }
    }

    /**
     * Codes compared with each result group's type; only USER and GROUP have click behaviour.
     */
    companion object {
        const val RESULT_TYPE_FUNCTION = 1
        const val RESULT_TYPE_USER = 2
        const val RESULT_TYPE_GROUP = 3
        const val RESULT_TYPE_CHAT_HISTORY = 4
    }
}
