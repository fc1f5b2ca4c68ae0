/*
 * Hosts a two-page pager with an approval list and a submission list, plus tab labels, a search
 * box and an optional bottom commit bar. Intent extras set whether selection is on, which flow ids
 * and company to use, and which items start selected (a JSON list that Gson decodes into
 * selectedList). Search text goes to the approval page. The commit bar writes that page's selected
 * results back as JSON under "result", then finishes with RESULT_OK. initView must read the extras
 * before setUpViewPager first touches myApprovalFragment, because the lazy constructor takes
 * isEditable, flowIdList and currentCompanyId at that moment.
 */
package cn.pelvelix.easy.worker.view.activity

import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.pelvelix.comeasy.bean.ApprovalListResult
import cn.pelvelix.comeasy.view.base.BaseEmptyActivity
import cn.pelvelix.easy.worker.R
import cn.pelvelix.easy.worker.databinding.ActivityMyAoorivalBinding
import cn.pelvelix.easy.worker.net.mvp.presenter.MyApprovalPresenter
import cn.pelvelix.easy.worker.view.adapter.ApprovalAndSubmitAdapter
import cn.pelvelix.easy.worker.view.fragment.MyApprovalFragment
import cn.pelvelix.easy.worker.view.fragment.MySubmitFragment
import com.pelvelix.utils.ScreenUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MyApprovialActivity : BaseEmptyActivity<MyApprovalPresenter, ActivityMyAoorivalBinding>() {

    private var flowIdList: MutableList<String>? = null
    private var isEditable: Boolean = false
    private var currentCompanyId: String? = null
    /**
     * Filled from the "selectedList" extra in initView before the approval fragment is built, and
     * then handed to that fragment's constructor.
     */
    val selectedList: MutableList<ApprovalListResult> by lazy {
        mutableListOf()
    }

    /**
     * Receives the selected count; e.g. 3 shows "完成(3)", 0 shows plain "完成". A MyApprovalFragment
     * that the fragment manager re-creates takes it and selectedList from here.
     */
    val onSelectChange: (Int) -> Unit = {
        viewBinding.btnCommit.text = if (it > 0)
            "完成($it)"
        else
            "完成"
    }

    /**
     * Lazy, so it is built on first use in setUpViewPager, after initView has read the extras it
     * takes. Touching it any earlier would give it the defaults: false and nulls.
     */
    private val myApprovalFragment: MyApprovalFragment by lazy {
        MyApprovalFragment(
                isEditable,
                flowIdList,
                selectedList,
                currentCompanyId,
                onSelectChange
        )
    }

    private var mySubmitFragment: MySubmitFragment = MySubmitFragment()

    override fun createPresenter(): MyApprovalPresenter {
        return MyApprovalPresenter()
    }

    override fun getViewBinding(): ActivityMyAoorivalBinding {
        return ActivityMyAoorivalBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        if (viewBinding == null) return
        // The "select" extra turns on selection mode, and further down it also makes the bottom
        // commit bar visible.
        isEditable = intent.getBooleanExtra("select", false)
        flowIdList = intent.getStringArrayListExtra("flowIdList")

        if (intent.hasExtra("selectedList")) {
            // The TypeToken keeps the generic element type, so Gson builds ApprovalListResult
            // objects instead of plain maps.
            val type = object : TypeToken<List<ApprovalListResult>>() {}.type
            val stringExtra = intent.getStringExtra("selectedList")
            if (stringExtra.isNullOrEmpty().not()) {
                val selectedList: MutableList<ApprovalListResult>? = Gson().fromJson(stringExtra, type)
                // Guards a null parse result. Any items found are added to the existing lazy list;
                // the list is never replaced.
                selectedList?.let {
                    this.selectedList.addAll(it)
                }
            }
        }
        if (intent.hasExtra("companyId")) {
            currentCompanyId = intent.getStringExtra("companyId")
        }

        // Must come after every extra above is read, since this is where the approval fragment
        // gets created.
        setUpViewPager(viewBinding.viewPager)

        viewBinding.tvMyApproval.setOnClickListener(this)
        viewBinding.tvMySubmit.setOnClickListener(this)

        viewBinding.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every keystroke with the trimmed text, so " abc " is sent as "abc".
                myApprovalFragment.setSearchKey(s.toString().trim())
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        viewBinding.bottomCommit.setOnClickListener {
            if (ScreenUtil.isValidClick()) {
                // The launching intent is reused as the result data, so the extras it arrived with
                // go back to the caller along with "result".
                intent.putExtra("result",
                        Gson().toJson(myApprovalFragment.getSelectedResult()))
                setResult(RESULT_OK, intent)
                finish()
            }
        }

        if (isEditable) {
            viewBinding.bottomCommit.visibility = View.VISIBLE
        }
    }

    override fun getActivityTitle(): String {
        return "审批"
    }

    private fun setUpViewPager(viewPager: ViewPager?) {
        val viewPagerList: MutableList<Fragment> = ArrayList()
        viewPagerList.add(myApprovalFragment)
        viewPagerList.add(mySubmitFragment)

        // With this behavior only the page on screen is resumed, and the other page stays at
        // STARTED.
        val adapter =
                ApprovalAndSubmitAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, viewPagerList)
        viewBinding.viewPager.adapter = adapter
        // With only two pages, a limit of 1 keeps both fragments alive whichever page is shown.
        viewPager!!.offscreenPageLimit = 1
        viewBinding.viewPager.currentItem = 0
    }

    /**
     * Each tab click moves the pager, sets the icon and color on both tabs so only one looks
     * selected, and changes the title text.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tv_my_approval -> {
                viewBinding.viewPager.currentItem = 0
                changeSelectStatus(viewBinding.tvMyApproval, resources.getDrawable(R.mipmap.icon_my_approval_selected), resources.getColor(R.color.color_06cbad))
                changeSelectStatus(viewBinding.tvMySubmit, resources.getDrawable(R.mipmap.icon_my_un_submit), resources.getColor(R.color.color_666666))
                topBinding.titleTv.text="我审批的"
            }
            R.id.tv_my_submit -> {
                viewBinding.viewPager.currentItem = 1
                changeSelectStatus(viewBinding.tvMyApproval, resources.getDrawable(R.mipmap.icon_my_approval_un_selected), resources.getColor(R.color.color_666666))
                changeSelectStatus(viewBinding.tvMySubmit, resources.getDrawable(R.mipmap.icon_my_submit), resources.getColor(R.color.color_06cbad))
                topBinding.titleTv.text="我提交的"
            }
        }
    }

    private fun changeSelectStatus(tv: TextView, drawable: Drawable, color: Int) {
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set here
        // from its minimum size.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        tv.setCompoundDrawables(null, drawable, null, null)
        tv.setTextColor(color)
    }

    /**
     * The new intent's extras are not read here; only the approval list is reloaded.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        myApprovalFragment.onRefresh()
    }

}
