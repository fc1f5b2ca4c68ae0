/*
 * Lets the user create a schedule, or edit one when a ScheduleListBean arrives under the "key"
 * extra, by filling in a topic, place, description, start and end times, a reminder choice and
 * participants. initView fills the form from that bean when present and wires the listeners. The
 * two lazily built time pickers write formatted times and call isTime, which sets isSave. The
 * contact picker result replaces idList and currentSelectList, and the reminder popup sets remind.
 * On save, the fields are validated; an edit then confirms through showSaveDialog, while a new
 * schedule goes straight to postData, which hands an amend or add request to the presenter whose
 * success callbacks toast and finish.
 */
package cn.pelvelix.easy.message.view.activity

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import cn.pelvelix.comeasy.bean.MailUserBasicInfo
import cn.pelvelix.comeasy.utils.TimeUtil
import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.comeasy.view.base.BaseEmptyActivity
import cn.pelvelix.comeasy.view.widget.BottomPopBuilder
import cn.pelvelix.easy.message.R
import cn.pelvelix.easy.message.databinding.ActivityCreateSchedulesBinding
import cn.pelvelix.easy.message.net.bean.RequestAmendScheduleBean
import cn.pelvelix.easy.message.net.bean.RequstAddScheduleBean
import cn.pelvelix.easy.message.net.bean.ScheduleListBean
import cn.pelvelix.easy.message.net.mvp.contract.CreateScheduleContract
import cn.pelvelix.easy.message.net.mvp.presenter.CreateSchedulePresenter
import cn.pelvelix.easy.message.view.adapter.ParticipantListAdapter
import cn.pelvelix.im.bean.ContactItemBean
import cn.pelvelix.material.widget.CustomDialog
import cn.pelvelix.material.widget.wheel.builder.TimePickerBuilder
import cn.pelvelix.material.widget.wheel.view.TimePickerView

import com.pelvelix.picloader.selector.utils.ToastUtils
import com.pelvelix.utils.DeviceUtils
import com.pelvelix.utils.ScreenUtil

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 新建或修改日程
 */
