/*
 * Sends the login and SMS-code requests for the login screen and turns each reply into view calls.
 * Both methods follow the same sequence: show loading, build and POST the request, then route code
 * 20000 to a success method and other codes to a dedicated handler or onConnectError. Loading is
 * hidden in onComplete. The view is rechecked inside every callback because the reply arrives
 * after the method has returned.
 */
package cn.pelvelix.easy.mine.net.mvp.presenter;

import android.text.TextUtils;

import cn.pelvelix.comeasy.bean.LoginResult;
import cn.pelvelix.comeasy.bean.UserInfoEntity;
import cn.pelvelix.easy.mine.net.mvp.contract.LoginContract;
import cn.pelvelix.material.mvp.BasePresenterBrief;
import cn.pelvelix.material.widget.toast.ToastUtils;

import com.pelvelix.net.HttpManager;
import com.pelvelix.net.bean.BaseResultBean;
import com.pelvelix.net.callback.OnResultListener;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenterBrief<LoginContract.View> implements LoginContract.Presenter {

    @Override
    public void commitLogin(String phone, String password,String verifyCode,String verifyId) {
        if (getView() != null) {
            getView().showLoading();
        }
        // Phone is always sent; the password, the SMS code or both are added depending on which
        // are non-empty, so one endpoint serves both login modes.
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        if (!TextUtils.isEmpty(password)){
            params.put("password", password);

        }
        // verifyId travels only with a non-empty verifyCode, pairing the code with the id
        // delivered earlier through refreshVerifyCode; verifyId itself is not checked, so it may
        // be sent as null.
        if (!TextUtils.isEmpty(verifyCode)){
            params.put("verifyCode", verifyCode);
            params.put("verifyId", verifyId);
        }
        new HttpManager.Builder()
                .url("user/login")
                .params(params)
                .build()
                .post(new OnResultListener<BaseResultBean<UserInfoEntity>>() {
                    @Override
                    public void onSuccess(BaseResultBean<UserInfoEntity> result) {
                        super.onSuccess(result);
                        if (getView() == null||result==null) {
                            return;
                        }
                        // 41008 goes to verifyCodeError so the view can treat a wrong SMS code
                        // apart from other failures; any remaining code shows the server message.
                        if (20000 == result.getCode()) {
                            getView().refreshLoginResult(result.getData());
                        } else if (41008 ==result.getCode()) {
                            getView().verifyCodeError();
                        }
                        else{
                            getView().onConnectError(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        if (getView() != null) {
                            getView().onConnectError(message);
                        }
                        // This toast sits outside the view check, so a transport error is still
                        // shown after the view has detached.
                        ToastUtils.showShort(message);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (getView() != null) {
                            getView().hideLoading();
                        }
                    }
                });
    }

    @Override
    public void getVerifyCode(String phone, String type) {
        if (getView() != null) {
            getView().showLoading();
        }
        // Phone and type go as two separate params; unlike RegisterOrForgetPresenter, no
        // verifyExist flag is ever added.
        new HttpManager.Builder()
                .url("user/getSmsVerifyCode")
                .param("phone", phone)
                .param("type", type)
                .build()
                .post(new OnResultListener<BaseResultBean<LoginResult>>() {
                    @Override
                    public void onSuccess(BaseResultBean<LoginResult> result) {
                        super.onSuccess(result);
                        if (getView() == null||result==null) {
                            return;
                        }
                        if (20000 == result.getCode()) {
                            // A 20000 reply with no data still reaches refreshVerifyCode, with a
                            // null verifyId, so the view must cope with a missing id. The code
                            // passed on is always 20000 in this branch.
                            String verifyId=null;
                            if (result.getData()!=null){
                                verifyId = result.getData().getVerifyId();
                            }
                            getView().refreshVerifyCode(result.getCode(), verifyId);
                        } else {
                            getView().onConnectError(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        if (getView() != null) {
                            getView().onConnectError(message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (getView() != null) {
                            getView().hideLoading();
                        }
                    }
                });
    }
}
