/*
 * Shows the user's avatar full screen and lets the user replace it with a camera photo or a
 * gallery image, or save it to the gallery. The right title-bar icon opens a sheet whose choices
 * each run after a permission check. Camera and gallery results come back through
 * onActivityResult, which sends the image to a square UCrop; the crop result is compressed and
 * passed to the view model for upload. The view model's image URL LiveData then updates url and
 * the displayed image, and both back paths return url to the caller under "headUrl".
 */
package cn.pelvelix.easy.mine.view.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat

import cn.pelvelix.comeasy.utils.Extension.show
import cn.pelvelix.comeasy.utils.IRequestPermission
import cn.pelvelix.comeasy.utils.GlideUtil
import cn.pelvelix.comeasy.utils.PermissionUtil
import cn.pelvelix.comeasy.utils.PhotoUtils
import cn.pelvelix.comeasy.utils.compressPic
import cn.pelvelix.comeasy.view.dialog.CommonSheetDialog
import cn.pelvelix.common.mvvm.base.BaseDatabindingActivity
import cn.pelvelix.common.mvvm.utils.StatusbarUtils
import cn.pelvelix.easy.mine.R
import cn.pelvelix.easy.mine.databinding.ActivityUserHeadBinding
import cn.pelvelix.easy.mine.view.viewmodel.UserViewModel

import cn.pelvelix.material.widget.toast.ToastUtils
import com.pelvelix.picloader.crop.UCrop
import com.pelvelix.utils.ScreenUtil

import java.io.File

/**
 * 用户头像
 */
