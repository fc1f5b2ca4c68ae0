/*
 * Shows a selectable contact list inside a ContactJoinActivity, fed by one of three LiveData
 * sources in LiveDataUtil chosen by myFriendType: 0 for all users, 1 for address-book friends, and
 * 3 for companies whose member lists can be expanded. Each data emission or search-text change
 * rebuilds the adapter's rows. syncSelected then makes every row's isSelected match the
 * selectedUser set shared with the host activity. Ids in the host intent's "selectedIds" extra are
 * marked selected and pushed to the host's changeLive. A row click either toggles a company's
 * expansion or forwards a user to changeLive.
 */
package cn.pelvelix.comeasy.view.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import cn.pelvelix.comeasy.databinding.FragmentContactItemBinding
import cn.pelvelix.comeasy.utils.LiveDataUtil
import cn.pelvelix.comeasy.view.ContactJoinActivity
import cn.pelvelix.comeasy.view.adapter.ContactAdapter
import cn.pelvelix.im.bean.ContactItemBean
import cn.pelvelix.im.utils.MathUtil
import cn.pelvelix.material.widget.IndexBar
import cn.pelvelix.material.widget.loading.LoadingDialogHelper

import com.google.gson.Gson

/**
 * The no-argument constructor lets the fragment manager re-create the fragment; the IndexBar
 * callbacks it implements do nothing.
 */
class ContactSelectFragment() : Fragment(), IndexBar.OnIndexLetterChangedListener {

    /**
     * The host's chosen people. A fragment that the fragment manager re-creates takes them from
     * its ContactJoinActivity in onAttach; myFriendType is kept in the arguments.
     */
    private lateinit var selectedUser: MutableSet<ContactItemBean>

    /**
     * requireArguments throws if no arguments were set, so the first use needs arguments from the
     * secondary constructor or a re-created fragment; a missing key reads as 0.
     */
    private val myFriendType by lazy { requireArguments().getInt("myFriendType") }

    /**
     * Stores the caller's set object itself, so selections the host makes in that set are seen
     * here on the next syncSelected.
     */
    constructor(selectedUser: MutableSet<ContactItemBean>, myFriendType: Int) : this() {
        this.selectedUser = selectedUser
        arguments = Bundle().apply { putInt("myFriendType", myFriendType) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Keeps a set given to the constructor; otherwise the cast throws ClassCastException if
        // the host is not a ContactJoinActivity.
        if (!::selectedUser.isInitialized) {
            selectedUser = (context as ContactJoinActivity).selectedUser
        }
    }

    /**
     * Inflated once per fragment instance, so every call to onCreateView returns this same root
     * view.
     */
    private val viewBinding by lazy { FragmentContactItemBinding.inflate(layoutInflater) }

    /**
     * Built on first use, which needs an attached context; the "ids" extra of the host intent may
     * be null.
     */
    private val contactAdapter by lazy {
        ContactAdapter(
            requireContext(),
            myFriendType,
            (this.activity?.intent?.getStringArrayListExtra("ids"))
        )
    }

    /**
     * Latest search text; stays null until searchSelectName first emits.
     */
    private var mySearchName: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter and click listener are set before the observers are registered, so they are
        // in place when data arrives.
        initView()
        initData()
    }

    private fun initView() {
        viewBinding.xrv.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.xrv.adapter = contactAdapter
        contactAdapter.setEmptyTitle("暂无数据")
        // The company branch finds the key with the clicked id, flips isExpand, rebuilds the rows
        // and resyncs; the labelled return stops at the first match, and a null map does nothing.
        contactAdapter.setOnItemClickListener { item, position ->
            val myItem = item as ContactItemBean
            if (myItem.type == "company") {
                val value = LiveDataUtil.localAddressBookSelectCompany.value
                value?.let { map ->
                    for (item in map.keys) {
                        if (item.id == myItem.id) {
                            item.isExpand = !item.isExpand
                            getCompanyUsersWith(map)
                            syncSelected()
                            return@setOnItemClickListener
                        }
                    }
                }
            } else if (myItem.type == "user") {
                (activity as ContactJoinActivity).changeLive.postValue(myItem)
                // A user can sit under more than one expanded company, so the clicked row's
                // isSelected is copied to every row with the same id. For example, id 7 under two
                // companies makes both rows change together.
                if (myFriendType == 3) {
                    var changed = false
                    contactAdapter.list?.forEach {
                        if (it.id == myItem.id) {
                            if (it.isSelected != myItem.isSelected) {
                                it.isSelected = myItem.isSelected
                                changed = true
                            }
                        }
                    }
                    if (changed) {
                        contactAdapter.notifyDataSetChanged()
                    }
                }
            }

        }
    }

