/*
 * Shows the mail screen: a login form when no account is stored, otherwise the chosen account's
 * folder, with its emails read from database LiveData while the view model fetches from the
 * network. Control passes through a chain of observers. An account list emission picks the current
 * account and asks for its folders. The folder observer either refreshes counts or, after an
 * account change, picks the inbox and posts currentFolderLive. The currentFolderLive observer
 * rebuilds the swipe menus, re-subscribes viewModel.allEmail and starts a network fetch. Tab
 * changes swap that subscription between the all and unread queries. Edit mode collects emails in
 * selectList, and the bottom-bar actions and swipe actions pass them to sheet dialogs that call
 * the view model.
 */
package cn.pelvelix.easy.email.view.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.comeasy.view.dialog.CommonSheetDialog
import cn.pelvelix.common.mvvm.base.BaseDatabindingFragment
import cn.pelvelix.common.mvvm.livedata.SuperLiveDataManager
import cn.pelvelix.common.mvvm.livedata.postOneOff
import cn.pelvelix.common.mvvm.utils.StatusbarUtils
import cn.pelvelix.easy.email.R
import cn.pelvelix.easy.email.bean.FolderBean
import cn.pelvelix.easy.email.databinding.FragmentEmailBinding
import cn.pelvelix.easy.email.databinding.PopEmailFolderBinding
import cn.pelvelix.easy.email.room.entity.Email
import cn.pelvelix.easy.email.room.entity.EmailAccount
import cn.pelvelix.easy.email.room.repository.EmailAccountRepository
import cn.pelvelix.easy.email.view.adapter.ChangeAccountAdapter
import cn.pelvelix.easy.email.view.adapter.EmailListAdapter
import cn.pelvelix.easy.email.view.adapter.FolderListAdapter
import cn.pelvelix.easy.email.view.viewmodel.EmailViewModel
import cn.pelvelix.material.widget.CustomDialog
import cn.pelvelix.material.widget.loading.LoadingDialogHelper
import cn.pelvelix.material.widget.toast.ToastUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.pelvelix.arouter.RouteUtils
import com.pelvelix.utils.ScreenUtil
import com.google.android.material.tabs.TabLayout
import com.tencent.mmkv.MMKV
import com.yanzhenjie.recyclerview.SwipeMenuItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.xbill.DNS.config.AndroidResolverConfigProvider

/**
 * The layout's clickable views reach onClick through binding.click, which is set at the start of
 * initView, and onClick dispatches by view id.
 */
