/*
 * Shows the memo folder screen: three fixed entries (all, uncategorised, recently deleted) with
 * counts, a draggable list of user folders, and a memo search. The presenter loads the guide on
 * every resume and again after each add, rename, delete or sort succeeds, and getSuccess refills
 * folderList, the cached counts and the adapter from that response. The edit toggle greys out the
 * fixed entries, hides their counts and switches the adapter into its edit display. Rename, delete
 * and drag requests come back from the adapter through listeners into dialogs or the
 * ItemTouchHelper, which then call the presenter. Search text goes to MemoViewModel, and its
 * LiveData fills a second list.
 */
package cn.pelvelix.easy.message.view.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.pelvelix.comeasy.view.base.BaseEmptyActivity
import cn.pelvelix.easy.message.R
import cn.pelvelix.easy.message.databinding.ActivityFolderBinding
import cn.pelvelix.easy.message.net.bean.MemoBean
import cn.pelvelix.easy.message.net.bean.MemorandumGuideBean
import cn.pelvelix.easy.message.net.mvp.contract.FolderContract
import cn.pelvelix.easy.message.net.mvp.presenter.FolderPresenter
import cn.pelvelix.easy.message.util.ItemDragTouchHelperCallback
import cn.pelvelix.easy.message.view.adapter.FolderAdapter
import cn.pelvelix.easy.message.view.adapter.FolderSearchAdapter
import cn.pelvelix.easy.message.view.viewModel.MemoViewModel
import cn.pelvelix.material.widget.CustomDialog
import cn.pelvelix.material.widget.toast.ToastUtils

import com.pelvelix.arouter.RouteUtils
import com.pelvelix.utils.StatusBarUtil

