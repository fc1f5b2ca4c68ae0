/*
 * Displays a list of schedule participants handed over by the launching screen: the members arrive
 * as a serializable list under the extra "key" and an organizer flag under "bkey", and both go to
 * ActivityParticipantAdapter in initView. The presenter is created through createPresenter, but
 * its onSussess callback and the index-bar touch callback leave the list as it is.
 */
package cn.pelvelix.easy.message.view.activity

import androidx.recyclerview.widget.LinearLayoutManager

import cn.pelvelix.comeasy.bean.UserInfoEntity
import cn.pelvelix.comeasy.view.base.BaseEmptyActivity
import cn.pelvelix.easy.message.databinding.AcitivityDetailPantpantBinding
import cn.pelvelix.easy.message.net.bean.ScheduleListBean
import cn.pelvelix.easy.message.net.mvp.contract.DetailsParticipantContract
import cn.pelvelix.easy.message.net.mvp.presenter.DetailParticipantPresenter
import cn.pelvelix.easy.message.view.adapter.ActivityParticipantAdapter
import cn.pelvelix.material.widget.IndexBar

class DetailsParticipantActivity : BaseEmptyActivity<DetailParticipantPresenter, AcitivityDetailPantpantBinding>(),
    DetailsParticipantContract.View, IndexBar.OnIndexLetterChangedListener {
    /**
     * Filled once from the intent in initView and then handed to the adapter; nothing else in this
     * class adds to it.
     */
    private val listBean = mutableListOf<ScheduleListBean.MemberList>()
    private var isOrganizer = false

    override fun onTouched(touched: Boolean) {
    }

    private val adapter: ActivityParticipantAdapter by lazy { ActivityParticipantAdapter(this) }

    override fun initView() {
        super.initView()
        // Returns before the extras are read if no binding exists, so the list and the adapter
        // stay empty.
        viewBinding ?: return
        if (intent?.getSerializableExtra("key") != null) {
            listBean.addAll(intent?.getSerializableExtra("key") as ArrayList<ScheduleListBean.MemberList>)
        }
        isOrganizer = intent.getBooleanExtra("bkey", false)
        // The flag is set before updateItems, so the rows bound from that first update already see
        // it.
        adapter.isOrganizer = isOrganizer
        viewBinding!!.list.layoutManager = LinearLayoutManager(this)
        viewBinding!!.list.adapter = adapter
        adapter.updateItems(listBean)
    }

    override fun initData() {
        super.initData()
    }


    override fun onSussess(user: List<UserInfoEntity>) {
    }

    /**
     * When the adapter list has any entry, this scrolls so that position 1 sits at the top with no
     * offset, whatever letter or index was picked; a null or empty list leaves the scroll where it
     * is.
     */
    override fun onLetterChanged(indexChar: CharSequence, index: Int, y: Float) {
        adapter.list?.let {
            if (it.iterator().hasNext()) {
                it.iterator().next()
                ((viewBinding?.list?.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(1, 0))
            }
        }
    }


    override fun getViewBinding(): AcitivityDetailPantpantBinding {
        return AcitivityDetailPantpantBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): DetailParticipantPresenter {
        return DetailParticipantPresenter()
    }

    override fun getActivityTitle(): String {
        return "参与人"
    }



}
