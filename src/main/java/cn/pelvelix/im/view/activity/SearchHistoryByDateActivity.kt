/*
 * Shows a calendar marking the days on which one chat has messages, and opens the chat at a tapped
 * marked day. initData reads target_id, asks ChatViewModel for the history dates and observes
 * searchDateListLiveData. Each emission replaces historyDateList and passes its keys to the
 * calendar painter as dots. The calendar listener looks up the picked date by its toString form,
 * so the map keys must use that same format.
 */
package cn.pelvelix.im.view.activity

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat

import cn.pelvelix.calendar.enumeration.CheckModel
import cn.pelvelix.calendar.enumeration.DateChangeBehavior
import cn.pelvelix.calendar.painter.InnerPainter
import cn.pelvelix.common.mvvm.base.BaseDatabindingActivity
import cn.pelvelix.common.mvvm.utils.StatusbarUtils
import cn.pelvelix.im.R
import cn.pelvelix.im.bean.ChatUser
import cn.pelvelix.im.databinding.ActivitySearchHistoryByDateBinding
import cn.pelvelix.im.room.entity.ChatMessageEntity
import cn.pelvelix.im.view.viewmodel.ChatViewModel

import com.pelvelix.utils.ScreenUtil

class SearchHistoryByDateActivity :
    BaseDatabindingActivity<ActivitySearchHistoryByDateBinding, ChatViewModel>(),
    View.OnClickListener {
    override fun getLayoutId(): Int = R.layout.activity_search_history_by_date

    private var targetId = ""

    /**
     * Maps a date string to a message entity for that day; it stays empty until the first
     * emission, so taps before then open nothing.
     */
    private var historyDateList: Map<String, ChatMessageEntity> = LinkedHashMap()
    override fun initView(savedInstanceState: Bundle?) {
        binding.click = this
        binding.leftDrawable = ContextCompat.getDrawable(this@SearchHistoryByDateActivity, R.mipmap.black_arrow_left)
        binding.leftText = "按日期查找"
        binding.titleBarRoot.root.setPadding(0, StatusbarUtils.getStatusBarHeight(this) + ScreenUtil.dip2px(this, 10f), 0, 0)
        binding.calendarView.setCheckMode(CheckModel.SINGLE_DEFAULT_CHECKED)
        binding.calendarView.setDefaultCheckedFirstDate(false)
        binding.calendarView.setOnCalendarChangedListener { baseCalendar, _, _, date, behavior ->
            if (date == null) {
                return@setOnCalendarChangedListener
            }
            Log.d("test", "====select date===" + date.toString() + "===hasHistory==" + historyDateList.containsKey(date.toString()))
            // Only a user click on a date that has an entry opens the chat, so other date-change
            // behaviors on marked days do nothing.
            if (behavior==DateChangeBehavior.CLICK && (historyDateList.containsKey(date.toString()))) {
                val entity = historyDateList[date.toString()]
                val chatUser = ChatUser().apply {
                    // If the entity were null the chat type falls back to 0 and the target id and
                    // message id are null.
                    this.chatType = entity?.type ?: 0
                    this.targetId = entity?.targetId
                }
                val intent = Intent()
                intent.setComponent(ComponentName(this, NewChatRoomActivity::class.java))
                intent.putExtra(
                    "chatUser",
                    chatUser
                )
                intent.putExtra("target_message_id", entity?.id)
                startActivity(intent)
            }
        }

    }

    override fun initData() {
        targetId = intent?.getStringExtra("target_id") ?: ""
        viewModel.getHistoryDate(targetId)

        viewModel.searchDateListLiveData.observe(this) {
            Log.d("test", "===history  date===" + it)
            // One drawable resource id is mapped to every history date, so all marked days get the
            // same dot.
            val datePointList = HashMap<Int, List<String>>()
            datePointList[R.drawable.shape_schedule_dot] = it.keys.toList()
            // The map is replaced before the painter is updated, so click lookups and dots come
            // from the same emission.
            historyDateList = it
            (binding.calendarView.calendarPainter as InnerPainter).setPointList(datePointList)
        }
    }

    override fun getViewModel(): Class<ChatViewModel> = ChatViewModel::class.java

    override fun onClick(v: View) {
        v.id
    }
}