    private fun initData() {
        // Each emission stores the text and re-filters the current source through onTextChange.
        LiveDataUtil.searchSelectName.observe(viewLifecycleOwner) {
            this.mySearchName = it.get() as String?
            onTextChange()
        }
        when (myFriendType) {
            //选择联系人
            0 -> {
                // The source items are copied, and the copies leave out isSelected. Flags set here
                // therefore land on the copies and never on the shared LiveData items.
                LiveDataUtil.localSelectAllUsers.observe(viewLifecycleOwner) {
                    val userList = getAllUsersWith(it)
                    //通知选中变化
                    changeWithSelected(userList)
                    contactAdapter.updateItems(userList)
                    syncSelected()
                    showEmptyView(contactAdapter.list.isNullOrEmpty())
                }
            }
            //通讯录好友
            1 -> {
                LiveDataUtil.localAddressBookFriends.observe(viewLifecycleOwner) {
                    Log.i("testsource", "bookFriends:${Gson().toJson(it)}")
                    // Friends are used without copying, so stale flags are cleared on the shared
                    // objects before the intent ids and selectedUser reapply them.
                    it.forEach { item ->
                        if (item.isSelected) {
                            item.isSelected = false
                        }
                    }
                    //通知选中变化
                    changeWithSelected(it)
                    contactAdapter.updateItems(it)
                    syncSelected()
                    showEmptyView(contactAdapter.list.isNullOrEmpty())
                }
            }
            //选择公司联系人
            3 -> {
                LiveDataUtil.localAddressBookSelectCompany.observe(viewLifecycleOwner) { map ->
                    Log.i("testsource", "selectCompany:${Gson().toJson(map)}")
                    // Clears selection on every member of every company in place, but keeps each
                    // company's isExpand.
                    map.values.forEach { list ->
                        list.forEach { item ->
                            if (item.isSelected) {
                                item.isSelected = false
                            }
                        }
                    }
                    getCompanyUsersWith(map)
                    syncSelected()
                    showEmptyView(contactAdapter.list.isNullOrEmpty())
                }
            }
        }
    }

    /**
     * A null input gives an empty list; only the listed fields are carried over.
     */
    private fun getAllUsersWith(value: List<ContactItemBean>?): MutableList<ContactItemBean> {
        val userList = mutableListOf<ContactItemBean>()
        value?.forEach {
            val contact = ContactItemBean().apply {
                type = it.type
                name = it.name
                userName = it.userName
                nickname = it.nickname
                id = it.id
                msUserId = it.msUserId
                markName = it.markName
                realName = it.realName
                stageName = it.stageName
                avatar = it.avatar
                firstInitial = it.firstInitial
            }
            userList.add(contact)
        }
        return userList
    }

    override fun onLetterChanged(indexChar: CharSequence?, index: Int, y: Float) {
    }

    override fun onTouched(touched: Boolean) {
    }

    override fun onResume() {
        super.onResume()
        context?.let {
            // The loading dialog depends only on the all-users source, whatever myFriendType is.
            if (LiveDataUtil.localSelectAllUsers.value.isNullOrEmpty()) {
                LoadingDialogHelper.showPageLoading(it, false)
            }
        }
        // Picks up changes made to selectedUser while this fragment was not resumed.
        syncSelected()
    }