class CreateSchedulesActivity :
    BaseEmptyActivity<CreateSchedulePresenter, ActivityCreateSchedulesBinding>(),
    CreateScheduleContract.View {
    /**
     * Set in initView when the "key" extra is present; it chooses between the amend and add
     * requests in postData and decides whether saving asks for confirmation first.
     */
    private var isAddorChanged = false //true是修改
    /**
     * Id of the schedule being edited, copied from the bean; only the amend request carries it.
     */
    private var scheduleId = 0
    /**
     * Result of the last isTime check made with both times filled in; saving is refused while it
     * is false, so a new schedule cannot be saved until both times have been picked and compared.
     */
    private var isSave = false
    /**
     * Holds whichever picker initDataPickerView built last; the lazy startTime and endTime
     * properties keep their own references.
     */
    private lateinit var pvTime: TimePickerView
    /**
     * Horizontal participant strip whose items come from the contact picker result or, when
     * editing, from members with nature 2.
     */
    private val participantAdapter: ParticipantListAdapter by lazy { ParticipantListAdapter(this) }
    /**
     * Participants shown in the strip and sent back to the contact picker as preselected ids;
     * unlike idList it leaves out edit-mode members whose nature is not 2.
     */
    private val currentSelectList: MutableList<MailUserBasicInfo> = mutableListOf()
    /**
     * Handles the contact picker's result and acts only when a "select_result" extra is present,
     * so a result without data leaves the current participants as they were.
     */
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.data?.getSerializableExtra("select_result") != null) {
            // The extra is cast unchecked to a list of ContactItemBean, and each contact is mapped
            // to a MailUserBasicInfo with its nickname used as showName.
            val mutableListOf =
                it.data?.getSerializableExtra("select_result") as MutableList<ContactItemBean>
            val mailFinallyInfos = mutableListOf<MailUserBasicInfo>()
            for (i in mutableListOf) {
                val mailUserBasicInfo = MailUserBasicInfo()
                mailUserBasicInfo.avatar = i.avatar
                mailUserBasicInfo.userId = i.id
                mailUserBasicInfo.markName = i.markName
                mailUserBasicInfo.showName = i.nickname
                mailUserBasicInfo.realName = i.realName
                mailFinallyInfos.add(mailUserBasicInfo)
            }

            // Both lists are cleared before refilling, so a new selection replaces the previous
            // one; picking 3 contacts leaves idList with exactly those 3 ids and the label showing
            // 共3人.
            idList.clear()
            currentSelectList.clear()
            for (i in mailFinallyInfos) {
                idList.add(i.userId)
            }
            currentSelectList.addAll(mailFinallyInfos)
            // An empty selection clears the count label rather than showing zero.
            viewBinding.addPersonTv.text =
                if (mailFinallyInfos.size > 0) "共" + mailFinallyInfos.size + "人" else ""
            participantAdapter.updateItems(mailFinallyInfos)
        }
    }
    /**
     * Filled by CreateSchedulesActivity$$ARouter$$Autowired.inject from the "skey" extra when the
     * intent carries extras.
     */
    var dateStr = "" //日期
    /**
     * Reminder code sent with the request: 0 none, 1 five minutes, 2 fifteen minutes, 3 one hour
     * before, matching the labels in initView and remindPop; the default of 2 matches the label a
     * new schedule shows.
     */
    private var remind = 2//提醒时间
    /**
     * User ids sent as the participant list; in edit mode it receives every member's id, and
     * postData appends the current user's id before sending.
     */
    private val idList: MutableList<String> = mutableListOf()
    override fun initView() {
        super.initView()
        viewBinding?.apply {
            // A ScheduleListBean under "key" switches the screen into edit mode and prefills the
            // form from it.
            if (intent?.getSerializableExtra("key") != null) {
                val datas = intent?.getSerializableExtra("key") as ScheduleListBean
                isAddorChanged = true
                setTitle("修改日程")
                // The bean must carry an id, and each member a userId, because the !! operators
                // throw otherwise.
                scheduleId = datas.id!!
                startTimeTv.text = datas.startTime
                endTimeTv.text = datas.endTime
                tvPlace.setText(datas.place)
                topicEt.setText(datas.title)
                etContent.setText(datas.description)
                // Compares the loaded times so that isSave reflects them; without this call an
                // edit that leaves both times untouched could never pass the save check.
                isTime(startTimeTv, endTimeTv)
                // Counters start from the loaded lengths, so a 12-character title shows (12/200);
                // the text watchers below keep them current.
                tvNum.text = "(" + datas.title?.length + "/200)"
                tvContextNum.text = "(" + datas.description?.length + "/500)"
                val memberList = datas.memberList
                if (memberList != null && memberList.isNotEmpty()) {
                    for (i in memberList) {
                        idList.add(i.userId!!)
                        // Every member id goes into idList, but only members with nature 2 become
                        // visible participants and preselected picker ids.
                        if (i.nature == 2) {
                            val mailUserBasicInfo = MailUserBasicInfo()
                            mailUserBasicInfo.userId = i.userId
                            mailUserBasicInfo.avatar = i.avatar
                            mailUserBasicInfo.realName = i.realName
                            currentSelectList.add(mailUserBasicInfo)
                        }
                    }

                    participantAdapter.updateItems(currentSelectList)
                    viewBinding.addPersonTv.text =
                        if (currentSelectList.size > 0) "共" + currentSelectList.size + "人" else ""
                }

                remind = datas.remind
                // A remind code outside 0 to 3 leaves the label unset, while remind still keeps
                // the loaded value.
                when (datas.remind) {
                    0 -> {
                        remindTv.text = "无"
                    }

                    1 -> {
                        remindTv.text = "5分钟前"
                    }

                    2 -> {
                        remindTv.text = "15分钟前"
                    }

                    3 -> {
                        remindTv.text = "一个小时前"
                    }
                }
            } else {
                // New schedules show the 15-minute label to match the default remind value of 2.
                remindTv.text = "15分钟前"
            }
            tvCalendar.text = UserInfoUtil.getSPUserInfo()?.realName + "的日历"
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            // Horizontal and reversed, so in a left-to-right layout the first participant sits at
            // the right end of the strip.
            layoutManager.reverseLayout = true
            rvParticipantList.layoutManager = layoutManager
            participantAdapter.setShowEmptyView(false)
            rvParticipantList.adapter = participantAdapter
            topicEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Counts every character as typed, whereas saving checks the trimmed length.
                    viewBinding.tvNum.text = "(" + s?.length.toString() + "/200)"
                }
            })
            etContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    viewBinding.tvContextNum.text = "(" + s?.length.toString() + "/500)"
                }
            })
            addPersonTv.setOnClickListener {
                DeviceUtils.hideSoftInput(this@CreateSchedulesActivity)
                if (ScreenUtil.isValidClick()) {
                    val selectIds = ArrayList<String?>()
                    currentSelectList.forEach {
                        selectIds.add(it.userId)
                    }
                    val intent = Intent()
                    // Opens the contact picker through an implicit action, passing the current
                    // user's id in "ids", the shown participants in "selectedIds" and a minimum
                    // quantity of 0.
                    intent.action = "im.select.contact"
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    intent.putExtra(
                        "ids",
                        arrayListOf(
                            UserInfoUtil.getSPUserInfo()?.userId ?: ""
                        )
                    )
                    intent.putExtra("selectedIds", selectIds)
                    intent.putExtra("select_min_quantity", 0)
                    launcher.launch(intent)
                }
            }
            startTimeTv.setOnClickListener {
                DeviceUtils.hideSoftInput(this@CreateSchedulesActivity)
                // startTime and endTime are lazy, so each picker is built on its first tap and the
                // same instance is shown afterwards.
                this@CreateSchedulesActivity.startTime.show()
            }
            endTimeTv.setOnClickListener {
                DeviceUtils.hideSoftInput(this@CreateSchedulesActivity)
                this@CreateSchedulesActivity.endTime.show()
            }


            remindTv.setOnClickListener {
                DeviceUtils.hideSoftInput(this@CreateSchedulesActivity)
                this@CreateSchedulesActivity.remindPop()
            }

            saveBtn.setOnClickListener {
                // Checks run in order and stop at the first failure with a toast: empty topic,
                // then trimmed lengths of topic (200), place (50) and description (500), then both
                // times present, then isSave. A topic made only of spaces passes the first check.
                if (topicEt.text.toString().isEmpty()) {
                    ToastUtils.showToast(context, "请输入日程主题")
                    return@setOnClickListener
                }
                if (topicEt.text.toString().trim().length > 200) {
                    ToastUtils.showToast(context, "主题不能超过200个字")
                    return@setOnClickListener
                }
                if (tvPlace.text.toString().trim().length > 50) {
                    ToastUtils.showToast(context, "地点不能超过50个字")
                    return@setOnClickListener
                }
                if (etContent.text.toString().trim().length > 500) {
                    ToastUtils.showToast(context, "描述不能超过500个字")
                    return@setOnClickListener
                }
                if (startTimeTv.text.toString().isEmpty()) {
                    ToastUtils.showToast(context, "请选择开始时间")
                    return@setOnClickListener
                }
                if (endTimeTv.text.toString().isEmpty()) {
                    ToastUtils.showToast(context, "请选择结束时间")
                    return@setOnClickListener
                }
                if (!isSave) {
                    ToastUtils.showToast(context, "开始时间必须早于结束时间")
                    return@setOnClickListener
                }
                // Edits need confirmation first, while new schedules are posted straight away.
                if (isAddorChanged) {
                    this@CreateSchedulesActivity.showSaveDialog()
                } else {
                    this@CreateSchedulesActivity.postData()
                }

            }

        }
    }

    /**
     * Back navigation always asks before discarding the form, even when nothing was entered.
     */
    override fun onBack() {
        showBackDialog()
    }

    private fun postData() {
        // Adds the current user's id to idList so the request includes the creator alongside the
        // chosen participants.
        val userId = UserInfoUtil.getSPUserInfo()?.userId ?: ""
        idList.add(userId)
        viewBinding?.apply {
            // Both requests carry the same fields, with topic, place and description trimmed; only
            // the amend request adds scheduleId, and it goes to doAmendUserSchedule.
            if (isAddorChanged) {
                val requestAmendScheduleBean = RequestAmendScheduleBean()
                requestAmendScheduleBean.setId(scheduleId)
                requestAmendScheduleBean.setTitle(topicEt.text.toString().trim())
                requestAmendScheduleBean.setStartTime(startTimeTv.text.toString())
                requestAmendScheduleBean.setEndTime(endTimeTv.text.toString())
                requestAmendScheduleBean.setPlace(tvPlace.text.toString().trim())
                requestAmendScheduleBean.setDescription(etContent.text.toString().trim())
                requestAmendScheduleBean.setRemind(remind)
                requestAmendScheduleBean.setUserIdList(idList)
                mPresenter?.doAmendUserSchedule(requestAmendScheduleBean)
            } else {
                val requstAddScheduleBean = RequstAddScheduleBean()
                requstAddScheduleBean.setTitle(topicEt.text.toString().trim())
                requstAddScheduleBean.setStartTime(startTimeTv.text.toString())
                requstAddScheduleBean.setEndTime(endTimeTv.text.toString())
                requstAddScheduleBean.setPlace(tvPlace.text.toString().trim())
                requstAddScheduleBean.setDescription(etContent.text.toString().trim())
                requstAddScheduleBean.setRemind(remind)
                requstAddScheduleBean.setUserIdList(idList)
                mPresenter?.doAddUserSchedule(requstAddScheduleBean)
            }
        }
    }

    override fun getViewBinding(): ActivityCreateSchedulesBinding {
        return ActivityCreateSchedulesBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): CreateSchedulePresenter {
        return CreateSchedulePresenter()
    }

    override fun getActivityTitle(): String {
        return "新建日程"
    }

    /**
     * Presenter callback after a successful add; it calls finish directly, so the discard dialog
     * from onBack never appears.
     */
    override fun addSuccess() {
        ToastUtils.showToast(this, "日程创建成功")
        finish()
    }

    override fun AmendSuccess() {
        ToastUtils.showToast(this, "日程修改成功")
        finish()
    }
    /**
     * Picker type 0 writes to the start field and type 1 to the end field.
     */
    private val startTime: TimePickerView by lazy {
        initDataPickerView(0)
    }
    private val endTime: TimePickerView by lazy {
        initDataPickerView(1)
    }

    /**
     * Builds a picker whose confirm callback formats the chosen date, writes it into the field
     * selected by type, and rechecks the start and end pair with isTime; setType enables the first
     * five of six wheel flags.
     */
    private fun initDataPickerView(type: Int): TimePickerView {

        pvTime = TimePickerBuilder(this@CreateSchedulesActivity) { date, _ ->
            date?.let {
                val format = getFormatTime(it)
                when (type) {
                    0 -> {
                        viewBinding.startTimeTv.text = format
                    }

                    1 -> {
                        viewBinding.endTimeTv.text = format
                    }
                }
                isTime(viewBinding.startTimeTv, viewBinding.endTimeTv)
            }
        }
            .setType(booleanArrayOf(true, true, true, true, true, false))
            .setOutSideCancelable(true)
            .setSubmitColor(
                resources.getColor(
                    R.color.picker_button
                )
            )
            .setCancelColor(
                resources.getColor(R.color.color_666666)
            )
            .setSubCalSize(13)
            .setContentTextSize(16)
            .isAlphaGradient(true)
            .build()
        // Pads the view with id timepicker by 20dp horizontally and 8dp vertically, converted to
        // pixels.
        pvTime.findViewById<View>(R.id.timepicker)
            .setPadding(
                DeviceUtils.dip2px(this@CreateSchedulesActivity, 20f),
                DeviceUtils.dip2px(this@CreateSchedulesActivity, 8f),
                DeviceUtils.dip2px(this@CreateSchedulesActivity, 20f),
                DeviceUtils.dip2px(this@CreateSchedulesActivity, 8f)
            )

        return pvTime
    }

    /**
     * Minute-precision yyyy-MM-dd HH:mm text in the default locale; this same string is shown,
     * compared by isTime and sent in the request.
     */
    private fun getFormatTime(date: Date): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        return sdf.format(date)
    }

    //是否开始结束时间合法
    private fun isTime(startTimeTv: TextView, endTimeTv: TextView) {
        // Decides only when both fields are filled, so picking a single time leaves isSave
        // unchanged. When compareTwoTime returns false, the end field turns red, a toast shows and
        // saving is blocked; otherwise the normal colour is restored.
        if (startTimeTv.text.toString().isNotEmpty() && endTimeTv.text.toString()
                .isNotEmpty()
        ) {
            if (!TimeUtil.compareTwoTime(
                    startTimeTv.text.toString(), endTimeTv.text.toString()
                )
            ) {
                isSave = false
                endTimeTv.setTextColor(Color.RED)
                ToastUtils.showToast(context, "开始时间必须早于结束时间")
            } else {
                isSave = true
                endTimeTv.setTextColor(resources.getColor(R.color.color_333333))
            }
        }
    }

    /**
     * Maps the label chosen in the bottom popup back to a remind code and its display text; a
     * label that matches none of the four cases changes nothing.
     */
    private fun remindPop() {
        BottomPopBuilder.showBottomPopupWindow(
            this,
            viewBinding.root,
            6
        ) { it ->
            it?.let {
                when (it) {
                    "无" -> {
                        viewBinding?.remindTv?.text = "无"
                        remind = 0
                    }
                    "5分钟前" -> {
                        remind = 1
                        viewBinding?.remindTv?.text = "5分钟前"
                    }
                    "1小时前" -> {
                        remind = 3
                        viewBinding?.remindTv?.text = "1个小时前"
                    }
                    "15分钟前" -> {
                        remind = 2
                        viewBinding?.remindTv?.text = "15分钟前"
                    }
                }
            }
        }
    }

    /**
     * Shown only for edits; postData runs only from the positive button, and cancel just closes
     * the dialog.
     */
    private fun showSaveDialog() {
        val customDialog = CustomDialog.Builder(context)
            .setDrawTop(ContextCompat.getDrawable(this, R.mipmap.yellow_cicle_mark))
            .setTitle("当前提示")
            .setMessage("内容已发生更改，确定保存吗？")
            .setPositiveButton("确定") { dialog, which ->
                dialog.dismiss()
                postData()

            }.setNegativeButton("取消") { dialog, which ->
                dialog.dismiss()
            }
            .setButtonDefaultTextColor(R.color.color_666666)
            .setButtonTextColor(
                CustomDialog.Builder.TextColorType.LEFT,
                R.color.color_06cbad
            ).create()
        customDialog.show()
    }

    /**
     * The positive button finishes the activity and discards the form, while cancel keeps the user
     * on the screen.
     */
    private fun showBackDialog() {
        val customDialog = CustomDialog.Builder(context)
            .setDrawTop(ContextCompat.getDrawable(this, R.mipmap.yellow_cicle_mark))
            .setTitle("当前提示")
            .setMessage("退出此次编辑，日程信息将不会被保存")
            .setPositiveButton("退出") { dialog, which ->
                dialog.dismiss()
                this.finish()
            }.setNegativeButton("取消") { dialog, which ->
                dialog.dismiss()
            }
            .setButtonDefaultTextColor(R.color.color_666666)
            .setButtonTextColor(
                CustomDialog.Builder.TextColorType.LEFT,
                R.color.color_06cbad
            ).create()
        customDialog.show()
    }
}
