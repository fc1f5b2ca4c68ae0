/*
 * Shows a company invitation QR code and lets the user invite picked contacts to that company.
 * onCreate reads the company id and name from the launching intent into fields, encodes a join URL
 * as a square bitmap in the included layout, and wires the share button. The button opens a
 * contact picker through launcher. Its callback calls inviteCompany once per picked contact, and
 * each call posts the stored companyId and companyName, so both fields must be set in onCreate
 * before any pick returns.
 */
package cn.pelvelix.easy.mine.view.activity

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.graphics.drawable.toBitmap

import cn.pelvelix.comeasy.bean.EasyConstant
import cn.pelvelix.comeasy.utils.LiveDataUtil
import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.comeasy.view.ContactJoinActivity
import cn.pelvelix.comeasy.view.base.BaseEmptyActivity
import cn.pelvelix.easy.mine.R
import cn.pelvelix.easy.mine.databinding.ActivtiyInviteColleaguesBinding
import cn.pelvelix.easy.mine.net.mvp.contract.InviteJoinCompanyByQRContract
import cn.pelvelix.easy.mine.net.mvp.presenter.InviteJoinCompanyByQRPresenter
import cn.pelvelix.im.bean.ContactItemBean
import cn.pelvelix.material.widget.toast.ToastUtils

import com.pelvelix.net.HttpManager
import com.pelvelix.net.bean.BaseResultBean
import com.pelvelix.net.callback.OnResultListener
import com.pelvelix.utils.ScreenUtil
import com.pelvelix.zxing.utils.CodeUtils

class InviteJoinCompanyByQRActivity :
    BaseEmptyActivity<InviteJoinCompanyByQRPresenter, ActivtiyInviteColleaguesBinding>(), InviteJoinCompanyByQRContract.View {

    /**
     * Filled from the intent extras in onCreate and read later by inviteCompany for every
     * invitation request.
     */
    var companyId = ""
    var companyName = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Appending an empty string turns the nullable extra into a non-null String so it fits the
        // field type.
        companyId = intent.getStringExtra("fkey")+""
        companyName = intent.getStringExtra("skey")+""

        //生成二维码
        val url = EasyConstant.httpBaseUrl + "/static/company?companyName=$companyName&companyId=$companyId"

        // Converts 200dp to pixels for the current screen density; the same value is used for
        // width and height, so the code is square.
        val codeSize = ScreenUtil.dip2px(context, 200f)

        // Bundled icon bitmap handed to CodeUtils as the logo argument for the generated image.
        val logo: Bitmap = resources.getDrawable(R.mipmap.default_message_icon).toBitmap()
        val qrCode = CodeUtils.createImage(url, codeSize, codeSize, logo)

        this.viewBinding.include.codeIv.setImageBitmap(qrCode)
        this.viewBinding.include.companyNameTv.text = companyName

        this.viewBinding.shareTv1.setOnClickListener {
            // Without a selected company the click does nothing; otherwise the contact picker
            // opens.
            if (LiveDataUtil.getCompanySelected() != null) {
                //进入到选择联系人
                this.runOnUiThread(
                ) {
                    // The key select_result passed here is the same string the launcher callback
                    // reads the picked list from, so the two must stay in step.
                    val intent: Intent? = ContactJoinActivity.buildItent(
                        "select_result",
                        null, 1
                    )
                    // Sets the action and the DEFAULT category before launching; the picker's
                    // result comes back to launcher.
                    intent!!.action = "im.select.contact"
                    intent.addCategory("android.intent.category.DEFAULT")
                    launcher.launch(intent)
                }
            }
        }
    }

    /**
     * Registered in a property initializer, so registration happens while the activity is
     * constructed and before it is started, as registerForActivityResult requires.
     */
    val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        object : ActivityResultCallback<ActivityResult> {
            override fun onActivityResult(result: ActivityResult) {
                val intent: Intent? = result.data
                // A cancelled picker, or one returning no list, gives null here and nothing is
                // sent.
                val resultBeanList: List<ContactItemBean>? =
                    intent?.getSerializableExtra("select_result") as List<ContactItemBean>?
                if (resultBeanList != null) {
                    // Sends one request per contact; with three picked contacts, three posts go
                    // out.
                    for (contactItemBean in resultBeanList) {
                        inviteCompany(contactItemBean.userName, contactItemBean.realName)
                    }
                    // Shown once right after the requests are queued, without waiting for their
                    // replies; an empty list still shows it.
                    ToastUtils.showShort("邀请已发送")
                }
            }
        })

    override fun getViewBinding(): ActivtiyInviteColleaguesBinding {
        return ActivtiyInviteColleaguesBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): InviteJoinCompanyByQRPresenter {
        return InviteJoinCompanyByQRPresenter()
    }

    override fun getSuccess() {

    }

    override fun getActivityTitle(): String {
        return "企业二维码"
    }

    //邀请好友加企业群
    private fun inviteCompany(userName: String, inviteRealname: String) {
        // Posts to company/inviteCompany with the current user's token and real name as inviter,
        // the stored company fields, and the invitee's user name and real name; applySource builds
        // its text from the inviter's real name. Both callbacks only defer to the base listener,
        // so the screen gives no per-request feedback.
        HttpManager.Builder()
            .url("company/inviteCompany")
            .param("token", UserInfoUtil.getSPUserInfo()?.token)
            .param("companyId", companyId)
            .param("companyName", companyName)
            .param("realName", LiveDataUtil.userLiveData.value?.realName)//邀请人昵称
            .param("additionText", "邀请您加入")
            .param("username", userName)
            .param("inviteRealName", inviteRealname)
            .param("applySource", "由好友" + LiveDataUtil.userLiveData.value?.realName + "邀请")
            .build()
            .post(object : OnResultListener<BaseResultBean<List<Any>>>() {
                override fun onSuccess(result: BaseResultBean<List<Any>>) {
                    super.onSuccess(result)
                }

                override fun onError(code: Int, message: String) {
                    super.onError(code, message)
                }
            })
    }
}
