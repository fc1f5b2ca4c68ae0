/*
 * Declares the join-a-company flow, in which the presenter looks up a company, sends a join
 * request, loads a user's details and agrees to or refuses a request, while the view exposes one
 * callback for each kind of result.
 */
package cn.pelvelix.easy.mine.net.mvp.contract

import cn.pelvelix.comeasy.bean.UserInfoEntity
import cn.pelvelix.material.interfaces.IView

/**
 *   describe  ：申请加入公司
 */
interface ApplyJoinCompanyContract {
  interface View : IView {
    fun searchSuccess(userInfoBean: UserInfoEntity?)//根据公司码查找公司成功
    fun applySuccess()//发起申请成功
    fun refreshUserInfo(info: UserInfoEntity?)//刷新用户信息
    fun dealSuccess()//处理链接加公司申请
  }

  interface Presenter {
    fun searchUser(uid: String)//根据公司码查找公司
    /**
     * Every text argument except applySource may be null.
     */
    fun applyCompany(
      realName: String?, companyName: String?, companyId: String?, additionText: String?,
      applySource: String
    )//申请加入公司
    //获取用户信息
    fun getUserInfoWith(userId: String)

    //同意加公司申请
    fun agreeApplyCompany(companyId: String?, applyUserId: String?, applyId: String?)

    //拒绝加公司申请
    fun refusedApplyCompany(companyId: String?, applyUserId: String?, applyId: String?)
  }
}
