/*
 * Binds each row of a system-message list. A row shows the message text, a timestamp, and extra
 * detail taken from the entity's extraContent JSON after it is converted into a SystemMessageBean.
 * The entity's action string decides which extra views appear and which screen a tap on the card
 * opens through RouteUtils. Recycled rows keep the previous item's view state, so onHolder hides
 * the info text, enter button, schedule block and watchMore and clears the card listener before
 * the action cases set only what they need. listToString joins participant names for schedule
 * rows.
 */
package cn.pelvelix.easy.message.view.adapter

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.pelvelix.comeasy.bean.SystemMessageBean
import cn.pelvelix.comeasy.bean.SystemMessageEntity
import cn.pelvelix.comeasy.utils.LowCodeUtil
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.message.databinding.ItemSystemMessageBinding
import cn.pelvelix.im.WebserviceManager
import cn.pelvelix.im.utils.MathUtil
import com.pelvelix.arouter.RouteUtils
import com.pelvelix.utils.ScreenUtil
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.json.JSONArray

/**
 * Row bindings are created by getViewBinding, and the base adapter supplies getItem and
 * getItemCount for the neighbour-time check.
 */
class SystemMessageAdapter(context: Context): BaseEmptyAdapter<SystemMessageEntity, ItemSystemMessageBinding>(context) {

