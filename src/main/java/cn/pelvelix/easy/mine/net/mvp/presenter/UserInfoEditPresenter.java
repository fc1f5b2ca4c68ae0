/*
 * Backs the user profile edit screen: it parses the bundled city list with Gson, fetches the
 * user's info, uploads an avatar image as a multipart form and posts edited profile fields. Each
 * network call is built with HttpManager.Builder and answered through an OnResultListener, whose
 * callbacks check getView() again because the view can be detached before the response arrives.
 * Only a response code of 20000 is passed on as success. Upload and update call showLoading first,
 * and every request hides it again in onComplete.
 */
package cn.pelvelix.easy.mine.net.mvp.presenter;

import cn.pelvelix.comeasy.bean.UpUserHeadEntity;
import cn.pelvelix.comeasy.bean.UserInfoEntity;
import cn.pelvelix.comeasy.utils.UserInfoUtil;
import cn.pelvelix.easy.mine.net.bean.AreaDataJson;
import cn.pelvelix.easy.mine.net.bean.CityBean;
import cn.pelvelix.easy.mine.net.mvp.contract.UserInfoEditContract;
import cn.pelvelix.material.mvp.BasePresenterBrief;
import cn.pelvelix.material.widget.toast.ToastUtils;

import com.pelvelix.net.HttpManager;
import com.pelvelix.net.bean.BaseResultBean;
import com.pelvelix.net.callback.OnResultListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserInfoEditPresenter extends BasePresenterBrief<UserInfoEditContract.View> implements UserInfoEditContract.Contract {
    /**
     * 加载城市列表
     */
    @Override
    public void loadCityData() {
        // The bundled JSON array is parsed into CityBean objects through a TypeToken, so Gson
        // keeps the generic list type.
        String jsonData = AreaDataJson.Companion.getJson();
        Gson gson = new Gson();
        List<CityBean> data = gson.fromJson(jsonData, new TypeToken<List<CityBean>>(){}.getType());
        // Swaps the first two parsed entries before they are shown, so the list must hold at least
        // two entries or swap throws IndexOutOfBoundsException.
        Collections.swap(data,1,0);
        // Unlike the network callbacks, this line calls the view without a null check, so it
        // assumes a view is attached.
        getView().loadCityDataSuccess(data);
    }

    @Override
    public void loadUserInfo() {
        new HttpManager.Builder()
                .url("user/getUserInfo")
                .build()
                .post(new OnResultListener<BaseResultBean<UserInfoEntity>>(){
                    @Override
                    public void onSuccess(BaseResultBean<UserInfoEntity> bean) {
                        super.onSuccess(bean);
                        // A missing view or a null bean ends the callback with no success or error
                        // call, and onComplete is left to hide the loading state.
                        if(getView() == null || bean == null){
                            return;
                        }
                        // Any code other than 20000 passes the server's message to the
                        // one-argument onConnectError overload.
                        if(20000 == bean.getCode()){
                            getView().loadUserInfoSuccess(bean.getData());
                        } else {
                            getView().onConnectError(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        super.onError(errorCode, errorMessage);
                        if(getView() != null){
                            // Transport failures use the two-argument overload, so the view also
                            // gets the numeric error code.
                            getView().onConnectError(errorCode,errorMessage);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if(getView() != null){
                            // loadUserInfo never calls showLoading itself, so this hide only
                            // undoes a loading state the caller may have shown.
                            getView().hideLoading();
                        }
                    }
                });
    }

    @Override
    public void uploadAvatarImg(String path) {
        //上传头像
        if(getView() != null){
            getView().showLoading();
        }
        // Builds a form with one part named "files" that carries the file's bytes and file name,
        // then hands only the part list to HttpManager.
        MultipartBody.Builder builder =
                new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The path is not checked here, so a missing file only shows up once the request body is
        // read.
        File file = new File(path);
        MediaType MEDIA_TYPE_IMAGE = MediaType.parse("multipart/form-data");
        RequestBody imgBody = RequestBody.create(MEDIA_TYPE_IMAGE, file);
        builder.addFormDataPart("files", file.getName(), imgBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        new HttpManager.Builder()
                .url("common/attachment")
                .multipartBody(parts)
                .build()
                .multipart(new OnResultListener<BaseResultBean<JsonObject>>(){
                    @Override
                    public void onSuccess(BaseResultBean<JsonObject> bean) {
                        super.onSuccess(bean);
                        try {
                            // The server's code is not checked here. A null data object, a missing
                            // "url" field or a non-string value throws, the catch logs it, and the
                            // view then only gets hideLoading.
                            String imgUrl = bean.getData().get("url").getAsString();
                            UpUserHeadEntity upUserHeadEntity = new UpUserHeadEntity();
                            upUserHeadEntity.setAvatar(imgUrl);
                            if(getView() != null){
                                getView().upLoadAvatarSuccess(upUserHeadEntity);
                            }
                        } catch(Exception e){
                            e.printStackTrace();
                        }
                        // Loading is hidden on both the success and the exception path, and
                        // onComplete hides it again.
                        if(getView() != null){
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        super.onError(errorCode, errorMessage);
                        // The failure toast appears even when no view is attached, because
                        // ToastUtils does not go through the view.
                        ToastUtils.showShort("上传失败，请重试");
                        if(getView() != null){
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if(getView() != null){
                            getView().hideLoading();
                        }
                    }
                });
    }

    @Override
    public void updateUserInfo(HashMap params) {
        if(getView() != null){
            getView().showLoading();
        }
        new HttpManager.Builder()
                .url("user/editMyInfo")
                .param("token", Objects.requireNonNull(UserInfoUtil.INSTANCE.getSPUserInfo()).getToken())
                .params(params)
                .build()
                .post(new OnResultListener<BaseResultBean<UserInfoEntity>>(){
                    @Override
                    public void onSuccess(BaseResultBean<UserInfoEntity> bean) {
                        super.onSuccess(bean);
                        if(getView() == null || bean == null){
                            return;
                        }
                        // Follows the same rules as loadUserInfo, but success goes to
                        // updateUserInfoSuccess.
                        if(20000 == bean.getCode()){
                            getView().updateUserInfoSuccess(bean.getData());
                        } else {
                            getView().onConnectError(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        super.onError(errorCode, errorMessage);
                        if(getView() != null){
                            getView().onConnectError(errorCode,errorMessage);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if(getView() != null){
                            getView().hideLoading();
                        }
                    }
                });
    }
}
