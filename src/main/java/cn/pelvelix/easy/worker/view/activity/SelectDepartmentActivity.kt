/*
 * Lets the user pick departments from a company tree and returns the picks to the caller. The
 * presenter supplies the tree through refreshColleagues, which stores it in sourceList, marks the
 * ids passed in as preselected, and shows the top level. Each selection change runs through
 * dealAdapterClick. That call copies the new state down to children and up to parents, then
 * rebuilds the horizontal strip of selected items. Tapping a child control drills into a
 * department. Back climbs one level at a time until the top level is reached.
 */
package cn.pelvelix.easy.worker.view.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pelvelix.comeasy.bean.SelectColleaguesBean
import cn.pelvelix.comeasy.view.base.BaseEmptyActivity
import cn.pelvelix.easy.worker.databinding.ActivitySelectColleaguesBinding
import cn.pelvelix.easy.worker.net.mvp.contract.SelectColleaguesContract
import cn.pelvelix.easy.worker.net.mvp.presenter.SelectColleaguesPresenter
import cn.pelvelix.easy.worker.view.adapter.SelectColleaguesAdapter
import cn.pelvelix.easy.worker.view.adapter.SelectDepartmentAdapter
import cn.pelvelix.im.bean.ContactItemBean
import cn.pelvelix.im.utils.MathUtil
import com.pelvelix.utils.ScreenUtil
import java.io.Serializable

class SelectDepartmentActivity : BaseEmptyActivity<SelectColleaguesPresenter, ActivitySelectColleaguesBinding>(), SelectColleaguesContract.View {

    /**
     * When false, each item click first clears every other selected node in the tree.
     */
    private var isMultiple = false
    /**
     * Id of the department whose children are listed; null or empty means the top level is shown.
     */
    private var parentId: String? = null
    /**
     * Ids from the "ids" extra that refreshColleagues marks as selected.
     */
    private var selectIds: List<String>? = null
    /**
     * Full department tree; every selection walk starts from this list.
     */
    private var sourceList: MutableList<ContactItemBean> = ArrayList()
    private var selectedList: List<ContactItemBean>? = null

    override fun getViewBinding(): ActivitySelectColleaguesBinding =
        ActivitySelectColleaguesBinding.inflate(layoutInflater)

    override fun createPresenter(): SelectColleaguesPresenter = SelectColleaguesPresenter()

    private val adapter by lazy {
        context?.let { SelectColleaguesAdapter(it) }
    }

    private val selectedAdapter by lazy {
        context?.let { SelectDepartmentAdapter(it) }
    }

    /**
     * Data is appended, not replaced, so a second callback would add the tree again.
     */
    override fun refreshColleagues(colleagues: MutableList<ContactItemBean>?) {
        if (colleagues != null) {
            sourceList.addAll(colleagues)
            selectIds?.forEach {
                markPreselected(it, sourceList)
            }
            adapter?.updateItems(sourceList)
        }
    }

    /**
     * A match is not searched below, because dealAdapterClick already copies its selection down to
     * its children.
     */
    private fun markPreselected(id: String, list: MutableList<ContactItemBean>?) {
        list?.forEach { rs ->
            if (rs.id == id) {
                rs.isSelected = true
                dealAdapterClick(rs, false)
            } else if (!rs.childItem.isNullOrEmpty()) {
                markPreselected(id, rs.childItem)
            }
        }
    }

    override fun initView() {
        super.initView()
        isMultiple = intent.getBooleanExtra("isMultiple", false)
        if (intent.hasExtra("ids")) {
            selectIds = intent.getStringArrayListExtra("ids")
        }
        // Without a binding, none of the lists or listeners are set up.
        if (viewBinding == null) return
        viewBinding?.indexBar?.visibility = View.GONE
        // manager is used only by selectList and is made horizontal below; colleaguesList gets its
        // own vertical manager.
        val manager = LinearLayoutManager(this)
        viewBinding?.colleaguesList?.layoutManager = LinearLayoutManager(this)
        viewBinding?.colleaguesList?.adapter = adapter

        manager.orientation = LinearLayoutManager.HORIZONTAL
        viewBinding?.selectList?.layoutManager = manager
        viewBinding?.selectList?.adapter = selectedAdapter

        selectedAdapter?.setShowEmptyView(false)

        adapter?.setOnItemClickListener { item, _ ->
            val itemEntity = item as ContactItemBean
            // In single mode every other selected node is cleared before the click is applied.
            if(!isMultiple){
                resetSelectAdapter(itemEntity,sourceList)
            }
            dealAdapterClick(itemEntity)
        }

        // Tapping an item in the selected strip deselects it in the tree, including its children.
        selectedAdapter?.setOnItemClickListener { item, _ ->
            val itemEntity = item as ContactItemBean
            itemEntity.isSelected = false
            dealAdapterClick(itemEntity)
        }

        // Drills into the tapped department and records it as parentId so back can return.
        adapter?.setOnItemChildClickListener { _, position ->

            if (adapter != null && adapter!!.list != null && position < adapter!!.list.size) {
                val item = adapter!!.list[position]
                parentId = item.id
                adapter?.updateItems(item.childItem)
            }
        }

        viewBinding?.btnComplete?.setOnClickListener {
            if (ScreenUtil.isValidClick()) {
                val list: MutableList<SelectColleaguesBean> = ArrayList()
                selectedAdapter?.list?.forEach { itemA ->
                    list.add(SelectColleaguesBean().apply {
                        this.id = itemA.id
                        this.name = itemA.name
                    })
                }
                // Results go back on the starting intent under "result" as a serializable list of
                // id/name beans.
                intent.putExtra("result", list as Serializable)
                this.setResult(RESULT_OK, intent)
                this.finish()
            }
        }
    }

