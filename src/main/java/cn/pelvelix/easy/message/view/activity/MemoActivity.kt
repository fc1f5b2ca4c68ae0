/*
 * Shows the memos of one folder, taken from the "key" extra or a blank MemoBean, with a swipe menu
 * on each row and a separate search list. Swipe actions go to MemoViewModel: pinning calls
 * editMemo, deleting calls deleteMemo, and moving opens ChooseFolderDialog. Each value posted to
 * editMemoIdLiveData reloads the list, and memoListLiveData then refills the rows and the count in
 * the title. onResume reloads the list and the folder list every time the screen comes back. Text
 * typed into the search field goes to searchMemo, and its results fill rvSearch.
 */
package cn.pelvelix.easy.message.view.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import cn.pelvelix.common.mvvm.base.BaseDatabindingActivity
import cn.pelvelix.common.mvvm.utils.StatusbarUtils
import cn.pelvelix.easy.message.R
import cn.pelvelix.easy.message.databinding.ActivityMemoBinding
import cn.pelvelix.easy.message.net.bean.MemoBean
import cn.pelvelix.easy.message.view.adapter.MemoListAdapter
import cn.pelvelix.easy.message.view.adapter.MemoSearchAdapter
import cn.pelvelix.easy.message.view.dialog.ChooseFolderDialog
import cn.pelvelix.easy.message.view.viewModel.MemoViewModel

import com.alibaba.android.arouter.launcher.ARouter
import com.pelvelix.arouter.RouteUtils
import com.pelvelix.utils.ScreenUtil
import com.google.gson.Gson
import com.yanzhenjie.recyclerview.SwipeMenuItem