class UserHeadActivity : BaseDatabindingActivity<ActivityUserHeadBinding, UserViewModel>(),
    View.OnClickListener {
    /**
     * Current avatar URL and the value returned to the caller; starts empty, is replaced by the
     * "headUrl" extra (which may be null), then by each URL the view model posts.
     */
    private var url: String? = ""
    private lateinit var operateDialog: CommonSheetDialog

    lateinit var picPath: Uri

    /**
     * File the camera writes into and the crop source in the CAMERA_PHOTO_CODE branch; null until
     * the camera option is accepted or the path is restored in initView.
     */
    var picFile: File? = null

    /**
     * Request codes let onActivityResult tell picker, camera and crop results apart, so they must
     * differ from each other and from 69, which the crop branch checks.
     */
    private val SYS_PHOTO_CODE = 257

    private val CAMERA_PHOTO_CODE = 258

    override fun getViewModel(): Class<UserViewModel> = UserViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_user_head

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the path is stored, under the key that initView reads back, so a recreated activity
        // can still find the camera output when the result arrives.
        picFile?.let { outState.putString("picFile", it.absolutePath) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Restores picFile saved by onSaveInstanceState; with no saved state it stays null.
        savedInstanceState?.getString("picFile")?.let { picFile = File(it) }
        binding.click = this

        binding.leftDrawable = ContextCompat.getDrawable(this, R.mipmap.back_black)
        binding.rightDrawable = ContextCompat.getDrawable(this, R.mipmap.black_point_more)
        // Top padding equals the status bar height so the title bar sits below it; the bottom gets
        // 10dp.
        binding.titleBarRoot.root.setPadding(
            0,
            StatusbarUtils.getStatusBarHeight(this),
            0,
            ScreenUtil.dip2px(this, 10f)
        )
    }

    override fun initData() {
        url = intent.getStringExtra("headUrl")
        // A missing or empty extra loads no image until the view model posts a URL.
        if (!url.isNullOrEmpty()) {
            binding.givHead.show(url!!, R.drawable.ps_image_placeholder)
        }

        // Each posted URL, for example after uploadImg, replaces url so the back paths return the
        // new avatar.
        viewModel.imgUrlLivedata.observe(this) {
            url = it
            binding.givHead.show(url!!, R.drawable.ps_image_placeholder)
        }
    }

    /**
     * Always reports RESULT_OK, even when the avatar did not change.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("headUrl", url)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_bar_left_iv -> {
                val intent = Intent()
                intent.putExtra("headUrl", url)
                setResult(RESULT_OK, intent)
                finish()
            }

            R.id.title_bar_right_iv -> {
                showOperateDialog()
            }
        }
    }

    private fun showOperateDialog() {
        // The callback receives the tapped index, which matches this list: 0 camera, 1 album, 2
        // save.
        val list = mutableListOf<String>("拍照", "相册", "保存图片")
        operateDialog = CommonSheetDialog(list) {
            when (it) {
                0 -> {
                    PermissionUtil.reqPermission(object : IRequestPermission() {
                        override fun accept() {
                            // Named by the current time in milliseconds inside the external cache
                            // directory; startCamera receives its absolute path.
                            picFile = File(externalCacheDir, "${System.currentTimeMillis()}.jpg")
                            picPath = PhotoUtils.startCamera(
                                this@UserHeadActivity,
                                CAMERA_PHOTO_CODE,
                                picFile!!.absolutePath
                            )
                            // The sheet closes only after permission is granted; refuse and
                            // noRemind leave it open and show a toast.
                            operateDialog.dismiss()
                        }

                        override fun refuse() {
                            ToastUtils.showShort("没有相机权限")
                        }

                        override fun noRemind() {
                            ToastUtils.showShort("没有相机权限，请前往设置打开")
                        }
                    }, android.Manifest.permission.CAMERA)
                }

                1 -> {
                    PermissionUtil.reqPermission(object : IRequestPermission() {
                        override fun accept() {
                            PhotoUtils.startSystemPhotoSelector(this@UserHeadActivity, SYS_PHOTO_CODE)
                            operateDialog.dismiss()
                        }

                        override fun refuse() {
                            ToastUtils.showShort("没有存储权限")
                        }

                        override fun noRemind() {
                            ToastUtils.showShort("没有存储权限，请前往设置打开")
                        }
                    }, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                }

                2 -> {
                    PermissionUtil.reqPermission(object : IRequestPermission() {
                        override fun accept() {
                            // Fetches url through GlideUtil as a file (an empty string when url is
                            // null) and saves it as JPEG; the failure callback only shows a toast,
                            // and this branch does not dismiss the sheet.
                            GlideUtil.getImageResource(
                                this@UserHeadActivity,
                                url ?: "",
                                { file ->
                                    PhotoUtils.saveImage(this@UserHeadActivity, file, "image/jpeg")
                                    ToastUtils.showShort("已保存到相册")
                                },
                                {
                                    ToastUtils.showShort("保存图片失败")
                                }
                            )
                        }

                        override fun refuse() {
                            ToastUtils.showShort("没有存储权限")
                        }

                        override fun noRemind() {
                            ToastUtils.showShort("没有存储权限，请前往设置打开")
                        }
                    }, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                }
            }
        }
        operateDialog.show(supportFragmentManager, "operate head")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results for every request code are ignored.
        if (resultCode != RESULT_OK) return
        if (requestCode == SYS_PHOTO_CODE) {
            if (data?.data != null) {
                val pic = data.data
                Log.d("test", "===pic===${pic}")
                // Crop output goes into a "head" folder under the external cache, created on first
                // use, with a millisecond-time file name.
                val filePath = File("${externalCacheDir?.absolutePath}/head")
                if (!filePath.exists()) {
                    filePath.mkdirs()
                }
                // A 1:1 ratio forces a square crop; UCrop's result returns to this method under
                // request code 69.
                UCrop.of(
                    pic!!,
                    Uri.fromFile(File(filePath.absolutePath + File.separator + System.currentTimeMillis() + ".jpg"))
                )
                    .withAspectRatio(1f, 1f)
                    .start(this)
            }
        } else if (requestCode == CAMERA_PHOTO_CODE) {
            Log.d("test", "===camera===${picFile?.absolutePath}")
            val filePath = File("${externalCacheDir?.absolutePath}/head")
            if (!filePath.exists()) {
                filePath.mkdirs()
            }
            // Crops the file the camera wrote, found through picFile.
            UCrop.of(
                Uri.fromFile(picFile)!!,
                Uri.fromFile(File(filePath.absolutePath + File.separator + System.currentTimeMillis() + ".jpg"))
            )
                .withAspectRatio(1f, 1f)
                .start(this)
        } else if (requestCode == 69) {
            //头像裁剪结果
            Log.d("test", "===CROP===${UCrop.getOutput(data!!)}")
            // The compressed file's absolute path goes to uploadImg; the resulting URL comes back
            // through imgUrlLivedata observed in initData.
            compressPic(
                this,
                null,
                UCrop.getOutput(data)
            ) {
                viewModel.uploadImg(it.absolutePath)
            }
        }
    }
}
