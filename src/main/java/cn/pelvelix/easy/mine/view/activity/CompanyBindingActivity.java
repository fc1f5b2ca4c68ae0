/*
 * Binds the user to a company. The screen collects a company name, which can be prefilled from the
 * routed companyName, plus a real name and at least one uploaded document. A file picked through
 * FileSelectUtil comes back in onActivityResult, is copied into the external cache on an IO thread
 * and is then handed to the presenter's uploadImage. Each uploaded URL returned through
 * uploadImageSuccess is placed before a trailing "+" entry in the grid list. Submit checks the
 * fields and passes both names and the list to bindCompany, and addCommit closes the screen once
 * the request is sent.
 */
package cn.pelvelix.easy.mine.view.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.pelvelix.comeasy.utils.FileSelectUtil;
import cn.pelvelix.comeasy.utils.PictureSelectUtils;
import cn.pelvelix.comeasy.view.base.BaseEmptyActivity;
import cn.pelvelix.easy.mine.R;
import cn.pelvelix.easy.mine.databinding.ActivityBindCompanyBinding;
import cn.pelvelix.easy.mine.net.mvp.contract.CompanyBindingContract;
import cn.pelvelix.easy.mine.net.mvp.presenter.CompanyBindingPresenter;
import cn.pelvelix.easy.mine.view.adapter.CompanyDataPhotoAdapter;
import cn.pelvelix.material.widget.CustomDialog;
import cn.pelvelix.material.widget.toast.ToastUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.pelvelix.net.bean.BaseResultBean;
import com.pelvelix.picloader.selector.entity.LocalMedia;
import com.pelvelix.picloader.selector.interfaces.OnResultCallbackListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class CompanyBindingActivity extends BaseEmptyActivity<CompanyBindingPresenter, ActivityBindCompanyBinding>
        implements CompanyBindingContract.View {
    private CompanyDataPhotoAdapter dataPhotoAdapter;
    /**
     * Holds the uploaded URLs in upload order, with the "+" entry kept as the last element.
     */
    private final List<String> imageEntityList = new ArrayList<>();
    /**
     * Counts the uploaded entries, which is also the index where "+" currently sits.
     */
    private int count;
    /**
     * Set by the select-dialog callback, and read only for request code 12.
     */
    private Uri cameraUri;
    /**
     * Byte total of the most recent copy, reset to 0 at the start of each copyFile.
     */
    private long fileSize;

    /**
     * Stays -1 until the select dialog reports a request code, and onActivityResult ignores every
     * result while it is -1.
     */
    private Integer currentRequest = -1;
    @Autowired
    String companyName;

    @Override
    protected ActivityBindCompanyBinding getViewBinding() {
        return ActivityBindCompanyBinding.inflate(getLayoutInflater());
    }

    @Override
    protected CompanyBindingPresenter createPresenter() {
        return new CompanyBindingPresenter();
    }

    @Override
    protected String getActivityTitle() {
        return "绑定企业";
    }

    @Override
    public void initView() {
        super.initView();
        // 设置界面为明亮模式
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        if (viewBinding == null) {
            return;
        }
        // Prefills the company name only when the injected value is non-empty, so the field's hint
        // stays for a missing or empty extra.
        if (companyName != null && !companyName.isEmpty()) {
            viewBinding.etCompanyName.setText(companyName);
        }
        dataPhotoAdapter = new CompanyDataPhotoAdapter(this);
        // Three-column grid with vertical scrolling turned off, so the list does not scroll within
        // its own bounds.
        viewBinding.rvPhotoList.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        viewBinding.rvPhotoList.setAdapter(dataPhotoAdapter);
        // Seeds the "+" entry while count stays 0, so the first upload swaps into index 0.
        imageEntityList.add("+");
        dataPhotoAdapter.updateItems(imageEntityList);
    }

    @Override
    public void initListener() {
        super.initListener();
        viewBinding.ivColse.setOnClickListener(this);
        viewBinding.tipCloseIv.setOnClickListener(this);
        viewBinding.downloadTv.setOnClickListener(this);
        viewBinding.templateSampleTv.setOnClickListener(this);
        viewBinding.btSubmit.setOnClickListener(this);
        // A click on any grid item, not only "+", opens the file select dialog.
        dataPhotoAdapter.setItemClick((position, item) -> {
            addFile();
        });
        // Removes by position and decrements count so that count keeps pointing at the "+" entry,
        // e.g. [a, b, "+"] with count 2 becomes [b, "+"] with count 1 after deleting position 0.
        dataPhotoAdapter.setDeleteItemListener((position, item) -> {
            imageEntityList.remove(position);
            count--;
            dataPhotoAdapter.updateItems(imageEntityList);
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_colse) {
            viewBinding.rlCompanyHintContainer.setVisibility(View.GONE);
        } else if (v.getId() == R.id.bt_submit) {
            // The checks run in order (company name, then real name, then documents), and the
            // first failure shows its toast and stops the submit.
            if (TextUtils.isEmpty(viewBinding.etCompanyName.getText().toString())) {
                ToastUtils.showShort("请填写公司名称");
                return;
            }
            if (TextUtils.isEmpty(viewBinding.etRealName.getText().toString())) {
                ToastUtils.showShort("请填写姓名");
                return;
            }
            // A size of 1 or less means only "+" is present and nothing has been uploaded.
            if (imageEntityList.size() <= 1) {
                ToastUtils.showShort("请上传营业执照及授权委托材料");
                return;
            }
            // The list is passed as it stands, with the "+" entry still at its end.
            mPresenter.bindCompany(viewBinding.etRealName.getText().toString(),
                    viewBinding.etCompanyName.getText().toString(), imageEntityList);
        } else if (v.getId() == R.id.tip_close_iv) {
            viewBinding.topTipRl.setVisibility(View.GONE);
        } else if (v.getId() == R.id.template_sample_tv) {
            showPhotoDialog();
        } else if (v.getId() == R.id.download_tv) {
            mPresenter.getStaticFile(this);
        }
    }

    /**
     * 上传成功通知
     *
     * @param url 图片url
     */
    @Override
    public void uploadImageSuccess(String url) {
        //上传成功
        imageEntityList.add(url);
        //刷新图片列表时，"添加"按钮保持在最后的位置
        Collections.swap(imageEntityList, count, imageEntityList.size() - 1);
        count++;
        dataPhotoAdapter.updateItems(imageEntityList);
    }

    /**
     * 网络连接错误
     */
    @Override
    public void onConnectError(String msg) {
        super.onConnectError(msg);
        ToastUtils.showShort(msg);
    }

    @Override
    public void addCommit(BaseResultBean bean) {
        if (viewBinding == null) {
            return;
        }
        ToastUtils.showShort("已发送，等待管理员审核...");
        finish();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        hideLoading();
        if (TextUtils.isEmpty(msg)) {
            viewBinding.rlCompanyHintContainer.setVisibility(View.GONE);
        } else {
            viewBinding.rlCompanyHintContainer.setVisibility(View.VISIBLE);
            viewBinding.tvCommitHint.setText(msg);
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores results that arrive before a choice in addFile's dialog has set currentRequest.
        if (currentRequest == -1) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            // The switch uses the requestCode delivered by the system, not the stored
            // currentRequest.
            switch (requestCode) {
                case 11:
                case 13:
                    //处理选中的文件
                    if (data != null && data.getData() != null) {
                        // Request codes 11 and 13 take the URI from the result intent and copy it
                        // under the name that getFileNameByUri finds.
                        copyFile(data.getData(), getFileNameByUri(this, data.getData()));
                    }
                    break;
                case 12:
                    // Request code 12 ignores the intent and reads the URI stored by the dialog
                    // callback.
                    if (cameraUri != null) {
                        //处理拍照的照片
                        copyFile(cameraUri, getFileNameByUri(this, cameraUri));
                    }
                    break;
            }
        }
    }

    private void choicePhotoWrapper() {
        if (viewBinding == null) {
            return;
        }
        PictureSelectUtils.getInstance().selectMultiplePics(this, 1,true,false
                , null, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        //选择图片后回调，上传第一张
                        if (result != null && result.size() > 0) {
                            // Only the first selected item is uploaded, using its real file path.
                            mPresenter.uploadImage(result.get(0).getRealPath());
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void showPhotoDialog() {
        CustomDialog dialog = new CustomDialog.Builder(this).
                setView(R.layout.layout_dialog_company_photo)
                .create();
        dialog.show();
    }

    private void addFile() {
        // The callback only records the request code and URI that the dialog reports, and
        // onActivityResult reads both later.
        FileSelectUtil.INSTANCE.showSelectDialog(this, -1, new Function2<Integer, Uri, Unit>() {
            @Override
            public Unit invoke(Integer integer, Uri uri) {
                currentRequest = integer;
                cameraUri = uri;
                return null;
            }
        });
    }

    private void copyFile(Uri uri, String name) {
        // The copy runs on an IO thread, and the resulting path is uploaded from the main thread
        // in the subscriber.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
                    try {
                        InputStream inputStream;
                        fileSize = 0;
                        ContentResolver resolver = getContentResolver();
                        inputStream = resolver.openInputStream(uri);
                        // Files are copied into a "bindCompany" folder under the external cache,
                        // which is created when missing, and an existing file with the same name
                        // is overwritten.
                        File dir = new File(getExternalCacheDir().getAbsolutePath() + File.separator + "bindCompany");
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        // If the resolver returns no stream, nothing is emitted, so there is no
                        // upload and no toast.
                        if (inputStream != null) {
                            File file = new File(dir.getAbsolutePath() + File.separator + name);
                            FileOutputStream outputStream = new FileOutputStream(file);
                            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
                            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(outputStream);
                            // Copies in 1 KB chunks and stops when read returns -1, e.g. a
                            // 2500-byte file is read as 1024, 1024 and 452 bytes, leaving fileSize
                            // at 2500.
                            byte[] buf = new byte[1024];
                            int len = bufferedInputStream.read(buf);
                            while (len > 0) {
                                bufferedOutputStream.write(buf, 0, len);
                                fileSize += len;
                                bufferedOutputStream.flush();
                                len = bufferedInputStream.read(buf);
                            }
                            bufferedOutputStream.close();
                            outputStream.close();
                            emitter.onNext(file.getAbsolutePath());
                        }
                    } catch (Exception e) {
                        // Any failure while opening or copying shows this toast and emits nothing,
                        // so no upload starts.
                        ToastUtils.showShort("无法打开这个文件");
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    //上传服务器
                    mPresenter.uploadImage(s);
                });
    }

    /**
     * 通过URI 查找文件名
     *
     * @param context context
     * @param uri     URI
     * @return 文件名
     */
    private String getFileNameByUri(Context context, Uri uri) {
        // Falls back to the current time in milliseconds when the query gives no cursor, no rows,
        // or no usable display name.
        String fileName = String.valueOf(System.currentTimeMillis());
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            // getColumnIndexOrThrow throws IllegalArgumentException if the provider has no
            // DISPLAY_NAME column, and that exception reaches onActivityResult.
            String displayName = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
            if (displayName != null) {
                // getName drops any directory parts, e.g. "docs/license.pdf" becomes
                // "license.pdf". Rejecting an empty name, "." and ".." keeps the copy inside the
                // bindCompany folder.
                displayName = new File(displayName).getName();
                if (!displayName.isEmpty() && !".".equals(displayName) && !"..".equals(displayName)) {
                    fileName = displayName;
                }
            }
            cursor.close();
        }
        return fileName;
    }
}
