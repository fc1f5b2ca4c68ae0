/*
 * A bottom-sheet dialog fragment that shows layout_bottom_dialog at full width and a fixed height
 * of 303, and closes on its close icon or on a touch outside. onCreate sets a frameless style,
 * onCreateDialog pins the window to the bottom and stops the keyboard from resizing it, and
 * onCreateView inflates the content and hands the close button to onClick.
 */
package cn.pelvelix.easy.worker.view.widget

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import cn.pelvelix.easy.worker.R
import com.pelvelix.utils.ScreenUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomDialogUtils : BottomSheetDialogFragment(), View.OnClickListener {
    private var containerView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME drops the default dialog frame, so R.style.BottomSheetDialog decides how
        // the sheet looks.
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        val window = dialog.window
        val params = window?.attributes
        params?.gravity = Gravity.BOTTOM
        //  设置窗口输入法显示模式
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        // Hands the edited attributes back to the dialog, so the bottom gravity set above is
        // applied to the window.
        dialog.onWindowAttributesChanged(params)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        containerView = inflater.inflate(R.layout.layout_bottom_dialog, container, false)
        // The view is inflated without attaching to the container, so these params set its size:
        // full parent width, with 303 passed through ScreenUtil.dip2px as the height.
        containerView!!.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(context, 303f))
        initView(containerView!!)
        return containerView!!

    }

    private fun initView(containerView: View) {
        containerView.findViewById<ImageView>(R.id.bottom_close).setOnClickListener(this)
    }


    /**
     * Only the close icon is registered with this listener, and any other id falls through without
     * effect.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.bottom_close -> {
                dismiss()
            }
        }
    }
}
