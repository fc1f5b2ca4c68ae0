/*
 * Shows one schedule fetched by id and lets the signed-in user act on it according to their role.
 * Each onResume asks the presenter for the schedule. getSuccess stores it, decides whether the
 * user is the organizer, fills the screen through showSchedule and then requests the user records
 * of the organizer and members; getUserById merges those back into the stored members to refresh
 * names and avatars. The answer buttons send status 1, 2 or 3, and getUserStatus writes the
 * accepted value into the user's own member entry. The stored schedule and isOrganizer are shared
 * by the menu, the participant link and the adapter.
 */
package cn.pelvelix.easy.message.view.activity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import cn.pelvelix.comeasy.bean.UserInfoEntity
import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.comeasy.view.base.BaseEmptyActivity
import cn.pelvelix.comeasy.view.widget.BottomPopBuilder
import cn.pelvelix.easy.message.R
import cn.pelvelix.easy.message.databinding.ActivityScheduleDetailsBinding
import cn.pelvelix.easy.message.net.bean.ScheduleListBean
import cn.pelvelix.easy.message.net.mvp.contract.ScheduleMessageDetailsContract
import cn.pelvelix.easy.message.net.mvp.presenter.ScheduleMessageDetailsPresenter
import cn.pelvelix.easy.message.view.adapter.DetailsParticipantAdapter
import cn.pelvelix.material.widget.CustomDialog
import cn.pelvelix.material.widget.toast.ToastUtils

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.pelvelix.arouter.RouteUtils
import com.pelvelix.utils.ScreenUtil
import com.pelvelix.utils.StatusBarUtil

/**
 * One schedule, opened by id from the calendar list or a schedule notice. The organizer may edit or
 * delete it; an invited member answers it (accept, undetermined, refuse) or removes it.
 */
