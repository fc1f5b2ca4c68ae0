/*
 * Shows one bound mail account, its storage use and a delete action. initData reads the account
 * from the "key" extra and requests its capacity. accountInfoLiveData then fills the capacity
 * block when the reply has a ratio. Delete goes through a bottom sheet to deleteAccount, and the
 * result on deleteAccountLiveData either closes the screen or shows a failure toast.
 */
package cn.pelvelix.easy.email.view.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import cn.pelvelix.comeasy.view.dialog.CommonSheetDialog
import cn.pelvelix.common.mvvm.base.BaseDatabindingActivity
import cn.pelvelix.common.mvvm.utils.StatusbarUtils
import cn.pelvelix.easy.email.R
import cn.pelvelix.easy.email.databinding.ActivityEmailAccountBinding
import cn.pelvelix.easy.email.room.entity.EmailAccount
import cn.pelvelix.easy.email.view.viewmodel.EmailViewModel
import cn.pelvelix.material.widget.toast.ToastUtils
import com.pelvelix.utils.ScreenUtil

/**
 * 邮箱账号详情
 */
class EmailAccountActivity : BaseDatabindingActivity<ActivityEmailAccountBinding, EmailViewModel>(), View.OnClickListener {

    /**
     * Set in initData and read by the delete sheet, so showDeleteDialog relies on initData having
     * run first.
     */
    private var currentAccount: EmailAccount? = null

    /**
     * 获取布局文件
     */
    override fun getLayoutId(): Int = R.layout.activity_email_account

    /**
     * 获取ViewModel
     */
    override fun getViewModel(): Class<EmailViewModel> = EmailViewModel::class.java

    /**
     * 初始化view
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.click = this
        binding.leftDrawable = ContextCompat.getDrawable(this, R.mipmap.back_black)
        binding.titleBarRoot.root.setPadding(0, StatusbarUtils.getStatusBarHeight(this), 0, ScreenUtil.dip2px( this@EmailAccountActivity, 10f))
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        currentAccount = intent?.getSerializableExtra("key") as EmailAccount
        currentAccount?.let {
            binding.tvCurrentEmail.text = it.accountId
            //公务邮箱绑定不能解绑
            binding.tvDelete.visibility = if(it.isBusinessMail) View.GONE else View.VISIBLE
            // The capacity request uses the account id from the extra, and its reply arrives on
            // accountInfoLiveData below.
            viewModel.getAccountCapacity(it.accountId)
        }
        viewModel.accountInfoLiveData.observe(this, {
            // Replies with an empty ratio are ignored and leave the capacity block untouched. A
            // non-empty reply also replaces the shown address with the returned emailAddress.
            if (it.ratio.isNotEmpty()) {
                binding.clCapacity.visibility = View.VISIBLE
                binding.tvCurrentEmail.text = it.emailAddress
                // Used and quota are shown exactly as received, joined by a slash.
                binding.tvCapacity.text = "${it.used}/${it.quota}"
                binding.pbCapacity.max = 100
                // Ratio is read as a percent, e.g. "37%" gives 37 out of max 100 and "37.5%" gives 37;
                // a value without "%" shows 0.
                binding.pbCapacity.progress = if(it.ratio.contains("%")) it.ratio.replace("%", "").toFloat().toInt() else 0
            }
        })
        viewModel.deleteAccountLiveData.observe(this, {
            // True closes the screen after the toast; false keeps the user on it so the delete can
            // be tried again.
            if (it) {
                ToastUtils.showShort("删除成功")
                finish()
            } else {
                ToastUtils.showShort("删除失败")
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_bar_left_iv -> finish()
            R.id.tv_delete -> showDeleteDialog()
        }

    }

    /**
     * 展示底部删除弹框
     */
    fun showDeleteDialog() {
        val options = mutableListOf("删除邮箱")
        // The callback receives the tapped index, and index 0 is the only option in the list, the
        // delete entry.
        val sheetDialog = CommonSheetDialog(options) {
            when (it) {
                0 -> viewModel.deleteAccount(currentAccount!!)
            }
        }
        //设置删除选项颜色
        sheetDialog.setTextColor(0, ContextCompat.getColor(this, R.color.color_fe6c6c))
        sheetDialog.setTitle("删除后，此邮箱在当前设备的本地数据将被清除")
        sheetDialog.show(supportFragmentManager, "delete")
    }
}
