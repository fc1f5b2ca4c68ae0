/*
 * Feeds a fixed list of fragments to a view pager through FragmentStatePagerAdapter. Both the page
 * count and each page come straight from fragmentList, so pages follow its order.
 */
package cn.pelvelix.easy.worker.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class ApprovalAndSubmitAdapter(supportFragmentManager: FragmentManager, behaviorResumeOnlyCurrentFragment: Int, var fragmentList:List<Fragment>) : FragmentStatePagerAdapter(supportFragmentManager, behaviorResumeOnlyCurrentFragment) {
    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

}
