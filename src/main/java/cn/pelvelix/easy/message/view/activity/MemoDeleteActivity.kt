/*
 * Shows the memos of one folder as a list that can be swiped or switched to edit mode, then moved
 * through ChooseFolderDialog or deleted after a confirmation dialog. initView reads the folder
 * from the intent and wires the swipe menu, the list adapter, the search adapter and the search
 * box. initData observes three MemoViewModel LiveData streams, and onResume asks for the folder's
 * memos and the folder list. The list callbacks, the click handler and the observers share
 * selectList and memoList: the bottom buttons act on the selection, or on every loaded memo when
 * nothing is selected.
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
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pelvelix.comeasy.utils.TimeUtil
import cn.pelvelix.common.mvvm.base.BaseDatabindingActivity
import cn.pelvelix.common.mvvm.utils.StatusbarUtils
import cn.pelvelix.easy.message.R
import cn.pelvelix.easy.message.databinding.ActivityMemoDeleteBinding
import cn.pelvelix.easy.message.net.bean.MemoBean
import cn.pelvelix.easy.message.view.adapter.MemoListAdapter
import cn.pelvelix.easy.message.view.adapter.MemoSearchAdapter
import cn.pelvelix.easy.message.view.dialog.ChooseFolderDialog
import cn.pelvelix.easy.message.view.viewModel.MemoViewModel
import cn.pelvelix.material.widget.CustomDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.pelvelix.utils.ScreenUtil
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem

class MemoDeleteActivity : BaseDatabindingActivity<ActivityMemoDeleteBinding, MemoViewModel>(), View.OnClickListener {

    private lateinit var adapter: MemoListAdapter

    /**
     * Never null once initView has run, because a default MemoBean is put in its place; the later
     * folder!! calls depend on this.
     */
    private var folder: MemoBean? = null

    /**
     * The latest sorted list from memoListLiveData. It starts empty, so the bottom buttons pass an
     * empty id list until the first load arrives.
     */
    private var memoList:List<MemoBean> = mutableListOf()

    /**
     * Memos picked in edit mode. Membership is tested with contains, so it follows MemoBean
     * equality.
     */
    private val selectList=mutableListOf<MemoBean>()

    private lateinit var searchAdapter: MemoSearchAdapter

    override fun getLayoutId(): Int = R.layout.activity_memo_delete

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra leaves folder null, so the default folder below is used.
        folder = intent?.getSerializableExtra("key") as? MemoBean
        if (folder==null){
            folder = MemoBean()
        }
        binding.click = this
        binding.leftDrawable = ContextCompat.getDrawable(this,R.mipmap.back_black)
        // Shows memorandumNum from the intent until the first load replaces it with the loaded
        // count.
        binding.titleString = "${folder?.title?:""}(${folder?.memorandumNum})"

        // The top padding equals the status bar height, so the title bar content sits below the
        // status bar.
        binding.titleBarRoot.root.setPadding(0, StatusbarUtils.getStatusBarHeight(this), 0,
            ScreenUtil.dip2px(this, 10f)
        )

        //列表
        binding.rvMemo.layoutManager = LinearLayoutManager(this)
        binding.rvMemo.setSwipeItemMenuEnabled(true)
        // The order of the two right-menu items matters: the first is menu position 0 and the
        // second is position 1 in the click listener below.
        binding.rvMemo.setSwipeMenuCreator(SwipeMenuCreator { _, rightMenu, _ ->
            val resumeItem= SwipeMenuItem(this).apply {
                background=ColorDrawable(ContextCompat.getColor(this@MemoDeleteActivity,R.color.color_6aa2f9))
                text= getString(R.string.memo_resume)
                setTextColor(Color.WHITE)
                textSize = 13
                width = ScreenUtil.dip2px(this@MemoDeleteActivity, 68f)
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            rightMenu.addMenuItem(resumeItem)
            val deleteItem= SwipeMenuItem(this).apply {
                background=ColorDrawable(ContextCompat.getColor(this@MemoDeleteActivity,R.color.color_fe6c6c))
                text= getString(R.string.memo_delete)
                setTextColor(Color.WHITE)
                textSize = 13
                width = ScreenUtil.dip2px(this@MemoDeleteActivity, 68f)
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            rightMenu.addMenuItem(deleteItem)
        })
        binding.rvMemo.setOnItemMenuClickListener { menuBridge: SwipeMenuBridge, pos: Int ->
            //设置点击事件
            menuBridge.closeMenu()
            val item = adapter.getItem(pos)
            // Position 0 moves this single memo and position 1 deletes it. Each passes a
            // one-element id list to the same handlers the bottom buttons use.
            when (menuBridge.position) {
                0 -> {
                    ChooseFolderDialog(-1, listOf(item.id)).show(
                        supportFragmentManager,
                        "changeFolder"
                    )
                }
                1 -> {
                    showDeleteDialog(listOf(item.id))
                }
            }
        }
        // The first callback opens the memo read-only (canEdit false) with the folder id. The
        // second callback toggles the memo's selection in edit mode.
        adapter = MemoListAdapter(this, { pos ->
            ARouter.getInstance()
                .build("/message/activity/CreateMemoActivity")
                .withInt("key", folder!!.id)
                .withBoolean("canEdit", false)
                .withSerializable("memobean", adapter.getItem(pos))
                .navigation()
        },{
            val item = adapter.getItem(it)
            // A tapped memo that is already selected is removed and its flag cleared, otherwise it
            // is added and flagged. updateItem at the same position redraws only that row.
            if (selectList.contains(item)){
                selectList.remove(adapter.getItem(it))
                adapter.updateItem(item.apply { isSelected = false }, it)
            }else{
                selectList.add(adapter.getItem(it))
                adapter.updateItem(item.apply {isSelected = true }, it)
            }
            // The labels tell which ids the bottom buttons will use. With at least one memo
            // selected they name the plain actions, and with none they name the "all" variants,
            // matching the branches in onClick.
            if (selectList.size>0){
                binding.tvResume.text=getString(R.string.memo_resume)
                binding.tvDelete.text=getString(R.string.memo_delete)
            }else{
                binding.tvResume.text=getString(R.string.memo_resume_all)
                binding.tvDelete.text=getString(R.string.memo_delete_all)
            }
        })
        binding.rvMemo.adapter = adapter
        adapter.setShowEmptyView(false)

        searchAdapter = MemoSearchAdapter(this,{
            ARouter.getInstance().build("/message/activity/CreateMemoActivity")
                .withBoolean("canEdit", false)
                .withInt("key", folder!!.id)
                .withSerializable("memobean", searchAdapter.getItem(it))
                .navigation()
        })
        searchAdapter.setEmptyTitle("暂无数据")
        searchAdapter.setEmptyDescribe(getString(R.string.search_empty))
        binding.rvSearch.layoutManager = LinearLayoutManager(this)
        binding.rvSearch.adapter = searchAdapter
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Non-empty text sets the highlight keyword and requests a search. The request is
                // sent trimmed while the keyword is not. Clearing the box only hides the results
                // view.
                if (s.toString().isNotEmpty()) {
                    searchAdapter.keyword = s.toString()
                    viewModel.searchMemo(folder!!.id, s.toString().trim(), 1)
                }else{
                    binding.rvSearch.visibility = View.GONE
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    override fun initData() {
        viewModel.memoListLiveData.observe(this, Observer {
            val sortedWith = it.sortedWith { bean1, bean2 ->
                val time1 = bean1.updateTime ?: (bean1.createTime ?: "")
                val time2 = bean2.updateTime ?: (bean2.createTime ?: "")
                val dif=TimeUtil.dateToStampSecond(time1)-TimeUtil.dateToStampSecond(time2)
                // Newest first: the later of the two timestamps sorts ahead, with updateTime
                // preferred over createTime. Equal times compare as equal.
                if (dif>0) -1 else if (dif<0) 1 else 0
            }

            // Memos whose id is in selectList get their flag set again, so a reload keeps the
            // visible selection. It flags the unsorted list, but sortedWith holds the same
            // objects, so the sorted list shows the flags too.
            if (selectList.size>0){
                it.forEach { memo ->
                    selectList.forEach {select->
                        if (select.id==memo.id){
                            memo.isSelected=true
                        }
                    }
                }
            }
            // The adapter and memoList get the same sorted list, and the title count changes to
            // the number of memos loaded.
            adapter.updateItems(sortedWith)
            memoList=sortedWith
            binding.titleString = "${folder?.title?:""}(${sortedWith.size})"
        })

        viewModel.searchMemoListLiveData.observe(this, Observer {
            // The results view is only made visible here, once results arrive, and it is hidden
            // again only when the box is emptied.
            binding.rvSearch.visibility = View.VISIBLE
            searchAdapter.updateItems(it)
        })

        viewModel.editMemoIdLiveData.observe(this, Observer {
            // Any edit (a move or a delete) triggers a reload of this folder with the same
            // arguments onResume uses. The selection is dropped since its memos may be gone.
            selectList.clear()
            binding.tvResume.text=getString(R.string.memo_resume_all)
            binding.tvDelete.text=getString(R.string.memo_delete_all)
            viewModel.getMemoList(folder!!.id, 2, 1)
        })

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_bar_left_iv -> {
                finish()
            }
            R.id.title_bar_right_tv -> {
                // The selected state of the right title text is the single source of edit mode: it
                // toggles on each tap and is copied to the binding and the adapter.
                binding.titleBarRoot.titleBarRightTv.isSelected = !binding.titleBarRoot.titleBarRightTv.isSelected
                binding.isEdit = binding.titleBarRoot.titleBarRightTv.isSelected
                Log.d("test","===isedit===${binding.isEdit}")
                // Selection is cleared on every toggle, together with the beans' selected flags,
                // and the bottom labels are reset to "all".
                selectList.clear()
                memoList.forEach { it.isSelected = false }
                // isEdit is nullable in the binding, so a null value counts as not editing.
                adapter.isEditMode = binding.isEdit==true
                // A full redraw is needed because every row's edit mode and selected flag can
                // change at once.
                adapter.notifyDataSetChanged()
                binding.tvResume.text=getString(R.string.memo_resume_all)
                binding.tvDelete.text=getString(R.string.memo_delete_all)
            }
            R.id.tv_resume->{
                // Uses the selected ids if there are any, otherwise the id of every loaded memo.
                // With three selected out of ten, three ids go to the dialog; with none selected,
                // all ten do.
                val list= mutableListOf<Int>()
                if (selectList.size>0)
                    selectList.forEach {
                        list.add(it.id)
                    }
                else
                    memoList.forEach {
                        list.add(it.id)
                    }
                ChooseFolderDialog(-1, list).show(
                    supportFragmentManager,
                    "changeFolder"
                )
            }
            R.id.tv_delete->{
                // Builds the ids the same way as the resume branch, then asks for confirmation
                // before deleting.
                val list= mutableListOf<Int>()
                if (selectList.size>0)
                    selectList.forEach {
                        list.add(it.id)
                    }
                else
                    memoList.forEach {
                        list.add(it.id)
                    }
                showDeleteDialog(list)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so the list reloads after the read-only memo screen
        // closes. The arguments match the reload in the editMemoIdLiveData observer.
        viewModel.getMemoList(folder!!.id, 2, 1)
        viewModel.getFolderList()
    }

    /**
     * The parameter shadows the selectList field, and the message counts these ids. deleteMemo
     * runs only from the positive button; cancelling just dismisses the dialog.
     */
    private fun showDeleteDialog(selectList:List<Int>){
        val dialog=CustomDialog.Builder(this)
            .setDrawTop(ContextCompat.getDrawable(this,R.mipmap.yellow_cicle_mark))
            .setTitle("当前提示")
            .setMessage("这${selectList.size}个备忘录将被删除，此操作不能恢复")
            .setPositiveButton("删除"){dialog,_->
                viewModel.deleteMemo(selectList,0)
                dialog.dismiss()
            }.setNegativeButton("取消"){dialog,_->
                dialog.dismiss()
            }
            .setButtonDefaultTextColor(R.color.color_666666)
            .setButtonTextColor(CustomDialog.Builder.TextColorType.LEFT,R.color.color_warning)
            .create()
        dialog.show()
    }

    /**
     * Gives the base activity the view model class that backs the viewModel property used
     * throughout.
     */
    override fun getViewModel(): Class<MemoViewModel> = MemoViewModel::class.java
}
