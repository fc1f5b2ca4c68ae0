/*
 * Screen titled "邀请同事" (invite colleagues) that inflates its binding and creates an
 * ApplyJoinCompanyPresenter, but sets up no views and makes no presenter calls of its own. Of the
 * contract callbacks, only applySuccess acts, closing the screen with finish; searchSuccess,
 * dealSuccess and refreshUserInfo ignore their input.
 */
package cn.pelvelix.easy.mine.view.activity

import cn.pelvelix.comeasy.bean.UserInfoEntity
import cn.pelvelix.comeasy.view.base.BaseEmptyActivity
import cn.pelvelix.easy.mine.databinding.ActivtiyInviteColleaguesBinding
import cn.pelvelix.easy.mine.net.mvp.contract.ApplyJoinCompanyContract
import cn.pelvelix.easy.mine.net.mvp.presenter.ApplyJoinCompanyPresenter

class ColleaguesInvitationActivity :
    BaseEmptyActivity<ApplyJoinCompanyPresenter, ActivtiyInviteColleaguesBinding>(),
    ApplyJoinCompanyContract.View {
    override fun getActivityTitle(): String {
        return "邀请同事"
    }

    override fun initView() {
        super.initView()
        viewBinding?.apply {

        }
    }

    override fun getViewBinding(): ActivtiyInviteColleaguesBinding {
        return ActivtiyInviteColleaguesBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ApplyJoinCompanyPresenter {
        return ApplyJoinCompanyPresenter()
    }

    override fun searchSuccess(userInfoBean: UserInfoEntity?) {

    }

    override fun applySuccess() {
        finish()
    }

    override fun dealSuccess() {
    }

    override fun refreshUserInfo(info: UserInfoEntity?) {
    }
}
