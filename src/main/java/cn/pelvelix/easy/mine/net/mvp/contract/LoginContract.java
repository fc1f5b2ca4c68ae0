/*
 * Declares a two-step login exchange: the presenter requests a verification code and then commits
 * the login, and the view receives the send status and, on success, a UserInfoEntity.
 */
package cn.pelvelix.easy.mine.net.mvp.contract;

import cn.pelvelix.comeasy.bean.UserInfoEntity;
import cn.pelvelix.material.interfaces.IView;

public interface LoginContract {
    interface Presenter {
        //获取验证码
        void getVerifyCode(String phone, String type);
        //确定登陆
        void commitLogin(String phone, String code, String company, String type);
    }

    interface View extends IView {
        //验证失败
        void verifyCodeError();
        //验证码发送
        void refreshVerifyCode(int status, String verifyCode);
        //登陆
        void refreshLoginResult(UserInfoEntity entity);
    }
}
