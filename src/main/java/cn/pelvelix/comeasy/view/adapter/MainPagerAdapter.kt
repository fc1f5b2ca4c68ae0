/*
 * Supplies the fragments of a three-tab pager in list order. Tab titles come from a fixed
 * three-entry array indexed by position.
 */
package cn.pelvelix.comeasy.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class MainPagerAdapter(fm: FragmentManager, behavior: Int, var fragmentList: List<Fragment>) :
    FragmentStatePagerAdapter(fm, behavior) {

    /**
     * Titles match positions 0 to 2. getPageTitle throws for any later position when fragmentList
     * has more than three entries.
     */
    private val title = arrayOf("全部", "我的好友", "公司架构")
    override fun getPageTitle(position: Int): CharSequence? {
        return title[position]
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }
}
