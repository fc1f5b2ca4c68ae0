/*
 * A vertical RecyclerView that lists ApprovalHeader items through a CreateLeaveAdapter it owns.
 * Every constructor funnels into the three-argument one, which sets a linear layout manager and
 * attaches the adapter; callers then supply data through setData.
 */
package cn.pelvelix.easy.worker.view.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.pelvelix.easy.worker.net.bean.ApprovalHeader
import cn.pelvelix.easy.worker.view.adapter.CreateLeaveAdapter

class ApprovalView : RecyclerView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(
        context, attrs, androidx.recyclerview.R.attr.recyclerViewStyle
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initView(context, attrs)
    }

    /**
     * Kotlin runs this initializer right after the super call and before the constructor body, so
     * it already exists when initView attaches it.
     */
    private val createAdapter: CreateLeaveAdapter = CreateLeaveAdapter(context)
    private fun initView(context: Context, attrs: AttributeSet?) {
        layoutManager = LinearLayoutManager(context)
        adapter = createAdapter
    }

    /**
     * A null list is ignored and leaves the adapter's items as they were.
     */
    fun setData(approvalBeans: List<ApprovalHeader>?) {
        approvalBeans?.let {
            createAdapter.addItems(it)
        }
    }
}
