/*
 * Drives the registration, password-reset and password-change screens, plus their SMS code
 * request, each as one POST whose reply is mapped onto the shared view. Every method shows
 * loading, builds a parameter map and leaves hiding loading to onComplete, and every onError
 * forwards the message to onConnectError. resetPassword and changePassword both post to
 * "user/resetPassword" and report through refreshResetResult. They differ in the parameters sent
 * and in which code means a bad SMS code: 41008 versus 40375. The verifyId the other methods send
 * is the one getVerifyCode delivers to refreshVerifyCode.
 */
package cn.pelvelix.easy.mine.net.mvp.presenter;

import android.text.TextUtils;

import cn.pelvelix.comeasy.bean.LoginResult;
import cn.pelvelix.comeasy.bean.UserInfoEntity;
import cn.pelvelix.comeasy.utils.UserInfoUtil;
import cn.pelvelix.easy.mine.net.mvp.contract.RegisterOrForgetContract;
import cn.pelvelix.material.mvp.BasePresenterBrief;
import cn.pelvelix.material.widget.toast.ToastUtils;

import com.pelvelix.net.HttpManager;
import com.pelvelix.net.bean.BaseResultBean;
import com.pelvelix.net.callback.OnResultListener;

import java.util.HashMap;
import java.util.Map;

public class RegisterOrForgetPresenter extends BasePresenterBrief<RegisterOrForgetContract.View> implements RegisterOrForgetContract.Presenter {

    @Override
    public void resetPassword(String phone, String password, String verifyCode, String verifyId) {
        if (getView() != null) {
            getView().showLoading();
        }
        // Phone and verifyId are always sent, even when verifyId is null; password and verifyCode
        // are added only when non-empty.
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("verifyId", verifyId);
        if (!TextUtils.isEmpty(password)){
            params.put("password", password);
            // confirmPassword is filled with the same value as password, so this flow always sends
            // a matching pair; changePassword instead sends the caller's separate confirmation.
            params.put("confirmPassword",password);
        }
        if (!TextUtils.isEmpty(verifyCode)){
            params.put("verifyCode", verifyCode);
        }
        new HttpManager.Builder()
                .url("user/resetPassword")
                .params(params)
                .build()
                .post(new OnResultListener<BaseResultBean >() {
                    @Override
                    public void onSuccess(BaseResultBean result) {
                        super.onSuccess(result);
                        if (getView() == null||result==null) {
                            return;
                        }
                        // 41008 is treated as a bad SMS code here, as in LoginPresenter, whereas
                        // commitRegister and changePassword use 40375; any other code shows the
                        // server message.
                        if (20000 == result.getCode()) {
                            getView().refreshResetResult(result.getCode());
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
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", type);

        // For type "register" the extra verifyExist=1 is added; any other type sends only phone
        // and type. The comparison is case-sensitive and null-safe, so a null type simply skips
        // the flag.
        if ("register".equals(type)){
            params.put("verifyExist", 1);
        }

        new HttpManager.Builder()
                .url("user/getSmsVerifyCode")
                .params(params)
                .build()
                .post(new OnResultListener<BaseResultBean<LoginResult>>() {
                    @Override
                    public void onSuccess(BaseResultBean<LoginResult> result) {
                        super.onSuccess(result);
                        if (getView() == null||result==null) {
                            return;
                        }

                        // A 20000 reply without data makes no view call at all, unlike
                        // LoginPresenter, which passes a null id on.
                        if (20000 == result.getCode()) {
                            if (result.getData()!=null){
                                String verifyId = result.getData().getVerifyId();
                                getView().refreshVerifyCode(result.getCode(), verifyId);
                            }
                        } else {
                            // Failures here bypass onConnectError: the server message is toasted
                            // directly, even after the view has detached, and only 40802 also
                            // calls verifyCodeError.
                            ToastUtils.showShort(result.getMessage());
                            if (40802 ==result.getCode()) {
                                getView().verifyCodeError();
                            }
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

    @Override
    public void commitRegister(String phone, String password, String verifyCode,String verifyId) {

        if (getView() != null) {
            getView().showLoading();
        }
        // Same parameter rule as resetPassword, but no confirmPassword is sent.
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("verifyId", verifyId);

        if (!TextUtils.isEmpty(password)){
            params.put("password", password);
        }
        if (!TextUtils.isEmpty(verifyCode)){
            params.put("verifyCode", verifyCode);
        }
        new HttpManager.Builder()
                .url("user/register")
                .params(params)
                .build()
                .post(new OnResultListener<BaseResultBean<UserInfoEntity>>() {
                    @Override
                    public void onSuccess(BaseResultBean<UserInfoEntity> result) {
                        super.onSuccess(result);
                        if (getView() == null||result==null) {
                            return;
                        }
                        if (20000 == result.getCode()) {
                            getView().refreshRegisterResult(result.getData());
                        } else{
                            // onConnectError runs for every failing code, and 40375 also triggers
                            // verifyCodeError, so in that case the view receives both calls.
                            getView().onConnectError(result.getMessage());
                            if (40375 ==result.getCode()) {
                                getView().verifyCodeError();
                            }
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


    /**
     * 修改密码
     * @param verifyCode 短信验证码
     * @param originPassword  原密码验证方式
     */
    @Override
    public void changePassword(String phone,String verifyCode,String originPassword ,String password,String confirmPassword,String verifyId)  {

        // Token, password and confirmPassword are sent on every call, which ties this flow to a
        // logged-in user, unlike resetPassword.
        if (getView() != null) {
            getView().showLoading();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("verifyId", verifyId);

        // At most one credential is sent: the SMS code when present, otherwise the original
        // password when present, and neither if both are empty. With verifyCode "123456" and
        // originPassword "old", only verifyCode is sent.
        if (!TextUtils.isEmpty(verifyCode)){ // 判断走哪个修改密码方式
            params.put("verifyCode", verifyCode);
        }else if (!TextUtils.isEmpty(originPassword)){
            params.put("originPassword", originPassword);
        }
        // password, token and confirmPassword are put unconditionally, even when empty or null;
        // the token is read from the stored user info at call time.
        params.put("password",password);
        params.put("token",UserInfoUtil.INSTANCE.getSPUserInfo().getToken());

        params.put("confirmPassword",confirmPassword);
        new HttpManager.Builder()
                .url("user/resetPassword")
                .params(params)
                .build()
                .post(new OnResultListener<BaseResultBean >() {
                    @Override
                    public void onSuccess(BaseResultBean result) {
                        super.onSuccess(result);
                        if (getView() == null||result==null) {
                            return;
                        }
                        // The code passed to refreshResetResult is always 20000 here, the same
                        // value resetPassword reports.
                        if (20000 == result.getCode()) {
                            getView().refreshResetResult(result.getCode());
                        } else{
                            // As in commitRegister, 40375 produces both onConnectError and
                            // verifyCodeError.
                            getView().onConnectError(result.getMessage());
                            if (40375 ==result.getCode()) {
                                getView().verifyCodeError();
                            }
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
