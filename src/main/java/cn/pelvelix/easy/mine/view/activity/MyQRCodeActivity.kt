/*
 * Shows the signed-in user's name, avatar and a QR code built from the user-card link, and offers
 * to save or share it. initView reads the stored user, builds the link with cardUrl, draws it into
 * a bitmap kept in qrCode and wires the two actions. saveCode later reuses that same bitmap, while
 * sharing sends only the link text.
 */
package cn.pelvelix.easy.mine.view.activity

import android.content.Intent
import android.graphics.Bitmap
import cn.pelvelix.comeasy.bean.EasyConstant
import cn.pelvelix.comeasy.databinding.ViewMyQrcodeBinding
import cn.pelvelix.comeasy.utils.PhotoUtils
import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.comeasy.view.base.BaseEmptyActivity
import cn.pelvelix.easy.mine.R
import cn.pelvelix.material.interfaces.IView
import cn.pelvelix.material.mvp.BasePresenterBrief
import cn.pelvelix.material.widget.toast.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.pelvelix.utils.ScreenUtil
import com.pelvelix.zxing.utils.CodeUtils
import java.io.File
import java.io.FileOutputStream

/**
 * 我的二维码：the signed-in user's card as a QR code. The code holds the user-card link
 * (static/usercard?userId=…) that the scanner (CaptureActivity) opens as a friend request or the
 * friend's profile. The code can be saved to the gallery or the link shared.
 */
class MyQRCodeActivity : BaseEmptyActivity<BasePresenterBrief<IView>, ViewMyQrcodeBinding>() {

    private var qrCode: Bitmap? = null

    override fun getViewBinding(): ViewMyQrcodeBinding = ViewMyQrcodeBinding.inflate(layoutInflater)

    override fun createPresenter(): BasePresenterBrief<IView> = BasePresenterBrief()

    override fun getActivityTitle(): String = "我的二维码"

    override fun initView() {
        super.initView()
        val user = UserInfoUtil.getSPUserInfo()
        viewBinding.userName.text = UserInfoUtil.getShownName(user)
        Glide.with(this).load(user?.avatar)
            .transform(CenterCrop(), RoundedCorners(ScreenUtil.dip2px(this, 6f)))
            .placeholder(R.mipmap.icon_header)
            .into(viewBinding.userPhoto)
        viewBinding.qrcodeDes.text = getString(R.string.my_qrcode_des)

        // Without a stored user id the link ends in an empty userId= value, and the code is still
        // drawn from it.
        val url = cardUrl(user?.userId ?: "")
        // Using the same pixel count for width and height keeps the code square.
        val size = ScreenUtil.dip2px(this, 200f)
        qrCode = CodeUtils.createImage(url, size, size, null)
        viewBinding.qrcodeImg.setImageBitmap(qrCode)

        viewBinding.saveTv.setOnClickListener { saveCode() }
        viewBinding.shareTv.setOnClickListener {
            val send = Intent(Intent.ACTION_SEND)
            send.type = "text/plain"
            send.putExtra(Intent.EXTRA_TEXT, url)
            // The share sheet gets the plain link as text, not the image.
            startActivity(Intent.createChooser(send, getString(R.string.my_qrcode_share)))
        }
    }

    private fun cardUrl(userId: String) = EasyConstant.httpBaseUrl + "/static/usercard?userId=" + userId

    /**
     * Writes the code as a PNG in the cache, then copies it to the gallery.
     */
    private fun saveCode() {
        // Nothing happens when no bitmap was made.
        val bitmap = qrCode ?: return
        // runCatching turns any exception from creating the file, compressing or copying to the
        // gallery into the failure toast.
        runCatching {
            // The millisecond timestamp gives each save its own file name, so repeated saves do
            // not overwrite each other in the cache.
            val file = File(cacheDir, "my_qrcode_${System.currentTimeMillis()}.png")
            // use closes the stream before the gallery copy reads the file; the quality of 100 has
            // no effect for PNG, which is lossless.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            PhotoUtils.saveImage(this, file, "image/png")
        }.onSuccess {
            ToastUtils.showShort("已保存到相册")
        }.onFailure {
            ToastUtils.showShort("保存图片失败")
        }
    }
}
