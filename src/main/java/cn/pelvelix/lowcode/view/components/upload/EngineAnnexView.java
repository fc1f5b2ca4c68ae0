/*
 * Form field that shows and collects file attachments through a list backed by AddAnnexAdapter,
 * which owns the file beans. setData fills in the label, file limit, required mark and any preset
 * files from a JSON default value, and setIsEditable switches between adding and read-only
 * display. When the adapter has copied a newly picked file, it calls back into uploadFileServer,
 * which posts the file and writes the server's name, type, size and url into the matching bean.
 * The host must forward activity results through onActivityResult so picked files reach the
 * adapter, and getResultValue and checkIsRequired read the adapter's list at submit time.
 */
package cn.pelvelix.lowcode.view.components.upload;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.pelvelix.comeasy.bean.ComponentBean;
import cn.pelvelix.comeasy.bean.ComponentResult;
import cn.pelvelix.comeasy.bean.UploadFileBean;
import cn.pelvelix.comeasy.interfaces.OnLoadingChangeListener;
import cn.pelvelix.comeasy.utils.LowCodeUtils;
import cn.pelvelix.lowcode.databinding.ViewEngineAddAnnexBinding;
import cn.pelvelix.lowcode.interfaces.EngineResultListener;
import cn.pelvelix.lowcode.interfaces.OnChangedListener;
import cn.pelvelix.lowcode.interfaces.OnUploadFileListener;
import cn.pelvelix.lowcode.view.components.upload.adapter.AddAnnexAdapter;
import cn.pelvelix.material.widget.toast.ToastUtils;

