/*
 * Lists approval flows a user can start, each with an icon and title. Tapping a row routes to
 * CreateApprovalActivity with its flowId. The reissue flag, set through setCanReissue, dims the
 * row titled 补卡 and makes its tap show a toast instead of routing.
 */
package cn.pelvelix.easy.worker.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.pelvelix.comeasy.utils.Extension.show
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.worker.R
import cn.pelvelix.easy.worker.databinding.ItemClockInApplyListBinding
import cn.pelvelix.easy.worker.net.bean.ClockInFlowInfo
import cn.pelvelix.material.widget.toast.ToastUtils
import com.pelvelix.arouter.RouteUtils

class ClockInApplyAdapter(val context: Context) :
    BaseEmptyAdapter<ClockInFlowInfo, ItemClockInApplyListBinding>(context) {

    private var reissue: Boolean = true

    override fun getViewBinding(parent: ViewGroup?): ViewBinding =
        ItemClockInApplyListBinding.inflate(LayoutInflater.from(context), parent, false)

    override fun onHolder(holder: AdapterHolder?, position: Int, itemData: ClockInFlowInfo?) {
        holder?.viewBinding?.let {
            val item = getItem(position)
            it.ivIcon.show(item.icon, R.color.color_999999)
            it.tvName.text = item.title

            // Only the 补卡 row depends on reissue: it gets alpha 1f when allowed and 0.7f when not.
            // Every other row is reset to 1f, so a recycled view does not stay dimmed.
            if (item.title == "补卡") {
                if (reissue) {
                    it.ivIcon.alpha = 1f
                    it.tvName.alpha = 1f
                } else {
                    it.ivIcon.alpha = 0.7f
                    it.tvName.alpha = 0.7f
                }
            } else {
                it.ivIcon.alpha = 1f
                it.tvName.alpha = 1f
            }


            it.root.setOnClickListener {
                if (item.title == "补卡" && !reissue){
                    ToastUtils.showShort("不允许提交补卡申请，请联系管理员")
                }else{
                    RouteUtils.gotoNextActivity("/worker/activity/CreateApprovalActivity",item.flowId)
                }
            }

        }

    }

    /**
     * Only stores the flag. Taps read it right away, but the dimming changes only when rows are
     * bound again, which this method does not trigger.
     */
    fun setCanReissue(reissue:Boolean){
        this.reissue = reissue
    }
}
