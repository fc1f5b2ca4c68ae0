/*
 * Lets the user pick mail recipients or CC targets from a company address book and hands the
 * chosen accounts back to the caller. initView sets up three lists: the full address book, the
 * search results and a horizontal strip of chosen accounts. It also attaches a search watcher.
 * initData seeds the selection from the intent and loads the address book through the view model.
 * Both list callbacks edit the shared selectList, then refresh the strip and the count on the
 * complete button. initData uses accountListAdapter, which only initView assigns, so initView must
 * run first.
 */
package cn.pelvelix.easy.email.view.activity

import android.app.Activity
import android.os.Bundle
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.pelvelix.common.mvvm.base.BaseDatabindingActivity
import cn.pelvelix.common.mvvm.utils.StatusbarUtils
import cn.pelvelix.easy.email.R
import cn.pelvelix.easy.email.bean.SelectAccountBean
import cn.pelvelix.easy.email.bean.SelectAccountCompanyBean
import cn.pelvelix.easy.email.bean.SelectAccountCompanyBean.BusinessMail
import cn.pelvelix.easy.email.bean.SelectAccountCompanyBean.EmployeeMail
import cn.pelvelix.easy.email.bean.SelectAccountCompanyBean.GroupMail
import cn.pelvelix.easy.email.databinding.ActivitySelectEmailReceiveBinding
import cn.pelvelix.easy.email.view.adapter.AccountSelectedAdapter
import cn.pelvelix.easy.email.view.adapter.SelectAccountCompanyAdapter
import cn.pelvelix.easy.email.view.viewmodel.EmailViewModel
import cn.pelvelix.material.widget.loading.LoadingDialogHelper
import com.pelvelix.utils.ScreenUtil
import java.io.Serializable

/**
 * 选择收件人
 */
