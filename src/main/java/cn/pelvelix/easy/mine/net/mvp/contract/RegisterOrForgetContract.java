/*
 * Declares the presenter and view for registration and password recovery. A single
 * verification-code request serves both flows, after which the presenter registers, changes a
 * password or resets one. The view receives the code send status, a UserInfoEntity after
 * registering, or a status after a reset.
 */
package cn.pelvelix.easy.mine.net.mvp.contract;

import cn.pelvelix.comeasy.bean.UserInfoEntity;
import cn.pelvelix.material.interfaces.IView;

public interface RegisterOrForgetContract {
    interface Presenter {
        //获取验证码
        void getVerifyCode(String phone, String type);

        //注册
        void commitRegister(String mobile, String password, String mobileVerifyCode, String companyId);

        //修改密码
        void changePassword(String mobile, String oldPassword, String mobileVerifyCode, String newPassword, String code, String type);

        //忘记密码
        void resetPassword(String phone, String verifyCode, String type, String key);

    }

    interface View extends IView {
        //验证失败
        void verifyCodeError();

        //验证码发送
        void refreshVerifyCode(int status, String msg);

        //注册成功
        void refreshRegisterResult(UserInfoEntity entity);

        //重置成功
        void refreshResetResult(int status);
    }

}
