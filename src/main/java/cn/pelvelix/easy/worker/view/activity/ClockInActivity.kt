/*
 * Hosts two tabs, clock-in and statistics, as fragments stacked in one container. The bottom
 * navigation switches between them by hiding every fragment and then showing the chosen one.
 * initView sets up the fragments once, and loadFragment depends on the list order: index 0 is
 * clock-in and index 1 is statistics.
 */
package cn.pelvelix.easy.worker.view.activity

import android.os.Bundle
import android.view.MenuItem

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import cn.pelvelix.common.mvvm.base.BaseDatabindingActivity
import cn.pelvelix.common.mvvm.base.BaseViewModel
import cn.pelvelix.easy.worker.R
import cn.pelvelix.easy.worker.databinding.ActivityClockInBinding
import cn.pelvelix.easy.worker.view.fragment.ClockinFragment
import cn.pelvelix.easy.worker.view.fragment.StatisticFragment

class ClockInActivity : BaseDatabindingActivity<ActivityClockInBinding, BaseViewModel>() {

    private var mFragments: MutableList<Fragment> = ArrayList()
    private lateinit var fragmentTransaction: FragmentTransaction

    override fun getLayoutId(): Int {
        return R.layout.activity_clock_in
    }

    override fun initData() {

    }

    override fun getViewModel(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun initView(savedInstanceState: Bundle?) {
        mFragments.add(0, ClockinFragment())
        mFragments.add(1, StatisticFragment())
        // Removes any fragments the manager already holds, such as ones restored after recreation.
        // This leaves only the two new instances in the container once they are added.
        fragmentTransaction = supportFragmentManager.beginTransaction()
        val fragments: List<Fragment> = supportFragmentManager.getFragments()
        for (f: Fragment in fragments){
            fragmentTransaction.remove(f)
        }
        for (f: Fragment in mFragments) {
            fragmentTransaction.add(R.id.fl_container,f)
        }
        for (f: Fragment in mFragments) {
            // New fragments start out visible, so each one is hidden here and nothing shows until
            // loadFragment picks one.
            if (!f.isHidden){
                fragmentTransaction.hide(f)
            }
        }
        fragmentTransaction.commit()
        loadFragment(0)


        // Returning true marks the tapped item as selected. Item ids outside the two cases change
        // no fragment.
        binding.bottomNav.setOnNavigationItemSelectedListener { item: MenuItem ->
            when (item.itemId) {
                R.id.navigation_clockin -> {
                    loadFragment(0)
                }
                R.id.navigation_statistic -> {
                    loadFragment(1)
                }
            }
            true
        }
    }

    /**
     * Each hide and the final show are separate committed transactions. fragmentIndex must be 0 or
     * 1, otherwise indexing mFragments throws.
     */
    private fun loadFragment(fragmentIndex: Int) {
        for (f: Fragment in mFragments) {
            supportFragmentManager.beginTransaction().hide(f).commit()
        }
        supportFragmentManager.beginTransaction().show(mFragments[fragmentIndex]).commit()
    }

}
