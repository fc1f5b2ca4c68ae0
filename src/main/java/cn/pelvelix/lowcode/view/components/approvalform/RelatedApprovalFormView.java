/*
 * A low-code form component that lets a user attach related approval records and submit them as a
 * field value. It inflates a titled list layout and drives an ApprovalFormAdapter. Call
 * setIsEditable before setData, because setData copies isEdit into the adapter and uses it to
 * choose between deduplicating rows and showing the empty placeholder. The host supplies an
 * activity launcher and intents through bindLauncher. The add button then launches a picker with
 * the current selection as JSON, and onActivityResult merges the returned items, skipping
 * flowPathIds that are already listed. setData loads full records for the default value's ids over
 * HTTP, and getResultValue writes flowPathId and title back out as JSON.
 */
package cn.pelvelix.lowcode.view.components.approvalform;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelvelix.comeasy.bean.ApprovalList;
import cn.pelvelix.comeasy.bean.ApprovalListResult;
import cn.pelvelix.comeasy.bean.ComponentBean;
import cn.pelvelix.comeasy.bean.ComponentResult;
import cn.pelvelix.comeasy.utils.LowCodeUtils;
import cn.pelvelix.lowcode.databinding.ViewEngineAddAnnexBinding;
import cn.pelvelix.lowcode.interfaces.EngineActivityResult;
import cn.pelvelix.lowcode.interfaces.EngineResultListener;
import cn.pelvelix.lowcode.interfaces.OnChangedListener;