class ScheduleMessageDetailsActivity :
    BaseEmptyActivity<ScheduleMessageDetailsPresenter, ActivityScheduleDetailsBinding>(),
    ScheduleMessageDetailsContract.View {

    /** The schedule id: the route's int "key" extra, set by the $$ARouter$$Autowired class. */
    @JvmField
    @Autowired(name = "key")
    var scheduleId: Int = 0

    /**
     * Null until the first load; showSchedule, showMenu and getUserById return early while it is
     * null.
     */
    private var schedule: ScheduleListBean? = null
    /**
     * Set only in getSuccess and false until then, so before the first load the user is treated as
     * a non-organizer.
     */
    private var isOrganizer = false
    private val participantAdapter by lazy { DetailsParticipantAdapter(this) }

    override fun getViewBinding(): ActivityScheduleDetailsBinding =
        ActivityScheduleDetailsBinding.inflate(layoutInflater)

    override fun createPresenter(): ScheduleMessageDetailsPresenter = ScheduleMessageDetailsPresenter()

    override fun getActivityTitle(): String = getString(R.string.schedule_details_title)

    override fun isNeedHeader(): Boolean = false

    override fun initView() {
        super.initView()
        viewBinding.run {
            topBinding = includeTop
            // Top padding equal to the status bar height keeps the custom top bar below the status
            // bar, since the base header is turned off by isNeedHeader.
            root.setPadding(0, StatusBarUtil.getStatusBarHeight(this@ScheduleMessageDetailsActivity), 0, 0)
            includeTop.titleTv.text = getString(R.string.schedule_details_title)
            includeTop.closeIv.setImageResource(R.mipmap.back_black)
            includeTop.rightIv.setImageResource(R.mipmap.black_point_more)
            // The menu and the answer buttons depend on who the user is, so they wait for the data.
            includeTop.rightIv.visibility = View.GONE
            llBottomButton.visibility = View.GONE
            // Horizontal, so the participant avatars run in a single row.
            rvParticipionList.layoutManager =
                LinearLayoutManager(this@ScheduleMessageDetailsActivity, LinearLayoutManager.HORIZONTAL, false)
            participantAdapter.setShowEmptyView(false)
            rvParticipionList.adapter = participantAdapter
        }
    }

    override fun initListener() {
        super.initListener()
        viewBinding.run {
            includeTop.closeIv.setOnClickListener { finish() }
            includeTop.rightIv.setOnClickListener { showMenu() }
            // participants() is read at tap time, so the list passed is from the latest load,
            // copied into an ArrayList along with the organizer flag.
            clParticipant.setOnClickListener {
                // The full list, with the answers shown to the organizer only.
                RouteUtils.gotoNextActivity(
                    "/message/activity/DetailsParticipantActivity", ArrayList(participants()), isOrganizer
                )
            }
            // The click itself changes nothing on screen; the marks move only when the presenter
            // calls getUserStatus.
            rlTakeIn.setOnClickListener { mPresenter?.setUserScheduleStatus(scheduleId, 1) }
            rlUndetermined.setOnClickListener { mPresenter?.setUserScheduleStatus(scheduleId, 2) }
            rlTurnDown.setOnClickListener { mPresenter?.setUserScheduleStatus(scheduleId, 3) }
        }
    }

    /**
     * Loaded on every resume, so an edit made on the create screen shows when the user comes back.
     */
    override fun onResume() {
        super.onResume()
        // If the route carried no "key", scheduleId stays 0 and that is the id requested.
        mPresenter?.getScheduleBuId(scheduleId)
    }

    override fun getSuccess(data: ScheduleListBean) {
        schedule = data
        // The empty check keeps a missing id from matching. With data.userId null and no stored
        // user, null == null would otherwise make the user the organizer.
        isOrganizer = !data.userId.isNullOrEmpty() && data.userId == myUserId()
        participantAdapter.isOrganizer = isOrganizer
        showSchedule()
        // Names and avatars of the organizer and the members come from the user service.
        val ids = LinkedHashSet<String>()
        // The set drops the organizer's id when it also appears among the members and keeps
        // first-seen order, so each user is requested once.
        data.userId?.let { ids.add(it) }
        data.memberList?.forEach { member -> member.userId?.let { ids.add(it) } }
        // No request is made when neither the organizer nor any member has an id.
        if (ids.isNotEmpty()) {
            mPresenter?.getUserById(ids.toList())
        }
    }

    override fun getUserById(user: List<UserInfoEntity>) {
        // A reply that arrives with no schedule stored is ignored.
        val data = schedule ?: return
        // associateBy keeps the last entry when a userId repeats.
        val users = user.associateBy { it.userId }
        // Updates the stored member objects in place, so later participants() calls and the
        // participant screen see the fetched names and avatars.
        data.memberList?.forEach { member ->
            users[member.userId]?.let {
                member.realName = UserInfoUtil.getChatShownName(it)
                member.avatar = it.avatar
            }
        }
        // Replaces the organizer row set by showSchedule, which only had the member entry's own
        // name and avatar.
        users[data.userId]?.let { organizer ->
            viewBinding.tvName.text = UserInfoUtil.getChatShownName(organizer)
            viewBinding.tvCalendar.text = getString(R.string.schedule_calendar_of, UserInfoUtil.getChatShownName(organizer))
            loadAvatar(viewBinding.ivHead, organizer.avatar)
        }
        participantAdapter.updateItems(participants())
    }

    /**
     * The answer was accepted by the server: it becomes the user's own status on this screen.
     */
    override fun getUserStatus(status: Int) {
        // If the user has no member entry, nothing is stored, but the buttons are still marked.
        schedule?.memberList?.firstOrNull { it.userId == myUserId() }?.status = status
        showAnswer(status)
        participantAdapter.updateItems(participants())
    }

    override fun deleteSuccess() {
        ToastUtils.showShort(getString(R.string.schedule_deleted))
        // The screen closes once the server confirms, because the schedule no longer exists.
        finish()
    }

    private fun showSchedule() {
        val data = schedule ?: return
        viewBinding.run {
            tvTitle.text = data.title
            tvStartTime.text = data.startTime
            tvEndTime.text = data.endTime
            // A null or empty place or description shows the "none" string instead of a blank
            // line.
            tvPlaca.text = if (data.place.isNullOrEmpty()) getString(R.string.schedule_none) else data.place
            tvContext.text = if (data.description.isNullOrEmpty()) getString(R.string.schedule_none) else data.description
            // Any other value, including 0, shows the "none" label.
            remindTv.text = when (data.remind) {
                1 -> "5分钟前"
                2 -> "15分钟前"
                3 -> "一个小时前"
                else -> "无"
            }
            // The organizer row comes from the member whose userId equals the schedule's userId.
            // With no such member the name is blank and the avatar is loaded from a null url.
            val organizer = data.memberList?.firstOrNull { it.userId == data.userId }
            tvName.text = organizer?.realName ?: ""
            tvCalendar.text = getString(R.string.schedule_calendar_of, organizer?.realName ?: "")
            loadAvatar(ivHead, organizer?.avatar)
            val list = participants()
            // Counts only invited members, so the organizer is excluded: an organizer plus three
            // members shows 3.
            tvPNum.text = "共" + list.size + "人"
            participantAdapter.updateItems(list)
            // The menu appears only now that the role is known.
            includeTop.rightIv.visibility = View.VISIBLE
            // Only an invited member answers; the organizer and outsiders see no answer buttons.
            val mine = data.memberList?.firstOrNull { it.userId == myUserId() }
            // A member entry is required, so a user who is neither organizer nor member gets no
            // buttons.
            if (!isOrganizer && mine != null) {
                llBottomButton.visibility = View.VISIBLE
                showAnswer(mine.status)
            } else {
                llBottomButton.visibility = View.GONE
            }
        }
    }

    /** The invited members (nature 2); the organizer is shown on its own row. */
    private fun participants(): List<ScheduleListBean.MemberList> =
        schedule?.memberList?.filter { it.nature == 2 } ?: emptyList()

    /** Marks the chosen answer (1 accepted, 2 undetermined, 3 refused); 0 marks none. */
    private fun showAnswer(status: Int) {
        viewBinding.run {
            markAnswer(rlTakeIn, ivTakeIn, tvTakeIn, status == 1)
            markAnswer(rlUndetermined, ivUndetermined, tvUndetermined, status == 2)
            markAnswer(rlTurnDown, ivTurnDown, tvTurnDown, status == 3)
        }
    }

    private fun markAnswer(button: LinearLayout, icon: ImageView, text: TextView, chosen: Boolean) {
        button.isSelected = chosen
        // Unchosen answers are dimmed to 35% opacity and greyed, so status 0 leaves all three
        // dimmed.
        icon.alpha = if (chosen) 1f else 0.35f
        text.setTextColor(ContextCompat.getColor(this, if (chosen) R.color.color_06cbad else R.color.color_999999))
    }

    private fun loadAvatar(view: ImageView, url: String?) {
        // The corner radius is 6dp converted to pixels for the device density. The placeholder
        // shows until the image is ready.
        Glide.with(this).load(url)
            .placeholder(R.mipmap.icon_header)
            .transform(CenterCrop(), RoundedCorners(ScreenUtil.dip2px(this, 6.0f)))
            .into(view)
    }

    /**
     * The organizer gets edit and delete, a member only delete.
     */
    private fun showMenu() {
        val data = schedule ?: return
        // The item set passed depends on the role. The callback receives the tapped item's label,
        // which the when below matches by exact text.
        BottomPopBuilder.showBottomPopupWindow(this, viewBinding.root, if (isOrganizer) 5 else 7) {
            when (it) {
                "编辑" -> RouteUtils.gotoNextActivity("/message/activity/CreateSchedulesActivity", data)
                "删除" -> showDeleteDialog()
            }
        }
    }

    private fun showDeleteDialog() {
        CustomDialog.Builder(this)
            .setDrawTop(ContextCompat.getDrawable(this, R.mipmap.yellow_cicle_mark))
            .setTitle("当前提示")
            .setMessage(getString(R.string.schedule_delete_confirm))
            .setPositiveButton("确定") { dialog, _ ->
                dialog.dismiss()
                // Deletes by the route id rather than the loaded schedule's id. Success arrives in
                // deleteSuccess, which closes the screen.
                mPresenter?.delete(scheduleId.toString())
            }
            .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
            .setButtonDefaultTextColor(R.color.color_666666)
            .setButtonTextColor(CustomDialog.Builder.TextColorType.LEFT, R.color.color_warning)
            .create()
            .show()
    }

    /**
     * Null when no user info is stored. getSuccess guards against that null matching a missing
     * organizer id.
     */
    private fun myUserId(): String? = UserInfoUtil.getSPUserInfo()?.userId
}