    /**
     * Runs two passes, each costing rows × set size. The first pass selects every row whose id is
     * in selectedUser, and the second deselects selected rows whose id is not. With set {A} and
     * rows A unselected and B selected, A becomes true, B becomes false, and the adapter is
     * notified only once.
     */
    private fun syncSelected() {
        var isChanged = false
        selectedUser.forEach { selected ->
            //在已选择过名单中找到id相同的项，并赋值选择状态
            contactAdapter.list?.forEach { item ->
                if (item.id == selected.id && !item.isSelected) {
                    item.isSelected = true
                    isChanged = true
                }
            }
        }
        //如果contactAdapter中还存在已经取消的，那么将更改状态
        contactAdapter.list?.forEach {
            if (it.isSelected) {
                // Stays true only when no entry in selectedUser has this row's id.
                var isContain = true
                selectedUser.forEach { contact ->
                    if (it.id == contact.id) {
                        isContain = false
                    }
                }
                if (isContain) {
                    it.isSelected = false
                    isChanged = true
                }
            }
        }
        if (isChanged) {
            contactAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Flattens the map into each company row followed by its members when expanded; row order
     * follows HashMap iteration, and a null map gives an empty adapter list.
     */
    private fun getCompanyUsersWith(map: HashMap<ContactItemBean, List<ContactItemBean>>?) {
        val companyItems = mutableListOf<ContactItemBean>()
        map?.keys?.forEach {
            companyItems.add(it)
            if (it.isExpand) {
                map[it]?.forEach {
                    companyItems.add(it)
                }
                //通知选中变化
                map[it]?.let { items -> changeWithSelected(items) }
            }
        }
        contactAdapter.updateItems(companyItems)
    }

    private fun changeWithSelected(list: List<ContactItemBean>?) {
        // The extra is read on every call, and the loops cost ids × items; each match is set
        // synchronously on changeLive, while row clicks use postValue.
        val selectIds = requireActivity().intent.getStringArrayListExtra("selectedIds")
        if (!selectIds.isNullOrEmpty()) {
            selectIds.forEach { id ->
                list?.forEach { contactItemBean ->
                    if (id == contactItemBean.id) {
                        contactItemBean.isSelected = true
                        (activity as ContactJoinActivity).changeLive.value = contactItemBean
                    }
                }
            }
        }
    }

    private fun onTextChange() {
        //匹配新的list后，设置到adapter上
        val contactList = when (myFriendType) {
            // An existing search on the all-users source works on fresh copies, so earlier flags
            // come back only through syncSelected.
            0 -> {
                getAllUsersWith(LiveDataUtil.localSelectAllUsers.value)
            }
            1 -> {
                LiveDataUtil.localAddressBookFriends.value
            }
            3 -> {
                getCompanyUserSourceWith(mySearchName)
            }
            else -> {
                null
            }
        }
        val list = mutableListOf<ContactItemBean>()
        mySearchName?.let { name ->
            contactList?.forEach {
                if (name.isNotEmpty()) {
                    // The match is case-sensitive and keeps only user rows. For the text "Li", the
                    // rows company "Li Co", user "Li Wei" and user "Zhang" leave only "Li Wei".
                    if (it.name.contains(name) && it.type == "user") {
                        list.add(it)
                    }
                }
            }
        }
        // Null or empty text shows the whole source; for type 1 these are the shared LiveData
        // objects themselves.
        if (mySearchName.isNullOrEmpty()) {
            contactList?.let { list.addAll(contactList) }
        }
        // The adapter is replaced and resynced only when MathUtil.equalLists reports a difference,
        // but the empty view always follows the filtered list.
        if (!MathUtil.equalLists(list, contactAdapter.list)) {
            //用于数据重组后，视图组件的刷新
            contactAdapter.updateItems(list)
            syncSelected()
        }
        showEmptyView(list.isEmpty())
    }

    private fun showEmptyView(boolean: Boolean) {
        if (boolean) {
            // Visibility is written only when it differs; the empty state also hides the
            // description and resets the title.
            if (viewBinding.emptyView.root.visibility != View.VISIBLE) {
                viewBinding.emptyView.root.visibility = View.VISIBLE
            }
            viewBinding.emptyView.emptyDescribe.visibility = View.GONE
            viewBinding.emptyView.emptyTitle.text =
                "暂无数据"
        } else {
            if (viewBinding.emptyView.root.visibility != View.GONE) {
                viewBinding.emptyView.root.visibility = View.GONE
            }
        }
    }

    //搜索展示的数据
    private fun getCompanyUserSourceWith(companyName: String?): MutableList<ContactItemBean> {
        val companyUsers = mutableListOf<ContactItemBean>()
        // With no text this mirrors getCompanyUsersWith, but it returns the rows and skips
        // changeWithSelected.
        if (companyName.isNullOrEmpty()) {
            //展开后的item(公司，人员列表)
            val map =
                LiveDataUtil.localAddressBookSelectCompany.value
            map?.keys?.forEach {
                companyUsers.add(it)
                if (it.isExpand) {
                    map[it]?.let {
                        companyUsers.addAll(it)
                    }
                }
            }
        } else {
            // Search ignores isExpand and collects members of every company; company rows are left
            // out, and duplicates are merged by ContactItemBean equality.
            val set = mutableSetOf<ContactItemBean>()
            //搜索过程中，如果点击了选择某人，那么在界面上通过set的特性过滤相同的元素
            //所有的人员列表统一合并到一个新的list中 LinkedHashSet的特性是不能存放重复信息，且保持原存放顺序
            LiveDataUtil.localAddressBookSelectCompany.value?.values?.forEach {
                it.forEach { item ->
                    set.add(item)
                }
            }
            companyUsers.addAll(set.toMutableList())
        }
        return companyUsers
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the search text so a later instance starts from the LiveData value, not from this
        // field.
        mySearchName = null
    }
}