    /**
     * Walks the whole tree, because a selected node can sit at any depth.
     */
    private fun resetSelectAdapter(entity: ContactItemBean, list: MutableList<ContactItemBean>?) {
        list?.forEach { item ->
            if (item.isSelected) {
                if (item.id != entity.id) {
                    item.isSelected = false
                    dealAdapterClick(item, false)
                }
            }
            if (!item.childItem.isNullOrEmpty()) {
                resetSelectAdapter(entity, item.childItem)
            }
        }
    }

    /**
     * Runs the downward pass first, so a parent's children match it before the upward pass counts
     * sibling states.
     */
    private fun dealAdapterClick(clickItem: ContactItemBean, changeAdapter: Boolean = true) {
        dealNextSelected(clickItem)
        // Synthetic root so the upward search can start from the top-level list.
        val cacheBean = ContactItemBean()
        cacheBean.childItem = sourceList
        dealUpSelected(clickItem, cacheBean)

        if (changeAdapter) {
            adapter?.notifyDataSetChanged()
        }
        getSelectedList()
    }

    private fun getSelectedList() {
        var list: MutableList<ContactItemBean> = ArrayList()
        findSelectedWith(list, sourceList)
        // Refreshes the strip only when MathUtil.equalLists reports a difference from its current
        // list.
        if (selectedAdapter != null && !MathUtil.equalLists(list, selectedAdapter?.list)) {
            selectedAdapter?.updateItems(list)
        }
        viewBinding?.btnComplete?.let {
            val list2 = selectedAdapter?.list
            val str =
                if (list2.isNullOrEmpty()) {
                    "完成"
                } else {
                    // For example, three selected items give the label "完成(3)".
                    val i = list2.size;
                    "完成(${i})"
                }
            it.text = str

        }


    }

    /**
     * Collects only the topmost selected nodes. If department D has children A and B and both are
     * selected, D is selected too, so only D is added.
     */
    private fun findSelectedWith(cacheList: MutableList<ContactItemBean>, sourceList: MutableList<ContactItemBean>) {

        sourceList.forEach {
            if (it.isSelected) {
                cacheList.add(it)
            } else {
                if (!it.childItem.isNullOrEmpty()) {
                    findSelectedWith(cacheList, it.childItem)
                }
            }

        }
    }


    /**
     * Searches below cacheBean for clickItem. At the level holding it, cacheBean becomes selected
     * only if all of its children are selected. The search then restarts from the root with
     * cacheBean as the changed item, so grandparents update as well.
     */
    private fun dealUpSelected(clickItem: ContactItemBean, cacheBean: ContactItemBean?) {

        cacheBean?.childItem?.forEach {
            if (clickItem.id == it.id) {
                var b = true
                cacheBean.childItem.forEach { itemA ->
                    if (!itemA.isSelected) {
                        b = false
                    }
                }
                cacheBean.isSelected = b

                //调用自己更新父部门
                val cb = ContactItemBean()
                cb.childItem = sourceList
                dealUpSelected(cacheBean, cb)
            } else {
                dealUpSelected(clickItem, it)
            }
        }
    }

    /**
     * Forces every descendant to the item's own selection state.
     */
    private fun dealNextSelected(itemBean: ContactItemBean?) {
        itemBean?.childItem?.forEach {
            it.isSelected = itemBean.isSelected
            dealNextSelected(it)
        }
    }

    override fun initData() {
        super.initData()
        mPresenter?.getCompanyTree(0)
    }

    /**
     * While inside a department, back shows the parent level instead of closing.
     */
    override fun onBackPressed() {
        if (parentId.isNullOrEmpty()) {
            super.onBackPressed()
        } else {
            val cb = ContactItemBean()
            cb.childItem = sourceList
            cb.id = ""
            findParentIdWith(cb)
        }
    }

    /**
     * When a child matches parentId, that child's siblings are shown and parentId moves up to
     * checkData's id. At the top level, the root's id comes from onBackPressed.
     */
    private fun findParentIdWith(checkData: ContactItemBean) {
        checkData.childItem?.forEach {
            if (it.id == parentId) {
                parentId = checkData.id
                adapter?.updateItems(checkData.childItem)
            } else {
                if (!it.childItem.isNullOrEmpty()) {
                    findParentIdWith(it)
                }
            }
        }
    }


    override fun getActivityTitle(): String = "选择部门"

}
