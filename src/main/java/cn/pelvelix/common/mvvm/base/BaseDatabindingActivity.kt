/*
 * Base activity that on creation makes the window full screen with dark status-bar text, injects
 * routed extras, and rescales display density to a 375-unit-wide design. It then inflates the
 * data-binding layout and obtains the view model before calling the subclass's initView and then
 * initData. Subclasses supply the layout id and the view model class. Touches that reach the
 * activity hide the soft keyboard, and back presses first dismiss a shared popup window.
 */
package cn.pelvelix.common.mvvm.base

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

import cn.pelvelix.common.mvvm.utils.PopupWindowUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.pelvelix.utils.StatusBarUtil

import java.lang.ref.WeakReference

/**
  ViewDataBinding  Xml对应的viewModelget
 *
 *      AppCompatActivity
 *          BaseDatabindingActivity
 *              BaseXXXActivityViewDataBinding
 *          BaseDatabindingActivity
 *          ViewDataBinding  Xml
 *          getViewModelclass  XxxViewModel
 *
 */
abstract class BaseDatabindingActivity<VDB: ViewDataBinding, BVM: BaseViewModel> : AppCompatActivity() {

    private var authLogoutDialogActivity:String? = null
    private var sNoncompatDensity: Float=0F
    private var sNoncompatScaledDensity:Float=0F
    private var activityWeakReference: WeakReference<BaseDatabindingActivity<*, *>?>? = null

    /**
     * Set only when getLayoutId returns a positive id; reading it otherwise throws because it is
     * lateinit.
     */
    lateinit var binding: VDB
        protected set
    lateinit var viewModel: BVM
        protected set


    /**
     * The order matters: density is rescaled before the layout is inflated so that views measure
     * with the new values, and binding and viewModel exist before initView and initData run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtil.setFullScreen(this, true)
        StatusBarUtil.setStatusBarTextColor(this, true)

        // ARouter fills this activity's injectable fields from the launching intent, so they are
        // ready before any init method reads them.
        ARouter.getInstance().inject(this)
        setDensity()
        initBindingAndViewModel()
        initView(savedInstanceState)
        initData()
    }

    abstract fun initData()

    abstract fun initView(savedInstanceState: Bundle?)


    /**
     * 屏幕适配  （目前使用的是宽度适配，如果有高度适配需求在调整需求）
     */
    protected open fun setDensity() {

        val appDisplayMetrics = applicationContext.resources.displayMetrics

        // Maps 375 design units onto the full screen width; for example, 1080 px wide gives
        // density 2.88 and densityDpi (int)(160 * 2.88) = 460.
        val targetDensity = appDisplayMetrics.widthPixels / 375f
        val targetDensityDpi = (160 * targetDensity).toInt()
        // The user's font scale is kept: with system scaledDensity 3.3 and density 3.0 the ratio
        // is 1.1, so 2.88 becomes 3.168.
        val targetScaledDensity = targetDensity * (appDisplayMetrics.scaledDensity / appDisplayMetrics.density)

        appDisplayMetrics.let {
            it.density = targetDensity
            it.densityDpi = targetDensityDpi
            // scaledDensity keeps the system font-scale ratio relative to the new density.
            it.scaledDensity = targetScaledDensity
        }

        // The activity's own resources are changed too, because layouts inflated here read the
        // activity's metrics, not the application's.
        val activityDisplayMetrics = resources.displayMetrics
        activityDisplayMetrics.let {
            it.density = targetDensity
            it.scaledDensity = targetScaledDensity
            it.densityDpi = targetDensityDpi
        }
    }

    private fun initBindingAndViewModel() {
        val layoutResID = getLayoutId()
        if (layoutResID > 0) {
            binding = DataBindingUtil.setContentView(this, layoutResID)
        }

        getViewModel()?.let {
            // The view model is scoped to this activity; if getViewModel returns null the lateinit
            // viewModel stays unset.
            viewModel = ViewModelProvider(this).get(it)
        }
    }

    @Suppress("DEPRECATION")
    private fun setAndroidNativeLightStatusBar(dark: Boolean) {
        if (dark) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                @Suppress("DEPRECATION")
                binding.root.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                @Suppress("DEPRECATION")
                binding.root.systemUiVisibility = 1024
            }
        } else {
            // We want to change tint color to white again.
            // You can also record the flags in advance so that you can turn UI back completely if
            // you have set other flags before, such as translucent or full screen.
            @Suppress("DEPRECATION")
            binding.root.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }



    protected abstract fun getLayoutId(): Int

    abstract fun getViewModel(): Class<BVM>?

    /**手动事件监听 键盘关闭 popupWindow 焦点取消*/
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Only touches not consumed by a child view reach here, so tapping empty space on release
        // closes the keyboard.
        if (event != null && event.action == MotionEvent.ACTION_UP) {
            val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
        }
        return super.onTouchEvent(event)
    }

    /**重写父类监听 popupWindow 返回键关闭*/
    override fun onBackPressed() {
        // A visible shared popup takes the back press; the activity is only left when no popup is
        // showing.
        val popupWindow = PopupWindowUtils.getPopupWindow()
        if (popupWindow != null && popupWindow.isShowing) {
            PopupWindowUtils.dismissPop()
        } else {
            super.onBackPressed()
        }
    }

    /**隐藏软键盘*/
    fun hideInput(){
        // Does nothing when no view has focus, because the keyboard is hidden through the focused
        // view's window token.
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val v = currentFocus
        if (null != v) {
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

}