class EmailFragment : BaseDatabindingFragment<FragmentEmailBinding, EmailViewModel>(),
    View.OnClickListener {

    /**
     * Folder list shown in the dropdown popup; the code reads fixed positions from it, treating
     * item 1 as the draft folder, item 2 as the sent folder and item 3 as the target for
     * non-permanent deletes, so the item-click paths check that its items are not empty first.
     */
    private lateinit var emailFolderAdapter: FolderListAdapter

    /**
     * 回到页面时是否需要检测账号状态，是否被管理员删除
     */
    private var isNeedCheck = false

    /**
     * 邮箱账号是否发生变化
     * 账号变化时重新选中收件箱
     */
    private var accountChange = false
    /**
     * Main email list; its isEdit flag switches rows between normal and selection mode, and it is
     * detached and reattached by setSwipItem whenever the folder changes.
     */
    private lateinit var emailAdapter: EmailListAdapter
    private lateinit var changeAdapter: ChangeAccountAdapter
    /**
     * Holds search results only; load-more passes its itemCount as the offset, so its size must
     * match what the server has already returned.
     */
    private lateinit var emailSearchAdapter: EmailListAdapter
    /**
     * Emails ticked in edit mode; every fresh list from the database is matched against it by
     * emailId to restore isSelected, because each emission brings new Email objects.
     */
    private val selectList = mutableListOf<Email>()
    /**
     * Folder currently shown; its name decides drafts, inbox and deleted-folder behaviour, while
     * netName and type are passed to every network and database query, so replacing it must be
     * followed by a currentFolderLive post to reload the list.
     */
    var currentFolder = FolderBean(netName = "INBOX")
    /**
     * Login-failure dialog, created on first use and reused afterwards.
     */
    private var dialog: CustomDialog? = null
    /**
     * Set only when the search text is non-blank; the search load-more listener reads it, so a
     * lateinit read before the first non-blank input would throw.
     */
    private lateinit var searchKey: String

    /**
     * Leaves edit mode: the folder title becomes tappable again and a full redraw drops the
     * checkboxes, but selectList is kept until edit mode is entered again, where it is cleared.
     */
    private fun cancelSelect() {
        binding.isEdit = false
        binding.titleBarRoot.titleBarLeftTv.isEnabled = true
        emailAdapter.isEdit = false
        emailAdapter.notifyDataSetChanged()
        //通知activity显示底部栏
        SuperLiveDataManager.showBottom.postOneOff(true)
    }


    override fun getLayoutId() = R.layout.fragment_email

    /**
     * Builds adapters and listeners only; the data observers that drive the list are registered in
     * initData.
     */
    @SuppressLint("SetTextI18n", "CheckResult")
    override fun initView() {
        binding.click = this@EmailFragment
        // The top padding is the status bar height minus 15dp in pixels, e.g. a 72px status bar at
        // density 3 gives 72 − 45 = 27px.
        binding.titleBarRoot.root.setPadding(
            0, StatusbarUtils.getStatusBarHeight(requireContext())
                    - ScreenUtil.dip2px(requireContext(), 15f), 0, 0
        )
        binding.titleBarRoot.titleBarLeftTv.textSize = 18f
        binding.titleBarRoot.titleBarLeftTv.setTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.color_333333
            )
        )
        binding.rightTvDrawable =
            ContextCompat.getDrawable(requireContext(), R.mipmap.icon_email_setting)
        binding.rightDrawable =
            ContextCompat.getDrawable(requireContext(), R.mipmap.icon_email_edit)
        binding.isEdit = false
        // dnsjava's Android resolver config reads the system DNS servers through a Context; the
        // application context is passed so it outlives this fragment.
        AndroidResolverConfigProvider.setContext(requireContext().applicationContext)

        binding.rvEmail.layoutManager = LinearLayoutManager(requireContext())
        // Enables swipe menus; the menu items and their click handling are set per folder in
        // setSwipItem.
        binding.rvEmail.setSwipeItemMenuEnabled(true)
        // The click handler reads folder positions 1 and 2, so it does nothing until the folder
        // list has loaded.
        emailAdapter = EmailListAdapter(requireContext(), onItemClick = {
            if (!emailFolderAdapter.items.isNullOrEmpty()) {
                // A draft opens in the compose screen with isCreate false and isDraft true, so it
                // is edited rather than viewed; every other folder opens the detail screen.
                if (currentFolder.name == "草稿箱") {
                    ARouter.getInstance().build("/email/activity/WriteEmailActivity")
                        .withSerializable("account", viewModel.currentEmailAccount)
                        .withSerializable("email", emailAdapter.getItem(it))
                        .withSerializable("folder", currentFolder)
                        .withString("sendFolder", emailFolderAdapter.getItem(2).netName)
                        .withString("draftFolder", emailFolderAdapter.getItem(1).netName)
                        .withBoolean("isCreate", false)
                        .withBoolean("isDraft", true)
                        .withInt("email_replay_type", 4)
                        .navigation()
                } else {
                    ARouter.getInstance().build("/email/activity/EmailDetailActivity")
                        .withSerializable("account", viewModel.currentEmailAccount)
                        .withSerializable("folder", currentFolder)
                        .withString("draftFolder", emailFolderAdapter.getItem(1).netName)
                        .withString("sendFolder", emailFolderAdapter.getItem(2).netName)
                        .withSerializable("email", emailAdapter.getItem(it))
                        .navigation()
                }
            }
        }, onItemSelected = {
            val email = emailAdapter.getItem(it)
            val index = it
            if (selectList.contains(email)) {
                // contains and remove rely on Email equality, and updateItem redraws only the
                // tapped row; the counter below then shows the new size, e.g. "已选择3封".
                selectList.remove(email)
                email.isSelected = false
                emailAdapter.updateItem(email, index)
            } else {
                selectList.add(email)
                email.isSelected = true
                emailAdapter.updateItem(email, index)
            }
            binding.tvSelectNum.text = "已选择${selectList.size}封"
        })
        emailAdapter.setEmptyDescribe("暂无数据")

        binding.rvSearch.layoutManager = LinearLayoutManager(requireContext())
        // Search results always open the detail screen, even inside drafts, and the empty trailing
        // lambda means tapping selection does nothing in search results.
        emailSearchAdapter = EmailListAdapter(
            requireContext(), onItemClick = {
                if (!emailFolderAdapter.items.isNullOrEmpty()) {
                    ARouter.getInstance().build("/email/activity/EmailDetailActivity")
                        .withSerializable("account", viewModel.currentEmailAccount)
                        .withSerializable("folder", currentFolder)
                        .withString("draftFolder", emailFolderAdapter.getItem(1).netName)
                        .withString("sendFolder", emailFolderAdapter.getItem(2).netName)
                        .withSerializable("email", emailSearchAdapter.getItem(it))
                        .navigation()
                }
            }
        ) {

        }

        emailSearchAdapter.setEmptyDescribe("暂无数据")
        binding.rvSearch.adapter = emailSearchAdapter
        val tabCount = binding.tabLayout.tabCount
        // getChildAt returns null for an index past the last child, which fails the LinearLayout
        // check below, so those indices are skipped.
        for (i in 0..tabCount) {
            val childAt = binding.tabLayout.getChildAt(i)
            // The tab strip inside TabLayout is a LinearLayout; giving it middle dividers draws
            // the divider drawable between tabs, inset 30px at each end.
            if (childAt is LinearLayout) {
                //LinearLayout dividerDrawable
                childAt.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                val drawable =
                    ContextCompat.getDrawable(requireContext(), R.drawable.shape_tab_divider)
                childAt.dividerDrawable = drawable
                childAt.dividerPadding = 30
            }
        }
        // Position 0 shows all emails of the folder and position 1 only unread ones; both branches
        // replace the database subscription and then refresh from the network.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let { it ->
                    LoadingDialogHelper.showPageLoading(requireContext(), false)
                    // The old LiveData must lose its observers before being replaced, otherwise
                    // both queries would keep pushing lists into the same adapter.
                    viewModel.allEmail?.removeObservers(viewLifecycleOwner)
                    viewModel.allEmail = null
                    when (it.position) {
                        0 -> {
                            viewModel.allEmail?.removeObservers(viewLifecycleOwner)
                            viewModel.allEmail = null
                            viewModel.allEmail = viewModel.getDataBaseEmail(
                                viewModel.currentEmailAccount?.accountId ?: "",
                                currentFolder.type
                            )
                            // Selection is re-applied by emailId so that ticked rows stay ticked
                            // after the database re-emits, e.g. after a network fetch writes new
                            // rows.
                            viewModel.allEmail?.observe(viewLifecycleOwner) { emailList ->
                                if (selectList.size > 0) {
                                    for (e in emailList) {
                                        for (se in selectList) {
                                            if (se.emailId == e.emailId) {
                                                e.isSelected = true
                                            }
                                        }
                                    }
                                }
                                // While the list has no measured height the update is posted
                                // together with a redraw, so items reach the adapter once the
                                // list is laid out.
                                if (binding.rvEmail.height == 0) {
                                    binding.rvEmail.post {
                                        emailAdapter.updateItems(emailList)
                                        binding.rvEmail.invalidate()
                                    }
                                } else {
                                    // In the laid-out branch the folder list is also refreshed, so
                                    // the counts follow database changes; the folder observer then
                                    // only updates counts, as long as accountChange is false, and
                                    // does not post currentFolderLive again, so the chain does not
                                    // loop.
                                    emailAdapter.updateItems(emailList)
                                    viewModel.getFolderList(viewModel.currentEmailAccount!!)
                                }
                            }
                            // The false flag requests a fresh first page, as pull-to-refresh does;
                            // only the load-more listener passes true.
                            viewModel.getNetEmailList(
                                viewModel.currentEmailAccount!!, false,
                                currentFolder.netName, currentFolder.type
                            )
                        }

                        1 -> {
                            viewModel.allEmail?.removeObservers(viewLifecycleOwner)
                            viewModel.allEmail = null
                            // Same flow as position 0, but the source query returns only unread
                            // emails of the folder.
                            viewModel.allEmail = viewModel.getDataBaseUnReadEmail(
                                viewModel.currentEmailAccount?.accountId ?: "",
                                currentFolder.type
                            )

                            viewModel.allEmail?.observe(viewLifecycleOwner) { emailList ->
                                if (selectList.size > 0) {
                                    for (e in emailList) {
                                        for (se in selectList) {
                                            if (se.emailId == e.emailId) {
                                                e.isSelected = true
                                            }
                                        }
                                    }
                                }
                                if (binding.rvEmail.height == 0) {
                                    binding.rvEmail.post {
                                        emailAdapter.updateItems(emailList)
                                        binding.rvEmail.invalidate()
                                    }
                                } else {
                                    emailAdapter.updateItems(emailList)
                                    viewModel.getFolderList(viewModel.currentEmailAccount!!)
                                }
                            }
                            viewModel.getNetEmailList(
                                viewModel.currentEmailAccount!!, false,
                                currentFolder.netName, currentFolder.type
                            )
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        // Every non-blank change starts a new search at offset 0; clearing the text only hides the
        // search panel and leaves the old results in the search adapter.
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().trim().isNotEmpty()) {
                    searchKey = s.toString().trim()
                    viewModel.searchEmail(
                        viewModel.currentEmailAccount!!,
                        currentFolder.netName, currentFolder.type, searchKey, 0
                    )
                    binding.clSearchEmail.visibility = View.VISIBLE
                } else {
                    binding.clSearchEmail.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // Changing inputType resets the cursor, so each branch moves it back to the end of the
        // text.
        binding.cbShowPassword.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.etPassword.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                binding.etPassword.setSelection(binding.etPassword.length())
            } else {
                binding.etPassword.inputType = InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding.etPassword.setSelection(binding.etPassword.length())
            }
        }
        // Pull-to-refresh reloads the current folder from its first page; the spinner is stopped
        // by the getNetDataLiveData observer.
        binding.srlRefresh.setOnRefreshListener {
            viewModel.getNetEmailList(
                viewModel.currentEmailAccount!!, false,
                currentFolder.netName, currentFolder.type
            )
        }
        // A per-account MMKV store keyed by accountId holds the "isOver" flag; decodeBool returns
        // false when the key is missing, so loading continues until the flag is set, after which
        // load-more is switched off.
        binding.srlRefresh.setOnLoadMoreListener {
            val mmkv = MMKV.mmkvWithID(viewModel.currentEmailAccount?.accountId)
            val decodeBool = mmkv.decodeBool("isOver")
            if (decodeBool) {
                binding.srlRefresh.finishLoadMore()
                binding.srlRefresh.setEnableLoadMore(false)
            } else {
                viewModel.getNetEmailList(
                    viewModel.currentEmailAccount!!, true,
                    currentFolder.netName, currentFolder.type
                )
            }
        }
        // Picking a folder updates currentFolder and the highlight, then posts currentFolderLive,
        // whose observer rebuilds the swipe menu and reloads the list.
        emailFolderAdapter = FolderListAdapter(requireContext()) {
            currentFolder = emailFolderAdapter.getItem(it)
            emailFolderAdapter.setSelect(currentFolder.name)

            viewModel.currentFolderLive.postValue(currentFolder)
            folderPop?.dismiss()
        }
        emailFolderAdapter.setShowEmptyView(false)
        // Switching is requested only when the tapped account has a different accountId, so
        // tapping the current account just closes the popup.
        changeAdapter = ChangeAccountAdapter(requireContext()) {
            val item = changeAdapter.getItem(it)
            if (!TextUtils.equals(viewModel.currentEmailAccount!!.accountId, item.accountId)) {
                viewModel.changeAccount(viewModel.currentEmailAccount!!, item)
            }
            folderPop?.dismiss()
        }
        changeAdapter.setShowEmptyView(false)
        // While the search list is loading more, results are appended and the footer is closed;
        // any other emission replaces the list, as a new search from offset 0 does.
        viewModel.searchEmailLiveData.observe(viewLifecycleOwner) {
            if (binding.srlSearch.isLoading) {
                emailSearchAdapter.addItems(it)
                binding.srlSearch.finishLoadMore()
            } else {
                emailSearchAdapter.updateItems(it)
            }
        }
        // Search pages only grow downward; the offset is the current result count, e.g. with 20
        // results shown the next request starts at 20.
        binding.srlSearch.setEnableRefresh(false)
        binding.srlSearch.setOnLoadMoreListener {
            viewModel.searchEmail(
                viewModel.currentEmailAccount!!,
                currentFolder.netName,
                currentFolder.type,
                searchKey,
                emailSearchAdapter.itemCount
            )
        }
    }

    /**
     * Clearing the flag here means onResume sets it back to true instead of checking; the account
     * check therefore runs only when onResume follows an earlier onResume without an onStop in
     * between.
     */
    override fun onStop() {
        super.onStop()
        isNeedCheck = false
    }

    override fun onResume() {
        super.onResume()
        if (isNeedCheck) {
            // The stored accounts are read on the IO dispatcher, and the status check is requested
            // only when at least one exists.
            lifecycleScope.launch(Dispatchers.IO) {
                val emailList = EmailAccountRepository.getEmailList()
                if (!emailList.isNullOrEmpty()) {
                    viewModel.checkAccountStatus(emailList)
                }
            }
        } else {
            isNeedCheck = true
        }
    }

    @SuppressLint("CheckResult")
    override fun initData() {
        // Each emission of the stored accounts decides whether the login form or the mail view is
        // shown and which account is current.
        viewModel.emailAccountLiveData.observe(viewLifecycleOwner) {
            // Accounts are checked for a missing identityId only when the list has entries.
            if (it?.isNotEmpty() == true) {
                checkLocalAccount(it)
            }
            // The mail view is hidden first and shown again only when an account flagged
            // isSelected is found in the loop below.
            binding.clLogin.isVisible = it.isEmpty()
            binding.clEmail.isGone = true
            binding.titleBarRoot.titleBarRightTv.isVisible = it.isNotEmpty()
            binding.titleBarRoot.titleBarRightIv.isVisible = it.isNotEmpty()
            // With no accounts the folder title turns back into plain text: the arrow is removed,
            // it is disabled and the current account is cleared.
            if (it.isEmpty()) {
                binding.titleBarRoot.setLeftText("邮箱")
                binding.titleBarRoot.titleBarLeftTv.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
                binding.titleBarRoot.titleBarLeftTv.isEnabled = false
                viewModel.currentEmailAccount = null
            } else {
                // contains uses EmailAccount equality; a current account that is no longer in the
                // list is dropped so that the loop or the fallback can choose again.
                if (!it.contains(viewModel.currentEmailAccount)) {
                    viewModel.currentEmailAccount = null
                }
            }
            // Every account flagged isSelected becomes current in turn and has its folders
            // requested, so if several are flagged the last one wins; accountChange is set when
            // there was no current account or its accountId differs.
            for (e in it) {
                if (e.isSelected) {
                    if (viewModel.currentEmailAccount != null) {
                        if (e.accountId != viewModel.currentEmailAccount!!.accountId) {
                            accountChange = true
                        }
                    } else {
                        accountChange = true
                    }
                    viewModel.currentEmailAccount = e
                    Log.d("test", "====account change===" + e.accountId)
                    viewModel.getFolderList(e)
                    binding.clEmail.isVisible = true
                }
            }
            // When no account is flagged, the first one is passed to setAccountSelect.
            if (it?.isNotEmpty() == true && viewModel.currentEmailAccount == null) {
                viewModel.setAccountSelect(it[0])
            }
            // The status check runs on every emission with the LiveData's current value, or with
            // an empty list when that value is null.
            viewModel.checkAccountStatus(viewModel.emailAccountLiveData.value ?: emptyList())
            changeAdapter.updateItems(it)
        }
        // A failed login shows the same wrong-account dialog as an unsupported address does.
        viewModel.loginFailLiveData.observe(viewLifecycleOwner) {
            showUnSupportDialog()
        }
        // Ends whichever of refresh or load-more is running and hides the page loading overlay
        // shown by the tab and folder handlers.
        viewModel.getNetDataLiveData.observe(viewLifecycleOwner) {
            if (binding.srlRefresh.isRefreshing) {
                binding.srlRefresh.finishRefresh()
            } else if (binding.srlRefresh.isLoading) {
                binding.srlRefresh.finishLoadMore()
            }
            LoadingDialogHelper.hidePageLoading(requireContext())
        }
        // Once folders arrive, the title gets a down arrow to mark it as a dropdown.
        viewModel.getFolderListLiveData.observe(viewLifecycleOwner) {
            emailFolderAdapter.updateItems(it)
            binding.titleBarRoot.titleBarLeftTv.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(requireContext(), R.mipmap.arrow_down_gray_36x36),
                null
            )
            // Normal case: the counts are copied into currentFolder and the title and unread tab
            // are updated, e.g. count 12 and unRead 3 give "收件箱(12)" and "3未读" with mark-all-read
            // enabled, while unRead 0 dims that button to alpha 0.5 and disables it.
            if (currentFolder.name.isNotEmpty() && !accountChange) {
                for (folderBean in it) {
                    if (folderBean.name == currentFolder.name) {
                        currentFolder.unRead = folderBean.unRead
                        currentFolder.count = folderBean.count
                        binding.titleBarRoot.setLeftText(if (folderBean.count > 0) folderBean.name + "(${folderBean.count})" else folderBean.name)
                        val tabAt = binding.tabLayout.getTabAt(1)
                        if (folderBean.unRead > 0) {
                            tabAt?.text = "${folderBean.unRead}未读"
                        } else tabAt?.text = "未读"
                        Log.d("test", "======unread====" + folderBean.unRead)
                        if (folderBean.unRead == 0) {
                            binding.tvAllRead.alpha = 0.5f

                            binding.tvAllRead.isEnabled = false
                        } else {
                            binding.tvAllRead.alpha = 1f

                            binding.tvAllRead.isEnabled = true
                        }
                    }
                }
            } else {
                // After an account change, or while the folder name is empty, the folder named
                // "收件箱" becomes current, and the post reloads the list; if no folder has that
                // name, currentFolder keeps its previous value.
                accountChange = false
                for (folderBean in it) {
                    if (folderBean.name == "收件箱")
                        currentFolder = folderBean
                }
                viewModel.currentFolderLive.postValue(currentFolder)
            }

        }
        // Shows only inbox and spam with tabs and mark-all-read; selectTab(0) on a tab that is
        // already selected reaches only the empty onTabReselected, so the subscription below runs
        // in every case and replaces any subscription the tab listener made.
        viewModel.currentFolderLive.observe(viewLifecycleOwner) {
            if (currentFolder.name == "收件箱" || currentFolder.name == "垃圾邮件") {
                binding.tvAllRead.isVisible = true
                binding.tabLayout.isVisible = true
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0))
            } else {
                binding.tvAllRead.isGone = true
                binding.tabLayout.isGone = true
            }
            // Uses the posted folder for the title and tab text; the unread-0 state dims
            // mark-all-read to 0.7 here.
            binding.titleBarRoot.setLeftText(if (it.count > 0) it.name + "(${it.count})" else it.name)
            val tabAt = binding.tabLayout.getTabAt(1)
            if (it.unRead > 0) {
                tabAt?.text = "${it.unRead}未读"
            } else tabAt?.text = "未读"
            if (it.unRead == 0) {
                binding.tvAllRead.alpha = 0.7f
                binding.tvAllRead.isEnabled = false
            } else {
                binding.tvAllRead.alpha = 1f
                binding.tvAllRead.isEnabled = true
            }
            // Swipe menus depend on whether the folder is drafts, so they are rebuilt on every
            // folder change.
            setSwipItem()
            binding.titleBarRoot.titleBarLeftTv.isEnabled = true
            LoadingDialogHelper.showPageLoading(requireContext(), false)
            viewModel.allEmail?.removeObservers(viewLifecycleOwner)
            viewModel.allEmail = null
            viewModel.allEmail = viewModel.getDataBaseEmail(
                viewModel.currentEmailAccount?.accountId ?: "",
                currentFolder.type
            )
            viewModel.allEmail?.observe(viewLifecycleOwner) {
                if (selectList.size > 0) {
                    for (e in it) {
                        for (se in selectList) {
                            if (se.emailId == e.emailId) {
                                e.isSelected = true
                            }
                        }
                    }
                }
                if (binding.rvEmail.height == 0) {
                    binding.rvEmail.post {
                        emailAdapter.updateItems(it)
                        binding.rvEmail.invalidate()
                    }
                } else {
                    emailAdapter.updateItems(it)
                    viewModel.currentEmailAccount?.let { account ->
                        viewModel.getFolderList(account)
                    }
                }
            }

            // The network fetch is skipped while there is no current account; the database query
            // above then uses an empty accountId.
            if (viewModel.currentEmailAccount != null) {
                viewModel.getNetEmailList(
                    viewModel.currentEmailAccount!!,
                    false, currentFolder.netName, currentFolder.type
                )
            }

            emailFolderAdapter.setSelect(currentFolder.name)
        }
        // The result is observed with the fragment itself as the owner rather than
        // viewLifecycleOwner.
        viewModel.getBusinessAccount()
        viewModel.businessAccountLiveData.observe(this) {
            // saveEmailAccounts is launched on the IO dispatcher, so any UI work it does must switch
            // threads itself.
            lifecycleScope.launch(Dispatchers.IO) {
                saveEmailAccounts(it, this@EmailFragment)
            }

        }
        // Collects addresses to delete locally: stored accounts missing from a non-empty server
        // response, and accounts with status 0 or 2, except the current one, which shows a
        // blocking dialog instead.
        viewModel.accountStatusLiveData.observe(viewLifecycleOwner) {
            val emailAddressSet = mutableSetOf<String>()
            // 服务端没有，本地有
            if (!it.isNullOrEmpty()) {
                val items = viewModel.emailAccountLiveData.value
                if (!items.isNullOrEmpty()) {
                    for (accountInfo in items) {
                        var find = false
                        for (bean in it) {
                            if (accountInfo.accountId == bean.emailAddress) {
                                find = true
                            }
                        }
                        if (!find) {
                            emailAddressSet.add(accountInfo.accountId)
                        }
                    }
                }
            }
            for (bean in it) {
                if (bean.status == 0 || bean.status == 2) {
                    if (viewModel.currentEmailAccount != null && bean.emailAddress == viewModel.currentEmailAccount!!.accountId) {
                        showDeleteCurrentAccountDialog()
                    } else
                        emailAddressSet.add(bean.emailAddress)
                } else {
                    // For the current account, a name is taken from the server only when the
                    // server has one and none of the three server names equals the stored
                    // accountName; the choice prefers username, then stageName, then realName,
                    // e.g. "" and "A" give "A".
                    if (viewModel.currentEmailAccount != null && bean.emailAddress == viewModel.currentEmailAccount!!.accountId
                        && (bean.username.isNotEmpty() || bean.stageName.isNotEmpty() || bean.realName.isNotEmpty()) && bean.username != viewModel.currentEmailAccount!!.accountName && bean.stageName != viewModel.currentEmailAccount!!.accountName && bean.realName != viewModel.currentEmailAccount!!.accountName
                    ) {
                        viewModel.currentEmailAccount!!.accountName =
                            bean.username.ifEmpty {
                                bean.stageName.ifEmpty {
                                    bean.realName
                                }
                            }
                        viewModel.setAccountSelect(viewModel.currentEmailAccount!!)
                    }
                }
            }
            // All collected addresses go to the view model in a single delete call, and no call is
            // made when the set is empty.
            if (emailAddressSet.isNotEmpty()) {
                viewModel.deleteAccount(emailAddressSet.toMutableList())
            }
        }
    }

    /**
     * Runs only when some stored account lacks identityId: it fetches the server mailbox list,
     * gives accounts found there the logged-in user's id and updates them, and deletes accounts
     * that are both absent from the server and still without an identityId.
     */
    private fun checkLocalAccount(accountList: List<EmailAccount>?) {
        if (accountList?.any { it.identityId.isNullOrEmpty() } == true) {
            viewModel.getEmailboxList()
            viewModel.emailboxListLiveData.observe(this) {
                val needUpdate = arrayListOf<EmailAccount>()
                val needDelete = arrayListOf<EmailAccount>()
                if (!accountList.isNullOrEmpty()) {
                    for (accountInfo in accountList) {
                        var needAdd = false
                        var find = false
                        for (bean in it) {
                            if (accountInfo.accountId == bean.emailAddress) {
                                find = true
                                // 如果找到对应的邮箱
                                // 本地id为空，取当前登录用户的id
                                if (accountInfo.identityId.isNullOrEmpty()) {
                                    // With no stored user info the id becomes an empty string, yet
                                    // the account is still queued for update.
                                    accountInfo.identityId = UserInfoUtil.getSPUserInfo()?.userId ?: ""
                                    needUpdate.add(accountInfo)
                                }
                            }
                        }
                        if (!find) {
                            needAdd = true
                        }
                        if (needAdd && accountInfo.identityId.isNullOrEmpty()) {
                            needDelete.add(accountInfo)
                        }
                    }
                }

                if (needDelete.isNotEmpty()) {
                    viewModel.deleteAccountList(needDelete)
                }
                if (needUpdate.isNotEmpty())
                    viewModel.updateAccountInfos(needUpdate)
            }
        }
    }

    /**
     * The adapter is removed first because the swipe list accepts a new menu creator and click
     * listener only while it has no adapter; it is attached again at the end.
     */
    private fun setSwipItem() {
        binding.rvEmail.adapter = null
        // Drafts get a single delete action; the width is 68dp in pixels and a height of -1
        // matches the row height.
        if (currentFolder.name == "草稿箱") {
            binding.rvEmail.setSwipeMenuCreator { _, rightMenu, position ->
                val item = emailAdapter.getItem(position)
                if (item != null) {
                    val deleteItem = SwipeMenuItem(requireContext())
                    deleteItem.background = ColorDrawable(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_fe6c6c
                        )
                    )
                    deleteItem.text = "删除"
                    deleteItem.setTextColor(Color.WHITE)
                    deleteItem.textSize = 13
                    deleteItem.width = ScreenUtil.dip2px(requireContext(), 68f)
                    deleteItem.height = -1
                    rightMenu.addMenuItem(deleteItem)
                }
            }
            binding.rvEmail.setOnItemMenuClickListener { menuBridge, position ->
                menuBridge.closeMenu()
                val item = emailAdapter.getItem(position)
                // menuBridge.position is the index of the tapped menu item, so 0 is the only
                // action here.
                if (menuBridge.position == 0) {
                    showDeleteDialog(mutableListOf(item))
                }
            }
        } else {
            binding.rvEmail.setSwipeMenuCreator { _, rightMenu, position ->
                val item = emailAdapter.getItem(position)
                if (item != null) {
                    val readItem = SwipeMenuItem(requireContext())
                    readItem.background = ColorDrawable(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_6aa2f9
                        )
                    )
                    // The first action flips the read state, so its label depends on readFlag,
                    // with 0 meaning unread.
                    if (item.readFlag == 0) readItem.text =
                        "标为已读" else readItem.text = "标为未读"
                    readItem.setTextColor(Color.WHITE)
                    readItem.textSize = 13
                    readItem.width = ScreenUtil.dip2px(requireContext(), 68f)
                    readItem.height = -1
                    rightMenu.addMenuItem(readItem) // 在Item右边添加菜单。

                    val moveItem = SwipeMenuItem(requireContext())
                    moveItem.background = ColorDrawable(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_f7b500
                        )
                    )
                    moveItem.text = "移动"
                    moveItem.setTextColor(Color.WHITE)
                    moveItem.textSize = 13
                    moveItem.width = ScreenUtil.dip2px(requireContext(), 68f)
                    moveItem.height = -1
                    rightMenu.addMenuItem(moveItem) // 在Item右边添加菜单。

                    val deleteItem = SwipeMenuItem(requireContext())
                    deleteItem.background = ColorDrawable(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_fe6c6c
                        )
                    )
                    deleteItem.text = "删除"
                    deleteItem.setTextColor(Color.WHITE)
                    deleteItem.textSize = 13
                    deleteItem.width = ScreenUtil.dip2px(requireContext(), 68f)
                    deleteItem.height = -1
                    rightMenu.addMenuItem(deleteItem) // 在Item右边添加菜单。
                }
            }
            binding.rvEmail.setOnItemMenuClickListener { menuBridge, position ->
                menuBridge.closeMenu()
                val email = emailAdapter.getItem(position)
                // Indices follow the order in which the items were added: 0 toggles read, 1 moves,
                // 2 deletes.
                when (menuBridge.position) {
                    0 -> {
                        //标为已读或未读
                        if (email.readFlag == 0) {
                            viewModel.setIsRead(
                                viewModel.currentEmailAccount!!,
                                currentFolder, mutableListOf(email), true
                            )
                        } else
                            viewModel.setIsRead(
                                viewModel.currentEmailAccount!!,
                                currentFolder, mutableListOf(email), false
                            )
                    }
                    1 -> {
                        showMoveDialog(mutableListOf(email))
                    }
                    2 -> {
                        showDeleteDialog(mutableListOf(email))
                    }
                }
            }
        }
        binding.rvEmail.adapter = emailAdapter
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The address is checked against the supported domains before any login request is
            // made.
            R.id.bt_enter -> {
                val account = binding.etAccount.text.toString().trim()
                val password = binding.etPassword.text.toString().trim()
                if (!isSupportEmail(account)) {
                    showUnSupportDialog()
                } else {
                    viewModel.loginEmail(account, password)
                }
            }
            // Composing needs the sent and draft folder names at positions 2 and 1; if either
            // netName is null, a toast is shown instead.
            R.id.iv_write_email -> {
                if (emailFolderAdapter.getItem(2)?.netName != null
                    && emailFolderAdapter.getItem(1)?.netName != null
                ) {
                    ARouter.getInstance().build("/email/activity/WriteEmailActivity")
                        .withSerializable("account", viewModel.currentEmailAccount)
                        .withString(
                            "sendFolder",
                            emailFolderAdapter.getItem(2).netName
                        )
                        .withString(
                            "draftFolder",
                            emailFolderAdapter.getItem(1).netName
                        )
                        .withBoolean("isCreate", true)
                        .navigation()
                } else ToastUtils.showShort("邮箱文件夹为空，不能发送邮件")
            }
            R.id.iv_clear -> {
                binding.etAccount.setText("")
            }
            R.id.title_bar_left_tv -> {
                showEmailFolderPop()
            }
            R.id.tv_all_read -> {
                viewModel.setAllRead(viewModel.currentEmailAccount!!, currentFolder)
            }
            R.id.title_bar_right_tv -> {
                RouteUtils.gotoNextActivity("/email/activity/EmailAccountManagerActivity")
            }
            // Entering edit mode clears both selectList and every item's flag, disables the folder
            // title and asks the host activity to hide its bottom bar.
            R.id.title_bar_right_iv -> {
                binding.isEdit = true
                binding.titleBarRoot.titleBarLeftTv.isEnabled = false
                emailAdapter.isEdit = true
                selectList.clear()
                val items = emailAdapter.items
                for (email in items) {
                    if (email.isSelected) {
                        email.isSelected = false
                    }
                }
                binding.tvSelectNum.text = "已选择${selectList.size}封"
                emailAdapter.notifyDataSetChanged()
                //通知activity隐藏底部栏
                SuperLiveDataManager.showBottom.postOneOff(false)
            }
            R.id.tv_cancel -> {
                cancelSelect()
            }
            // selectList itself is passed, not a copy, so later changes to the selection are seen
            // by the dialog's action.
            R.id.tv_mark -> {
                if (selectList.size > 0) {
                    showMarkDialog(selectList)
                } else {
                    ToastUtils.showShort("您还没有选择任何邮件")
                }
            }
            R.id.tv_delete -> {
                if (selectList.size > 0) {
                    showDeleteDialog(selectList)
                } else {
                    ToastUtils.showShort("您还没有选择任何邮件")
                }
            }
            R.id.tv_move -> {
                if (selectList.size > 0) {
                    showMoveDialog(selectList)
                } else {
                    ToastUtils.showShort("您还没有选择任何邮件")
                }
            }
            // Toggles select-all: with 5 rows and 5 selected all are cleared, while with 3 of 5
            // selected all 5 become selected.
            R.id.tv_all -> {
                if (selectList.size == emailAdapter.itemCount) {
                    val items = emailAdapter.items
                    for (email in items) {
                        email.isSelected = false
                    }
                    selectList.clear()
                } else {
                    selectList.clear()
                    selectList.addAll(emailAdapter.items)
                    val items = emailAdapter.items
                    for (email in items) {
                        email.isSelected = true
                    }
                }
                binding.tvSelectNum.text = "已选择${selectList.size}封"
                emailAdapter.notifyDataSetChanged()
            }
        }

    }

    /**
     * Accepts an address only if it contains one of three domain substrings; the rest of the text
     * is not checked.
     */
    private fun isSupportEmail(str: String) =
        str.contains("@mail-one.example") || str.contains("@mail-two.example") || str.contains("@mail-three.example")

    /**
     * The dialog is built once and is shown only when it is not already visible, so repeated
     * failures do not stack dialogs.
     */
    private fun showUnSupportDialog() {
        if (dialog == null) {
            dialog = CustomDialog.Builder(requireContext())
                .setDrawTop(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.mipmap.yellow_cicle_mark
                    )
                )
                .setTitle("账号或密码错误")
                .setMessage("请确认信息填写是否正确").setPositiveButton(
                    "确定"
                ) { dialog, _ ->
                    dialog.dismiss()
                }
                .setNegativeButton(
                    "取消"
                ) { dialog, _ ->
                    dialog.dismiss()
                }
                .setButtonDefaultTextColor(R.color.color_666666)
                .setButtonTextColor(
                    CustomDialog.Builder.TextColorType.LEFT,
                    R.color.color_06cbad
                )
                .create()
        }
        if (!dialog!!.isShowing)
            dialog!!.show()
    }

    /**
     * Created on first use in showEmailFolderPop and reused afterwards.
     */
    private var folderPop: PopupWindow? = null

    /**
     * The popup holds both the folder list and the account list; its height is the screen height
     * minus the title bar bottom, e.g. 2340 − 200 = 2140px, and the title arrow points up while it
     * is open and down after it is dismissed.
     */
    private fun showEmailFolderPop() {
        if (folderPop == null) {
            val binding1 = PopEmailFolderBinding.inflate(layoutInflater, null, false)
            binding1.rvFolder.layoutManager = LinearLayoutManager(requireContext())
            binding1.rvFolder.adapter = emailFolderAdapter
            binding1.rvEmail.layoutManager = LinearLayoutManager(requireContext())
            binding1.rvEmail.adapter = changeAdapter

            // Tapping the popup background outside the lists closes it.
            binding1.clRoot.setOnClickListener {
                folderPop!!.dismiss()
            }

            folderPop =
                PopupWindow(
                    binding1.root, ScreenUtil.getScreenWidth(requireContext()),
                    ScreenUtil.getScreenHeight(requireContext()) - binding.titleBarRoot.root.bottom
                )

            folderPop!!.setOnDismissListener {
                binding.titleBarRoot.titleBarLeftTv.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(requireContext(), R.mipmap.arrow_down_gray_36x36),
                    null
                )
            }
            folderPop!!.isOutsideTouchable = true
        }
        binding.titleBarRoot.titleBarLeftTv.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            ContextCompat.getDrawable(requireContext(), R.mipmap.arrow_up_gray_36x36),
            null
        )
        folderPop!!.showAsDropDown(binding.titleBarRoot.root)
    }

    /**
     * In the "已删除" folder emails are deleted permanently; elsewhere they are moved to folder
     * position 3, and only when more than three folders exist, otherwise confirming does nothing.
     */
    private fun showDeleteDialog(emails: MutableList<Email>) {
        val deleteDialog = CommonSheetDialog(
            mutableListOf("确认删除"),
            onClickItem = {
                if (currentFolder.name == "已删除") {
                    viewModel.deleteEmail(
                        viewModel.currentEmailAccount!!,
                        currentFolder, emails
                    )
                } else {
                    if (!emailFolderAdapter.items.isNullOrEmpty() && emailFolderAdapter.items.size > 3) {
                        viewModel.removeEmailToDelete(
                            viewModel.currentEmailAccount!!, currentFolder,
                            emailFolderAdapter.getItem(3), emails
                        )
                    }
                }
            }).apply {
            setTextColor(ContextCompat.getColor(
                this@EmailFragment.requireContext(),
                R.color.color_fe6c6c
            ))
        }
        deleteDialog.show(childFragmentManager, "delete")
        // The title text depends on the same folder check as the action, so it describes what
        // confirming will do.
        if (currentFolder.name == "已删除") {
            //彻底删除
            deleteDialog.setTitle("彻底删除后，邮件将无法恢复")
        } else {
            //删除
            deleteDialog.setTitle("删除后，邮件移动至“已删除”文件夹")
        }
    }

    /**
     * Lists every folder except the current one; folderNames and folderList are filled together,
     * so the tapped index picks the matching folder.
     */
    private fun showMoveDialog(emails: MutableList<Email>) {
        val folderNames = ArrayList<String>()
        val folderList = ArrayList<FolderBean>()
        for (folderBean in emailFolderAdapter.items) {
            if (folderBean.name != currentFolder.name) {
                folderNames.add(folderBean.name)
                folderList.add(folderBean)
            }
        }
        CommonSheetDialog(
            folderNames,
            onClickItem = {
                viewModel.moveEmailsToFolder(
                    viewModel.currentEmailAccount!!,
                    currentFolder.netName, folderList[it].netName, emails
                )
            }).show(childFragmentManager, "move")
    }

    /**
     * Offers a single option: "已读" if any chosen email is unread, "未读" only when all are read; an
     * empty list gives no option at all, which the bottom-bar callers rule out.
     */
    private fun showMarkDialog(emails: MutableList<Email>) {
        val folderNames = ArrayList<String>()
        var unRead = false
        var read = false
        for (email in emails) {
            if (email.readFlag == 0) {
                unRead = true
            } else {
                read = true
            }
        }
        if (unRead && read) {
            folderNames.add("已读")
        } else if (unRead && !read) {
            folderNames.add("已读")
        } else if (!unRead && read) {
            folderNames.add("未读")
        }
        val sheetDialog = CommonSheetDialog(
            folderNames,
            onClickItem = {
                viewModel.setIsRead(
                    viewModel.currentEmailAccount!!,
                    currentFolder, emails, folderNames[it] == "已读"
                )
            }
        )
        sheetDialog.show(childFragmentManager, "mark")
    }

    /**
     * The dialog cannot be cancelled, so the user must confirm, which deletes the current account
     * locally.
     */
    private fun showDeleteCurrentAccountDialog() {
        val create = CustomDialog.Builder(requireContext())
            .setView(R.layout.dialog_current_account_deleted)
            .setCancelable(false)
            .create()
        val tvDes = create.findViewById<TextView>(R.id.tv_des)
        tvDes.text =
            "${viewModel.currentEmailAccount!!.accountId}邮箱已被删除，如有疑问请联系管理员"
        val tvComplete = create.findViewById<TextView>(R.id.tv_complete)
        tvComplete.setOnClickListener {
            viewModel.deleteAccount(viewModel.currentEmailAccount!!)
            create.dismiss()
        }
        create.show()
    }

    override fun getViewModel(): Class<EmailViewModel> = EmailViewModel::class.java
}
