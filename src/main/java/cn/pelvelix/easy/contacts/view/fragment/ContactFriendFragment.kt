/*
 * Shows one contact tab, chosen by the integer "type" argument, built from shared LiveData
 * address-book lists. In onCreate the fragment subscribes to the list for its type and to the
 * shared search text. Each list emission is copied, given fixed header rows by addHeaderItems and
 * handed to the adapter, and the filter is re-run if a search is active. onTextChange rebuilds the
 * rows from the current source, keeps only matching "user" rows while searching, resets the
 * adapter only when contents differ, and toggles the empty view. The index bar scrolls the list to
 * the first contact under a letter.
 */
package cn.pelvelix.easy.contacts.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import cn.pelvelix.comeasy.databinding.FragmentContactItemBinding
import cn.pelvelix.comeasy.utils.LiveDataUtil
import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.easy.contacts.R
import cn.pelvelix.easy.contacts.view.adapter.AddressBookAdapter
import cn.pelvelix.im.bean.ContactItemBean
import cn.pelvelix.im.utils.MathUtil
import cn.pelvelix.material.widget.IndexBar

import com.pelvelix.utils.ScreenUtil

/**
 * 联系人好友
 * */
class ContactFriendFragment : Fragment(), IndexBar.OnIndexLetterChangedListener {

    /**
     * The binding is inflated once on first use, and onCreateView returns this same root each
     * time.
     */
    private val viewBinding by lazy {
        FragmentContactItemBinding.inflate(layoutInflater)
    }

    /**
     * Read from the "type" argument in onCreate; 0 is all contacts, 1 friends, 2 colleagues. The
     * adapter captures it when first created, so it must be set before the adapter is touched.
     */
    private var myFriendType = 0

    private val contactAdapter by lazy {
        AddressBookAdapter(requireContext(), myFriendType, null)
    }

    /**
     * Last text received from searchWithName; null or empty means no search. It decides whether a
     * list emission re-applies the filter and what flag setData receives.
     */
    private var mySearchName: String? = null

