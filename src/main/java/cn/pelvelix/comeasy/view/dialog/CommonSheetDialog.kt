/*
 * Shows a list of strings in a bottom-anchored dialog fragment and reports which row the user
 * picks. The constructor stores the rows and callback, and the setters only fill fields.
 * onViewCreated later copies those fields into a DialogAdapter and gives it the rows last.
 * onCreate applies the sheet style, onCreateView inflates the data-bound layout, and onViewCreated
 * wires the list, divider and title. onResume places and sizes the window, and the cancel button
 * goes through onClick to dismiss.
 */
package cn.pelvelix.comeasy.view.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.view.WindowManager

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import cn.pelvelix.comeasy.R
import cn.pelvelix.comeasy.databinding.DialogBottomListBinding
import cn.pelvelix.comeasy.view.adapter.DialogAdapter
import cn.pelvelix.comeasy.view.itemdivider.HorizontalDividerItemDecoration

import com.pelvelix.utils.ScreenUtil

/**
 * Bottom sheet listing dataList; a tap calls onClickItem with the row position and then dismisses.
 * Setters take effect only if called before the view is created. A sheet that the fragment manager
 * re-creates (rotation, process restore) has no onClickItem to call, so it closes at once.
 */
class CommonSheetDialog() : DialogFragment(), OnClickListener {

    private var dataList: List<String> = emptyList()

    private var onClickItem: ((position: Int) -> Unit)? = null

    constructor(dataList: List<String>, onClickItem: (position: Int) -> Unit) : this() {
        this.dataList = dataList
        this.onClickItem = onClickItem
    }

    lateinit var binding: DialogBottomListBinding

    /**
     * -1 marks an unset color; onViewCreated skips the adapter's setTextColor while it still holds
     * -1.
     */
    private var textColor = -1

    private var title = ""

    /**
     * Passed to the adapter as is, including the default -1.
     */
    private var alphaIndex = -1

    /**
     * Per-row colors keyed by row position; while the map is empty, the adapter's per-row setter
     * is not called.
     */
    private val colorMap: MutableMap<Int, Int> = mutableMapOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate
        // rather than in a later callback.
        setStyle(STYLE_NO_FRAME, R.style.ActionSheetDialogStyle)
        if (onClickItem == null) {
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with a null parent and attachToRoot false; the fragment attaches the returned
        // root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_bottom_list, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the layout's cancel binding this fragment as listener; onClick then filters by
        // view id.
        binding.cancelClick = this
        // Each row tap first runs the caller's callback with the tapped position, then closes the
        // sheet.
        val adapter = DialogAdapter(requireContext()) {
            onClickItem?.invoke(it)
            dismiss()
        }
        adapter.setShowEmptyView(false)
        // The single color is applied before the per-row map, so per-row entries are set on the
        // adapter afterwards.
        if (textColor != -1) {
            adapter.setTextColor(textColor)
        }
        adapter.setAlphaIndex(alphaIndex)
        if (colorMap.isNotEmpty()) {
            adapter.setTextColor(colorMap)
        }
        binding.rvList.layoutManager = LinearLayoutManager(context)
        // Both the context and the built decoration may be null; in either case the list gets no
        // divider.
        context?.let {
            val decoration = HorizontalDividerItemDecoration.Builder(it)
                .colorResId(R.color.color_eeeeee)
                .size(1)
                .build()
            decoration?.let {
                binding.rvList.addItemDecoration(it)
            }
        }
        binding.rvList.adapter = adapter
        // Rows are handed over only after every adapter setting is in place.
        adapter.updateItems(dataList)
        // With the default empty title, the header and its line keep whatever visibility the
        // layout gives them.
        if (title.isNotEmpty()) {
            binding.tvHead.visibility = View.VISIBLE
            binding.viewLine.visibility = View.VISIBLE
            binding.tvHead.text = title
        }
    }

    override fun onResume() {
        super.onResume()
        // By resume the dialog window exists, so it is anchored to the bottom here, given side
        // padding, full width and content height.
        dialog!!.window!!.setGravity(Gravity.BOTTOM)
        dialog!!.window!!.decorView.setPadding(
            ScreenUtil.dip2px(requireContext(), 20.0f),
            0,
            ScreenUtil.dip2px(requireContext(), 20.0f),
            0
        )
        dialog!!.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onClick(v: View) {
        if (v.id != R.id.tv_cancel) return
        dismiss()
    }

    fun setTextColor(textColor: Int) {
        this.textColor = textColor
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun setAlphaIndex(index: Int) {
        alphaIndex = index
    }

    /**
     * Records a color for one row; a second call for the same position replaces the earlier color.
     */
    fun setTextColor(position: Int, color: Int) {
        colorMap[position] = color
    }
}
