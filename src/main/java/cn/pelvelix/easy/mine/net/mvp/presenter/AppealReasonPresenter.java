/*
 * Drives the appeal screen's two network calls through HttpManager: uploading one image file as a
 * multipart form and posting the appeal's parameters. Both follow one pattern: show loading if a
 * view is attached, send the request, route code 20000 to a success callback and any other code to
 * onConnectError, and hide loading in onComplete. Each callback rechecks getView() for null,
 * because responses arrive later on a listener and not during the call.
 */
package cn.pelvelix.easy.mine.net.mvp.presenter;

import cn.pelvelix.comeasy.bean.UploadFileBean;
import cn.pelvelix.easy.mine.net.MineApiConfig;
import cn.pelvelix.easy.mine.net.mvp.contract.AppealReasonContract;
import cn.pelvelix.material.mvp.BasePresenterBrief;
import cn.pelvelix.material.widget.toast.ToastUtils;

import com.pelvelix.net.HttpManager;
import com.pelvelix.net.bean.BaseResultBean;
import com.pelvelix.net.callback.OnResultListener;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AppealReasonPresenter extends BasePresenterBrief<AppealReasonContract.AppealReasonView> implements AppealReasonContract.Contract {

    /**
     * Uploads one file under the form field name files to the uploadFile path. The position
     * argument is kept in the listener's closure and stamped onto the returned bean, so an upload
     * started for position 2 comes back to getImgData carrying 2.
     */
    @Override
    public void submitImg(File file,int position) {
        if (getView() != null) {
            getView().showLoading();
        }
        // Builds a form-type multipart body only to take its parts list, which is what
        // HttpManager.Builder.multipartBody receives.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody body = MultipartBody.create(file, MediaType.parse("multipart/form-data"));
        builder.addFormDataPart("files", file.getName(), body);
        List<MultipartBody.Part> parts = builder.build().parts();

        new HttpManager.Builder()
                .url(MineApiConfig.uploadFile)
                .multipartBody(parts)
                .build()
                .multipart(new OnResultListener<BaseResultBean<UploadFileBean>>() {
                    @Override
                    public void onSuccess(BaseResultBean<UploadFileBean> resultBean) {
                        super.onSuccess(resultBean);
                        if (getView() != null && resultBean != null) {
                            // 20000 is the success code checked by every response handler in this
                            // module's presenters.
                            if (resultBean.getCode() == 20000) {
                            // A success code with no data still counts as a failed upload: the
                            // user sees a short toast and getImgData is not called.
                            if (resultBean.getData()!=null){
                                resultBean.getData().setPosition(position);
                                getView().getImgData(resultBean.getData());
                            }else {
                                ToastUtils.showShort("图片上传异常");
                            }

                            } else {
                                // Any non-20000 code passes the server's own message to the view.
                                getView().onConnectError(resultBean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        if (getView() != null) {
                            getView().onConnectError(msg);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Pairs with the showLoading at the start of submitImg.
                        super.onComplete();
                        if (getView() != null) {
                            getView().hideLoading();
                        }
                    }
                });
    }

    /**
     * Posts the caller's map as-is to MsAppeal/addAppeal. On code 20000 the view receives the
     * fixed string success rather than the server's message or data.
     */
    @Override
    public void submitAppeal(Map<String, Object> mapParams) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpManager httpManager = new HttpManager.Builder()
                .url("MsAppeal/addAppeal")
                .params(mapParams)
                .build();
        // Only a non-null manager sends the post.
        if (httpManager != null) {
            httpManager.post(new OnResultListener<BaseResultBean>() {
                @Override
                public void onSuccess(BaseResultBean resultBean) {
                    super.onSuccess(resultBean);
                    if (resultBean != null && getView()!=null) {
                        if (resultBean.getCode() == 20000) {
                            getView().getSubmitResult("success");
                        } else {
                            getView().onConnectError(resultBean.getMessage());
                        }
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    super.onError(code, msg);
                    if (getView() != null) {
                        getView().onConnectError(msg);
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
}