class MemoActivity : BaseDatabindingActivity<ActivityMemoBinding, MemoViewModel>(), View.OnClickListener {
    /**
     * Assigned in initView only after the swipe callbacks are registered; those callbacks read it
     * only when a row is swiped or a menu item is tapped, and by then it is set.
     */
    private lateinit var adapter: MemoListAdapter
    private lateinit var searchAdapter: MemoSearchAdapter
    /**
     * Non-null once initView has run, which is why later code uses folder!!; its id scopes list
     * loads, searches and the editor screen.
     */
    private var folder: MemoBean? = null
    override fun getLayoutId() = R.layout.activity_memo
    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra leaves folder null, so the default folder below is used.
        folder = intent.getSerializableExtra("key") as? MemoBean
        if (folder == null)
            folder = MemoBean()
        binding.click = this
        binding.leftDrawable = ContextCompat.getDrawable(this, R.mipmap.back_black)
        binding.rightDrawable = ContextCompat.getDrawable(this, R.mipmap.icon_add)
        // The count starts from memorandumNum, e.g. "Work(5)", and a null title gives "(5)";
        // memoListLiveData later replaces the count with the size of the loaded list.
        binding.titleString = "${folder?.title ?: ""}(${folder?.memorandumNum})"
        // The top padding equals the status bar height so the title bar sits below it, and the
        // bottom padding is 10dp.
        binding.titleBarRoot.root.setPadding(0, StatusbarUtils.getStatusBarHeight(this), 0, ScreenUtil.dip2px(this, 10f))
        binding.rvMemo.layoutManager = LinearLayoutManager(this)
        binding.rvMemo.setSwipeItemMenuEnabled(true)
        // Built for each row: three 68dp-wide items on the right, in the order pin/unpin, move,
        // delete, and that order is the menuBridge.position the click listener switches on.
        binding.rvMemo.setSwipeMenuCreator { swipeLeftMenu, swipeRightMenu, position ->
            val bean = adapter.getItem(position)
            var item1 = SwipeMenuItem(this)
            item1.setBackground(ColorDrawable(ContextCompat.getColor(this, R.color.color_f7b500)))
            // A row with no bean gets the cancel-pin label; otherwise isTop 0 shows the pin label
            // and any other value shows cancel.
            if (bean == null) {
                item1.setText(getString(R.string.memo_put_top_cancel))
            } else {
                if (bean.isTop == 0) {
                    item1.setText(getString(R.string.memo_put_top))
                } else {
                    item1.setText(getString(R.string.memo_put_top_cancel))
                }
            }
            item1.setTextColor(Color.WHITE)
            item1.setTextSize(13)
            item1.setWidth(ScreenUtil.dip2px(this, 68f))
            item1.setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            swipeRightMenu.addMenuItem(item1)

            var item2 = SwipeMenuItem(this)
            item2.setBackground(ColorDrawable(ContextCompat.getColor(this, R.color.color_6aa2f9)))
            item2.setText(getString(R.string.memo_move))
            item2.setTextColor(Color.WHITE)
            item2.setTextSize(13)
            item2.setWidth(ScreenUtil.dip2px(this, 68f))
            item2.setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            swipeRightMenu.addMenuItem(item2)

            var item3 = SwipeMenuItem(this)
            item3.setBackground(ColorDrawable(ContextCompat.getColor(this, R.color.color_fe6c6c)))
            item3.setText(getString(R.string.memo_delete))
            item3.setTextColor(Color.WHITE)
            item3.setTextSize(13)
            item3.setWidth(ScreenUtil.dip2px(this, 68f))
            item3.setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            swipeRightMenu.addMenuItem(item3)
        }
        binding.rvMemo.setOnItemMenuClickListener { menuBridge, adapterPosition ->
            menuBridge.closeMenu()
            val item = adapter.getItem(adapterPosition)
            // Position 0 flips isTop between 0 and 1 and saves it through editMemo; the list is
            // refreshed by the editMemoIdLiveData observer.
            when (menuBridge.position) {
                0 -> {
                    if (item != null && item.isTop == 0) {
                        item.isTop = 1
                    } else {
                        item.isTop = 0
                    }
                    viewModel.editMemo(item, true)
                }
                // Opens the folder picker with the memo's current parent and its id wrapped in a
                // one-element list.
                1 -> ChooseFolderDialog(item.parentId, listOf(item.id)).show(
                    supportFragmentManager,
                    "changeFolder"
                )
                // Deletes only the swiped memo; deleteMemo takes a list of ids, so it is wrapped
                // in one.
                2 -> viewModel.deleteMemo(listOf(item.id))
            }
        }
        // Tapping a row opens CreateMemoActivity with the folder id under "key" and the tapped
        // memo under "memobean"; the trailing lambda does nothing.
        adapter = MemoListAdapter(this, { position ->
            ARouter.getInstance().build("/message/activity/CreateMemoActivity").withInt("key", folder!!.id)
                .withSerializable("memobean", adapter.getItem(position)).navigation()
        }) { }
        binding.rvMemo.adapter = adapter
        adapter.setEmptyTitle(getString(R.string.memo_list_empty))
        adapter.setEmptyDescribe(getString(R.string.memo_list_empty_add))
        // Search hits open the same editor, but the memo is taken from searchAdapter rather than
        // the main list.
        searchAdapter = MemoSearchAdapter(this){ position ->
            ARouter.getInstance().build("/message/activity/CreateMemoActivity").withInt("key", folder!!.id)
                .withSerializable("memobean", searchAdapter.getItem(position)).navigation()
        }
        searchAdapter.setEmptyTitle("暂无数据")
        searchAdapter.setEmptyDescribe(getString(R.string.search_empty))
        binding.rvSearch.layoutManager = LinearLayoutManager(this)
        binding.rvSearch.adapter = searchAdapter
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Any non-empty text, including spaces alone, sets the untrimmed keyword and searches
            // with the trimmed text and 0; clearing the field hides the search list, which shows
            // again only when new results arrive.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isNotEmpty()) {
                    searchAdapter.keyword = s.toString()
                    viewModel.searchMemo(folder!!.id, s.toString().trim(), 0)
                } else {
                    binding.rvSearch.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    override fun initData() {
        // Each loaded list replaces the rows and resets the title count to its size, e.g. 3 memos
        // give "Work(3)".
        viewModel.memoListLiveData.observe(this) {
            adapter.updateItems(it)
            binding.titleString = "${folder?.title ?: ""}(${it.size})"
        }
        // The posted id itself is not read; any edit result reloads the folder with 2 and the
        // folder's isDelete flag, the same call onResume makes.
        viewModel.editMemoIdLiveData.observe(this) {
            viewModel.getMemoList(folder!!.id,2, folder!!.isDelete)
        }
        viewModel.searchMemoListLiveData.observe(this) {
            // Any result, even an empty one, makes the search list visible again.
            binding.rvSearch.visibility = View.VISIBLE
            Log.d("test", "===searchdata===" + Gson().toJson(it))
            if (it.isNotEmpty()){
                if (folder!!.id==-1){
                    // Folder id -1: gather the type-2 children of every returned entry
                    val list = ArrayList<MemoBean>()
                    // E.g. entries whose children have types [2, 1] and [2] yield two rows in
                    // entry order; children of any other type are dropped.
                    it.forEach {memoBean ->
                        memoBean.childList.forEach { chilbean ->
                            if (chilbean.type==2){
                                list.add(chilbean)
                            }
                        }
                    }
                    searchAdapter.updateItems(list)
                }else{
                    // For any other folder, only the childList of the first returned entry is
                    // shown.
                    searchAdapter.updateItems(it[0].childList)
                }
            }else{
                // An empty result is passed on as it is, clearing the earlier search rows.
                searchAdapter.updateItems(it)
            }
        }
    }

    override fun getViewModel(): Class<MemoViewModel> = MemoViewModel::class.java

    override fun onClick(view: View) {
        when (view.id) {
            R.id.title_bar_left_iv -> {
                finish()
            }
            // Opens the editor with only the folder id and no memo, unlike a row tap.
            R.id.title_bar_right_iv -> {
                RouteUtils.gotoNextActivity("/message/activity/CreateMemoActivity", folder!!.id)
            }
            else -> {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so changes made in the editor or the folder dialog appear once
        // this screen is back in front.
        viewModel.getMemoList(folder!!.id,2, folder!!.isDelete)
        viewModel.getFolderList()
    }

}
