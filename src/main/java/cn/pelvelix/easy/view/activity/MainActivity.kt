/*
 * Hosts the main tabs and the company drawer, both drawn from the stored user info. The tabs list
 * pairs each bottom-navigation item id with a fragment factory. initView hides menu items that
 * have no tab, feeds the factories to a ViewPager2 and maps navigation taps to page indexes. The
 * drawer is bound to the same root through slideBinding and lists the user's companies. Tapping an
 * unselected company asks MainPresenter to switch, and onComplete then closes the drawer and
 * redraws. initData keeps the drawer, the bottom bar and the unread badge in step with shared live
 * data.
 */
package cn.pelvelix.easy.view.activity

import android.view.View
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.pelvelix.comeasy.bean.UserInfoEntity
import cn.pelvelix.comeasy.utils.LiveDataUtil
import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.comeasy.view.base.BaseEmptyActivity
import cn.pelvelix.comeasy.view.listener.FragmentListener
import cn.pelvelix.common.mvvm.livedata.SuperLiveDataManager
import cn.pelvelix.easy.R
import cn.pelvelix.easy.contacts.view.fragment.ContactFragment
import cn.pelvelix.easy.databinding.ActivityMainBinding
import cn.pelvelix.easy.databinding.LayoutSlideBinding
import cn.pelvelix.easy.document.view.fragment.DocumentFragment
import cn.pelvelix.easy.email.view.fragment.EmailFragment
import cn.pelvelix.easy.message.view.fragment.MessagesFragment
import cn.pelvelix.easy.message.view.fragment.SystemNoticeFragment
import cn.pelvelix.easy.view.adapter.SlideCompanyAdapter
import cn.pelvelix.easy.view.mvp.contract.MainContract
import cn.pelvelix.easy.view.mvp.presenter.MainPresenter
import cn.pelvelix.easy.worker.view.fragment.WorkerFragment
import cn.pelvelix.im.bean.CompanyListBean
import cn.pelvelix.material.adapter.CommonBaseAdapter
import com.bumptech.glide.Glide
import com.pelvelix.arouter.RouteUtils

/**
 * 首页: the tabs in a ViewPager2 driven by the bottom navigation, and the drawer with the user,
 * the companies to switch between and the personal functions.
 */
class MainActivity : BaseEmptyActivity<MainPresenter, ActivityMainBinding>(), MainContract.View {

    /** The tabs and the bottom-navigation item each one answers to. */
    private val tabs = mutableListOf<Pair<Int, () -> Fragment>>(
        R.id.navigation_message to ::messageTab,
        R.id.navigation_contacts to { ContactFragment() },
        R.id.navigation_worker to { WorkerFragment() },
        R.id.navigation_email to { EmailFragment() },
        R.id.navigation_document to { DocumentFragment() },
    )

    /**
     * Lazy, so the drawer views are looked up under the activity root on first use, in initView.
     */
    private val slideBinding by lazy {
        LayoutSlideBinding.bind(viewBinding.root)
    }

    private val companyAdapter by lazy {
        SlideCompanyAdapter(this)
    }