import com.pelvelix.net.HttpManager;
import com.pelvelix.net.bean.BaseResultBean;
import com.pelvelix.net.callback.OnResultListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EngineAnnexView extends RelativeLayout implements EngineResultListener {

    private ViewEngineAddAnnexBinding viewBinding;
    private AddAnnexAdapter adapter;
    private ComponentBean sourceData;
    /**
     * Starts false, so checkIsRequired reports nothing until setIsEditable(true) is called.
     */
    private boolean isEditable;
    private AddAnnexAdapter.OnActivityResult onResult;
    private OnLoadingChangeListener listener;

    public EngineAnnexView(Context context) {
        super(context);
        initView(context);
    }

    public EngineAnnexView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EngineAnnexView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public EngineAnnexView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // Guards against inflating twice; each constructor calls initView once.
        if (viewBinding == null) {
            LayoutInflater lf = LayoutInflater.from(context);
            viewBinding = ViewEngineAddAnnexBinding.inflate(lf);
            this.addView(viewBinding.getRoot());
            // A fresh generated id per instance, handed to the adapter when the add button is
            // tapped so the file selector receives this view's id.
            setId(generateViewId());
            adapter = new AddAnnexAdapter(context);
            // Path of a picked file: the host calls onActivityResult on this view, which runs this
            // lambda, which hands the result to the adapter for copying.
            onResult = (requestCode, resultCode, data) -> {
                adapter.onActivityResult(requestCode, resultCode, data);
            };
            adapter.setOnActivityResult(onResult);
            adapter.bindUploadFileListener(new OnUploadFileListener() {
                @Override
                public void uploadFile(String realPath) {
                    // Called by the adapter after it has copied a picked file into the cache and
                    // added its row.
                    uploadFileServer(realPath);
                }

                @Override
                public void deleteFile(String realPath) {

                }
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            viewBinding.annexList.setAdapter(adapter);
            viewBinding.annexList.setLayoutManager(layoutManager);
            viewBinding.ivAdd.setOnClickListener(v -> {
                adapter.onClickAdd(getId());
            });
        }
    }

    @Override
    public void setData(ComponentBean data) {
        this.sourceData = data;
        setLayoutParams(LowCodeUtils.setLayoutParamsAndPadding(getContext(), sourceData, this));
        if (sourceData != null && viewBinding != null) {
            if (!TextUtils.isEmpty(sourceData.getLabel())) {
                viewBinding.itemTitle.setText(sourceData.getLabel());
            }
            if (!TextUtils.isEmpty(sourceData.getElementId())) {
                setTag(sourceData.getElementId());
            }
            if (adapter != null) {
                // A limit of 0 disables the count check in AddAnnexAdapter.onClickAdd.
                adapter.setMaxCount(sourceData.getFileLimit());
            }
            if (!TextUtils.isEmpty(sourceData.getDefaultValue())) {
                // The default value is parsed as a JSON array of UploadFileBean; an empty array
                // adds nothing, and malformed JSON makes Gson throw out of setData.
                Type type = new TypeToken<List<UploadFileBean>>() {}.getType();
                List<UploadFileBean> list = new Gson().fromJson(sourceData.getDefaultValue(), type);
                if (list != null && list.size() > 0) {
                    adapter.addAll(list);
                }
            }
            // Only a value of 1 counts as required, here and in checkIsRequired.
            if (sourceData.getIsRequired() == 1) {
                viewBinding.redStar.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public ComponentBean getData() {
        return sourceData;
    }

    @Override
    public String checkIsRequired() {
        // Returns an error message (the label followed by a must-not-be-empty text) only when the
        // field is editable, visible, required and holds no files; null means the check passed, so
        // a hidden or read-only field always passes.
        if (isEditable && getVisibility() == VISIBLE && sourceData != null && sourceData.getIsRequired() == 1) {
            if (adapter != null && adapter.getAnnexValue().size() == 0) {
                return sourceData.getLabel() + "不能为空";
            }
        }
        return null;
    }

    @Override
    public void setOnChangedListener(OnChangedListener listener) {
    }

    @Override
    public String getComponentName() {
        if (sourceData != null) {
            return sourceData.getComponentName();
        }
        return null;
    }

    @Override
    public ComponentResult getResultValue() {
        // Expects setData to have stored a non-null bean, since sourceData is read here without a
        // check.
        ComponentResult result = new ComponentResult();
        result.setField(sourceData.getField());
        result.setElementId(sourceData.getElementId());
        result.setLabel(sourceData.getLabel());
        result.setComponentName(sourceData.getComponentName());
        // The value is the adapter's list serialized by Gson, so one file gives a one-element JSON
        // array; with no files it is the literal "[]", never an empty string.
        if (adapter != null && adapter.getValue().size() > 0) {
            result.setValue(new Gson().toJson(adapter.getValue()));
        } else {
            result.setValue("[]");
        }
        return result;
    }

    @Override
    public void setIsEditable(boolean isEditable) {
        this.isEditable = isEditable;
        if (adapter != null) {
            // Editable shows the add button and hides the empty hint; read-only does the reverse,
            // and the adapter hides each row's delete button.
            if (isEditable) {
                viewBinding.ivAdd.setVisibility(VISIBLE);
                viewBinding.tvEmpty.setVisibility(GONE);
            } else {
                viewBinding.ivAdd.setVisibility(GONE);
                viewBinding.tvEmpty.setVisibility(VISIBLE);
            }
            adapter.setIsEditable(isEditable);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 上传文件，并用服务端返回的信息更新本地路径相同的附件
     */
    private void uploadFileServer(String realPath) {
        // Empty paths and files that no longer exist are skipped without showing loading or
        // sending a request.
        if (TextUtils.isEmpty(realPath)) {
            return;
        }
        File file = new File(realPath);
        if (!file.exists()) {
            return;
        }
        if (listener != null) {
            listener.showPageLoading();
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The whole file goes in a single form part named files, carrying the file's own name.
        RequestBody fileBody = MultipartBody.create(file, MediaType.parse("multipart/form-data"));
        builder.addFormDataPart("files", file.getName(), fileBody);
        new HttpManager.Builder().url("common/attachment")
                .multipartBody(builder.build().parts())
                .build().multipart(new OnResultListener<BaseResultBean<JsonObject>>() {
                    @Override
                    public void onSuccess(@Nullable BaseResultBean<JsonObject> data) {
                        super.onSuccess(data);
                        if (data != null) {
                            // Only code 20000 is handled as success; any other code shows the
                            // server message as a toast.
                            if (data.getCode() == 20000) {
                                UploadFileBean bean = getUploadBeanWith(data.getData());
                                if (bean != null) {
                                    // Matches the upload to its row by the local path the file was
                                    // copied to; only the first row with that path is updated, and
                                    // its preview url is set to the same url as the download url.
                                    for (UploadFileBean item : adapter.getValue()) {
                                        if (TextUtils.equals(item.getLocalPath(), realPath)) {
                                            item.setFileSize(bean.getFileSize());
                                            item.setUrl(bean.getUrl());
                                            item.setPreviewUrl(bean.getUrl());
                                            item.setName(bean.getName());
                                            item.setFileType(bean.getFileType());
                                            break;
                                        }
                                    }
                                }
                            } else {
                                ToastUtils.showShort(data.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        // The row added before the upload stays in the list with its local path
                        // and no url.
                        ToastUtils.showShort(message);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Hides the loading shown before the request was sent.
                        if (listener != null) {
                            listener.hidePageLoading();
                        }
                    }
                });
    }

    private UploadFileBean getUploadBeanWith(JsonObject data) {
        // Builds a bean from the upload response by reading name, ext into fileType, url and size;
        // a missing key leaves that field unset, and size is formatted with the kb unit by
        // LowCodeUtils.
        if (data == null) {
            return null;
        }
        UploadFileBean bean = new UploadFileBean();
        if (data.has("name")) {
            bean.setName(data.get("name").getAsString());
        }
        if (data.has("ext")) {
            bean.setFileType(data.get("ext").getAsString());
        }
        if (data.has("url")) {
            bean.setUrl(data.get("url").getAsString());
        }

        if (data.has("size")) {
            bean.setFileSize(LowCodeUtils.fomatFileSize(data.get("size").getAsDouble(), "kb"));
        }
        return bean;
    }

    /**
     * Optional; without it, uploads run with no page loading indicator.
     */
    public void bindLoadingChangeListener(OnLoadingChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The host must call this from its own onActivityResult, otherwise picked files never
        // reach the adapter and no row is added.
        if (onResult != null) {
            onResult.onResult(requestCode, resultCode, data);
        }
    }


    public interface OnActivityResult {
        void onResult(int requestCode, int resultCode, Intent data);
    }
}
