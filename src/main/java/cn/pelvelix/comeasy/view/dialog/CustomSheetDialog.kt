/*
 * Hosts a caller-built list adapter in the same bottom-anchored sheet layout that
 * CommonSheetDialog uses. The adapter is fixed at construction and can only be read from outside.
 * onViewCreated adds the divider, attaches the adapter to the list, and shows the header when a
 * title was set beforehand. onResume then anchors the window to the bottom with side padding at
 * full width. The cancel button is the only control the sheet handles itself.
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
import androidx.viewbinding.ViewBinding

import cn.pelvelix.comeasy.R
import cn.pelvelix.comeasy.databinding.DialogBottomListBinding
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.comeasy.view.itemdivider.HorizontalDividerItemDecoration

import com.pelvelix.utils.ScreenUtil

/**
 * Same sheet as CommonSheetDialog but shows a caller-built adapter; item clicks and data are
 * handled by that adapter. A sheet that the fragment manager re-creates (rotation, process restore)
 * has no adapter, so it closes at once.
 */
class CustomSheetDialog<T, VB: ViewBinding>() : DialogFragment(), OnClickListener {

    /**
     * Only the secondary constructor sets this, so it is null after the no-argument constructor,
     * and onCreate reacts to that by dismissing.
     */
    var adapter: BaseEmptyAdapter<T, VB>? = null
        private set

    constructor(adapter: BaseEmptyAdapter<T, VB>) : this() {
        this.adapter = adapter
    }

    lateinit var binding: DialogBottomListBinding

    private var textColor = -1

    private var title = ""

    private var alphaIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.ActionSheetDialogStyle)
        if (adapter == null) {
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_bottom_list, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the layout's cancel binding this fragment as listener; onClick ignores any view
        // other than tv_cancel.
        binding.cancelClick = this
        binding.rvList.layoutManager = LinearLayoutManager(context)
        context?.let {
            val decoration = HorizontalDividerItemDecoration.Builder(it)
                .colorResId(R.color.color_eeeeee)
                .size(1)
                .build()
            decoration?.let {
                binding.rvList.addItemDecoration(it)
            }
        }
        // No data or settings are pushed to the adapter here, so the caller must prepare it before
        // showing the sheet.
        binding.rvList.adapter = adapter
        if (title.isNotEmpty()) {
            binding.tvHead.visibility = View.VISIBLE
            binding.viewLine.visibility = View.VISIBLE
            binding.tvHead.text = title
        }
    }

    override fun onResume() {
        super.onResume()
        // The window is configured at resume: bottom gravity, 20dp converted to pixels on the left
        // and right, full width and content height.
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

    /**
     * Takes effect only if set before the view is created; an empty title leaves the header as the
     * layout defines it.
     */
    fun setTitle(title: String) {
        this.title = title
    }

}
