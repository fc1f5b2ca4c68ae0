/*
 * Collects a name, a company name and a reason for a request to join a company. The avatar and
 * name fields are prefilled from the stored user info. On tap the button first checks that the
 * name and company fields are not empty. It then refuses a company whose name exactly matches one
 * already in the stored companyList, and otherwise passes all three texts to the presenter's
 * findCompany. Of the view callbacks, only applySuccess has a body: it disables the button and
 * greys it out.
 */
package cn.pelvelix.easy.mine.view.activity

import cn.pelvelix.comeasy.bean.UserInfoEntity
import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.comeasy.utils.getContent
import cn.pelvelix.comeasy.view.base.BaseEmptyActivity
import cn.pelvelix.easy.mine.R
import cn.pelvelix.easy.mine.databinding.ActivityApplyJoinCompanyBinding
import cn.pelvelix.easy.mine.net.mvp.contract.ApplyJoinCompanyContract
import cn.pelvelix.easy.mine.net.mvp.presenter.ApplyJoinCompanyPresenter
import cn.pelvelix.material.widget.toast.ToastUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * 加入企业
 **/
class ApplyJoinCompanyActivity :
    BaseEmptyActivity<ApplyJoinCompanyPresenter, ActivityApplyJoinCompanyBinding>(), ApplyJoinCompanyContract.View {


    override fun initView() {
        super.initView()
        viewBinding.run {
            val userInfo = UserInfoUtil.getSPUserInfo()
            // The avatar is center-cropped, then given rounded corners of radius 6, with
            // icon_header shown while it loads.
            Glide.with(context).load(userInfo?.avatar)
                .transform(CenterCrop(), RoundedCorners(6)).placeholder(R.mipmap.icon_header)
                .into(headerIv)
            nameTv.text = userInfo?.realName +"  申请加入"
            nameEt.setText(userInfo?.realName)
            joinBtn.setOnClickListener {
                when {
                    nameEt.getContent().isEmpty() -> {
                        ToastUtils.showShort("请填写姓名")
                    }
                    companyEt.getContent().isEmpty() -> {
                        ToastUtils.showShort("请填写企业名称")
                    }
                    else -> {
                        //判断是否已加入该企业
                        var hasJoin = false

                        // The stored user info is read again at click time, so the duplicate check
                        // uses the latest cached company list.
                        UserInfoUtil.getSPUserInfo()?.let { userInfo ->
                            userInfo.companyList?.forEach { company ->
                                if (company.companyName == companyEt.getContent()) {
                                    hasJoin = true
                                }
                            }
                        }

                        if (hasJoin) {
                            ToastUtils.showShort("您已加入该企业")
                        } else {
                            mPresenter.findCompany(
                                nameEt.text.toString(),
                                companyEt.text.toString(),
                                reasonEt.text.toString()
                            )
                        }
                    }
                }
            }

        }

    }

    override fun refreshUserInfo(info: UserInfoEntity?) {

    }

    override fun searchSuccess(userInfoBean: UserInfoEntity?) {

    }

    /**
     * The button is disabled and given a grey background, so the same request cannot be sent again
     * from this screen.
     */
    override fun applySuccess() {
        viewBinding?.joinBtn?.run {
            isEnabled = false
            setBackgroundResource(R.drawable.shape_solid_e3e3e3_6dp)
        }
        viewBinding?.joinBtn?.isEnabled = false
    }

    override fun dealSuccess() {

    }

    override fun createPresenter(): ApplyJoinCompanyPresenter {
        return ApplyJoinCompanyPresenter()
    }

    override fun getViewBinding(): ActivityApplyJoinCompanyBinding {
        return ActivityApplyJoinCompanyBinding.inflate(layoutInflater)
    }

    override fun getActivityTitle(): String {
        return "加入企业"
    }
}
