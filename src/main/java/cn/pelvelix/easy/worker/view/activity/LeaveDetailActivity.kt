/*
 * Shows a leave detail screen with the shared header and three vertical lists for approval steps,
 * notes and attachments. Each list's adapter receives only a context here. button1 opens a bottom
 * popup for typing comments, which showPopupWindow builds on first use, keeps in popupWindow and
 * shows again on later taps.
 */
package cn.pelvelix.easy.worker.view.activity

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pelvelix.comeasy.databinding.CommonHeaderBinding
import cn.pelvelix.easy.worker.R
import cn.pelvelix.easy.worker.databinding.ActivityLeaveDetailBinding
import cn.pelvelix.easy.worker.view.adapter.AttachmentAdapter
import cn.pelvelix.easy.worker.view.adapter.CreateLeaveAdapter
import cn.pelvelix.easy.worker.view.adapter.LeaveNoteAdapter
import com.pelvelix.utils.ScreenUtil
import com.pelvelix.utils.StatusBarUtil
import kotlin.properties.Delegates

class LeaveDetailActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLeaveDetailBinding
    private lateinit var topBinding: CommonHeaderBinding
    private var popupWindow: PopupWindow? = null
    /**
     * Delegates.notNull throws IllegalStateException if this is read before it is assigned. It is
     * first set inside showPopupWindow, before the requestFocus call that reads it.
     */
    private var etComments: EditText by Delegates.notNull()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarTextColor(this, true)
        binding = ActivityLeaveDetailBinding.inflate(layoutInflater)
        topBinding = CommonHeaderBinding.bind(binding.root)
        topBinding.titleTv.setPadding(
            0,
            StatusBarUtil.getStatusBarHeight(this) + ScreenUtil.dip2px(this, 11f),
            0,
            ScreenUtil.dip2px(this, 11f)
        )
        setContentView(binding.root)
        topBinding.titleTv.text = "请假"
        topBinding.closeIv.setOnClickListener {
            finish()
        }
        binding.approvalRv.apply {
            adapter = CreateLeaveAdapter(context)
            layoutManager = LinearLayoutManager(context)
        }
        binding.rv.apply {
            adapter = LeaveNoteAdapter(context)
            layoutManager = LinearLayoutManager(context)
        }
        binding.attachmentRv.apply {
            adapter = AttachmentAdapter(context)
            layoutManager = LinearLayoutManager(context)
        }
        binding.button1.setOnClickListener {
            showPopupWindow()
        }
        binding.button2.setOnClickListener {
        }
    }

    private fun showPopupWindow() {
        // The popup and its views are created only once. Later calls reuse the cached window and
        // the EditText kept in etComments, so text typed earlier stays in the field between
        // openings.
        if (popupWindow == null) {
            val contentView: View =
                LayoutInflater.from(this).inflate(R.layout.entered_popuvindow, null)
            val tvDataPublish = contentView.findViewById<TextView>(R.id.tv_data_publish)
            etComments = contentView.findViewById(R.id.et_comments)
            // -1 and -2 are ViewGroup.LayoutParams MATCH_PARENT and WRAP_CONTENT, so the popup
            // spans the full width and is only as tall as its content.
            popupWindow = PopupWindow(contentView, -1, -2).apply {
                //设置弹出窗体可获取焦点
                isFocusable = true
                //点击外部不消失
                isOutsideTouchable = false
                //设置Edit获取焦点
                inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
                //设置popupwindow窗体显示时，Edit自动显示输入键盘
                softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                // The click can only happen after the assignment to popupWindow has finished, so
                // popupWindow?.dismiss() finds the cached window.
                tvDataPublish.setOnClickListener {
                    popupWindow?.dismiss()
                }
            }
        }

        // Nothing is shown while window.isActive is false. Otherwise the comment field takes focus
        // first, so the keyboard settings above apply to it, and the popup is anchored to the
        // decor view at the bottom with zero offsets.
        if (window.isActive) {
            etComments.requestFocus()
            popupWindow?.showAtLocation(
                this.window.decorView,
                Gravity.BOTTOM,
                0,
                0
            )
        }
    }
}
