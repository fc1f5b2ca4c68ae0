/*
 * Draws one grid cell per workflow entry and routes taps by the entry's title. Four built-in
 * titles get bundled icons and open fixed screens. Any other title loads the entry's own icon and
 * opens the approval creation screen with the entry's id. The reissue flag, set through
 * setCanReissue, dims the "补卡" entry when it is false, and tapping that entry then shows a toast
 * instead of navigating.
 */
package cn.pelvelix.easy.worker.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.worker.R
import cn.pelvelix.easy.worker.databinding.ItemWorkIconBinding
import cn.pelvelix.easy.worker.net.bean.FlowInfo
import cn.pelvelix.material.widget.toast.ToastUtils

import com.bumptech.glide.Glide
import com.pelvelix.arouter.RouteUtils
import com.pelvelix.utils.ScreenUtil

class WokeIconAdapter(var context: Context) : BaseEmptyAdapter<FlowInfo, ItemWorkIconBinding>(context) {

    /**
     * Defaults to true. The dimming uses the value at bind time, but the click handler reads the
     * field when tapped, so a change affects taps at once and alpha only after a rebind.
     */
    private var reissue: Boolean = true

    override fun getViewBinding(parent: ViewGroup): ViewBinding {
        return ItemWorkIconBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun onHolder(holder: AdapterHolder?, position: Int, itemData: FlowInfo) {
        holder?.viewBinding?.let {
            it.title.text = itemData?.title
            // Titles must match these strings exactly to get a bundled icon. Any other title falls
            // back to the entry's icon.
            when(itemData?.title){
                "日程" -> Glide.with(context).load(R.mipmap.icon_schedule).into(it.icon)
                "打卡" -> Glide.with(context).load(R.mipmap.icon_worker_clockin).into(it.icon)
                "备忘录" -> Glide.with(context).load(R.mipmap.icon_worker_memo).into(it.icon)
                "OA发文" -> Glide.with(context).load(R.mipmap.im_worker_oa).into(it.icon)
                else -> Glide.with(context).load(itemData?.icon).into(it.icon)
            }

            // Alpha is set in every branch so a recycled cell never keeps the dimming from a "补卡"
            // entry.
            if (reissue) {
                it.title.alpha = 1f
                it.icon.alpha = 1f
            }else{
                if (itemData?.title == "补卡") {
                    it.title.alpha = 0.7f
                    it.icon.alpha = 0.7f
                }else{
                    it.title.alpha = 1f
                    it.icon.alpha = 1f
                }
            }
        }
        // A new listener is set on each bind and captures that bind's itemData.
        holder?.viewBinding?.root?.setOnClickListener {

            if (itemData?.title == "日程") {
                RouteUtils.gotoNextActivity("/message/activity/ScheduleActivity")
            } else if (itemData?.title == "OA发文") {
                RouteUtils.gotoNextActivity("/worker/activity/OAArticleActivity")
            } else if (itemData?.title == "备忘录") {
                RouteUtils.gotoNextActivity("/message/activity/FolderActivity")
            } else if (itemData?.title == "打卡") {
                RouteUtils.gotoNextActivity("/worker/activity/ClockInActivity")
            }else{
                // Only the generic route goes through isValidClick. The four fixed screens open
                // without that check.
                if(!ScreenUtil.isValidClick()){
                    return@setOnClickListener
                }
                if (itemData?.title == "补卡") {
                    // When reissue is false, tapping the "补卡" entry shows a toast and does not
                    // navigate.
                    if (!reissue) {
                        ToastUtils.showShort("不允许提交补卡申请，请联系管理员")
                    }else{
                        RouteUtils.gotoNextActivity("/worker/activity/CreateApprovalActivity",itemData?.id)
                    }
                }else {
                    RouteUtils.gotoNextActivity("/worker/activity/CreateApprovalActivity",itemData?.id)
                }
            }

        }
    }

    fun setCanReissue(reissue: Boolean) {
        this.reissue = reissue
    }

}
