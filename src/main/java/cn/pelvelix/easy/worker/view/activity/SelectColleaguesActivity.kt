/*
 * Lets the user pick colleagues, one or many. initData reads the extras and asks the presenter for
 * either the users in a given range or the company tree. The presenter answers through
 * refreshColleagues, which marks the preselected ids and seeds the horizontal selection strip
 * before filling the list. Row clicks keep the strip (selectAdapter) in step with each row's
 * isSelected flag, and the index bar jumps to a letter group. The complete button returns the
 * strip as a list of SelectColleaguesBean under "result" with RESULT_OK.
 */
package cn.pelvelix.easy.worker.view.activity

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pelvelix.comeasy.bean.SelectColleaguesBean
import cn.pelvelix.comeasy.view.base.BaseEmptyActivity
import cn.pelvelix.easy.worker.databinding.ActivitySelectColleaguesBinding
import cn.pelvelix.easy.worker.net.mvp.contract.SelectColleaguesContract
import cn.pelvelix.easy.worker.net.mvp.presenter.SelectColleaguesPresenter
import cn.pelvelix.easy.worker.view.adapter.SelectColleaguesAdapter
import cn.pelvelix.easy.worker.view.adapter.SelectSingleAdapter
import cn.pelvelix.im.bean.ContactItemBean
import cn.pelvelix.lowcode.bean.SelectUserRangeBean
import cn.pelvelix.material.widget.IndexBar
import com.pelvelix.utils.ScreenUtil
import java.io.Serializable

class SelectColleaguesActivity : BaseEmptyActivity<SelectColleaguesPresenter, ActivitySelectColleaguesBinding>(),
    SelectColleaguesContract.View {

    /**
     * Both adapters are lazy and null when context is null, so every ?. use of them then does
     * nothing.
     */
    private val adapter by lazy { context?.let { SelectColleaguesAdapter(it) } }
    private var isMultiple = false
    /**
     * These are the preselected ids from the "ids" extra; they are applied only when
     * refreshColleagues runs.
     */
    private var selectIds: List<String>? = null
    private var selectRange: SelectUserRangeBean? = null
    private val selectAdapter by lazy { context?.let { SelectSingleAdapter(it) } }


    override fun getViewBinding(): ActivitySelectColleaguesBinding {
        return ActivitySelectColleaguesBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): SelectColleaguesPresenter {
        return SelectColleaguesPresenter()
    }

    /**
     * The list is only replaced here; a null list leaves the screen unchanged.
     */
    override fun refreshColleagues(colleagues: MutableList<ContactItemBean>?) {
        adapter?.apply {
            if (colleagues == null) {
                return
            }
            // This checks every id against every bean. An id repeated in selectIds adds the same
            // bean to the strip once for each time it appears, and a second refresh adds the beans
            // again.
            if (!selectIds.isNullOrEmpty()) {
                selectIds?.forEach {id->
                    colleagues.forEach { bean ->
                        if (bean.id == id) {
                            bean.isSelected = true
                            selectAdapter?.addItem(bean)
                        }
                    }
                }
            }
            Log.d("test", "====update item===")
            updateItems(colleagues)
        }
    }

    override fun initData() {
        super.initData()
        isMultiple = intent.getBooleanExtra("isMultiple", false)
        if (intent.hasExtra("ids")) {
            selectIds = intent.getStringArrayListExtra("ids")
        }
        if (intent.hasExtra("selectRange")) {
            selectRange = intent.getSerializableExtra("selectRange") as SelectUserRangeBean?
        }
        // A range, when given, takes precedence over the company tree.
        if (selectRange != null) {
            mPresenter?.getUserListByMember(selectRange!!)
        } else {
            mPresenter?.getCompanyTree(1)
        }
    }

    override fun initView() {
        super.initView()
        viewBinding?.apply {
            colleaguesList.layoutManager = LinearLayoutManager(this@SelectColleaguesActivity)
            colleaguesList.adapter = adapter

            selectList.layoutManager = LinearLayoutManager(this@SelectColleaguesActivity).apply { orientation = LinearLayoutManager.HORIZONTAL }
            selectList.adapter = selectAdapter
            selectAdapter?.setShowEmptyView(false)

            // The code below treats model.isSelected as the row's new state: true adds the row to
            // the strip, false removes it.
            adapter?.setOnItemClickListener { model, _ ->
                model as ContactItemBean
                //选择单个则替换
                if (!isMultiple && model.isSelected) {
                    if (selectAdapter?.list?.isNotEmpty()==true) {
                        selectAdapter?.list?.clear()
                        selectAdapter?.notifyDataSetChanged()
                    }
                    // Despite its name, this flag records that another row was unmarked, so the
                    // list is refreshed only then.
                    var isSame = false
                    adapter?.list?.forEach { bean ->
                        if (bean.id != model.id && bean.isSelected) {
                            bean.isSelected = false
                            isSame = true
                        }
                    }
                    if (isSame) {
                        adapter?.notifyDataSetChanged()
                    }
                }
                // 点击item操作SelectList
                if (model.isSelected){
                    // This check keeps a colleague from appearing twice in the strip.
                    var canAdd = true
                    selectAdapter?.list?.forEach {
                        if (it.id == model.id){
                            canAdd = false
                        }
                    }
                    if (canAdd) {
                        selectAdapter?.addItem(model)
                    }
                }else{
                    // It uses the last entry with the same id; the index is -1 when there is no
                    // match or no adapter.
                    val index = selectAdapter?.list?.withIndex()?.lastOrNull { it.value.id == model.id }?.index ?: -1
                    if (index != -1) {
                        selectAdapter?.removeItem(index)
                    }
                }
                changeCommitCount()
            }

            indexBar.setOnIndexLetterChangedListener(object : IndexBar.OnIndexLetterChangedListener {
                override fun onLetterChanged(indexChar: CharSequence?, index: Int, y: Float) {
                    // Only the first row with the matching initial triggers a scroll, so the group
                    // start is shown. The +1 offset assumes one extra leading row in the list before the
                    // data positions.
                    var scrolled = false
                    // The letter is uppercased before the comparison; if no row matches, the list
                    // does not move.
                    adapter?.list?.forEachIndexed { pos, model ->
                        if (!scrolled && model.firstInitial == indexChar.toString().uppercase()) {
                            scrolled = true

                            (viewBinding!!.colleaguesList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                                pos + 1, 0
                            )
                        }
                    }
                }

                override fun onTouched(touched: Boolean) {
                }

            })

            btnComplete.setOnClickListener {
                // A click that ScreenUtil.isValidClick rejects does nothing.
                if (ScreenUtil.isValidClick()) {
                    // Only id, name, avatar, uccId and companyId are copied; an empty strip
                    // returns an empty list.
                    val list = arrayListOf<SelectColleaguesBean>()
                    selectAdapter?.list?.forEach {model->
                        val bean = SelectColleaguesBean()
                        bean.id = model.id
                        bean.name = model.name
                        bean.avatar = model.avatar
                        bean.uccId = model.uccId
                        bean.companyId = model.companyId
                        list.add(bean)
                    }
                    // The result is put on the intent that started this activity, and that intent
                    // is sent back.
                    intent.putExtra("result",list as Serializable)
                    setResult(RESULT_OK,intent)
                    finish()
                }
            }
        }
    }

    private fun changeCommitCount() {
        // The count reads 0 when the strip adapter is null.
        viewBinding?.btnComplete?.text = "完成(${selectAdapter?.list?.size ?: 0})"
    }

    override fun getActivityTitle(): String {
        return "选择联系人"
    }
}
