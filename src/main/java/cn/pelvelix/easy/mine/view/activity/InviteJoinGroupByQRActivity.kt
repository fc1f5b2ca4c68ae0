/*
 * Shows a group's join QR code together with the group icon, name and member count. onCreate takes
 * the group from the intent. It then starts an IO coroutine tied to the activity lifecycle, which
 * loads the icon or falls back to a default and builds a square QR bitmap of a joinGroup URL. It
 * then switches to the main thread to fill the included views. Any failure in that chain is caught
 * and logged. The presenter and view contract are the same ones the company invitation screen
 * uses.
 */
package cn.pelvelix.easy.mine.view.activity

import android.content.Context
import android.os.Bundle
import android.util.Log

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.lifecycleScope

import cn.pelvelix.comeasy.bean.EasyConstant
import cn.pelvelix.comeasy.utils.GlideRoundTransform
import cn.pelvelix.comeasy.view.base.BaseEmptyActivity
import cn.pelvelix.easy.mine.R
import cn.pelvelix.easy.mine.databinding.ActivtiyInviteJoinGroupBinding
import cn.pelvelix.easy.mine.net.mvp.contract.InviteJoinCompanyByQRContract
import cn.pelvelix.easy.mine.net.mvp.presenter.InviteJoinCompanyByQRPresenter
import cn.pelvelix.im.room.entity.GroupInfoEntity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.pelvelix.utils.ScreenUtil
import com.pelvelix.zxing.utils.CodeUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InviteJoinGroupByQRActivity :
    BaseEmptyActivity<InviteJoinCompanyByQRPresenter, ActivtiyInviteJoinGroupBinding>(),
    InviteJoinCompanyByQRContract.View {

    /**
     * Set in onCreate before the coroutine starts; the coroutine uses it off the main thread for
     * the drawable lookup and Glide.
     */
    lateinit var context: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        // The launching intent must carry a GroupInfoEntity under groupInfo; the non-null cast
        // throws otherwise, before any coroutine runs.
        val groupinfo = intent.getSerializableExtra("groupInfo") as GroupInfoEntity
        // Runs on IO because Glide's submit().get() blocks until the image is ready and must not
        // run on the main thread; lifecycleScope cancels the work once the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                //生成二维码
                val icon =
                    if (groupinfo.icon == null || groupinfo.icon!!.isEmpty()) {
                        // A null or empty icon falls back to the bundled default image without any
                        // network load.
                        ContextCompat.getDrawable(context, R.mipmap.default_message_icon)!!
                            .toBitmap()
                    } else {
                        // Loads the remote icon as a 200dp square bitmap, center-cropped and then
                        // passed through GlideRoundTransform with 60.
                        Glide.with(context).asBitmap()
                            .load(groupinfo.icon)
                            .placeholder(R.mipmap.default_message_icon)
                            .transform(CenterCrop(), GlideRoundTransform(context, 60))
                            .submit(
                                ScreenUtil.dip2px(context, 200f),
                                ScreenUtil.dip2px(context, 200f)
                            )
                            .get()
                    }
                // The encoded text is the base URL plus a joinGroup query with the group id and
                // name; the same icon bitmap is passed as the logo and later shown in the icon
                // view.
                val qrCode = CodeUtils.createImage(
                    EasyConstant.httpBaseUrl + "/static?action=joinGroup&groupId=" + groupinfo.groupId + "&groupName=" + groupinfo.groupName,
                    ScreenUtil.dip2px(context, 200f),
                    ScreenUtil.dip2px(context, 200f),
                    icon
                )
                // View updates must happen on the main thread, so the finished bitmaps are handed
                // back here.
                withContext(Dispatchers.Main) {
                    this@InviteJoinGroupByQRActivity.viewBinding.include.codeIv.setImageBitmap(
                        qrCode
                    )
                    // Shows the name and member count; for example, a group named Sales with 5
                    // member ids reads Sales（5人）.
                    this@InviteJoinGroupByQRActivity.viewBinding.include.companyNameTv.text =
                        groupinfo.groupName + "（" + groupinfo.groupMemberIds.size + "人）"
                    this@InviteJoinGroupByQRActivity.viewBinding.include.icon.setImageBitmap(icon)
                }
            }.onFailure {
                // Logs only the failure message; the user sees no error, and the code view is not
                // set.
                Log.d("test", "===生成二维码失败===" + it.message)
            }
        }
    }

    override fun getViewBinding(): ActivtiyInviteJoinGroupBinding {
        return ActivtiyInviteJoinGroupBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): InviteJoinCompanyByQRPresenter {
        return InviteJoinCompanyByQRPresenter()
    }

    override fun getSuccess() {

    }

    override fun getActivityTitle(): String {
        return "群二维码名片"
    }
}
