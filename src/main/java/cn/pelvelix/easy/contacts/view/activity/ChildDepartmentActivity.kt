package cn.pelvelix.easy.contacts.view.activity

import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.comeasy.view.base.BaseEmptyActivity
import cn.pelvelix.easy.contacts.databinding.ActivityChildDepartmentBinding
import cn.pelvelix.easy.contacts.view.adapter.AddressBookAdapter
import cn.pelvelix.im.bean.ContactItemBean
import cn.pelvelix.material.interfaces.IView
import cn.pelvelix.material.mvp.BasePresenterBrief
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.pelvelix.utils.ScreenUtil
import com.pelvelix.utils.StatusBarUtil

/**
 * 部门成员：the sub-departments and members of one department of the current company, read from
 * the company tree the contacts page has cached. A sub-department row opens this screen again one
 * level down; a member row opens the member's profile (both handled by AddressBookAdapter).
 */
class ChildDepartmentActivity :
    BaseEmptyActivity<BasePresenterBrief<IView>, ActivityChildDepartmentBinding>() {

    /**
     * Department id, from the "fkey" extra.
     */
    @JvmField
    @Autowired(name = "fkey")
    var departmentId: String? = null

    /**
     * Department name shown as the title, from the "skey" extra.
     */
    @JvmField
    @Autowired(name = "skey")
    var departmentName: String? = null

    /**
     * departmentId is read only when the adapter is first used, in initView, so it must already
     * have been filled from the extras by then.
     */
    private val contactAdapter by lazy { AddressBookAdapter(this, 2, departmentId) }

    /**
     * The department's direct sub-departments followed by its members.
     */
    private var departmentItems: MutableList<ContactItemBean> = mutableListOf()

    override fun getViewBinding(): ActivityChildDepartmentBinding =
        ActivityChildDepartmentBinding.inflate(layoutInflater)

    override fun createPresenter(): BasePresenterBrief<IView> = BasePresenterBrief()

    override fun getActivityTitle(): String = departmentName ?: ""

    /**
     * The layout brings its own title bar, so the shared one stays hidden.
     */
    override fun isNeedHeader(): Boolean = false

    override fun initView() {
        super.initView()
        viewBinding.pageTitleView.apply {
            titleTv.text = departmentName ?: ""
            // The title sits below the status bar with 11dp of space above and below it, because
            // the layout draws its own bar in place of the shared header.
            titleTv.setPadding(
                0, StatusBarUtil.getStatusBarHeight(this@ChildDepartmentActivity) +
                        ScreenUtil.dip2px(this@ChildDepartmentActivity, 11f),
                0, ScreenUtil.dip2px(this@ChildDepartmentActivity, 11f)
            )
            rightIv.visibility = View.GONE
            closeIv.setOnClickListener { finish() }
        }
        viewBinding.contactList.layoutManager = LinearLayoutManager(this)
        viewBinding.contactList.adapter = contactAdapter
        // The listener is attached before the data loads; until then it would only filter an empty
        // list.
        viewBinding.searchEt.doAfterTextChanged { showItems(it?.toString()) }
        departmentItems = UserInfoUtil.getLocalDepartmentWith(departmentId)
        // A null search shows the whole department together with the footer.
        showItems(null)
    }

    /**
     * An empty search shows the whole department with the member count footer; otherwise only
     * the members whose shown name or stage name contains the text.
     */
    private fun showItems(search: String?) {
        val items = if (search.isNullOrEmpty()) {
            departmentItems
        } else {
            // While searching, department rows are always dropped. contains is case-sensitive, and
            // a null name or stage name never matches.
            departmentItems.filter {
                it.type == "user" &&
                        (it.name?.contains(search) == true || it.stageName?.contains(search) == true)
            }
        }
        // The second argument is true only when the search is empty, which is when the member
        // count footer is shown.
        contactAdapter.setData(items, search.isNullOrEmpty())
        val empty = items.isEmpty()
        // The empty page covers two cases: a department with no entries, and a search with no
        // matching members.
        viewBinding.emptyPage.root.visibility = if (empty) View.VISIBLE else View.GONE
        viewBinding.contactList.visibility = if (empty) View.GONE else View.VISIBLE
    }
}
