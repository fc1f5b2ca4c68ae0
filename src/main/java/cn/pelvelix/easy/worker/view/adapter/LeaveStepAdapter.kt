package cn.pelvelix.easy.worker.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.worker.databinding.ItemLeaveStepBinding
import cn.pelvelix.easy.worker.net.bean.StepBean

/**
 * The steps of one approval header: the step number, whether all or one of its people must agree,
 * and the people of the step.
 */
class LeaveStepAdapter(var context: Context) : BaseEmptyAdapter<StepBean, ItemLeaveStepBinding>(context) {

    init {
        setShowEmptyView(false)
    }

    override fun getViewBinding(parent: ViewGroup): ViewBinding =
        ItemLeaveStepBinding.inflate(LayoutInflater.from(context), parent, false)

    override fun onHolder(holder: AdapterHolder?, position: Int, itemData: StepBean?) {
        val step = itemData ?: return
        holder?.viewBinding?.run {
            // Steps are numbered from 1, so position 0 shows step 1.
            stepTv.text = "第${position + 1}步"
            // The all/one choice only means something when the step has more than one person.
            switchLl.visibility = if (step.uccList.size > 1) View.VISIBLE else View.GONE
            // A methodStatus other than METHOD_ALL or METHOD_SINGLE leaves both choices
            // unselected.
            allTv.isSelected = step.methodStatus == METHOD_ALL
            singleTv.isSelected = step.methodStatus == METHOD_SINGLE
            addStepTv.visibility = View.GONE
            // A fresh person adapter on every bind, so a recycled row never keeps the people of
            // the step it showed before.
            val personAdapter = LeavePersonAdapter(context)
            personAdapter.setShowEmptyView(false)
            rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            rv.adapter = personAdapter
            personAdapter.updateItems(step.uccList)
        }
    }

    companion object {
        // 会签：全部同意
        const val METHOD_ALL = 1

        // 或签：一人同意即可
        const val METHOD_SINGLE = 2
    }
}