class SelectEmailReceiveActivity :
    BaseDatabindingActivity<ActivitySelectEmailReceiveBinding, EmailViewModel>(),
    View.OnClickListener {

    //选到的人
    private val selectList: MutableList<SelectAccountBean> = mutableListOf()

    //通讯录
    private lateinit var accountListAdapter: SelectAccountCompanyAdapter
    /**
     * Unfiltered address book from the latest LiveData emission. Searches filter from it, and
     * clearing the search restores it. It stays empty until data arrives, so typing before then
     * yields no results.
     */
    private var originList: List<SelectAccountCompanyBean> = emptyList()

    //搜索出来的结果
    private lateinit var searchListAdapter: SelectAccountCompanyAdapter
    /**
     * Horizontal strip showing selectList. The list callbacks use it, but they only fire on user
     * taps, which come after it is assigned further down.
     */
    private lateinit var accountSelectedAdapter: AccountSelectedAdapter


    //上一页选择的人
    private var lastSelectList: List<SelectAccountBean>? = null

    override fun getLayoutId(): Int = R.layout.activity_select_email_receive

    override fun getViewModel(): Class<EmailViewModel> = EmailViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        binding.click = this
        binding.leftDrawable = ContextCompat.getDrawable(this, R.mipmap.back_black)
        binding.titleBarRoot.root.setPadding(
            0, StatusbarUtils.getStatusBarHeight(this), 0, ScreenUtil.dip2px(this, 10f)
        )
        // A missing "isReceive" extra defaults to true and gives the recipient title. A null
        // intent makes the expression null, which is not == true, so it gives the CC title.
        binding.titleText = if (intent?.getBooleanExtra("isReceive", true) == true) {
            "添加收件人"
        } else {
            "添加抄送人"
        }
        // selectList is still empty here, so this shows "(0)". initData updates the label only
        // once data arrives with a non-empty selection.
        binding.btComplete.text = "完成 (${selectList.size})"

        binding.rvAccountList.layoutManager = LinearLayoutManager(this)
        accountListAdapter = SelectAccountCompanyAdapter(
            this
        ) { account, isCheck ->
            if (isCheck) {
                // An entry with a non-empty emails list stands for its member addresses, so each
                // member is selected instead of the entry itself. The contains check keeps
                // duplicates out, based on SelectAccountBean equality. Example: checking an entry
                // with 3 emails, 1 already chosen, adds only 2.
                account.emails.apply {
                    if (this.isNullOrEmpty()) {
                        if (!selectList.contains(account)) {
                            selectList.add(account)
                        }
                    } else {
                        forEach {
                            if (!selectList.contains(it)) {
                                selectList.add(it)
                            }
                        }
                    }
                }
            } else {
                // Unchecking mirrors checking: it removes either the entry itself or each of its
                // member emails, and skips any that are not selected.
                account.emails.apply {
                    if (this.isNullOrEmpty()) {
                        if (selectList.contains(account)) {
                            selectList.remove(account)
                        }
                    } else {
                        forEach {
                            if (selectList.contains(it)) {
                                selectList.remove(it)
                            }
                        }
                    }
                }
            }
            // After a toggle in the address book, only the strip and the count are refreshed. That
            // adapter already shows its own check state.
            accountSelectedAdapter.updateItems(selectList)
            binding.btComplete.text = "完成 (${selectList.size})"
        }
        binding.rvAccountList.adapter = accountListAdapter

        binding.rvSearchList.layoutManager = LinearLayoutManager(this)
        searchListAdapter = SelectAccountCompanyAdapter(
            this
        ) { account, isCheck ->
            if (isCheck) {
                account.emails.apply {
                    if (this.isNullOrEmpty()) {
                        if (!selectList.contains(account)) {
                            selectList.add(account)
                        }
                    } else {
                        forEach {
                            if (!selectList.contains(it)) {
                                selectList.add(it)
                            }
                        }
                    }
                }
            } else {
                account.emails.apply {
                    if (this.isNullOrEmpty()) {
                        if (selectList.contains(account)) {
                            selectList.remove(account)
                        }
                    } else {
                        forEach {
                            if (selectList.contains(it)) {
                                selectList.remove(it)
                            }
                        }
                    }
                }
            }
            // A toggle made in the search results also happens in the address book. Pushing the
            // selection there keeps its check marks right when the search is cleared.
            accountListAdapter.setLastSelected(selectList)
            accountListAdapter.notifyDataSetChanged()
            accountSelectedAdapter.updateItems(selectList)
            binding.btComplete.text = "完成 (${selectList.size})"
        }
        binding.rvSearchList.adapter = searchListAdapter

        binding.rvSelected.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        accountSelectedAdapter = AccountSelectedAdapter(this)
        // The strip shows no placeholder when nothing is chosen.
        accountSelectedAdapter.setShowEmptyView(false)
        binding.rvSelected.adapter = accountSelectedAdapter


        // Only onTextChanged does any work. Each keystroke rebuilds the results from originList.
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Input made only of whitespace counts as empty.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    //（1）输入框为空时，隐藏搜索结果
                    binding.rvSearchList.visibility = View.GONE
                    //（2）恢复原来的通讯录列表
                    accountListAdapter.updateItems(originList)
                } else {
                    // The trimmed key is matched with String.contains, which is case-sensitive.
                    val searchKey = s.toString().trim()
                    //（1）输入框不为空时，显示搜索结果
                    binding.rvSearchList.visibility = View.VISIBLE
                    //（2）通讯录过滤结果
                    val searchAccountList = mutableListOf<SelectAccountCompanyBean>()
                    // Each company gets a new bean carrying only its id and name, then filled with
                    // matching mailboxes. originList itself is never changed, so the full list can
                    // be restored.
                    originList.forEach forEachOriginList@{ selectAccountCompanyBean ->
                        //创建一个对应当前公司的过滤列表
                        val companyAccountList = SelectAccountCompanyBean(
                            selectAccountCompanyBean.companyId,
                            selectAccountCompanyBean.companyName
                        )
                        // Companies whose mailboxList is null are never added to the results.
                        selectAccountCompanyBean.mailboxList?.let { mailSet ->
                            companyAccountList.mailboxList = SelectAccountCompanyBean.MailBoxList(
                                mutableListOf(),
                                mutableListOf(),
                                mutableListOf()
                            )
                            // The new MailBoxList starts with three empty lists. A category that
                            // is empty in the source stays empty in the copy.
                            companyAccountList.mailboxList?.apply {
                                //业务邮箱名称或业务邮箱地址
                                if (mailSet.businessMailboxList.isNotEmpty()) {
                                    val searchBusinessList = mutableListOf<BusinessMail>()
                                    mailSet.businessMailboxList.forEach { businessMail ->
                                        if (businessMail.businessName.contains(searchKey)
                                            || businessMail.emailAddress.contains(searchKey)
                                        ) {
                                            // The company copy is added on its first match in any
                                            // category and skipped afterwards. Later matches only
                                            // fill its lists.
                                            if (searchAccountList.indexOf(companyAccountList) == -1) {
                                                searchAccountList.add(companyAccountList)
                                            }
                                            searchBusinessList.add(businessMail)
                                        }
                                    }
                                    // Only matching business mailboxes are kept. This list may be
                                    // empty while the company still appears through matches in
                                    // another category.
                                    businessMailboxList = searchBusinessList
                                }
                                //群邮箱名称
                                if (mailSet.groupMailboxList.isNotEmpty()) {
                                    val searchGroupList = mutableListOf<GroupMail>()
                                    mailSet.groupMailboxList.forEach { groupMail ->
                                        if (groupMail.businessName.contains(searchKey)) {
                                            if (searchAccountList.indexOf(companyAccountList) == -1) {
                                                searchAccountList.add(companyAccountList)
                                            }
                                            searchGroupList.add(groupMail)
                                        } else {
                                            val newGroupMail =
                                                GroupMail(mutableListOf(), groupMail.businessName)
                                            val searchGroupAccountList =
                                                mutableListOf<EmployeeMail>()
                                            groupMail.emailAddressList.forEach { employeeMail ->
                                                if (employeeMail.stageName.contains(searchKey)
                                                    || employeeMail.username.contains(searchKey)
                                                    || employeeMail.realName.contains(searchKey)
                                                    || employeeMail.companyEmail.contains(searchKey)
                                                ) {
                                                    if (searchAccountList.indexOf(companyAccountList) == -1) {
                                                        searchAccountList.add(companyAccountList)
                                                    }
                                                    searchGroupAccountList.add(employeeMail)
                                                }
                                            }
                                            newGroupMail.emailAddressList =
                                                searchGroupAccountList
                                            // A group that matched neither by name nor by any
                                            // member is left out.
                                            if (searchGroupAccountList.isNotEmpty()) {
                                                searchGroupList.add(newGroupMail)
                                            }
                                        }
                                    }
                                    groupMailboxList = searchGroupList
                                }
                                //直属邮箱昵称或直属邮箱账户
                                if (mailSet.employeeMailboxList.isNotEmpty()) {
                                    val searchEmployeeList = mutableListOf<EmployeeMail>()
                                    // Direct employee mailboxes match on stage name, username,
                                    // real name or company email.
                                    mailSet.employeeMailboxList.forEach forEachEmployeeMailboxList@{ employeeMail ->
                                        if (employeeMail.stageName.contains(searchKey)
                                            || employeeMail.username.contains(searchKey)
                                            || employeeMail.realName.contains(searchKey)
                                            || employeeMail.companyEmail.contains(searchKey)
                                        ) {
                                            if (searchAccountList.indexOf(companyAccountList) == -1) {
                                                searchAccountList.add(companyAccountList)
                                            }
                                            searchEmployeeList.add(employeeMail)
                                        }
                                    }
                                    employeeMailboxList = searchEmployeeList
                                }
                            }
                        }
                    }
                    //老人已经选择的要标记
                    searchListAdapter.setLastSelected(selectList)
                    // The selection is set before the items, so newly shown rows render already
                    // checked.
                    searchListAdapter.updateItems(searchAccountList)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })


    }

    override fun initData() {
        // The extra is read as a serialized List with an unchecked cast. If it is absent, the
        // result is null and nothing is seeded.
        lastSelectList = intent?.getSerializableExtra("lastSelectList") as List<SelectAccountBean>?
        lastSelectList?.run {
            if (isNotEmpty()) {
                // The selection is seeded now, but the strip and button are only refreshed when
                // the address book arrives.
                selectList.addAll(this)
                //标记已选择的人
                accountListAdapter.setLastSelected(this)
            }
        }
        // The loading page is hidden on the first emission. If none ever comes, it stays shown.
        LoadingDialogHelper.showPageLoading(this, false)
        viewModel.getAccountList()
        // The request is sent before observing. This is fine because LiveData hands its current
        // value to a new observer once the activity is active.
        viewModel.accountListLiveData.observe(this) {
            LoadingDialogHelper.hidePageLoading(this)
            // Each emission replaces originList, but the current search text is not applied again
            // to the new data.
            originList = it
            accountListAdapter.updateItems(it)
            // With an empty selection, the button keeps its "(0)" label and the strip is not
            // touched.
            if (selectList.isNotEmpty()) {
                binding.btComplete.text = "完成 (${selectList.size})"
                accountSelectedAdapter.updateItems(selectList)
            }
        }
    }


    /**
     * The layout sends clicks here through binding.click. The back arrow finishes without setting
     * a result, so the caller gets RESULT_CANCELED.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_bar_left_iv -> finish()
            R.id.bt_complete -> {
                val intent = Intent()
                // The selection is returned as an array under "selectList". The input arrived as a
                // List under "lastSelectList", so callers must read this result as an array.
                intent.putExtra("selectList", selectList.toTypedArray() as Serializable)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }


}
