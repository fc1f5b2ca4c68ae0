/*
 * Displays a form component that lists approval steps, each with approvers and cc recipients, in a
 * RecyclerView backed by ApprovalProcessAdapter. setData must come first, because it creates the
 * adapter; until then updateStepInfo and setComponentData do nothing. Both of those methods load
 * steps into the adapter, then show a warning dialog if a step needs approvers but has none.
 * Before validating or packaging the result, checkIsRequired and getResultValue copy the
 * selections from the on-screen item views back into the step objects.
 */
package cn.pelvelix.lowcode.view.components.levelapproval;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.pelvelix.comeasy.bean.ComponentBean;
import cn.pelvelix.comeasy.bean.ComponentResult;
import cn.pelvelix.comeasy.bean.ObjectStepInfo;
import cn.pelvelix.comeasy.bean.SelectColleaguesBean;
import cn.pelvelix.comeasy.bean.StepInfoExtraContent;
import cn.pelvelix.comeasy.utils.LowCodeUtils;
import cn.pelvelix.lowcode.R;
import cn.pelvelix.lowcode.databinding.ViewApprovalProcessControlBinding;
import cn.pelvelix.lowcode.interfaces.EngineResultListener;
import cn.pelvelix.lowcode.interfaces.OnBindLauncherListener;
import cn.pelvelix.lowcode.interfaces.OnChangedListener;
import cn.pelvelix.lowcode.view.components.levelapproval.adapter.ApprovalProcessAdapter;
import cn.pelvelix.lowcode.view.components.levelapproval.widget.ApprovalProcessView;
import cn.pelvelix.material.widget.CustomDialog;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * @FileName: ApprovalControlView
 * @Function: 层级审批
 */
public class ApprovalControlView extends RelativeLayout implements EngineResultListener, OnBindLauncherListener {

    /**
     * Created once in initView; the null checks elsewhere stop work before inflation.
     */
    private ViewApprovalProcessControlBinding binding;
    private ComponentBean sourceData;
    /**
     * Stored by bindLauncher and handed out through getLauncher and getLauncherIntent; because
     * this view is passed to the adapter as its OnBindLauncherListener, the item rows can reach
     * both values.
     */
    private ActivityResultLauncher requestDataLauncher;
    private Intent jumpIntent = null;
    /**
     * Defaults to true; it is applied to the adapter when the adapter is created and again on each
     * setIsEditable call.
     */
    private boolean isEditable = true;
    private ApprovalProcessAdapter processAdapter;
    private CustomDialog dialog;
    private OnChangedListener changeListener;
    private OnBindLauncherListener launcherListener;

    public ApprovalControlView(@NonNull Context context) {
        super(context);
        initView();
    }

    public ApprovalControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ApprovalControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public ApprovalControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        // Returns early once the binding exists, so the layout is inflated and added to this view
        // only once.
        if (binding != null) return;

