/*
 * Shows the screen that offers ways to invite people into a company, using the companyId and
 * companyName taken from the intent. The back button routes to the main screen and closes this
 * one. Another button opens the QR invitation route with both values. The share button opens a
 * contact picker through launcher, and the picked contacts come back as invitations sent through
 * the presenter.
 */
package cn.pelvelix.easy.mine.view.activity

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import cn.pelvelix.comeasy.view.ContactJoinActivity
import cn.pelvelix.comeasy.view.base.BaseEmptyActivity
import cn.pelvelix.common.mvvm.livedata.postOneOff
import cn.pelvelix.common.mvvm.livedata.SuperLiveDataManager
import cn.pelvelix.easy.mine.databinding.ActivityCreateCompanySuccessBinding
import cn.pelvelix.easy.mine.net.mvp.contract.CreateCompanySuccessContract
import cn.pelvelix.easy.mine.net.mvp.presenter.CreateCompanySuccessPresenter
import cn.pelvelix.im.bean.ContactItemBean
import cn.pelvelix.material.widget.toast.ToastUtils
import com.pelvelix.arouter.RouteUtils

class CreateCompanySuccessActivity : BaseEmptyActivity<CreateCompanySuccessPresenter, ActivityCreateCompanySuccessBinding>(),
    CreateCompanySuccessContract.View {

    /**
     * These are public JVM fields so the injector can assign them directly. Each stays empty when
     * its intent extra is missing.
     */
    @JvmField
    var companyId: String = ""
    @JvmField
    var companyName: String = ""

    /**
     * The launcher is registered in a property initializer, so registration happens before the
     * activity starts. A result with no data or no "select_result" extra does nothing. Otherwise
     * one inviteCompany call is made for each contact, and then a single toast is shown. The toast
     * appears even for an empty list and does not wait for any call to finish.
     */
    private val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        it.data?.getSerializableExtra("select_result")?.let { contactList ->
            (contactList as ArrayList<ContactItemBean>).forEach { bean ->
                mPresenter?.inviteCompany(companyId, companyName, bean.userName, bean.realName)
            }
            ToastUtils.showShort("邀请已发送")
        }
    }

    override fun initView() {
        super.initView()
        baseEmptyBinding.headerRoot.closeIv.visibility = View.GONE
        viewBinding.backBtn.setOnClickListener {
            // Back goes to the main route instead of returning to the previous screen.
            RouteUtils.gotoNextActivity("/app/activity/MainActivity")
            finish()
        }
        viewBinding.phoneTv.setOnClickListener {
            RouteUtils.gotoNextActivity("/mine/activity/PhoneInvitationActivity")
        }
        viewBinding.qcodeTv.setOnClickListener {
            RouteUtils.gotoNextActivity(
                "/mine/activity/InviteJoinCompanyByQRActivity",
                companyId,
                companyName
            )
        }
        viewBinding.shareTv.setOnClickListener {
            // The "select_result" key here matches the extra that launcher reads back.
            val intent = ContactJoinActivity.buildItent(
                "select_result",
                null,
                1
            )
            intent.action = "im.select.contact"
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            launcher.launch(intent)
        }
        // An empty one-off value is posted on joinCompanyLiveData every time initView runs.
        SuperLiveDataManager.joinCompanyLiveData.postOneOff("")
    }

    override fun getActivityTitle(): String? {
        return "创建企业"
    }

    override fun getViewBinding(): ActivityCreateCompanySuccessBinding {
        return ActivityCreateCompanySuccessBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): CreateCompanySuccessPresenter {
        return CreateCompanySuccessPresenter()
    }

    override fun loadData(data: List<Any>) {

    }
}
