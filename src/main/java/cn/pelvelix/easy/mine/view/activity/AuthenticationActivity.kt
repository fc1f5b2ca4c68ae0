/*
 * Lets the user photograph both sides of an ID card, upload each image, and submit a real name and
 * ID number together with the two uploaded image URLs. Tapping either card image opens a
 * single-image picker, and the picked file's real path goes to the presenter's uploadImage. The
 * presenter answers through refreshUploadResult, which shows the returned URL and stores it as
 * frontPath or backPath. A front upload also starts cardOCR, whose answer in refreshOcrResult
 * pre-fills the name and number fields. confirmInfo checks the inputs in a fixed order before
 * calling submitIdentit, and refreshSubmitSuccess opens the auth history screen and closes this
 * one.
 */
package cn.pelvelix.easy.mine.view.activity

import android.view.View
import cn.pelvelix.comeasy.bean.OcrEntity
import cn.pelvelix.comeasy.bean.UpLoadImageEntity
import cn.pelvelix.comeasy.view.base.BaseEmptyActivity
import cn.pelvelix.easy.mine.databinding.ActivityAuthenticationIdentityBinding
import cn.pelvelix.easy.mine.net.mvp.contract.AuthenticationContract
import cn.pelvelix.easy.mine.net.mvp.presenter.AuthenticationPresenter
import cn.pelvelix.material.widget.toast.ToastUtils
import com.pelvelix.arouter.RouteUtils
import com.pelvelix.picloader.selector.entity.LocalMedia
import com.pelvelix.picloader.selector.interfaces.OnResultCallbackListener
import com.pelvelix.picloader.utils.FileSelectUtils
import com.pelvelix.picloader.utils.ImageLoadUtil
import com.pelvelix.utils.ScreenUtil
import com.pelvelix.utils.StatusBarUtil

class AuthenticationActivity :
    BaseEmptyActivity<AuthenticationPresenter, ActivityAuthenticationIdentityBinding>(),
    AuthenticationContract.View {
    /**
     * Must match the whole input: six digits with a non-zero first digit, a year starting with 18,
     * 19, 20 or 3 plus one digit, two more digits, a month from 01 to 12, a day, three digits and
     * a final digit or X. An input with extra characters fails.
     */
    private val idRegex =
        "([1-9]\\d{5}(18|19|20|(3\\d))\\d{2}((0[1-9])|(1[0-2]))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx])"
    /**
     * Holds the server URLs returned by uploads, not local paths. An empty value means that side
     * is not uploaded yet.
     */
    private var frontPath: String = ""
    private var backPath: String = ""
    override fun getViewBinding(): ActivityAuthenticationIdentityBinding =
        ActivityAuthenticationIdentityBinding.inflate(layoutInflater)

    override fun createPresenter(): AuthenticationPresenter = AuthenticationPresenter()

    override fun initView() {
        super.initView()
        StatusBarUtil.setFullScreen(this, true)
        viewBinding.frontIdCard.setOnClickListener { openAlbum(true) }
        viewBinding.reverseIdCard.setOnClickListener { openAlbum(false) }
    }

    /**
     * 身份确认
     */
    fun confirmInfo(view: View) {
        // The checks run in order, and the first failure shows its toast and returns, so the user
        // sees one problem at a time.
        if (ScreenUtil.isValidClick()) {
            when {
                frontPath.isEmpty() -> {
                    ToastUtils.showShort("请上传身份证正面")
                    return
                }

                backPath.isEmpty() -> {
                    ToastUtils.showShort("请上传身份证反面")
                    return
                }

                viewBinding.realNameEt.text.isNullOrEmpty() -> {
                    ToastUtils.showShort("请输入真实姓名")
                    return
                }

                viewBinding.cardNumEt.text.isNullOrEmpty() -> {
                    ToastUtils.showShort("请输入身份证号")
                    return
                }

                // This check runs only after the emptiness check has passed.
                !idRegex.toPattern().matcher(viewBinding.cardNumEt.text).matches() -> {
                    ToastUtils.showShort("请输入正确的身份证号")
                    return
                }
            }
            mPresenter?.submitIdentit(
                viewBinding.realNameEt.text.toString(),
                viewBinding.cardNumEt.text.toString(), frontPath, backPath
            )
        }
    }

    private fun openAlbum(isFront: Boolean) {
        FileSelectUtils.getInstance()
            .selectPic(this, true, false, 1, null, object :
                OnResultCallbackListener<LocalMedia> {
                // Only the first picked item is used, and an item with a null realPath is ignored
                // without any message.
                override fun onResult(result: ArrayList<LocalMedia>) {
                    result.firstOrNull()?.let {
                        it.realPath?.let { path ->
                            mPresenter?.uploadImage(path, isFront)
                        }
                    }
                }

                // Cancelling keeps any earlier upload for that side.
                override fun onCancel() {
                }
            })
    }

    /**
     * isFront is the flag passed to uploadImage, so the result is routed back to the side that was
     * tapped.
     */
    override fun refreshUploadResult(entity: UpLoadImageEntity?, isFront: Boolean) {
        val path = entity?.imageUrl
        if (isFront)
            ImageLoadUtil.loadImage(this, path, viewBinding.frontIdCard)
        else
            ImageLoadUtil.loadImage(this, path, viewBinding.reverseIdCard)
        // The image view is updated even when the URL is null, but the stored path changes only on
        // a non-empty URL, so an empty result keeps the earlier value.
        if (!path.isNullOrEmpty()) {
            if (isFront) {
                frontPath = path
            } else {
                backPath = path
            }
        }
        // OCR runs only on the front image, and only after a URL has been returned.
        if (isFront && !path.isNullOrEmpty()) {
            mPresenter?.cardOCR(path, 3)
        }
    }

    override fun refreshOcrResult(entity: OcrEntity?) {
        entity?.let {
            // Only non-empty OCR fields overwrite the inputs, so text the user has already typed
            // is not cleared.
            if (!it.realName.isNullOrEmpty()) {
                viewBinding.realNameEt.setText(it.realName)
            }
            if (!it.idCardNumber.isNullOrEmpty()) {
                viewBinding.cardNumEt.setText(it.idCardNumber)
            }

        }
    }

    override fun refreshSubmitSuccess() {
        RouteUtils.gotoNextActivity("/mine/activity/AuthHistoryActivity")
        finish()
    }

    override fun getActivityTitle(): String = ""
    override fun isNeedHeader(): Boolean = false
}
