/*
 * Binds approval records into list rows: title, creator avatar, a colored status badge, creation
 * time and up to three summary lines built from the record's form data. For the summary, any
 * calculationValue arrays in the record's JSON are first flattened to strings, then tempShowData
 * is parsed with Gson into ComponentResult objects, and LowCodeUtil.getItemValue picks the entries
 * to show using the user id, a creator flag and permission settings. A search key set through
 * setSearchKey switches the title to TextUtil.setColorSpan highlighting on later binds. In edit
 * mode each row shows a checkbox, and tapping the row toggles the record's isSelected flag.
 */
package cn.pelvelix.easy.worker.view.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.pelvelix.comeasy.bean.ApprovalListResult
import cn.pelvelix.comeasy.bean.ComponentResult
import cn.pelvelix.comeasy.utils.LowCodeUtil
import cn.pelvelix.comeasy.utils.TextUtil
import cn.pelvelix.comeasy.utils.TimeUtil
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.worker.R
import cn.pelvelix.easy.worker.databinding.ItemLeaveBinding
import com.bumptech.glide.Glide
import com.pelvelix.utils.ScreenUtil
import com.google.gson.Gson
import com.google.gson.JsonObject
import cn.pelvelix.im.WebserviceManager

class LeaveListAdapter(context: Context, val isEditable: Boolean) :
    BaseEmptyAdapter<ApprovalListResult, ItemLeaveBinding>(context) {
    /**
     * Empty means no search is active. A new key only affects rows bound after setSearchKey is
     * called, since nothing here refreshes the list.
     */
    private var searchKey: String = ""

    override fun getViewBinding(parent: ViewGroup): ViewBinding =
        ItemLeaveBinding.inflate(LayoutInflater.from(mContext), parent, false)

    override fun onHolder(
        holder: AdapterHolder?,
        position: Int,
        itemData: ApprovalListResult?
    ) {
        holder?.viewBinding?.run {
            if (itemData != null) {
                // Divider above each row except the first.
                line.visibility = if (position == 0) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                checkSelect.visibility = if (isEditable) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // The checkbox state is written only in edit mode, where it mirrors the record's
                // isSelected flag.
                if (isEditable) {
                    checkSelect.isChecked = itemData.isSelected
                }
                // With a search key, the title is drawn by TextUtil.setColorSpan, given a width of
                // 150dp converted to pixels by ScreenUtil.dip2px.
                if (searchKey.isEmpty()) {
                    nameTv.text = itemData.title
                } else {
                    TextUtil.setColorSpan(
                        mContext, nameTv, itemData.title, ScreenUtil.dip2px(
                            mContext, 150f
                        ), searchKey
                    )
                }
                //头像
                Glide.with(mContext).load(itemData.createAvatar)
                    .placeholder(R.mipmap.icon_header).into(headerIv)
                // An isInterrupt of 1 overrides status and always gets the orange badge. Status
                // values other than 0 to 5 match no branch, so the badge keeps whatever text,
                // color and background the recycled view last had.
                when (itemData.isInterrupt) {
                    1 -> {
                        statusTv.text = "撤销中"
                        statusTv.setTextColor(Color.parseColor("#F79F00"))
                        statusTv.setBackgroundResource(R.drawable.shape_stroke_f79f00_05dp_2dp)
                    }
                    else -> when (itemData.status) {
                        0 -> {
                            statusTv.text = "审批中"
                            statusTv.setTextColor(Color.parseColor("#F79F00"))
                            statusTv.setBackgroundResource(R.drawable.shape_stroke_f79f00_05dp_2dp)
                        }
                        1 -> {
                            statusTv.text = "已驳回"
                            statusTv.setTextColor(Color.parseColor("#D51D1D"))
                            statusTv.setBackgroundResource(R.drawable.shape_d51d1d_2dp)
                        }
                        2 -> {
                            statusTv.text = "已通过"
                            statusTv.setTextColor(Color.parseColor("#69B41A"))
                            statusTv.setBackgroundResource(R.drawable.shape_69b41a_2dp)
                        }
                        3 -> {
                            statusTv.text = "已撤销"
                            statusTv.setTextColor(Color.parseColor("#6B7D99"))
                            statusTv.setBackgroundResource(R.drawable.shape_6b7d99_2dp)
                        }
                        4 -> {
                            statusTv.text = "已中断"
                            statusTv.setTextColor(Color.parseColor("#6B7D99"))
                            statusTv.setBackgroundResource(R.drawable.shape_6b7d99_2dp)
                        }
                        5 -> {
                            statusTv.text = "已退回"
                            statusTv.setTextColor(Color.parseColor("#F79F00"))
                            statusTv.setBackgroundResource(R.drawable.shape_stroke_f79f00_05dp_2dp)
                        }
                    }
                }
                // A missing or empty createTime leaves tvTime untouched. Otherwise the string is
                // turned into a timestamp by TimeUtil.dateToStampSecond and formatted by
                // TimeUtil.getShowTimeMinute.
                if (!itemData.createTime.isNullOrEmpty()) {
                    val createTime = itemData.createTime
                    tvTime.text =
                        TimeUtil.getShowTimeMinute(TimeUtil.dateToStampSecond(createTime))
                }
                //显示类型，时间等
                try {
                    // Inside extraContent.extraContent.tempShowData, each object whose
                    // calculationValue is a JSON array has that field replaced by the array's JSON
                    // text, so [1,2] becomes the string "[1,2]". The objects are changed in place,
                    // so a later bind finds a string and skips them.
                    val showList: MutableList<ComponentResult> = ArrayList()
                    itemData.extraContent?.apply {
                        if (this.has("extraContent")) {
                            this.getAsJsonObject("extraContent")?.apply {
                                if (this.has(
                                        "tempShowData"
                                    )
                                ) {
                                    this.getAsJsonArray("tempShowData")?.forEach {
                                        if (it is JsonObject && it.has("calculationValue") && it.get(
                                                "calculationValue"
                                            ).isJsonArray
                                        ) {
                                            it.addProperty(
                                                "calculationValue",
                                                it.getAsJsonArray("calculationValue").toString()
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Applies the same flattening to the record's own tempShowData, which is the
                    // list actually parsed below.
                    itemData.tempShowData?.forEach {
                        if (it is JsonObject && it.has("calculationValue") && it.get("calculationValue").isJsonArray) {
                            it.addProperty(
                                "calculationValue",
                                it.getAsJsonArray("calculationValue").toString()
                            )
                        }
                    }
                    val gson = Gson()
                    // A null tempShowData throws here. The catch below then skips the rest of the
                    // summary, and the three summary lines stay as the recycled view had them.
                    for (jsonElement in itemData.tempShowData!!) {
                        val s1 = gson.fromJson(
                            jsonElement.toString(), ComponentResult::class.java
                        )
                        showList.add(s1)
                    }
                    // Defaults to an empty object when extraContent lacks permissionSetInfo or
                    // when that value is not a JSON object.
                    var permissionSetInfo = JsonObject()
                    itemData.extraContent?.apply {
                        if (this.has("permissionSetInfo") && this.get("permissionSetInfo") is JsonObject) {
                            permissionSetInfo = this.getAsJsonObject("permissionSetInfo")
                        }
                    }
                    // Passes the id from WebserviceManager.getUserId(), or an empty string when it
                    // is null, and whether that id equals the record's uuid. The returned list
                    // decides both which summary lines show and their text.
                    val result: List<ComponentResult?> =
                        LowCodeUtil.getItemValue(
                            showList,
                            itemData.stepInfoList,
                            itemData.status,
                            WebserviceManager.getUserId() ?: "",
                            WebserviceManager.getUserId() == itemData.uuid,
                            permissionSetInfo
                        )
                    // The result count sets how many summary lines are visible, filled top to
                    // bottom: 0 hides all three, 1 shows typeTv, 2 adds startTimeTv, and 3 or more
                    // shows all three. Each visibility is written only when it differs from the
                    // current one.
                    when (result.size) {
                        0 -> {
                            if (typeTv.visibility != View.GONE) {
                                typeTv.visibility = View.GONE
                            }
                            if (startTimeTv.visibility != View.GONE) {
                                startTimeTv.visibility = View.GONE
                            }
                            if (endTimeTv.visibility != View.GONE) {
                                endTimeTv.visibility = View.GONE
                            }
                        }
                        1 -> {
                            if (typeTv.visibility != View.VISIBLE) {
                                typeTv.visibility = View.VISIBLE
                            }
                            if (startTimeTv.visibility != View.GONE) {
                                startTimeTv.visibility = View.GONE
                            }
                            if (endTimeTv.visibility != View.GONE) {
                                endTimeTv.visibility = View.GONE
                            }
                        }
                        2 -> {
                            if (typeTv.visibility != View.VISIBLE) {
                                typeTv.visibility = View.VISIBLE
                            }
                            if (startTimeTv.visibility != View.VISIBLE) {
                                startTimeTv.visibility = View.VISIBLE
                            }
                            if (endTimeTv.visibility != View.GONE) {
                                endTimeTv.visibility = View.GONE
                            }
                        }
                        else -> {
                            if (typeTv.visibility != View.VISIBLE) {
                                typeTv.visibility = View.VISIBLE
                            }
                            if (startTimeTv.visibility != View.VISIBLE) {
                                startTimeTv.visibility = View.VISIBLE
                            }
                            if (endTimeTv.visibility != View.VISIBLE) {
                                endTimeTv.visibility = View.VISIBLE
                            }
                        }
                    }
                    // Only the first three entries are shown, each as label, full-width colon,
                    // value; for label "Type" and value "Annual" the text is "Type：Annual". A null
                    // label drops the prefix, and a null entry or value prints as "null".
                    result.forEachIndexed { index, componentResult ->
                        when (index) {
                            0 -> {
                                typeTv.text = "${componentResult?.label?.let { "$it：" } ?: ""}${componentResult?.value}"
                            }
                            1 -> {
                                startTimeTv.text = "${componentResult?.label?.let { "$it：" } ?: ""}${componentResult?.value}"
                            }
                            2 -> {
                                endTimeTv.text = "${componentResult?.label?.let { "$it：" } ?: ""}${componentResult?.value}"
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any failure while building the summary is only logged, and binding goes on
                    // to set the click listener.
                    e.printStackTrace()
                }
                // Clicks pass only when ScreenUtil.isValidClick() returns true. In edit mode the
                // flag is toggled before the listener is called, so the listener sees the new
                // selection, and the checkbox is updated after it. The position passed is the one
                // captured at bind time.
                rootView.setOnClickListener {
                    if (ScreenUtil.isValidClick()) {
                        if (isEditable) {
                            itemData.isSelected = !itemData.isSelected
                            mOnItemClickListener?.onItemClick(itemData, position)
                            checkSelect.isChecked = itemData.isSelected
                        } else {
                            mOnItemClickListener?.onItemClick(itemData, position)
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the highlight key; passing an empty string shows plain titles again.
     */
    fun setSearchKey(search: String) {
        searchKey = search
    }
}
