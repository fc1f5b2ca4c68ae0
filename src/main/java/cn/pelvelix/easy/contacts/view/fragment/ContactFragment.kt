package cn.pelvelix.easy.contacts.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.pelvelix.comeasy.utils.SyncNetDataUtil
import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.comeasy.view.adapter.MainPagerAdapter
import cn.pelvelix.easy.contacts.databinding.FragmentContactBinding
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 通讯录: the contacts tab of the main screen. Three lists under tabs, 全部 / 我的好友 / 公司架构
 * (ContactFriendFragment types 0, 1 and 2); the address book they observe, and the count of friend
 * applications, are fetched again each time the tab shows.
 */
class ContactFragment : Fragment() {

    /**
     * The three fragments are created once for each ContactFragment. The ViewPager2 adapter below
     * hands out these same instances and takes its count and tab titles from this adapter.
     */
    private val pages by lazy {
        MainPagerAdapter(
            childFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
            List(3) { ContactFriendFragment.newInstacne(it) }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = FragmentContactBinding.inflate(inflater, container, false)
        // All three lists stay created, so each page is made once.
        viewBinding.viewPagerContact.offscreenPageLimit = 2
        viewBinding.viewPagerContact.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.count
            override fun createFragment(position: Int) = pages.getItem(position)
        }
        // Each tab takes its title from the page at the same position, so titles follow the order
        // of the pages.
        TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPagerContact) { tab, position ->
            tab.text = pages.getPageTitle(position)
        }.attach()
        return viewBinding.root
    }

    /**
     * Both fetches run on every resume, including a return from a screen opened from this tab.
     */
    override fun onResume() {
        super.onResume()
        UserInfoUtil.getAddressBookAll(context)
        SyncNetDataUtil.getApplyFriendSize()
    }
}
