/*
 * Lets the user edit real name, signature, email and nickname and pick a new avatar, then sends
 * all of them to the presenter in one map. The fields are prefilled from userInfoBean in initView,
 * so userInfoBean has to be set before then. A picked photo goes to the presenter for upload, and
 * upLoadAvatarSuccess puts the returned URL into avatarUrl for the next submit. A successful
 * update stores the returned user info and opens the main screen, while the close button opens it
 * without saving.
 */
package cn.pelvelix.easy.mine.view.activity

import android.text.TextUtils
import android.text.Editable
import android.view.View
import cn.pelvelix.comeasy.bean.UpUserHeadEntity
import cn.pelvelix.comeasy.bean.UserInfoEntity
import cn.pelvelix.comeasy.utils.Extension.show
import cn.pelvelix.comeasy.utils.MyTextWatcher
import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.comeasy.utils.getContent
import cn.pelvelix.comeasy.view.base.BaseEmptyActivity
import cn.pelvelix.easy.mine.R
import cn.pelvelix.easy.mine.databinding.ActivityUserInfoEditBinding
import cn.pelvelix.easy.mine.net.bean.CityBean
import cn.pelvelix.easy.mine.net.mvp.contract.UserInfoEditContract
import cn.pelvelix.easy.mine.net.mvp.presenter.UserInfoEditPresenter
import com.pelvelix.arouter.RouteUtils
import com.pelvelix.picloader.selector.entity.LocalMedia
import com.pelvelix.picloader.selector.interfaces.OnResultCallbackListener
import com.pelvelix.picloader.utils.FileSelectUtils
import com.pelvelix.picloader.utils.ImageLoadUtil
import com.pelvelix.utils.MathUtils
import com.pelvelix.utils.ScreenUtil
import com.pelvelix.utils.StatusBarUtil

class UserInfoEditActivity : BaseEmptyActivity<UserInfoEditPresenter, ActivityUserInfoEditBinding>(),
    UserInfoEditContract.View, MyTextWatcher {


    // Filled from the intent extra "key" by the ARouter syringe
    @JvmField
    var userInfoBean: UserInfoEntity? = null

    /**
     * Stays empty when userInfoBean has no avatar and no upload has succeeded, and in that case an
     * empty "avatar" value is submitted.
     */
    private var avatarUrl: String = ""

    override fun getViewBinding(): ActivityUserInfoEditBinding {
        return ActivityUserInfoEditBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): UserInfoEditPresenter {
        return UserInfoEditPresenter()
    }

    override fun getActivityTitle(): String {
        return ""
    }

    override fun isNeedHeader(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()
        // The screen has no header, so this top padding, equal to the status bar height, keeps the
        // content below the status bar.
        viewBinding.root.setPadding(
            0,
            StatusBarUtil.getStatusBarHeight(this),
            0,
            0
        )

        // The watchers are attached before the setText calls below, so prefilling a field runs
        // afterChanged and the submit button's enabled state matches the loaded values.
        viewBinding.nameEt.addTextChangedListener(this)
        viewBinding.signEt.addTextChangedListener(this)
        viewBinding.emailEt.addTextChangedListener(this)
        viewBinding.nickNameEt.addTextChangedListener(this)

        userInfoBean?.apply {

            if (!realName.isNullOrEmpty())
                viewBinding.nameEt.setText(realName)

            if (!signature.isNullOrEmpty())
                viewBinding.signEt.setText(signature)

            if (!email.isNullOrEmpty())
                viewBinding.emailEt.setText(email)

            if (!nickname.isNullOrEmpty())
                viewBinding.nickNameEt.setText(nickname)

            if (!avatar.isNullOrEmpty()) {
                avatarUrl = avatar
                viewBinding.headPhotoIv.show(
                    avatar,
                    R.mipmap.icon_header
                )
            }
        }

        viewBinding.headPhotoIv.setOnClickListener {
            openAlbum()
        }
    }

    override fun initListener() {
        super.initListener()

        viewBinding.closeIv.setOnClickListener {
            if (ScreenUtil.isValidClick()) {
                RouteUtils.gotoNextActivity("/app/activity/MainActivity")
                finish()
            }
        }

        viewBinding.submitBtn.setOnClickListener {

            // Email is optional. An empty value passes, and only a non-empty value that fails
            // checkEmail, such as "abc", shows the error and stops the submit.
            if (!TextUtils.isEmpty(viewBinding.emailEt.getContent()) &&
                !MathUtils.checkEmail(viewBinding.emailEt.getContent())
            ) {
                viewBinding.emailErrorTv.visibility = View.VISIBLE
                return@setOnClickListener
            }

            viewBinding.emailErrorTv.visibility = View.GONE


            // The name check runs only after the email check passes, so a blank name together with
            // a bad email shows only the email error.
            if (TextUtils.isEmpty(viewBinding.nameEt.getContent())) {
                viewBinding.nameErrorTv.visibility = View.VISIBLE
                return@setOnClickListener
            }
            viewBinding.nameErrorTv.visibility = View.GONE


            // Every field is always sent, so a field left blank is sent as an empty string rather
            // than left out, and avatar keeps the stored one unless an upload succeeded in this
            // screen.
            val updateInfoMap = HashMap<String, String>().apply {
                put("realName", viewBinding.nameEt.getContent())
                put("signature", viewBinding.signEt.getContent())
                put("email", viewBinding.emailEt.getContent())
                put("nickname", viewBinding.nickNameEt.getContent())
                put("avatar", avatarUrl)
            }

            // The screen stays open until updateUserInfoSuccess runs.
            mPresenter.updateUserInfo(updateInfoMap)
        }

    }

    private fun openAlbum() {

        FileSelectUtils
            .getInstance()
            .selectPic(this,
                true,
                true,
                1,
                null,
                object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        // Only the first selected item is uploaded. An empty result or a cancel
                        // leaves avatarUrl and the shown image unchanged.
                        if (result.isNotEmpty()) {
                            mPresenter?.uploadAvatarImg(result[0]?.realPath)
                        }
                    }

                    override fun onCancel() {

                    }
                }
            )
    }

    /**
     * The empty body means the back key neither finishes this activity nor navigates away, so the
     * user leaves only through close or a successful submit.
     */
    override fun onBackPressed() {

    }

    /**
     * These contract callbacks do nothing on this screen.
     */
    override fun loadUserInfoSuccess(entity: UserInfoEntity) {
    }

    override fun loadCityDataSuccess(entities: MutableList<CityBean>?) {
    }

    override fun upLoadAvatarSuccess(entity: UpUserHeadEntity?) {
        // A null entity is ignored, which keeps the previous avatarUrl and image.
        entity?.let {
            avatarUrl = it.avatar
            ImageLoadUtil.loadImage(this, it.avatar, viewBinding.headPhotoIv, R.dimen.dp_8)
        }
    }

    override fun updateUserInfoSuccess(entity: UserInfoEntity) {
        // What gets stored is the entity returned by the server, not the map that was submitted.
        UserInfoUtil.syncSPUserInfo(entity)
        RouteUtils.gotoNextActivity("/app/activity/MainActivity")
        finish()
    }

    /**
     * Runs after a change to any of the four watched fields, whatever s holds. The button is
     * enabled only when both name and nickname are non-empty, so a name "a" with an empty nickname
     * leaves it disabled.
     */
    override fun afterChanged(s: Editable?) {
        viewBinding.submitBtn.isEnabled =
            viewBinding.nameEt.getContent().isNotEmpty() && viewBinding.nickNameEt.getContent().isNotEmpty()
    }


}
