/*
 * Holds the relative request paths that the mine module's presenters pass to
 * HttpManager.Builder.url, grouped by server prefix such as user, company, friend, AppUser and
 * AppCommon. As interface fields they are implicitly public, static and final, so callers read
 * them without an instance, as in MineApiConfig.uploadFile. The presenters in this module
 * reference uploadFile, getCompanyList, applyCompany and downloadCompanyTemplate. The appeal
 * submission path is written inline in AppealReasonPresenter instead of being listed here. Some
 * values repeat under two names, such as the friend reject and pass paths, and each copy must be
 * edited on its own.
 */
package cn.pelvelix.easy.mine.net;

public interface MineApiConfig {
    //1.登录接口
    String login = "user/login";
    //2.注册接口
    String register = "user/register";
    //3.获取短信验证码
    String getVerifyCode = "user/getSmsVerifyCode";
    // 重置密码
    String resetPassword = "user/resetPassword";
    //5.个人信息编辑
    String updateprofile = "user/editMyInfo";
    //6.获取用户信息
    String getUserInfo = "user/getUserInfo";
    //7.用户更换所属于的企业
    String changeCompany = "MsUser/changeCompany";

    //8.删除已加入的企业
    String deleteCompany = "AppUser/deleteCompany";
    //10.获取企业应用权限
    String APP_PERMISSION = "AppCommon/appGroupPermissionList";
    // 获取审核中的企业认证申请
    String getauthenticationapply = "AppUser/getAuthenticationApply";
    // 企业认证
    String authentication = "AppUser/authentication";
    // 企业认证记录列表
    String authHistoryList = "AppUser/getAuthenticationList";
    String addCooperation = "AppCommon/addBusinessCooperationData";
    //21.推送设置：单个设置开关
    String APPUSER_SUBSCRIBE = "AppUser/subscribe";
    /**
     * Two separate AppUpload routes, one for general images and one for the avatar; the image
     * uploads in this module's presenters go through uploadFile instead.
     */
    String appupload = "AppUpload/image";
    String update_avatar = "AppUpload/avatar";
    // 上传附件
    String uploadFile = "common/attachment";
    //订单列表
    String getOrderData = "AppOrder/getOrderList";
    // 获取静态模板文件
    String templateSample = "AppUser/getStaticFile";
    /**
     * The five address routes below all use the AppUser prefix and cover listing, reading,
     * updating, deleting and setting the default address.
     */
    String getaddresslist = "AppUser/getAddresslist";
    String getAddress = "AppUser/getAddress";
    String updateAddress = "AppUser/updateAddress";
    String deleteaddress = "AppUser/deleteAddress";
    String updateDefaultAddress = "AppUser/updateDefaultAddress";
    //退出登录
    String logout = "AppCommon/logout";
    // 获取待审核企业列表
    String getCompanyApplyList = "AppUser/getCompanyApplyList";
    //查询好友信息接口
    String getFriendInfo = "AppUser/getFriendInfo";
    //拒绝好友接口
    String refuseUserFriendApply = "friend/rejectApply";
    //同意好友接口
    String agreeUserFriendApply = "friend/passApply";
    //得到用户好友新申请接口
    String getUserFriendApply = "AppUser/getUserFriendApply";
    // 处理好友申请
    String operationUserFriendApply = "AppUser/operationUserFriendApply";
    //设置好友标签
    String doAddUserFriendLabel = "AppUser/doAddUserFriendLabel";
    //反馈类型列表
    String feedbacktypelist = "AppCommon/feedbackTypeList";
    //提交反馈
    String submitFeedback = "AppCommon/submitFeedback";
    String addUserFriendRemark = "user/remark";
    /**
     * CompanyBindingPresenter.findCompany posts a single companyName parameter here and reads
     * companyId and companyName from the first element of the returned array.
     */
    String getCompanyList = "company/getCompanyList";
    /**
     * Receives the join application built in CompanyBindingPresenter.applyCompany: token,
     * companyId, companyName, applySource, realName and an optional additionUrl.
     */
    String applyCompany = "company/applyCompany";
    String approveRejectJoinCompany = "company/refuseJoinCompany";
    // 拒绝好友申请
    String rejectFriend = "friend/rejectApply";
    // 通过好友申请
    String passFriend = "friend/passApply";
    // 邀请手机号用户加入企业
    String inviteJoinCompanyPhoneUser = "ErpCompany/inviteJoinCompanyPhoneUser";

    /**
     * Uses the user prefix, unlike changeCompany near the top, which points at
     * MsUser/changeCompany; the two constants name different routes.
     */
    String userchangeCompany = "user/changeCompany";
    String searchFriendList = "friend/searchFriendList";
    String applyFriend = "friend/applyFriend";
    String getUserFriendApplyList = "friend/getApplyList";
    String agreeJoinCompany = "company/agreeJoinCompany";// 同意邀请加入企业
    String inviteCompany = "company/inviteCompany"; // 邀请好友加入企业
    String getCompanyConfig = "ErpPlatform/getCompanyConfig"; // 获取企业配置
    String doAddCompanyPlatform="company/addCompany";// 创建企业
    String getSubscribeList = "AppUser/subscribeList"; //  获取推送设置列表
    // 获取地区数据
    String getAreaData="AppData/getAreaData";
    /**
     * Appended directly to EasyConstant.INSTANCE.getFilesUrl() in
     * CompanyBindingPresenter.getStaticFile, so this is a file path under the files host rather
     * than an API route; the file name is kept exactly as written.
     */
    String downloadCompanyTemplate="template/经办人授权委托书4.0.docx"; // 经办人授权委托书模板
    String leaveCompany = "company/leaveCompany";// 离开企业

}