import com.pelvelix.net.HttpManager;
import com.pelvelix.net.bean.BaseResultBean;
import com.pelvelix.net.callback.OnResultListener;
import com.pelvelix.utils.ScreenUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RelatedApprovalFormView extends RelativeLayout implements EngineResultListener, EngineActivityResult {

    private ViewEngineAddAnnexBinding approvalFormBindding;

    private ApprovalFormAdapter formAdapter;

    private ComponentBean sourceData;

    private boolean isEdit;

    /**
     * One launcher serves both the picker launch and the record viewer launch. Both remain inert
     * until bindLauncher sets it.
     */
    private ActivityResultLauncher requestDataLauncher;

    private Intent jumpIntent;

    /**
     * 查看审批
     */
    private Intent watchApprovalIntent;

    /**
     * 父容器传过来的公司id，用于查询审批单列表
     */
    private String currentCompanyId;

    public RelatedApprovalFormView(Context context) {
        super(context);
        initView(context);
    }

    public RelatedApprovalFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RelatedApprovalFormView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public RelatedApprovalFormView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {

        // The guard keeps repeated calls from inflating the layout twice. With a null context,
        // nothing is built and the adapter stays null.
        if (approvalFormBindding == null && context != null) {

            approvalFormBindding = ViewEngineAddAnnexBinding.inflate(LayoutInflater.from(context));

            // Gives each instance a distinct id, which the add button sends to the picker as the
            // widgetId extra.
            setId(generateViewId());

            this.addView(approvalFormBindding.getRoot());

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);

            layoutManager.setOrientation(RecyclerView.VERTICAL);

            approvalFormBindding.annexList.setLayoutManager(layoutManager);

            formAdapter = new ApprovalFormAdapter(context, new ArrayList<>());

            approvalFormBindding.annexList.setAdapter(formAdapter);

            approvalFormBindding.ivAdd.setOnClickListener(v -> {

                // Does nothing until bindLauncher has supplied a launcher.
                if (!ScreenUtil.isValidClick() || requestDataLauncher == null) {
                    return;
                }

                if (jumpIntent != null) {

                    // The same intent object is reused on every click, so extras from an earlier
                    // launch persist. That is why flowIdList and selectedList are removed when
                    // there is nothing to send.
                    jumpIntent.putExtra("widgetId", getId());

                    jumpIntent.putExtra("select", true);

                    if (sourceData != null && sourceData.getAssociationIdList() != null && sourceData.getAssociationIdList().size() > 0) {

                        // Sends the component's association ids only when that list is non-empty.
                        jumpIntent.putStringArrayListExtra("flowIdList", (ArrayList<String>) sourceData.getAssociationIdList());

                    } else if (jumpIntent.hasExtra("flowIdList")) {
                        jumpIntent.removeExtra("flowIdList");
                    }

                    if (formAdapter.getData() != null && formAdapter.getData().size() > 0) {

                        // Sends the current rows to the picker as a JSON array of the full
                        // records.
                        jumpIntent.putExtra("selectedList", new Gson().toJson(formAdapter.getData()));

                    } else {
                        jumpIntent.removeExtra("selectedList");
                    }

                    if (!TextUtils.isEmpty(currentCompanyId)) {
                        jumpIntent.putExtra("companyId", currentCompanyId);

                    }

                    requestDataLauncher.launch(jumpIntent);
                }
            });

            formAdapter.setOnItemClickListener((data, position) -> {

                if (data != null && data instanceof ApprovalListResult) {

                    ApprovalListResult approvalListResult = (ApprovalListResult) data;

                    // Opens the viewer only for a positive flowPathId. The id goes under "fkey"
                    // inside a Bundle, which is attached as the "key" extra.
                    if (approvalListResult.getFlowPathId() > 0 && watchApprovalIntent != null && requestDataLauncher != null) {

                        Bundle bundle = new Bundle();

                        bundle.putInt("fkey", approvalListResult.getFlowPathId());

                        watchApprovalIntent.putExtra("key", bundle);

                        requestDataLauncher.launch(watchApprovalIntent);
                    }
                }
            });
        }
    }

    @Override
    public void setData(ComponentBean componentBean) {

        // Returns early without storing the bean if the view was never inflated.
        if (componentBean == null || approvalFormBindding == null) {
            return;
        }

        sourceData = componentBean;

        if (formAdapter != null) {
            // Carries over the edit mode set earlier through setIsEditable.
            formAdapter.setEditable(isEdit);
        }

        //设置宽高和padding
        LinearLayout.LayoutParams params = LowCodeUtils.setLayoutParamsAndPadding(getContext(), sourceData, this);

        this.setLayoutParams(params);

        // The red star marks the field as required only when isRequired is exactly 1.
        if (sourceData.getIsRequired() == 1) {
            approvalFormBindding.redStar.setVisibility(VISIBLE);
        } else {
            approvalFormBindding.redStar.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(sourceData.getLabel())) {
            approvalFormBindding.itemTitle.setText(sourceData.getLabel());
        }

        // Only shows the bottom line and never hides it, so a view that has shown it keeps it.
        if (sourceData.getBorderBottom() > 0) {
            approvalFormBindding.bottomLine.setVisibility(VISIBLE);
        }

        // The default value is a JSON array of ApprovalListResult. Only each item's flowPathId is
        // used here, and the full records are fetched from the server.
        if (!TextUtils.isEmpty(sourceData.getDefaultValue())) {

            List<Integer> approvalIdList = new ArrayList<>();

            Type type = new TypeToken<List<ApprovalListResult>>() {
            }.getType();

            List<ApprovalListResult> approvalList = new Gson().fromJson(sourceData.getDefaultValue(), type);

            for (int i = 0; i < approvalList.size(); i++) {
                approvalIdList.add(approvalList.get(i).getFlowPathId());
            }

            if (!approvalIdList.isEmpty()) {
                // POSTs the collected ids as flowPathIdList to approval/approvalList. The call is
                // skipped when the array holds no items.
                HttpManager.Builder httpManager = new HttpManager.Builder()
                        .url("approval/approvalList")
                        .param("flowPathIdList", approvalIdList);


                httpManager.build().post(new OnResultListener<BaseResultBean<ApprovalList>>() {
                    @Override
                    public void onSuccess(BaseResultBean<ApprovalList> data) {
                        super.onSuccess(data);

                        if (data != null && data.getData() != null && data.getData().getDataList() != null) {

                            // In edit mode the server list is used as returned. Otherwise, only
                            // the first record for each flowPathId is kept, so ids [7, 7, 9]
                            // become [7, 9].
                            if (isEdit) {
                                // The adapter's setData ignores an empty list, so an empty
                                // response leaves the current rows as they were.
                                formAdapter.setData(data.getData().getDataList());
                            } else {
                                List<ApprovalListResult> approvalListList = new ArrayList<>();

                                List<Integer> idList = new ArrayList<>();

                                for (int i = 0; i < data.getData().getDataList().size(); i++) {
                                    ApprovalListResult approvalListResult = data.getData().getDataList().get(i);

                                    if (!idList.contains(approvalListResult.getFlowPathId())) {
                                        idList.add(approvalListResult.getFlowPathId());
                                        approvalListList.add(approvalListResult);
                                    }
                                }

                                formAdapter.setData(approvalListList);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
            }
        }

        //非编辑状态，无默认值，显示空白占位符
        if (!isEdit && TextUtils.isEmpty(sourceData.getDefaultValue())) {
            approvalFormBindding.tvEmpty.setVisibility(VISIBLE);
        } else {
            approvalFormBindding.tvEmpty.setVisibility(GONE);
        }
    }

    @Override
    public ComponentBean getData() {
        return sourceData;
    }

    @Override
    public void setIsEditable(boolean isEdit) {

        this.isEdit = isEdit;

        // The add button appears only when editing. The adapter's delete icons follow the same
        // flag.
        if (isEdit && approvalFormBindding != null) {
            approvalFormBindding.ivAdd.setVisibility(VISIBLE);
        } else {
            approvalFormBindding.ivAdd.setVisibility(GONE);
        }

        if (formAdapter != null) {
            formAdapter.setEditable(this.isEdit);
        }

    }

    @Override
    public void setOnChangedListener(OnChangedListener onChangedListener) {

    }

    @Override
    public String checkIsRequired() {

        // Fails only when the field is editable, visible, required and has no rows. The message is
        // the label followed by "不能为空", and null means the check passed.
        if (isEdit
                && getVisibility() == VISIBLE
                && sourceData != null
                && sourceData.getIsRequired() == 1
                && approvalFormBindding != null
                && (formAdapter.getData() == null
                || formAdapter.getData().size() == 0)) {

            return sourceData.getLabel() + "不能为空";
        }

        return null;
    }

    @Override
    public String getComponentName() {

        if (sourceData != null) {
            return sourceData.getComponentName();
        }

        return null;
    }

    /**
     * Builds the submitted value from the current rows, not from the default value.
     */
    @Override
    public ComponentResult getResultValue() {

        ComponentResult result = new ComponentResult();

        result.setComponentName(sourceData.getComponentName());

        result.setLabel(sourceData.getLabel());

        result.setElementId(sourceData.getElementId());

        result.setField(sourceData.getField());

        if (formAdapter.getData() != null && formAdapter.getData().size() > 0) {

            List<ApprovalListResult> approvalList = new ArrayList<>();

            for (int i = 0; i < formAdapter.getData().size(); i++) {

                // A fresh object per row means only flowPathId and title are copied over from each
                // record before serialisation.
                ApprovalListResult itemResult = new ApprovalListResult();

                itemResult.setFlowPathId(formAdapter.getData().get(i).getFlowPathId());

                itemResult.setTitle(formAdapter.getData().get(i).getTitle());

                approvalList.add(itemResult);
            }

            result.setValue(new Gson().toJson(approvalList));

        } else {
            // With no rows, the value is an empty string rather than an empty JSON array.
            result.setValue("");
        }

        return result;
    }

    /**
     * Must be called before the add button or a row tap can launch anything.
     */
    public void bindLauncher(ActivityResultLauncher requestDataLauncher, Intent jumpIntent, Intent watchApprovalIntent, String currentCompanyId) {

        this.requestDataLauncher = requestDataLauncher;

        this.jumpIntent = jumpIntent;

        this.watchApprovalIntent = watchApprovalIntent;

        this.currentCompanyId = currentCompanyId;
    }

    @Override
    public void onActivityResult(Intent intent) {
        // Only intents that carry a "result" extra are handled, and all others are ignored.
        if (intent.hasExtra("result")) {

            String resultData = intent.getStringExtra("result");

            try {
                Type type = new TypeToken<List<ApprovalListResult>>() {
                }.getType();

                List<ApprovalListResult> selectDataList = new Gson().fromJson(resultData, type);

                // An empty or null selection from the picker clears every row.
                if (selectDataList != null && selectDataList.size() > 0) {

                    List<ApprovalListResult> newSelectList = null;

                    if (formAdapter.getData() != null) {

                        // Merges the picker's selection into the rows. Each returned item is kept
                        // unless its flowPathId is already listed, so existing [3, 5] plus
                        // returned [5, 8] appends only 8, giving [3, 5, 8].
                        for (ApprovalListResult selectedItem : selectDataList) {

                            boolean result = true;

                            for (ApprovalListResult editItem : formAdapter.getData()) {

                                if (selectedItem.getFlowPathId() == editItem.getFlowPathId()) {
                                    result = false;
                                }
                            }

                            if (newSelectList == null) {
                                newSelectList = new ArrayList<>();
                            }

                            if (result)
                                newSelectList.add(selectedItem);

                        }

                    } else {
                        newSelectList = new ArrayList<>();

                        newSelectList.addAll(selectDataList);
                    }

                    // If every returned item was already listed, newSelectList is empty and
                    // addItems leaves the rows unchanged.
                    formAdapter.addItems(newSelectList);

                } else {
                    formAdapter.clean();
                }
            } catch (Exception e) {

            }
        }
    }
}
