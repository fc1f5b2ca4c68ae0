/*
 * Draws one day's clock-in records as a vertical timeline. Position decides the connector lines
 * and the dot image, and status decides the result text and an optional location line. Type 1
 * selects the clock_in_work title and any other type selects clock_in_rest, followed by the clock
 * time. A photo and a remark appear only when non-empty. For status 5 the raw clockData string is
 * unescaped and parsed as JSON, and the cleaned string is written back to the item.
 */
package cn.pelvelix.easy.worker.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.pelvelix.comeasy.utils.Extension.show
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.worker.R
import cn.pelvelix.easy.worker.databinding.ItemDayClockInBinding
import cn.pelvelix.easy.worker.net.bean.ClockInInfo
import org.json.JSONObject

class DayClockInAdapter(val context: Context) :
    BaseEmptyAdapter<ClockInInfo, ItemDayClockInBinding>(context) {

    override fun getViewBinding(parent: ViewGroup): ViewBinding? {
        return ItemDayClockInBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun onHolder(
        holder: AdapterHolder?,
        position: Int,
        itemData: ClockInInfo?
    ) {
        holder?.viewBinding?.let {
            with(getItem(position)) {
                // Branches are tried in order, so a single item at position 0 takes the first
                // branch and shows no top line but still shows a bottom line. The first and last
                // rows get the ring image, and middle rows get the small circle.
                when(position){
                    0->{
                        it.viewUpLine.visibility = View.GONE
                        it.viewDownLine.visibility = View.VISIBLE
                        it.ivPoint.setImageResource(R.mipmap.ring_06cbad)
                    }
                    mItems.size-1->{
                        it.viewUpLine.visibility = View.VISIBLE
                        it.viewDownLine.visibility = View.GONE
                        it.ivPoint.setImageResource(R.mipmap.ring_06cbad)
                    }
                    else->{
                        it.viewUpLine.visibility = View.VISIBLE
                        it.viewDownLine.visibility = View.VISIBLE
                        it.ivPoint.setImageResource(R.drawable.circle_ec_6x6)
                    }
                }
                // Status 4 shows the clock_in_err text and status 5 shows clock_in_out. Every
                // other status shows a fixed normal label and hides the location.
                if (status == 4||status == 5){
                    it.tvError.visibility = View.VISIBLE
                    it.tvError.text = context.getString(if(status == 4) R.string.clock_in_err else R.string.clock_in_out)
                    if (status == 5){
                        // clockData can arrive wrapped in quotes with backslash-escaped inner
                        // quotes. Dropping the first and last characters and then every backslash
                        // turns that form into plain {"locationName":"A"}. The result is assigned
                        // back to the item, so a later bind finds no leading quote and skips the
                        // strip.
                        if (clockData.startsWith("\"")){
                            clockData =  clockData.substring(1,clockData.length-1)
                        }
                        if (clockData.contains("\\")){
                            clockData = clockData.replace("\\","")
                        }
                        // The substring check only decides whether to parse. JSONObject still
                        // throws if the cleaned text is not a valid object or lacks a string under
                        // locationName.
                        if (clockData.contains("locationName")){
                            it.tvLocation.visibility = View.VISIBLE
                            it.tvLocation.text = JSONObject(clockData).getString("locationName")
                        }else{
                            it.tvLocation.visibility = View.GONE
                        }
                    }else{
                        it.tvLocation.visibility = View.GONE
                    }

                }else{
                    it.tvError.visibility = View.VISIBLE
                    it.tvError.text = "正常"
                    it.tvLocation.visibility = View.GONE
                }
                // substring(11, 16) expects actionTime shaped like yyyy-MM-dd HH:mm:ss and keeps
                // HH:mm; a string shorter than 16 characters throws.
                it.tvClockTitle.text = StringBuilder(
                    context.getString(
                        if (type == 1) R.string.clock_in_work else R.string.clock_in_rest
                    )
                ).append(" ").append(actionTime.substring(11, 16))
                it.tvClockContent.text = context.getString(R.string.have_clock_in)

                if (clockImg.isNotEmpty()){
                    it.ivPic.visibility = View.VISIBLE
                    it.ivPic.show(clockImg, R.color.color_999999)
                }else{
                    it.ivPic.visibility = View.GONE
                }

                if (remark.isNotEmpty()){
                    it.tvRemark.visibility = View.VISIBLE
                    it.tvRemark.text = StringBuilder().append("备注：").append(remark)
                }else{
                    it.tvRemark.visibility = View.GONE
                }
            }
        }
    }

}