        binding = ViewApprovalProcessControlBinding.inflate(LayoutInflater.from(getContext()));
        addView(binding.getRoot());
        launcherListener = this;
    }

    @Override
    public void setData(ComponentBean sourceData) {
        this.sourceData = sourceData;
        // The bean is stored even when null, so getData returns whatever was last passed in.
        if (this.sourceData == null || binding == null) return;
        setLayoutParams(LowCodeUtils.setLayoutParamsAndPadding(getContext(), this.sourceData, this));
        initAdapter();
        // Only an isRequired value of exactly 1 shows the red star.
        binding.redStar.setVisibility(this.sourceData.getIsRequired() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public ComponentBean getData() {
        return this.sourceData;
    }

    private void initAdapter() {
        // The adapter is built only once; later setData calls reuse it and keep its current items.
        if (binding != null && processAdapter == null) {
            processAdapter = new ApprovalProcessAdapter(getContext(), launcherListener);
            processAdapter.setShowEmptyView(false);
            processAdapter.setIsEditable(isEditable);
            binding.processList.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.processList.setAdapter(processAdapter);
        }
    }

    /**
     * 更新步骤信息
     *
     * @param list
     */
    public void updateStepInfo(List<ObjectStepInfo> list) {
        // A null list counts as empty, so an adapter holding 3 steps sees a size mismatch (0 vs 3)
        // and is cleared.
        if (list == null) list = new ArrayList<>();
        if (processAdapter == null || processAdapter.getList() == null)
            return;
        // A change in size alone is enough to replace the items.
        if (processAdapter.getList().size() != list.size()) {
            processAdapter.updateItems(list);
            //检查默认是否有不能提交的
            checkShowEmptyUserDialog(list);
        } else {
            // With equal sizes, the items are replaced only when some current id is missing from
            // the new list. For example, current ids [1,2,3] with new ids [3,1,2] leave the items
            // and any approvers picked for them untouched, while new ids [1,2,4] replace them. The
            // check runs only from the current list to the new one.
            boolean containsAll = true;
            for (ObjectStepInfo into : processAdapter.getList()) {
                boolean contains = false;
                for (ObjectStepInfo out : list) {
                    if (into.getId() == out.getId()) {
                        contains = true;
                        break;
                    }
                }
                if (!contains) {
                    containsAll = false;
                    break;
                }
            }
            if (!containsAll) {
                processAdapter.updateItems(list);
                //检查默认是否有不能提交的
                checkShowEmptyUserDialog(list);
            }
        }
    }

    public void setComponentData(List<ObjectStepInfo> list, int formVersion) {
        // Unlike updateStepInfo, this always replaces the adapter contents, but it does nothing
        // while the adapter is not yet created.
        if (list == null) list = new ArrayList<>();
        //如果提交时是自由的
        if (sourceData != null) {
            // Copies the component's freedom setting onto every incoming step before display.
            for (ObjectStepInfo info : list) {
                info.setFreedom(sourceData.getFreedom());
            }
        }
        if (processAdapter != null) {
            // Clears the adapter's own list in place, then appends the new steps.
            if (processAdapter.getList() != null && processAdapter.getList().size() > 0)
                processAdapter.getList().clear();
            processAdapter.addItems(list);
            //检查默认是否有不能提交的
            checkShowEmptyUserDialog(list);
        }
    }

    /**
     * Parses each step's extraContent JSON; a step without one uses a default content built from
     * fixed values.
     */
    private void checkShowEmptyUserDialog(List<ObjectStepInfo> list) {
        for (ObjectStepInfo info : list) {
            StepInfoExtraContent content;
            if (info.getExtraContent() != null)
                content = new Gson().fromJson(info.getExtraContent()
                        .toString(), StepInfoExtraContent.class);
            else
                content = new StepInfoExtraContent(0, 1, new JsonObject(), new JsonObject(), 1, "", "", "", new ArrayList<>(),-1);
            // Approver-set types 0, 1 and 3 are exempt. Any other type warns only when the step
            // has no approvers and emptySkp is 0. For example, type 2 with no approvers and
            // emptySkp 0 shows the dialog, while emptySkp 1 skips that step. The loop stops at the
            // first match, so the dialog opens at most once per call.
            if (content.getApproverSetType() != 0 && content.getApproverSetType() != 1 && content.getApproverSetType() != 3)
                if ((info.getNotification() == null || info.getNotification().isEmpty()) && content.getEmptySkp() == 0) {
                    showEmptyUserDialog();
                    break;
                }
        }
    }

    private void showEmptyUserDialog() {
        // The dialog is built lazily and reused; both buttons only dismiss it.
        if (dialog == null) {
            dialog = new CustomDialog.Builder(getContext())
                    .setDrawTop(ContextCompat.getDrawable(getContext(), R.mipmap.yellow_cicle_mark))
                    .setTitle("当前提示")
                    .setMessage("很抱歉，审批人为空，不允许提交审批")
                    .setPositiveButton("确定", (di, which) -> di.dismiss())
                    .setNegativeButton("取消", (di, which) -> di.dismiss())
                    .setButtonDefaultTextColor(R.color.color_666666)
                    .setButtonTextColor(CustomDialog.Builder.TextColorType.LEFT, R.color.color_06cbad)
                    .create();
        }
        // Skipping show() while the dialog is already visible stops repeated checks from stacking
        // it.
        if (!dialog.isShowing())
            dialog.show();
    }

    @Override
    public String checkIsRequired() {
        // Validation runs only when the view is editable, visible, marked required (value 1) and
        // has an adapter; otherwise the method returns null, which counts as passing.
        if (isEditable && getVisibility() == View.VISIBLE && sourceData != null && sourceData.getIsRequired() == 1 && processAdapter != null) {
            // Syncs the current on-screen selections into the steps before checking them.
            List<ObjectStepInfo> list = getStepList();
            for (ObjectStepInfo vo : list) {
                StepInfoExtraContent content;
                if (vo.getExtraContent() != null) {
                    content = new Gson().fromJson(vo.getExtraContent().toString(), StepInfoExtraContent.class);
                } else {
                    content = new StepInfoExtraContent(0, 1, new JsonObject(), new JsonObject(), 1, "", "", "", new ArrayList<>(),-1);
                }
                // Unlike the dialog check, this ignores the approver-set type: any step with
                // emptySkp 0 and no approvers fails. The message uses the step title, or the
                // default label when the title is null.
                if (content.getEmptySkp() == 0) {
                    if (vo.getNotification() == null || vo.getNotification().isEmpty())
                        return (vo.getTitle() == null ? "审批人" : vo.getTitle()) + "不能为空";
                }
            }
        }
        // Null means no required-field error.
        return null;
    }

    /**
     * Writes approver and cc lists from the attached item views back into the adapter's own step
     * objects, then returns that same list. findViewByPosition gives null for positions without an
     * attached view, so those steps keep their stored lists.
     */
    private List<ObjectStepInfo> getStepList() {
        List<ObjectStepInfo> list = processAdapter.getList();
        for (int i = 0; i < list.size(); i++) {
            View view = binding.processList.getLayoutManager().findViewByPosition(i);
            if (view instanceof ViewGroup) {
                ViewGroup layout = (ViewGroup) view;
                if (layout.getChildCount() > 0) {
                    // The row's first child is expected to be the approver row; the type check
                    // keeps a cc row from overwriting the approver list.
                    View approvalView = layout.getChildAt(0);
                    if (approvalView != null && approvalView instanceof ApprovalProcessView) {
                        ApprovalProcessView processView = (ApprovalProcessView) approvalView;
                        // 0: approver list
                        if (processView.getType() == 0)
                            list.get(i).setNotification(processView.getList());
                    }
                }
            }
            if (view instanceof ViewGroup) {
                ViewGroup layout = (ViewGroup) view;
                if (layout.getChildCount() > 1) {
                    // The second child is expected to be the cc row, which holds type 1.
                    View approvalView = layout.getChildAt(1);
                    if (approvalView != null && approvalView instanceof ApprovalProcessView) {
                        ApprovalProcessView processView = (ApprovalProcessView) approvalView;
                        // 1: cc list
                        if (processView.getType() == 1)
                            list.get(i).setCcNotification(processView.getList());
                    }
                }
            }
        }
        return list;
    }

    @Override
    public ComponentResult getResultValue() {
        // Requires setData to have received a non-null bean, since sourceData is read without a
        // check. The steps travel in freeStepInfo, and the plain value is left as an empty string.
        ComponentResult result = new ComponentResult();
        result.setFreeStepInfo(getStepList());
        result.setComponentName(sourceData.getComponentName());
        result.setElementId(sourceData.getElementId());
        result.setLabel(sourceData.getLabel());
        result.setValue("");
        result.setField(sourceData.getField());
        return result;
    }

    @Override
    public void setOnChangedListener(OnChangedListener listener) {
        this.changeListener = listener;
    }

    public void bindLauncher(ActivityResultLauncher launcher, Intent intent) {
        this.requestDataLauncher = launcher;
        this.jumpIntent = intent;
    }

    @Override
    public void setIsEditable(boolean isEditable) {
        // The flag is kept so that an adapter created later by setData also picks it up.
        this.isEditable = isEditable;
        if (processAdapter != null) processAdapter.setIsEditable(isEditable);
    }

    @Override
    public String getComponentName() {
        return sourceData != null ? sourceData.getComponentName() : null;
    }

    @Override
    public ActivityResultLauncher getLauncher() {
        return requestDataLauncher;
    }

    @Override
    public Intent getLauncherIntent() {
        return jumpIntent;
    }

    public void onApprovalConnectResult(String componentId, List<SelectColleaguesBean> userList) {
        // Depends on setData having created the adapter.
        processAdapter.onApprovalConnectResult(componentId, userList);
    }
}
