package cn.pelvelix.comeasy.view

import android.content.Intent
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.pelvelix.comeasy.R
import cn.pelvelix.comeasy.databinding.ActivityContactJoinBinding
import cn.pelvelix.comeasy.utils.LiveDataUtil
import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.comeasy.view.adapter.ContactSelectedAdapter
import cn.pelvelix.comeasy.view.base.BaseEmptyActivity
import cn.pelvelix.comeasy.view.fragment.ContactSelectFragment
import cn.pelvelix.common.mvvm.livedata.setOneOff
import cn.pelvelix.im.bean.ContactItemBean
import cn.pelvelix.material.interfaces.IView
import cn.pelvelix.material.mvp.BasePresenterBrief
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 选择联系人：the contact picker started with the action "im.select.contact" (or by class). Three
 * tabs of ContactSelectFragment list all contacts, friends and the companies' colleagues; the
 * chosen people show as avatars beside the confirm button.
 *
 * Extras read: "ids" (ids shown as already chosen, not selectable), "selectedIds" (ids chosen when
 * the picker opens), "select_min_quantity" (fewest people the confirm button accepts, 1 by
 * default), "selectType" = "select_single_return" (a tap on a person returns at once), "key"
 * ("groupChat" titles the screen 发起群聊), "type" (the list to open on: 0 all, 1 friends,
 * 3 colleagues), and "widgetId", which is handed back unchanged so the form that asked can
 * take the result.
 *
 * The result is RESULT_OK with the chosen people as an ArrayList<ContactItemBean> under
 * "select_result"; leaving with back returns RESULT_CANCELED and no data.
 */
class ContactJoinActivity :
    BaseEmptyActivity<BasePresenterBrief<IView>, ActivityContactJoinBinding>() {

    /**
     * The tab fragments post each person whose selection changed; the person's isSelected tells
     * whether it was chosen or dropped.
     */
    val changeLive = MutableLiveData<ContactItemBean>()

    /**
     * The chosen people, in the order they were chosen. The tab fragments read it to show their
     * ticks, so it is shared with them and only changed here.
     */
    val selectedUser: MutableSet<ContactItemBean> = LinkedHashSet()

    private val selectedAdapter by lazy { ContactSelectedAdapter(this) }

    private var minQuantity = 1

    private var singleReturn = false

    private val tabTypes = intArrayOf(0, 1, 3)

    companion object {
        const val RESULT_KEY = "select_result"

        /**
         * Starts a picker intent; the caller sets the action (or component) itself. key goes in
         * the "key" extra, ids in "ids" and type, the list to open on, in "type".
         */
        @JvmStatic
        fun buildItent(key: String?, ids: ArrayList<String>?, type: Int): Intent {
            val intent = Intent()
            key?.let { intent.putExtra("key", it) }
            ids?.let { intent.putStringArrayListExtra("ids", it) }
            intent.putExtra("type", type)
            return intent
        }
    }

    override fun getViewBinding(): ActivityContactJoinBinding =
        ActivityContactJoinBinding.inflate(layoutInflater)

    override fun createPresenter(): BasePresenterBrief<IView> = BasePresenterBrief()

    override fun getActivityTitle(): String = getString(
        if (intent.getStringExtra("key") == "groupChat") R.string.contact_join_group_title
        else R.string.contact_join_title
    )

    override fun initView() {
        super.initView()
        minQuantity = intent.getIntExtra("select_min_quantity", 1)
        singleReturn = intent.getStringExtra("selectType") == "select_single_return"

        val titles = arrayOf(
            getString(R.string.contact_join_tab_all),
            getString(R.string.contact_join_tab_friends),
            getString(R.string.contact_join_tab_colleagues)
        )
        viewBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabTypes.size

            override fun createFragment(position: Int): Fragment =
                ContactSelectFragment(selectedUser, tabTypes[position])
        }
        TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager) { tab, position ->
            tab.text = titles[position]
        }.attach()
        val startTab = tabTypes.indexOf(intent.getIntExtra("type", 0))
        if (startTab > 0) {
            viewBinding.viewPager.setCurrentItem(startTab, false)
        }

        selectedAdapter.setShowEmptyView(false)
        viewBinding.selected.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        viewBinding.selected.adapter = selectedAdapter

        viewBinding.searchEt.doAfterTextChanged {
            LiveDataUtil.searchSelectName.setOneOff(it?.toString() ?: "")
        }
        changeLive.observe(this) { onSelectionChanged(it) }
        viewBinding.sureBtn.setOnClickListener { returnSelection(selectedUser.toList()) }
        showSelected()

        // Friends first, then every company's colleagues; the tabs observe the results.
        UserInfoUtil.getAddressBookSelectAll(this)
    }

    private fun onSelectionChanged(item: ContactItemBean?) {
        item ?: return
        if (item.isSelected) {
            if (singleReturn) {
                returnSelection(listOf(item))
                return
            }
            if (selectedUser.none { it.id == item.id }) {
                selectedUser.add(item)
            }
        } else {
            selectedUser.removeAll { it.id == item.id }
        }
        showSelected()
    }

    private fun showSelected() {
        selectedAdapter.updateItems(selectedUser.toList())
        val count = selectedUser.size
        viewBinding.selected.visibility = if (count > 0) View.VISIBLE else View.INVISIBLE
        viewBinding.sureBtn.text = getString(R.string.contact_join_sure) +
                if (count > 0) "($count)" else ""
        viewBinding.sureBtn.isEnabled = count >= minQuantity
    }

    private fun returnSelection(users: List<ContactItemBean>) {
        val result = Intent()
        result.putExtra(RESULT_KEY, ArrayList(users))
        if (intent.hasExtra("widgetId")) {
            result.putExtra("widgetId", intent.getIntExtra("widgetId", 0))
        }
        setResult(RESULT_OK, result)
        finish()
    }
}
