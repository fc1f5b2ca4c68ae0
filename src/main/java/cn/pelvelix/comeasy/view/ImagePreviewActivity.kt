/*
 * Shows one image taken from the "imageUrl" intent extra and lets the user save it to the gallery.
 * initView binds the title bar clicks to onClick and pads the bar below the status bar, and
 * initData loads the image. The right title icon opens a one-item sheet. Picking it asks for
 * storage permission, fetches the image through GlideUtil and saves it as JPEG, reporting each
 * outcome with a toast.
 */
package cn.pelvelix.comeasy.view

import android.Manifest
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import cn.pelvelix.comeasy.R
import cn.pelvelix.comeasy.databinding.ActivityImagePreviewBinding
import cn.pelvelix.comeasy.utils.Extension.show
import cn.pelvelix.comeasy.utils.GlideUtil
import cn.pelvelix.comeasy.utils.IRequestPermission
import cn.pelvelix.comeasy.utils.PermissionUtil
import cn.pelvelix.comeasy.utils.PhotoUtils
import cn.pelvelix.comeasy.view.dialog.CommonSheetDialog
import cn.pelvelix.material.widget.toast.ToastUtils
import cn.pelvelix.common.mvvm.base.BaseDatabindingActivity
import cn.pelvelix.common.mvvm.base.BaseViewModel
import cn.pelvelix.common.mvvm.utils.StatusbarUtils

import com.pelvelix.utils.ScreenUtil

/*图片预览*/
class ImagePreviewActivity : BaseDatabindingActivity<ActivityImagePreviewBinding, BaseViewModel>(),
    View.OnClickListener {
    private var operateDialog: CommonSheetDialog? = null
    /**
     * Empty until initData runs, and null if the extra is missing; the save path then passes an
     * empty string.
     */
    var url: String? = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_image_preview
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.click = this
        binding.leftDrawable = ContextCompat.getDrawable(this, R.mipmap.back_black)
        binding.rightDrawable = ContextCompat.getDrawable(this, R.mipmap.black_point_more)
        // Top padding equals the status bar height, so the bar content starts below it; the bottom
        // gets 10dp.
        binding.titleBarRoot.root.setPadding(
            0,
            StatusbarUtils.getStatusBarHeight(this),
            0,
            ScreenUtil.dip2px(this, 10f)
        )
    }

    override fun initData() {
        url = intent.getStringExtra("imageUrl")
        // A missing or empty extra skips loading and leaves the image view as laid out.
        if (!url.isNullOrEmpty()) {
            binding.givHead.show(url!!,R.drawable.ps_image_placeholder)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_bar_left_iv -> finish()
            R.id.title_bar_right_iv -> showOperateDialog()
        }
    }

    private fun showOperateDialog() {
        // A new dialog is built on every tap, replacing the previous reference.
        operateDialog = CommonSheetDialog(
            mutableListOf("保存图片")
        ) { position ->
            when (position) {
                // Position 0 is the only item, the save entry; it requests READ_EXTERNAL_STORAGE
                // before doing anything.
                0 -> PermissionUtil.reqPermission(object : IRequestPermission() {
                    override fun accept() {
                        // Runs only once permission is granted; the first callback saves the
                        // loaded resource, and the second reports failure.
                        GlideUtil.getImageResource(this@ImagePreviewActivity, url ?: "", {
                            PhotoUtils.saveImage(
                                this@ImagePreviewActivity,
                                it,
                                "image/jpeg"
                            )
                            ToastUtils.showShort("已保存到相册")
                        }, { ToastUtils.showShort("保存图片失败") })
                    }

                    override fun refuse() {
                        ToastUtils.showShort("没有存储权限")
                    }

                    // Refusing with no further prompt gets its own message, pointing the user to
                    // settings.
                    override fun noRemind() {
                        ToastUtils.showShort("没有存储权限，请前往设置打开")
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }
        operateDialog!!.show(supportFragmentManager, "image_preview")
    }

    override fun getViewModel(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }
}
