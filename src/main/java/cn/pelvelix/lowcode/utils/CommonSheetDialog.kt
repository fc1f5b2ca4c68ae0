/*
 * Shows a list of strings in a bottom-anchored dialog through DialogAdapter, with an optional
 * title, one text color for all rows, per-row colors and an alpha index. Callers build it with the
 * secondary constructor, call the setters, then show it. onCreate sets the style, onViewCreated
 * wires the adapter, divider and header from the stored fields, and onResume pins the window to
 * the bottom with 20dp side padding. The cancel view closes the sheet through onClick.
 */
package cn.pelvelix.lowcode.utils

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pelvelix.lowcode.R
import cn.pelvelix.lowcode.databinding.DialogBottomListLowBinding
import cn.pelvelix.lowcode.view.adapter.DialogAdapter
import cn.pelvelix.lowcode.view.itemdivider.HorizontalDividerItemDecoration
import com.pelvelix.utils.ScreenUtil

/**
 * Bottom sheet listing dataList; tapping row N calls onClickItem(N) and then dismisses. All
 * setters must run before the dialog is shown, since onViewCreated reads them only once. A sheet
 * that the fragment manager re-creates (rotation, process restore) has no onClickItem to call, so
 * it closes at once.
 */
class CommonSheetDialog() : DialogFragment(), View.OnClickListener {

    private var dataList: List<String> = emptyList()

    private var onClickItem: ((position: Int) -> Unit)? = null

    constructor(dataList: List<String>, onClickItem: (position: Int) -> Unit) : this() {
        this.dataList = dataList
        this.onClickItem = onClickItem
    }

    lateinit var binding: DialogBottomListLowBinding
    /**
     * -1 means no single color was set, and onViewCreated then skips passing one to the adapter.
     */
    private var textColor = -1
    private var title: String = ""
    /**
     * Passed to the adapter as is, including the -1 default.
     */
    private var alphaIndex = -1
    /**
     * Maps a row position to its color; it is applied after textColor in onViewCreated, so per-row
     * entries are set on the adapter last.
     */
    private val colorMap = mutableMapOf<Int, Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.ActionSheetDialogStyle)
        // A re-created instance has lost its lambda, so it is dismissed here before any view work.
        if (onClickItem == null) {
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent; the window size is set later in onResume.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_bottom_list_low, null, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cancelClick = this


        // Each row tap reports its position to the caller, then closes the sheet.
        val adapter = DialogAdapter(requireContext()) {
            onClickItem?.invoke(it)
            dismiss()
        }

        adapter.setShowEmptyView(false)

        if (textColor != -1) {
            adapter.setTextColor(textColor)

        }
        adapter.setAlphaIndex(alphaIndex)

        if (colorMap.isNotEmpty()) {
            adapter.setTextColor(colorMap)
        }

        binding.rvList.layoutManager = LinearLayoutManager(context)
        context?.let {
            val dividerIntemDecoration =
                HorizontalDividerItemDecoration.Builder(it).colorResId(R.color.color_eeeeee).size(1).build()
            binding.rvList.addItemDecoration(dividerIntemDecoration)

        }
        binding.rvList.adapter = adapter

        // Items are handed over only after the adapter is attached to the list.
        adapter.updateItems(dataList)


        // The header and its divider keep their layout visibility unless a non-empty title was
        // set.
        if (title.isNotEmpty()) {
            binding.tvHead.visibility = View.VISIBLE
            binding.viewLine.visibility = View.VISIBLE
            binding.tvHead.text = title
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so gravity, padding and full width are reapplied once the dialog
        // window exists.
        dialog!!.window!!.setGravity(Gravity.BOTTOM)
        dialog!!.window!!.decorView.setPadding(ScreenUtil.dip2px(requireContext(), 20f), 0, ScreenUtil.dip2px(requireContext(), 20f), 0)
        dialog!!.window!!
            .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.tv_cancel) {
            dismiss()
        }
    }


    fun setTextColor(textColor: Int) {
        this.textColor = textColor
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun setAlphaIndex(index: Int) {
        this.alphaIndex = index
    }

    /**
     * Sets the color for one row position; a later call for the same position replaces the earlier
     * value.
     */
    fun setTextColor(position: Int, i: Int) {
        colorMap[position] = i
    }
}