    companion object {
        /**
         * Stores the tab type under the "type" key that onCreate reads back.
         */
        fun newInstacne(type: Int): Fragment {
            val bundle = Bundle()
            bundle.putInt("type", type)
            val fragment = ContactFriendFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 0 (all contacts) when there are no arguments or no "type" key.
        myFriendType = arguments?.getInt("type") ?: 0
        when (myFriendType) {
            0 -> {
                // 全部联系人
                LiveDataUtil.localAddressBookAll.observe(this) { list ->
                    contactAdapter.list?.clear()
                    // Works on a copy so the header rows inserted next do not change the list held
                    // by the LiveData.
                    val myList = ArrayList<ContactItemBean>()
                    myList.addAll(list)
                    addHeaderItems(0, myList)
                    // The second argument is true only while no search text is set.
                    contactAdapter.setData(myList, mySearchName.isNullOrEmpty())
                    if (!mySearchName.isNullOrEmpty()) {
                        onTextChange(mySearchName)
                    }
                }
                // Only row 0 is refreshed, and only when it is the add-friend header. A filtered
                // search list holds only "user" rows, so during a search nothing is refreshed.
                LiveDataUtil.remindApplyFriendCount.observe(this) {
                    val list = contactAdapter.list
                    if (!list.isNullOrEmpty() && list[0].type == "add_friend") {
                        contactAdapter.notifyItemChanged(0)
                    }
                }
            }

            1 -> {
                // 好友
                LiveDataUtil.localAddressBookFriends?.observe(this) { list ->
                    contactAdapter.list?.clear()
                    val myList = ArrayList<ContactItemBean>()
                    myList.addAll(list)
                    addHeaderItems(1, myList)
                    contactAdapter.setData(myList, mySearchName.isNullOrEmpty())
                    if (!mySearchName.isNullOrEmpty()) {
                        onTextChange(mySearchName)
                    }
                }

                LiveDataUtil.remindApplyFriendCount.observe(this) {
                    val list = contactAdapter.list
                    if (!list.isNullOrEmpty() && list[0].type == "add_friend") {
                        contactAdapter.notifyItemChanged(0)
                    }
                }
            }

            2 -> {
                // 同事
                LiveDataUtil.localAddressBookCompany.observe(this) { list ->
                    contactAdapter.list?.clear()
                    // With no companies, the adapter stays cleared and the no-company panel is
                    // shown instead. The empty view is left as it was.
                    if (UserInfoUtil.getSPUserInfo()?.companyList.isNullOrEmpty()) {
                        // 未加入企业
                        if (viewBinding.noCompany.rootView.visibility != View.VISIBLE) {
                            viewBinding.noCompany.rootView.visibility = View.VISIBLE
                        }
                    } else {
                        if (viewBinding.noCompany.rootView.visibility != View.GONE) {
                            viewBinding.noCompany.rootView.visibility = View.GONE
                        }
                        if (viewBinding.emptyView.root.visibility != View.GONE) {
                            viewBinding.emptyView.root.visibility = View.GONE
                        }
                        val myList = ArrayList<ContactItemBean>()
                        myList.addAll(list)
                        addHeaderItems(2, myList)
                        contactAdapter.setData(myList, mySearchName.isNullOrEmpty())
                    }
                    // Runs even when the user has no companies. With text set, onTextChange then
                    // searches the stored company users.
                    if (!mySearchName.isNullOrEmpty()) {
                        onTextChange(mySearchName)
                    }
                }
            }
        }

        // One search text is shared by every tab, and each tab filters its own source list.
        LiveDataUtil.searchWithName.observe(this) {
            mySearchName = it
            onTextChange(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initView()
        return viewBinding.root
    }

    private fun initView() {
        // The index bar is hidden for the all-contacts and colleague tabs and stays visible for
        // friends.
        if (myFriendType == 2 || myFriendType == 0) {
            viewBinding.indexBar.visibility = View.GONE
        }
        viewBinding.indexBar.setOnIndexLetterChangedListener(this)
        viewBinding.xrv.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.xrv.adapter = contactAdapter
        // The click counts only if ScreenUtil.isValidClick accepts it; it then posts true to
        // openSidebar.
        viewBinding.noCompany.gotoJoin.setOnClickListener {
            if (ScreenUtil.isValidClick())
                LiveDataUtil.openSidebar.postValue(true)
        }
    }

    /**
     * Scans for the first row with no icon resource (headers have one) whose firstInitial equals
     * the letter lowercased. It scrolls to the position one past that row, aligned to the top, and
     * stops at the first match.
     */
    override fun onLetterChanged(indexChar: CharSequence?, position: Int, y: Float) {
        contactAdapter.list?.run {
            indices.forEach { index ->
                if (this[index].iconResource == 0 &&
                    this[index].firstInitial == indexChar.toString().lowercase()
                ) {
                    (viewBinding.xrv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                        index + 1, 0
                    )
                    return
                }
            }
        }
    }

    /**
     * Touch state from the index bar is ignored.
     */
    override fun onTouched(b: Boolean) {}

    /**
     * 搜索好友
     */
    private fun onTextChange(text: String?) {
        // Chooses the source list for the current tab. An unknown type gives null, which ends in
        // an empty list and the empty view.
        val newList = when (myFriendType) {
            0 -> {
                LiveDataUtil.localAddressBookAll.value
            }

            1 -> {
                LiveDataUtil.localAddressBookFriends.value
            }

            2 -> {
                // Colleague search runs over UserInfoUtil.getLocalCompanyUsers() instead of the
                // observed company list, which is used only when the text is empty.
                if (!text.isNullOrEmpty()) {
                    // With search text, the colleague tab searches
                    // UserInfoUtil.getLocalCompanyUsers() rather than the observed company list.
                    UserInfoUtil.getLocalCompanyUsers()
                } else {
                    LiveDataUtil.localAddressBookCompany.value
                }
            }

            else -> null
        }

        // 与现在的list作比较，不相等再setData
        val list = ArrayList<ContactItemBean>()
        // With empty text this rebuilds exactly what the observers show: the full source list plus
        // its headers.
        if (text.isNullOrEmpty()) {
            // 搜索为空，则加入全部列表
            if (newList != null) {
                list.addAll(newList)
                addHeaderItems(myFriendType, list)
            }
        } else if (newList != null) {
            // 根据搜索文本筛选符合条件的项
            list.addAll(newList.filter {
                // Only "user" rows survive, so header rows drop out. contains is case-sensitive:
                // "Li" matches name "Lily" but not "lily".
                it.type == "user" &&
                        (it.stageName.contains(text) || it.name.contains(text))
            })
        }
        // Skips setData when the rebuilt list equals the adapter's current list, so repeated
        // identical emissions do not reset it.
        if (!MathUtil.equalLists(list, contactAdapter.list)) {
            contactAdapter.setData(list, mySearchName.isNullOrEmpty())
        }
        // Shows the empty view when nothing matched or there was no source list, and hides it
        // otherwise.
        if (list.isEmpty()) {
            if (viewBinding.emptyView.root.visibility != View.VISIBLE) {
                viewBinding.emptyView.root.visibility = View.VISIBLE
            }
        } else {
            if (viewBinding.emptyView.root.visibility != View.GONE) {
                viewBinding.emptyView.root.visibility = View.GONE
            }
        }
    }

    /**
     * Every header is inserted at index 0, so the last one added ends up first. For type 0 with
     * companies, the order is add_friend, invite_colleagues, my_group, then contacts. Without
     * companies it is add_friend, my_group, then contacts.
     */
    private fun addHeaderItems(friendType: Int, list: MutableList<ContactItemBean>) {
        when (friendType) {
            0 -> {
                ContactItemBean().apply {
                    type = "my_group"
                    name = "我的群聊"
                    iconResource = R.mipmap.icon_group
                }.also {
                    list.add(0, it)
                }

                // A null or empty companyList skips the invite row.
                UserInfoUtil.getSPUserInfo()?.companyList.run {
                    if (this?.isNotEmpty() == true) {
                        ContactItemBean().apply {
                            type = "invite_colleagues"
                            name = "邀请同事"
                            iconResource = R.mipmap.icon_invitation
                        }.also {
                            list.add(0, it)
                        }
                    }
                }

                ContactItemBean().apply {
                    type = "add_friend"
                    name = "添加好友"
                    iconResource = R.mipmap.icon_friend
                }.also {
                    list.add(0, it)
                }
            }

            // The friends tab gets only the add-friend header.
            1 -> {
                ContactItemBean().apply {
                    type = "add_friend"
                    name = "添加好友"
                    iconResource = R.mipmap.icon_friend
                }.also {
                    list.add(0, it)
                }
            }

            // The colleague tab gets only the invite row, and only when the user belongs to at
            // least one company.
            2 -> {
                UserInfoUtil.getSPUserInfo()?.companyList.run {
                    if (this?.isNotEmpty() == true) {
                        ContactItemBean().apply {
                            type = "invite_colleagues"
                            name = "邀请同事"
                            iconResource = R.mipmap.icon_invitation
                        }.also {
                            list.add(0, it)
                        }
                    }
                }
            }
        }
    }
}
