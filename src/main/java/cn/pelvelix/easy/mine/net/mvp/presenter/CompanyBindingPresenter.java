/*
 * Runs the company binding flow against the server: uploading proof images, resolving a typed
 * company name to a company record, submitting a join application, and downloading the
 * authorization template. Binding is two chained requests. bindCompany calls findCompany, and
 * findCompany's success handler calls applyCompany with the first match, so the application only
 * goes out after the search returns. Each request pairs its own showLoading with a hideLoading in
 * its own onComplete. Results reach the view through uploadImageSuccess, addCommit or
 * onConnectError, while the template download opens the file directly.
 */
package cn.pelvelix.easy.mine.net.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.pelvelix.comeasy.bean.UserInfoEntity;
import cn.pelvelix.comeasy.utils.UserInfoUtil;
import cn.pelvelix.comeasy.bean.EasyConstant;
import cn.pelvelix.easy.mine.net.MineApiConfig;
import cn.pelvelix.easy.mine.net.mvp.contract.CompanyBindingContract;
import cn.pelvelix.material.mvp.BasePresenterBrief;
import cn.pelvelix.material.widget.toast.ToastUtils;

import com.pelvelix.download.callback.DownloadListener;
import com.pelvelix.download.manager.DownloadManager;
import com.pelvelix.net.HttpManager;
import com.pelvelix.net.bean.BaseResultBean;
import com.pelvelix.net.callback.OnResultListener;
import com.pelvelix.utils.OpenFileUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CompanyBindingPresenter extends BasePresenterBrief<CompanyBindingContract.View> implements CompanyBindingContract.Presenter {


    /**
     * Uses the same multipart shape as the appeal upload: one part named files with the file's
     * name, sent to uploadFile. The response data is read as a plain JsonObject and only its url
     * field is passed on. For example, data {"url":"a/b.png"} gives uploadImageSuccess the string
     * a/b.png.
     */
    @Override
    public void uploadImage(String path) {
        if (getView() != null) {
            getView().showLoading();
        }
        // path is treated as a local file path; OkHttp reads the file's bytes when the body is
        // written, not at this line.
        File file = new File(path);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("files", file.getName(), requestBody);
        List<MultipartBody.Part> parts = builder.build().parts();

        new HttpManager.Builder()
                .url(MineApiConfig.uploadFile)
                .multipartBody(parts)
                .build()
                .multipart(new OnResultListener<BaseResultBean<JsonObject>>() {
                    @Override
                    public void onSuccess(BaseResultBean<JsonObject> resultBean) {
                        super.onSuccess(resultBean);
                        if (getView() != null && resultBean != null) {
                            // Only code 20000 reaches the view from onSuccess; other codes call no
                            // view method here, and loading is still hidden in onComplete.
                            if (20000 == resultBean.getCode()) {
                                String fileUrl = resultBean.getData().get("url").getAsString();
                                getView().uploadImageSuccess(fileUrl);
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

    /**
     * Starts binding with a name search rather than a direct apply; images pass through
     * findCompany to applyCompany unchanged.
     */
    @Override
    public void bindCompany(String realName, String companyName, List<String> images) {
        findCompany(realName, companyName, images);
    }


    /**
     * 申请（添加）企业
     *
     * @param realName    真实姓名
     * @param companyName 企业名称
     * @param companyId   企业ID
     * @param applySource 申请途径
     * @param images      图片
     */
    public void applyCompany(final String realName, final String companyName,
                             final String companyId, String applySource, List<String> images) {
        if (getView() != null) {
            getView().showLoading();
        }
        // The keys are the server's form fields: the token from the saved user info, the company
        // chosen by findCompany, the source label and the real name. If no saved user info exists,
        // requireNonNull throws NullPointerException after loading is already shown and before any
        // request starts.
        Map params = new HashMap();
        params.put("token", Objects.requireNonNull(UserInfoUtil.INSTANCE.getSPUserInfo()).getToken());
        params.put("companyId", companyId);
        params.put("companyName", companyName);
        params.put("applySource", applySource);
        params.put("realName", realName);
        // additionUrl is sent only when the list has two or more entries; a null, empty or
        // single-entry list sends no additionUrl field.
        if (images != null && images.size() > 1) {
            // Builds a JSON array by hand: for ["a","b"] this gives ["a","b"] with quotes added.
            // TextUtils.join gives the same result on every API level.
            String urlJSON = "[\"" + TextUtils.join("\",\"", images) + "\"]";
            params.put("additionUrl", urlJSON.replace(",\"+\"", ""));
        }

        // On success the whole BaseResultBean goes to addCommit; any other code sends its message
        // to onConnectError.
        new HttpManager.Builder()
                .url(MineApiConfig.applyCompany)
                .params(params)
                .build()
                .post(new OnResultListener<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean resultBean) {
                        super.onSuccess(resultBean);
                        if (getView() != null && resultBean != null) {
                            if (20000 == resultBean.getCode()) {
                                getView().addCommit(resultBean);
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

    /**
     * 搜索企业
     *
     * @param realName    真实姓名
     * @param companyName 公司
     * @param images      图片
     */
    public void findCompany(final String realName, final String companyName, List<String> images) {
        // Loading shown here is hidden by this request's own onComplete; applyCompany then shows
        // and hides loading again for the second request.
        if (getView() != null) {
            getView().showLoading();
        }
        new HttpManager.Builder()
                .url(MineApiConfig.getCompanyList)
                .param("companyName", companyName)
                .build()
                .post(new OnResultListener<BaseResultBean<JsonArray>>() {
                    @Override
                    public void onSuccess(BaseResultBean<JsonArray> resultBean) {
                        super.onSuccess(resultBean);
                        if (getView() != null && resultBean != null) {
                            if (20000 == resultBean.getCode()) {
                                JsonArray jsonArray = resultBean.getData();
                                // An empty result means no company matched the name: the user sees
                                // a toast and no application is sent.
                                if (jsonArray.size() > 0) {
                                    // Only the first match is used, and the local companyName
                                    // shadows the parameter, so the application carries the
                                    // server's name. Typing acme with a first result {companyId:7,
                                    // companyName:Acme Co} applies with companyId "7" and the name
                                    // Acme Co.
                                    JsonObject jsonObject = jsonArray.get(0).getAsJsonObject();
                                    String companyId = jsonObject.get("companyId").getAsString();
                                    String companyName = jsonObject.get("companyName").getAsString();
                                    // applySource is fixed to the label 绑定企业 on this path;
                                    // applyCompany takes the source as a parameter, so other
                                    // callers can pass a different one.
                                    applyCompany(realName, companyName, companyId, "绑定企业", images);
                                } else {
                                    ToastUtils.showShort("加入企业失败，请检查企业名称是否正确");
                                }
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

    /**
     * Downloads the authorization template from the files host plus the template path and opens it
     * with OpenFileUtil when it finishes. Nothing starts when no view is attached. Size, progress
     * and pause callbacks are left empty; error shows a toast and cancel hides loading.
     */
    @Override
    public void getStaticFile(Context context) {
        if (getView() != null) {
            DownloadListener fileDownloadListener = new DownloadListener() {
                @Override
                public void onDownloadFileSize(String taskId, long fileSize) {
                }

                @Override
                public void onProgress(String taskId, int currentProgress, long downloadSpeed) {
                }

                @Override
                public void onPaused(String taskId) {
                }

                @Override
                public void onSuccess(String taskId, String filePath) {
                    OpenFileUtil.openFileByPath(context, filePath);
                }

                @Override
                public void onError(String taskId, int code) {
                    ToastUtils.showShort("下载失败");
                }

                @Override
                public void onCanceled(String taskId) {
                    getView().hideLoading();
                }

            };
            // The URL is a plain string concatenation, so getFilesUrl() must supply any separator
            // that goes before the template/ path.
            DownloadManager.startDownload(context, fileDownloadListener, EasyConstant.INSTANCE.getFilesUrl() + MineApiConfig.downloadCompanyTemplate);
        }
    }
}