//文件夹页面
class FolderActivity : BaseEmptyActivity<FolderPresenter, ActivityFolderBinding>(),
    FolderContract.View {
    /**
     * Item clicks read this list by adapter position; it is cleared and refilled on each non-null
     * guide response.
     */
    private val folderList: MutableList<MemoBean> = mutableListOf()
    /**
     * True while edit mode is on; only the rightTv click flips it.
     */
    private var isRight = false

    /**
     * Counts cached from the last guide response and passed as memorandumNum when a fixed entry is
     * opened; they stay 0 until the first load succeeds.
     */
    private var memoSize = 0
    private var allSize = 0
    private var deleteSize = 0

    private lateinit var viewmodel: MemoViewModel
    private lateinit var searchAdapter: FolderSearchAdapter

    /**
     * The ItemTouchHelper wraps the callback, which wraps this adapter, so the lazy chain builds
     * all three in order on first use in initView.
     */
    private val adapter by lazy {
        FolderAdapter(this)
    }
    private val callback: ItemDragTouchHelperCallback by lazy {
        ItemDragTouchHelperCallback(adapter)
    }
    private val helper by lazy {
        ItemTouchHelper(callback)
    }

    override fun initView() {
        super.initView()
        viewBinding?.apply {
            StatusBarUtil.setStatusBarTextColor(this@FolderActivity, true)
            // Top padding equal to the status bar height keeps the content below the bar after its
            // text colour is set to dark.
            root.setPadding(0, StatusBarUtil.getStatusBarHeight(this@FolderActivity), 0, 0)
            // The folder list never scrolls by itself; reordering still works through the
            // ItemTouchHelper attached below.
            rvFolderList.layoutManager = object : LinearLayoutManager(this@FolderActivity) {
                override fun canScrollVertically() = false
            }
            rvFolderList.itemAnimator = DefaultItemAnimator()
            rvFolderList.adapter = adapter
            helper.attachToRecyclerView(rvFolderList)
        }
        viewmodel = ViewModelProvider(this@FolderActivity)[MemoViewModel::class.java]

    }


    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes counts and folders after returning from a memo
        // screen.
        mPresenter?.getMemorandumGuide()
    }

    override fun initListener() {
        super.initListener()
        viewBinding?.apply {
            closeIv.setOnClickListener {
                finish()
            }
            rightTv.setOnClickListener {
                if (!isRight) {
                    isRight = true
                    rightTv.text = "完成"
                    tvAddFolder.setTextColor(resources.getColor(R.color.color_80333333))
                    tvTitleAll.setTextColor(resources.getColor(R.color.color_80333333))
                    tvTitleMemorandum.setTextColor(resources.getColor(R.color.color_80333333))
                    tvTitleDelete.setTextColor(resources.getColor(R.color.color_80333333))
                    tvNumAll.visibility = View.GONE
                    tvNumMemorandum.visibility = View.GONE
                    tvNumDelete.visibility = View.GONE
                } else {
                    isRight = false
                    rightTv.text = "编辑"
                    tvAddFolder.setTextColor(resources.getColor(R.color.color_333333))
                    tvTitleAll.setTextColor(resources.getColor(R.color.color_333333))
                    tvTitleMemorandum.setTextColor(resources.getColor(R.color.color_333333))
                    tvTitleDelete.setTextColor(resources.getColor(R.color.color_333333))
                    tvNumAll.visibility = View.VISIBLE
                    tvNumMemorandum.visibility = View.VISIBLE
                    tvNumDelete.visibility = View.VISIBLE

                }
                // These flags are set after either branch, so the add button and the fixed entries
                // respond only outside edit mode.
                tvAddFolder.isClickable = !isRight
                clAll.isClickable = !isRight
                clMemorandum.isClickable = !isRight
                clDelete.isClickable = !isRight
                adapter.changShowRight(isRight)
            }
            tvAddFolder.setOnClickListener {
                showAddDialog(true, MemoBean())
            }
            clAll.setOnClickListener {
                // The "all" entry is sent with id -1 and typeOf "all" to the same route that
                // single folders use.
                val bean = MemoBean()
                bean.memorandumNum = allSize
                bean.title = "全部"
                bean.typeOf = "all"
                bean.id = -1
                RouteUtils.gotoNextActivity("/message/activity/MemoActivity", bean)
                bean.isDelete = 0
            }
            clMemorandum.setOnClickListener {
                val bean = MemoBean()
                bean.memorandumNum = memoSize
                bean.title = "未分类"
                bean.typeOf = "memorandum"
                bean.isDelete = 0
                bean.id = 0
                RouteUtils.gotoNextActivity("/message/activity/MemoActivity", bean)
            }
            // Recently deleted opens its own route and is the only entry sent with isDelete 1.
            clDelete.setOnClickListener {
                val bean = MemoBean()
                bean.memorandumNum = deleteSize
                bean.title = "最近删除"
                bean.typeOf = "delete"
                bean.isDelete = 1
                RouteUtils.gotoNextActivity("/message/activity/MemoDeleteActivity", bean)
            }
            adapter.setOnItemClickListener { view, position ->
                val bean = folderList[position]
                bean.typeOf = "folder"
                bean.id = bean.id
                bean.isDelete = 0
                RouteUtils.gotoNextActivity("/message/activity/MemoActivity", bean)
            }
            adapter.getOnItemMoveListener(object : FolderAdapter.onItemMoveListener {
                override fun onItemMoveListener(holder: RecyclerView.ViewHolder) {
                    // A drag starts whenever the adapter reports a move request for a row holder.
                    helper.startDrag(holder)
                }

            })
            adapter.getOnItemCompileListener(object : FolderAdapter.onItemCompileListener {
                override fun onItemCompile(position: Int, itemData: MemoBean?) {
                    // A null item falls back to a new MemoBean, so the rename dialog then opens
                    // with an empty name.
                    showAddDialog(false, itemData ?: MemoBean())
                }

            })
            adapter.getOnItemDeleteListener(object : FolderAdapter.onItemDeledeListener {
                override fun onItemDelete(position: Int, itemData: MemoBean?) {
                    // Only the folder id goes to the dialog; nothing is deleted until the user
                    // confirms.
                    showDeleteDialog(itemData?.id!!)
                }

            })
            searchEt
        }
        searchAdapter = FolderSearchAdapter(this)
        searchAdapter.setEmptyTitle("暂无数据")
        searchAdapter.setEmptyDescribe(getString(R.string.search_empty))
        viewBinding.rvSearch.layoutManager = LinearLayoutManager(this)
        viewBinding.rvSearch.adapter = searchAdapter

        viewBinding.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The keyword is stored untrimmed while the query is trimmed: typing " a" stores "
                // a" but searches "a". The -1 and 0 arguments match the id and isDelete sent by
                // the "all" entry.
                if (s.toString().isNotEmpty()) {
                    searchAdapter.keyWord = s.toString()
                    viewmodel.searchMemo(-1, s.toString().trim(), 0)
                } else viewBinding.rvSearch.visibility = View.GONE
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        // Each emission shows the search list and replaces its rows; clearing the text is the only
        // path that hides it.
        viewmodel.searchMemoListLiveData.observe(this) {
            viewBinding.rvSearch.visibility = View.VISIBLE
            searchAdapter.updateItems(it)
        }
    }


    /**
     * Reports a drag from startIndex to endIndex as a pair of ids: the moved folder, and the
     * folder now just above its new slot, with 0 when it lands first. Both are read from the
     * adapter's rows, which the drag has already put in their new order.
     */
    fun sortMemorandumList(startIndex: Int, endIndex: Int) {
        // Example: moving the row at 3 to slot 1 sends id1 = list[1].id and id2 = list[0].id;
        // moving it to slot 0 sends 0 as id2.
        val id1 = adapter.list[endIndex].id
        val id2 = if (endIndex == 0) 0 else adapter.list[endIndex - 1].id
        mPresenter?.sortMemorandumList(
            id1,
            id2
        )
    }

    override fun getViewBinding() = ActivityFolderBinding.inflate(layoutInflater)

    override fun createPresenter(): FolderPresenter {
        return FolderPresenter()
    }

    override fun getActivityTitle(): String {
        return ""
    }

    /**
     * No base header is used; the layout provides its own close and edit controls.
     */
    override fun isNeedHeader(): Boolean {
        return false
    }


    override fun getSuccess(data: MemorandumGuideBean?) {

        if (data != null) {
            // A null response skips this whole block, so the previous list, counts and adapter
            // stay as they were.
            folderList.clear()
            viewBinding?.apply {
                tvNumAll.text = data.all?.size.toString()
                // These cached counts fall back to 0 when a part of the response is missing.
                memoSize = data.memorandum?.size ?: 0
                allSize = data.all?.size ?: 0
                deleteSize = data.delete?.size ?: 0

                tvNumMemorandum.text = data.memorandum?.size.toString()
                tvNumDelete.text = data.delete?.size.toString()

                data.folder.let {
                    when {
                        // An empty or missing folder list only hides the RecyclerView; the adapter
                        // is not given new rows in that case.
                        it.isNullOrEmpty() -> rvFolderList.visibility = View.GONE
                        else -> {
                            rvFolderList.visibility = View.VISIBLE
                            it.forEach {
                                folderList.add(it)
                            }
                            adapter.updateItems(folderList)
                        }
                    }
                }

            }
        }
    }


    /**
     * The guide is reloaded after sorting, so folderList takes the order the server accepted.
     */
    override fun sortSuccess() {
        mPresenter?.getMemorandumGuide()
    }

    /**
     * Both creating and renaming a folder end here, since the dialog calls addMemorandum for both.
     */
    override fun addSuccess() {
        mPresenter?.getMemorandumGuide()
    }

    override fun deleteSuccess() {
        mPresenter?.getMemorandumGuide()
    }


    /**
     * isAdd picks the dialog title and whether the current name is prefilled. The same memo object
     * receives the new title and is sent with the flag !isAdd, so true means rename.
     */
    private fun showAddDialog(isAdd: Boolean, memo: MemoBean) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_dialog_add_folder, null)

        val dialog = CustomDialog.Builder(context).setView(view).create()

        val titleTv = view.findViewById<TextView>(R.id.title_tv)
        val etName = view.findViewById<EditText>(R.id.et_name)
        val cancelTv = view.findViewById<TextView>(R.id.dialog_cancel)
        val commitTv = view.findViewById<TextView>(R.id.dialog_commit)

        if (isAdd) {
            titleTv.text = "新建文件夹"
        } else {
            titleTv.text = "重命名文件夹"
            etName.setText(memo.title)
        }
        cancelTv.setOnClickListener {
            dialog.dismiss()
        }
        commitTv.setOnClickListener {
            when {
                // Checks run on the trimmed text: empty or longer than 8 characters shows a toast
                // and keeps the dialog open. For example, "  abc  " passes and is saved as "abc",
                // while a 9-character name is rejected.
                etName.text.toString().trim().isEmpty() -> {
                    ToastUtils.showShort(getString(R.string.memo_input_folder_name))
                }
                etName.text.toString().trim().length > 8 -> {
                    ToastUtils.showShort(getString(R.string.memo_folder_name_limit))
                }
                else -> {
                    etName.text.toString().takeIf { it.isNotEmpty() }?.apply {
                        memo.title = etName.text.toString().trim()
                        mPresenter?.addMemorandum(
                            memo,
                            !isAdd
                        )
                        dialog.dismiss()
                    }
                }
            }
        }
        dialog.show()
    }


    /**
     * i is the id of the folder to delete, taken from the adapter row.
     */
    private fun showDeleteDialog(i: Int) {

        val DeleteDialog = CustomDialog.Builder(context)
            .setDrawTop(
                ContextCompat.getDrawable(
                    this,
                    R.mipmap.yellow_cicle_mark
                )
            )
            .setTitle("当前提示")
            .setMessage("所有备忘录都将删除")
            .setPositiveButton(
                "确定"
            ) { dialog, which ->
                dialog.dismiss()
                // The dialog closes first, then the delete is requested; deleteSuccess reloads the
                // guide.
                mPresenter?.deleteMemorandum(i)
            }
            .setNegativeButton(
                "取消"
            ) { dialog, which ->
                dialog.dismiss()
            }
            .setButtonDefaultTextColor(R.color.color_666666)
            .setButtonTextColor(
                CustomDialog.Builder.TextColorType.LEFT,
                R.color.color_warning
            )
            .create()
        DeleteDialog.show()
    }

}