    /**
     * Holds the constructor's context so getViewBinding can inflate rows with it.
     */
    var context: Context = context
    override fun getViewBinding(parent: ViewGroup): ViewBinding {
        // attachToParent is false because the list attaches the returned row view itself.
        return ItemSystemMessageBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    /**
     * A null holder or binding skips the whole bind and leaves the row as it was.
     */
    override fun onHolder(
        holder: AdapterHolder?,
        position: Int,
        itemData: SystemMessageEntity
    ) {
        holder?.viewBinding?.let {
            // Reset first so a recycled row does not keep the info text or button from the item it
            // showed before.
            it.info.visibility = View.GONE
            it.enterBtn.visibility = View.GONE

            it.title.text = itemData.messageContent

            // The next item's time is compared against a 5 * 60 * 1000 = 300000 ms window. When
            // the check fails, this row's time is hidden. The last row has no next item, so it
            // always keeps its time when createTime is non-empty.
            if (!TextUtils.isEmpty(itemData.createTime)) {
                it.time.visibility = View.VISIBLE
                it.time.text = MathUtil.chatDateFormat(itemData.createTime)
                //下一条非空,并且超出设定时间间隔，则显示时间，否则不显示时间.
                if (position + 1 < getItemCount() &&
                    !MathUtil.checkDateDiffMillisecond(itemData.createTime, getItem(position + 1).createTime, 5 * 60 * 1000L)
                ) {
                    it.time.visibility = View.GONE
                }
            } else {
                it.time.visibility = View.GONE
            }

            // Clearing the old listener matters because actions without a handler, such as the
            // schedule-deletion cases, would otherwise keep a stale tap target from a recycled
            // row.
            it.card.setOnClickListener(null)
            it.llSchedule.visibility = View.GONE

            // Stays null when extraContent is null or the conversion throws. In that case none of
            // the action-specific binding below runs.
            var tempData: SystemMessageBean? = null
            try {
                // Edits extraContent in place. Each tempShowData entry whose calculationValue is a
                // JSON array gets that array replaced by its JSON text, so [1,2] becomes the
                // string "[1,2]" before the Gson round-trip. A later rebind finds a string and
                // leaves it unchanged.
                itemData.extraContent?.let { data ->
                    // 形成预览字段的value
                    if (data.has("tempShowData")) {
                        data.getAsJsonArray("tempShowData")?.let { array ->
                            array.forEach { jsonEle ->
                                if (jsonEle is JsonObject) {
                                    if (jsonEle.has("calculationValue")) {
                                        if (jsonEle.get("calculationValue").isJsonArray) {
                                            jsonEle.addProperty("calculationValue", jsonEle.getAsJsonArray("calculationValue").toString())
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Serialises the JsonObject and parses the text back into the bean. A null
                // extraContent yields null here, and any exception is swallowed, which also leaves
                // tempData null.
                tempData = Gson().fromJson(
                    Gson().toJson(itemData.extraContent),
                    SystemMessageBean::class.java
                )
            } catch (e: Exception) {
            }

            // watchMore is hidden by default, and only the passApply/applyFriend case shows it
            // again.
            if (it.watchMore.visibility != View.GONE) {
                it.watchMore.visibility = View.GONE
            }

            // 格式化
            tempData?.also { data ->
                // 申请来源优先显示，无==》显示申请理由，无==》隐藏
                if (!data.applySource.isNullOrEmpty()) {
                    // Priority is applySource first, with a "来源：" prefix. If it is missing, the
                    // comment is shown instead. If both are missing, the info text is hidden. The
                    // approval and schedule cases below overwrite this choice.
                    it.info.visibility = View.VISIBLE
                    it.info.text = "来源："+data.applySource
                } else {
                    it.info.visibility = View.GONE
                    if (!data.comment.isNullOrEmpty()) {
                        // 显示评论
                        if (it.info.visibility != View.VISIBLE) {
                            it.info.visibility = View.VISIBLE
                        }
                        it.info.text = data.comment
                    } else {
                        if (it.info.visibility != View.GONE) {
                            it.info.visibility = View.GONE
                        }
                    }
                }

                // Actions not listed here get only the defaults set above: no enter button and no
                // click handler.
                when (itemData.action) {
                    "inviteCompany" -> {    // 接收好友邀请
                        it.enterBtn.visibility = View.VISIBLE
                        it.card.setOnClickListener {
                            // Taps rejected by ScreenUtil.isValidClick are ignored before any
                            // navigation happens.
                            if (!ScreenUtil.isValidClick()) {
                                return@setOnClickListener
                            }
                            val bundle = Bundle().also { bd ->
                                bd.putString("COMPANYID", data.companyId)
                                bd.putString("COMPANYNAME", data.companyName)
                                // The fallback applies only when applySource is null. An empty
                                // string is passed through unchanged.
                                bd.putString("APPLYSOURCE", (data.applySource) ?: "好友邀请")
                            }
                            RouteUtils.gotoNextActivity(
                                "/mine/activity/FriendInvitationActivity",
                                bundle
                            )
                        }
                    }
                    "deleteScheduleMember", "deleteSchedule", "denySchedule" -> {
                        //撤销日程相关消息

                    }
                    "approvalNotify", "approvalPass", "approvalReject" -> {
                        //审批相关消息
                        if (data.stepInfoList == null) {
                            // Replaces a null step list so LowCodeUtil.getItemValue always
                            // receives a list.
                            data.stepInfoList = emptyList()
                        }
                        // Falls back to an empty JsonObject when flowPathExtraContent is missing
                        // or its permissionSetInfo is not a JSON object.
                        var permissionSetInfo: JsonObject = JsonObject()
                        if (data.flowPathExtraContent != null && data.flowPathExtraContent!!.has("permissionSetInfo") && data.flowPathExtraContent?.get("permissionSetInfo") is JsonObject) {
                            data.flowPathExtraContent?.let { permissionSetInfo = it.getAsJsonObject("permissionSetInfo") }
                        }
                        // Passes the current user id, or "" when it is null, plus a flag telling
                        // whether this message's userId is the current user.
                        val previewData = LowCodeUtil.getItemValue(
                            data.tempShowData, data.stepInfoList, data.flwoPathStatus,
                            (WebserviceManager.userId) ?: "", WebserviceManager.userId == data.userId, permissionSetInfo)
                        var content = ""
                        // Only the first three results are used, one per line. A label gets "："
                        // appended only when it is non-null. For example, results (名称, A) and
                        // (null label, B) produce "名称：A\nB".
                        previewData.forEachIndexed { index, result ->
                            var label = (result?.label)?:""
                            if (result?.label != null) {
                                label += "："
                            }
                            if (index == 0) {
                                content = label + result?.value
                            }
                            if (index == 1) {
                                content += "\n" + label + result?.value
                            }
                            if (index == 2) {
                                content += "\n" + label + result?.value
                            }
                        }
                        // Always shown here, replacing whatever the source/comment logic chose.
                        it.info.visibility = View.VISIBLE
                        it.info.text = content
                        it.enterBtn.visibility = View.VISIBLE
                        it.card.setOnClickListener{
                            if (!ScreenUtil.isValidClick()){
                                return@setOnClickListener
                            }
                            val bundle = Bundle()
                            // The approval flow id is passed to the detail screen under the key
                            // "fkey".
                            bundle.putInt("fkey", data.flowPathId)
                            RouteUtils.gotoNextActivity("/worker/activity/WatchApprovalActivity",bundle)
                        }
                    }
                    "applyCompany" -> {     // 入职申请
                        it.enterBtn.visibility = View.VISIBLE
                        it.card.setOnClickListener{
                            if (!ScreenUtil.isValidClick()){
                                return@setOnClickListener
                            }
                            val bundle = Bundle()
                            bundle.putString("COMPANYID", data.companyId)
                            bundle.putString("COMPANYNAME", data.companyName)
                            bundle.putString("APPLYUID", data.userId)
                            // The target id, message id and operate value come from the entity
                            // rather than the parsed bean.
                            bundle.putString("TARGETID", itemData.targetId)
                            bundle.putString("APPLYREALNAME", data.realName)
                            bundle.putString("APPLYREASON", data.additionText)
                            bundle.putString("MESSAGEID", itemData.systemMessageId)
                            bundle.putInt("OPERATE", itemData.operate)
                            // additionUrl holds a JSON array as text. Each element's string form
                            // is copied, and FILEURLS is added only when that text is non-empty.
                            if (!data.additionUrl.isNullOrEmpty()) {
                                val arrayList = ArrayList<String>()
                                val array = JSONArray(data.additionUrl)
                                for (i in 0 until array.length()) {
                                    arrayList.add(array[i].toString())
                                }
                                bundle.putStringArrayList("FILEURLS", arrayList)
                            }

                            RouteUtils.gotoNextActivity("/mine/activity/ManageApplyJoinCompanyActivity", bundle)
                        }
                    }
                    "passApply", "applyFriend" -> {
                        it.card.setOnClickListener {
                            if (!ScreenUtil.isValidClick()) {
                                return@setOnClickListener
                            }
                            // Opens the friend list with no extras.
                            RouteUtils.gotoNextActivity("/mine/activity/AddFriendListActivity")
                        }
                        if (it.watchMore.visibility != View.VISIBLE) {
                            it.watchMore.visibility = View.VISIBLE
                        }
                    }
                    "changeScheduleTime", "insertScheduleMember" -> {
                        //日程详情信息
                        it.llSchedule.visibility = View.VISIBLE
                        it.enterBtn.visibility = View.VISIBLE
                        // Schedule rows hide the info line even when an apply source or comment
                        // was set above.
                        it.info.visibility = View.GONE
                        it.tvContent.text = tempData?.title
                        // The start time, end time and participant views are written only when
                        // data is present. Otherwise they are cleared.
                        if (!tempData?.startTime.isNullOrEmpty()){
                            it.tvStartTime.text = "开始时间："+tempData?.startTime
                        } else {
                            it.tvStartTime.text = ""
                        }
                        if (!tempData?.endTime.isNullOrEmpty()){
                            it.tvEndTime.text = "结束时间："+tempData?.endTime
                        } else {
                            it.tvEndTime.text = ""
                        }
                        if (!tempData?.memberNames.isNullOrEmpty()) {
                            // For example, memberNames ["A","B"] produces "参与人：A,B共2人".
                            it.tvParticipant.text = "参与人：" + listToString(tempData?.memberNames!!) + "共" + tempData?.memberNames?.size + "人"
                        } else {
                            it.tvParticipant.text = ""
                        }
                        it.card.setOnClickListener {
                            if (!ScreenUtil.isValidClick()){
                                return@setOnClickListener
                            }
                            // Unlike the other cases, scheduleId is passed directly as the second
                            // argument instead of inside a Bundle.
                            RouteUtils.gotoNextActivity("/message/activity/ScheduleMessageDetailsActivity",tempData?.scheduleId)
                        }
                    }
                }

            }

        }

    }

    /**
     * Returns null for a null list and "" for an empty list. ["A","B","C"] becomes "A,B,C".
     */
    private fun listToString(list: List<String>?): String? {
        if (list == null) {
            return null
        }
        val builder = StringBuilder()
        // The first flag puts a comma before every element except the first, so the result has no
        // leading or trailing comma.
        var first = true
        for (string in list) {
            if (first)
                first = false
            else
                builder.append(",")
            builder.append(string)
        }
        return builder.toString()
    }

}