    override fun getViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): MainPresenter {
        return MainPresenter()
    }

    override fun getActivityTitle(): String {
        return ""
    }

    override fun isNeedHeader(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()
        val menu = viewBinding.navView.menu
        // Items whose screen is not part of the app are hidden.
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            // An item stays visible only if some tab uses its id, so a menu item without a tab can
            // never be selected.
            item.isVisible = tabs.any { it.first == item.itemId }
        }
        // Swiping is off, so pages change only through the bottom navigation.
        viewBinding.viewPager.isUserInputEnabled = false
        viewBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabs.size
            // Each call builds a new fragment; the message tab chooses its kind at that moment.
            override fun createFragment(position: Int) = tabs[position].second()
        }
        // Tabs restored from saved state are not created again, so their header avatar is bound here.
        supportFragmentManager.fragments.forEach { f ->
            if (f is SystemNoticeFragment) f.bindTopClickListener { viewBinding.drawerLayout.openDrawer(GravityCompat.START) }
            // Only the value 0 from the fragment's listener opens the drawer; any other value is
            // ignored.
            if (f is MessagesFragment) f.mListener = FragmentListener<Any> { if (it == 0) viewBinding.drawerLayout.openDrawer(GravityCompat.START) }
        }
        viewBinding.navView.setOnItemSelectedListener { item ->
            val index = tabs.indexOfFirst { it.first == item.itemId }
            if (index >= 0) viewBinding.viewPager.setCurrentItem(index, false)
            // Returning false for an id not in tabs tells the navigation view not to mark that
            // item selected.
            index >= 0
        }

        slideBinding.companyRecycler.layoutManager = LinearLayoutManager(this)
        slideBinding.companyRecycler.adapter = companyAdapter
        companyAdapter.setOnItemClickListener(CommonBaseAdapter.OnItemClickListener<CompanyListBean> { item, _ ->
            if (item != null && item.isSelected != 1) {
                // Tapping the company already selected (isSelected == 1) does nothing; any other
                // company starts a switch, which ends in onComplete.
                mPresenter.changeCompany(this, item.companyId, item.companyName)
            }
        })
        slideBinding.headerIv.setOnClickListener { RouteUtils.gotoNextActivity("/mine/activity/UserInfoActivity") }
        slideBinding.myQrCode.setOnClickListener { RouteUtils.gotoNextActivity("/mine/activity/MyQRCodeActivity") }
        slideBinding.slideSettingTv.setOnClickListener { RouteUtils.gotoNextActivity("/mine/activity/SettingActivity") }
        slideBinding.createTv.setOnClickListener { RouteUtils.gotoNextActivity("/mine/activity/CreateCompanyActivity") }
        slideBinding.inTv.setOnClickListener { RouteUtils.gotoNextActivity("/mine/activity/ApplyJoinCompanyActivity") }
        slideBinding.companyManagerTv.setOnClickListener { RouteUtils.gotoNextActivity("/mine/activity/EnterpriseManagerActivity") }
        // Draws from the stored user at once, before the refresh asked for in initData.
        showUser(UserInfoUtil.getSPUserInfo())
    }

    override fun initData() {
        super.initData()
        // Every user update redraws the name, subtitle, avatar and company list.
        LiveDataUtil.userLiveData.observe(this) { showUser(it) }
        LiveDataUtil.openSidebar.observe(this) { open ->
            if (open == true) viewBinding.drawerLayout.openDrawer(GravityCompat.START)
        }
        SuperLiveDataManager.showBottom.observeOneOff(this) { show ->
            viewBinding.navView.visibility = if (show) View.VISIBLE else View.GONE
        }
        SuperLiveDataManager.unReadLiveData.observeOneOff(this) { count ->
            viewBinding.countTv.visibility = if (count > 0) View.VISIBLE else View.GONE
            // For example, 5 shows "5" and 150 shows "99+"; a count of 0 or less hides the badge.
            viewBinding.countTv.text = if (count > 99) "99+" else count.toString()
        }
        SuperLiveDataManager.joinCompanyLiveData.observeOneOff(this) {
            // Each join event asks the presenter to reload the user; the next line does the same
            // once at start.
            mPresenter.updateUserInfo(this)
        }
        mPresenter.updateUserInfo(this)
    }

    /**
     * The message tab: the conversations for a user with an IM account, else the system notices
     * alone. The avatar in either header opens the drawer; both share MessageFragmentViewModel.
     */
    private fun messageTab(): Fragment = if (UserInfoUtil.getSPUserInfo()?.msUserId.isNullOrEmpty()) {
        // The choice comes from the stored user's msUserId. A missing or empty id gives the
        // notices screen.
        SystemNoticeFragment().apply { bindTopClickListener { viewBinding.drawerLayout.openDrawer(GravityCompat.START) } }
    } else {
        MessagesFragment().apply {
            mListener = FragmentListener<Any> { if (it == 0) viewBinding.drawerLayout.openDrawer(GravityCompat.START) }
        }
    }

    private fun showUser(user: UserInfoEntity?) {
        // Without a user nothing is touched, so the drawer keeps what it showed before.
        user ?: return
        slideBinding.userNameTv.text = UserInfoUtil.getShownName(user)
        // The subtitle is the selected company's name. It falls back to the phone when none is
        // selected or the list is null.
        slideBinding.depPosTv.text = user.companyList?.firstOrNull { it.isSelected == 1 }?.companyName ?: user.phone
        Glide.with(this).load(user.avatar).placeholder(R.mipmap.icon_header).into(slideBinding.headerIv)
        // A null company list empties the adapter.
        companyAdapter.updateItems(user.companyList ?: mutableListOf())
    }

    /**
     * A company switch has finished: the drawer closes and the user is shown with the new company.
     */
    override fun onComplete() {
        viewBinding.drawerLayout.closeDrawer(GravityCompat.START)
        showUser(UserInfoUtil.getSPUserInfo())
    }

    override fun onBackPressed() {
        // Back closes an open drawer first; only the next press leaves the screen.
        if (viewBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            viewBinding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }
}
