/*
 * Builds a vertical approval form from a low-code template and decides which branch of the
 * approval flow applies to the values entered. setData reads the current user from stored user
 * info and resets the view. It then chooses the page, copies saved values into component defaults,
 * and builds one child view per component through generateComponent, using the permission worked
 * out by getUserPermission. The view registers itself as each child's OnChangedListener:
 * afterChanged recomputes exp4j formulas and refreshes detail views, while onDataChange rebuilds
 * the step path with getConditionStepInfo and passes it to the approval control view.
 * getSubmitData walks the view tree to validate the form and collect results. The bind methods
 * must run before setData, because component views receive the launcher and intents only when they
 * are created.
 */
package cn.pelvelix.lowcode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import cn.pelvelix.comeasy.bean.ApprovalDetailsBean;
import cn.pelvelix.comeasy.bean.ApprovalUserBean;
import cn.pelvelix.comeasy.bean.ChildCompanyInfo;
import cn.pelvelix.comeasy.bean.ComponentBean;
import cn.pelvelix.comeasy.bean.ComponentResult;
import cn.pelvelix.comeasy.bean.ObjectStepInfo;
import cn.pelvelix.comeasy.bean.PageBean;
import cn.pelvelix.comeasy.bean.SelectColleaguesBean;
import cn.pelvelix.comeasy.bean.StepInfoExtraContent;
import cn.pelvelix.comeasy.constant.ComponentEnum;
import cn.pelvelix.comeasy.interfaces.OnLoadingChangeListener;
import cn.pelvelix.comeasy.utils.LowCodeUtils;
import cn.pelvelix.comeasy.utils.UserInfoUtil;
import cn.pelvelix.lowcode.bean.SelectUserRangeBean;
import cn.pelvelix.lowcode.databinding.ViewApproveTopTitleBinding;
import cn.pelvelix.lowcode.interfaces.EngineResultListener;
import cn.pelvelix.lowcode.interfaces.LowCodeEngine;
import cn.pelvelix.lowcode.interfaces.OnCalculationListener;
import cn.pelvelix.lowcode.interfaces.OnChangedListener;
import cn.pelvelix.lowcode.test.SelfViewEngine;
import cn.pelvelix.lowcode.test.TestTopViewInterface;
import cn.pelvelix.lowcode.view.components.amount.ChineseAmountView;
import cn.pelvelix.lowcode.view.components.approvalform.RelatedApprovalFormView;
import cn.pelvelix.lowcode.view.components.equation.CalculatedView;
import cn.pelvelix.lowcode.view.components.input.EngineInputAreaView;
import cn.pelvelix.lowcode.view.components.input.EngineInputView;
import cn.pelvelix.lowcode.view.components.introduce.IntroduceView;
import cn.pelvelix.lowcode.view.components.levelapproval.ApprovalControlView;
import cn.pelvelix.lowcode.view.components.officesupplies.OfficeSuppliesView;
import cn.pelvelix.lowcode.view.components.select.EngineSelectView;
import cn.pelvelix.lowcode.view.components.select.SelectColleaguesView;
import cn.pelvelix.lowcode.view.components.upload.EngineAnnexView;
import cn.pelvelix.material.widget.toast.ToastUtils;

import com.pelvelix.utils.ScreenUtil;
import com.pelvelix.utils.SharedPreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Children call back into this view through OnChangedListener. That is how a value edit triggers
 * formula recalculation, and in the conditional channels a re-evaluation of the approval path.
 */
public class LowCodeView extends LinearLayout implements OnChangedListener {
    private Context mContext;
    private LowCodeEngine engine;
    private List<ComponentBean> componentList;
    private PageBean page;
    /**
     * Approval status copied from the source. getUserPermission uses it to find the current step,
     * and when it is nonzero every "edit" permission is downgraded to "read".
     */
    private int status;
    private int isConditionApprove;
    /**
     * Working list of flow steps. Every assignment builds a new ArrayList, so the clear in
     * cleanRoot never empties the source's own list. In the conditional channels it holds only the
     * path chosen by the conditions.
     */
    private List<ObjectStepInfo> stepInfo;
    /**
     * Result callbacks of upload views, keyed by each upload view's id. onActivityResult compares
     * the incoming request code to these keys.
     */
    private HashMap<Integer, EngineAnnexView.OnActivityResult> selectPics;

    /**
     * The last AUDIT view that generateComponent built. It receives updated step lists and
     * approver selections, and onDataChange uses it without a null check.
     */
    private ApprovalControlView approvalView;
    /**
     * One launcher shared by the approver, associated-approval and colleague selector views. It is
     * handed to each view when that view is created.
     */
    private ActivityResultLauncher requestDataLauncher;
    private Intent selectApproverIntent;
    private Intent selectColleaguesIntent, selectDepartmentIntent;
    private Intent associatedApprovalIntent,watchApprovalIntent;
    private String currentCompanyId;

    /**
     * Current user's id, parsed from the "userId" entry of the stored user info. It stays empty
     * until parsing succeeds.
     */
    private String mUserId = "";
    /**
     * Departments of the current user, read from "departmentIdList". Initiator conditions of type
     * "<=" use them to test department membership.
     */
    private List<String> mDepartmentIds = new ArrayList<>();
    /**
     * Root of the organisation tree that user and department conditions walk. setData puts a
     * placeholder with an empty id and an empty child list here when none is given.
     */
    private ChildCompanyInfo companyInfo;
    private boolean isEditable = true;
    /**
     * Freedom flag from the source. It is passed to the audit component, and when it is 0 the
     * AUDIT component's value is also collected into hideResults.
     */
    private int freedom = 0;
    /**
     * Rebuilt by each getConditionStepInfo call. Keys are the step ids of condition nodes that
     * were evaluated; nodes not reached on the chosen path have no entry.
     */
    public HashMap<String, Boolean> conditionMap = new HashMap<>();//条件对应的结果
    private ApprovalDetailsBean sourceData;
    /**
     * Null until a validation walk meets its first result-bearing view. A failed validation sets
     * it back to null, so it is recreated on the next walk.
     */
    List<ComponentResult> results = null;
    /**
     * Values of hidden components. getSubmitData appends them after the visible results so they
     * are submitted although no view holds them.
     */
    List<ComponentResult> hideResults = new ArrayList<>();
    /**
     * Filled by dealOperation and left null when the template has no formula component. cleanRoot
     * resets it for each rebuild.
     */
    private HashMap<String, List<String>> formulaMap;//计算公式控件id对应的公式
    /**
     * Detail views, kept so afterChanged can ask them to refresh before and after formulas run.
     */
    private List<View> cacheDetailViews;
    /**
     * Set by getUserStepInfo when the permission came from a step whose status differs from the
     * current status. getUserPermission resets it before each lookup and reads it right after,
     * which makes it downgrade "edit" to "read".
     */
    private boolean isUpStep;
    private OnLoadingChangeListener listener;

    public LowCodeView(Context context) {
        super(context);
        initView(context);
    }

    public LowCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LowCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public LowCodeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Builds a read-out form directly from a component list. It parses the user id, selects the
     * page and copies the step list, then adds only visible component views. It registers no
     * change listener, engine or formula map, and it does not call initView.
     */
    public LowCodeView(Context context, List<ComponentBean> componentList, boolean isEditable, ApprovalDetailsBean source) {
        super(context);
        sourceData = source;
        String sourceUserInfo = SharedPreferencesUtils.getInstance().getUserInfo();
        if (sourceUserInfo != null && !sourceUserInfo.isEmpty()) {
            try {
                JSONObject userInfo = new JSONObject(sourceUserInfo);
                if (userInfo.has("userId")) {
                    mUserId = userInfo.getString("userId");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Log.d("test", "用户信息解析异常");
            }
        }
        // Clears children and cached state before anything new is built, so a reused view never
        // shows stale rows.
        cleanRoot();
        // The template is preferred. Otherwise a page is assembled from the title and tempInfo.
        // cleanRoot does not reset page, so when neither is present the previous page value stays.
        if (source.getTemplate() != null) {
            page = source.getTemplate();
        } else if (source.getTempInfo() != null) {
            PageBean temp = new PageBean();
            temp.setTitle(source.getTitle());
            temp.setTempInfo(source.getTempInfo());
            page = temp;
        }
        status = source.getStatus();
        isConditionApprove = source.getIsConditionApprove();
        // Without a page nothing else is set up, and the view stays empty after cleanRoot.
        if (page == null) {
            return;
        }
        // The list is copied so that later clearing or reassignment does not touch the source's
        // list. A null or empty source list becomes an empty list.
        if (source.getStepInfoList() != null && source.getStepInfoList().size() > 0) {
            stepInfo = new ArrayList<>(source.getStepInfoList());
        }
        if (stepInfo == null) {
            stepInfo = new ArrayList<>();
        }
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOrientation(LinearLayout.VERTICAL);
        this.isEditable = isEditable;
        if (componentList != null && componentList.size() > 0) {
            for (int i = 0; i < componentList.size(); i++) {
                ComponentBean component = componentList.get(i);
                // isShow 0 marks a hidden component. Its default value is still collected so it
                // can be submitted.
                if (component.getIsShow() == 0 ) {
                    ComponentResult result = new ComponentResult();
                    result.setField(component.getField());
                    result.setElementId(component.getElementId());
                    result.setLabel(component.getLabel());
                    result.setComponentName(component.getComponentName());
                    result.setValue(component.getDefaultValue());
                    hideResults.add(result);
                }
                // Each component is built in its own try block, so one failing component only
                // drops that view and the loop continues with the next.
                try {
                    View view = generateComponent(component);
                    if (view != null && component.getIsShow() != 0) {
                        view.setTag(component.getElementId());
                        addView(view);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Shared setup for the framework constructors: it stores the context and makes the layout full
     * size, vertical and tinted with the approve background colour.
     */
    private void initView(Context context) {
        mContext = context;
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundColor(context.getResources().getColor(R.color.common_approve_bg));
        setOrientation(LinearLayout.VERTICAL);
    }

    public void bindLoadingChangeListener(OnLoadingChangeListener sourceListener) {
        this.listener = sourceListener;
    }

    public boolean isEditable() {
        return isEditable;
    }

    /**
     * Main entry point that rebuilds the whole form. The source must not be null because its
     * template is read directly. When isEditable is true, getUserPermission also expects the
     * source's extraContent to hold "permissionSetInfo". The last argument decides whether the
     * page title bar is added.
     */
    public void setData(ApprovalDetailsBean source, SelfViewEngine engine, boolean isEditable, ChildCompanyInfo companyInfo, boolean isShow) {
        this.isEditable = isEditable;
        sourceData = source;
        // Supplies an empty company node, so later code that reads companyInfo's id and children
        // has an object to work with.
        if (companyInfo == null) {
            companyInfo = new ChildCompanyInfo();
            companyInfo.setId("");
            companyInfo.setChildren(new ArrayList<>());
        }
        this.companyInfo = companyInfo;
        String sourceUserInfo = SharedPreferencesUtils.getInstance().getUserInfo();
        if (sourceUserInfo != null && !sourceUserInfo.isEmpty()) {
            try {
                JSONObject userInfo = new JSONObject(sourceUserInfo);
                if (userInfo.has("userId")) {
                    mUserId = userInfo.getString("userId");
                }
                // The department list is read as a string and parsed by Gson into a list of ids.
                // If parsing fails, the earlier value of mDepartmentIds is kept and only a log
                // line is written.
                if (userInfo.has("departmentIdList")) {
                    try {
                        Type type = new TypeToken<List<String>>() {
                        }.getType();
                        Gson gson = new Gson();
                        mDepartmentIds = gson.fromJson(userInfo.getString("departmentIdList"), type);
                    } catch (Exception e) {
                        Log.d("test", "======用户部门解析异常========");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Log.d("test", "用户信息解析异常");
            }
        }
        // The reset happens before the page check. A source without a page therefore leaves an
        // empty view rather than the old form.
        cleanRoot();
        if (source.getTemplate() != null) {
            page = source.getTemplate();
        } else if (source.getTempInfo() != null) {
            PageBean temp = new PageBean();
            temp.setTitle(source.getTitle());
            temp.setTempInfo(source.getTempInfo());
            page = temp;
        }
        status = source.getStatus();
        isConditionApprove = source.getIsConditionApprove();
        if (page == null) {
            return;
        }
        // The engine, freedom and component list are only updated once a page exists. With no
        // page, setData returns before these assignments.
        this.engine = engine;
        freedom = source.getFreedom();
        componentList = page.getComponents();
        //用已填写的数据覆盖控件默认值
        if(source != null && componentList != null && source.getTempShowData() != null && source.getTempShowData().size() > 0){
            Gson gson = new Gson();
            List<ComponentResult> result = new ArrayList<>();
            for (int i = 0; i < source.getTempShowData().size(); i++) {
                // A calculationValue stored as a JSON array is replaced in place with its JSON
                // text, so the entry can be read as a single text property. For example [1,2]
                // becomes "[1,2]". This changes the source's tempShowData object.
                if(source.getTempShowData().get(i) != null && source.getTempShowData().get(i).getAsJsonObject().has("calculationValue") && source.getTempShowData().get(i).getAsJsonObject().get("calculationValue").isJsonArray()){
                    String arrayString = source.getTempShowData().get(i).getAsJsonObject().getAsJsonArray("calculationValue").toString();
                    source.getTempShowData().get(i).getAsJsonObject().addProperty("calculationValue", arrayString);
                }
                result.add(gson.fromJson(source.getTempShowData().get(i).toString(), ComponentResult.class));
            }
            if(result.size() > 0){
                // Matching is by elementId, and only the first component that matches is updated
                // because of the break. Saved entries with no matching component are ignored.
                for (ComponentResult item: result) {
                    for (ComponentBean items : componentList) {
                        if(TextUtils.equals(item.getElementId(),  items.getElementId())){
                            // A multi-select stores its value as a JSON array string such as
                            // ["a","b"], which is parsed into a list of choices. If parsing fails,
                            // the component gets an empty list.
                            if(TextUtils.equals(items.getComponentName(), ComponentEnum.SELECT.getType()) && items.isMultiple()){
                                List<String> selectSource = new ArrayList<>();
                                Log.i("testview", "select.multiple.source:" + new Gson().toJson(item));
                                try{
                                     selectSource = new Gson().fromJson(item.getValue(), new TypeToken<List<String>>() {}.getType());
                                }catch (Exception e){

                                }
                                items.setMultiSelectValue(selectSource);
                            }else if(TextUtils.equals(ComponentEnum.DETAILS.getType(), items.getComponentName())){//明细
                                items.setDefaultValue(item.getValue());
                                item.setCalculationValue(items.getCalculationValue());
                            } else {
                                items.setDefaultValue(item.getValue());
                            }
                            break;
                        }
                    }
                }
            }
        }

        // The step list must exist before the views are built, because generateComponent passes it
        // to the audit view and getUserPermission searches it.
        stepInfo = sourceData.getStepInfoList() != null ? new ArrayList<>(sourceData.getStepInfoList()) : new ArrayList<>();
        // Views are added before the conditional path is evaluated below, because judgeCondition
        // reads the current values from these child views.
        addChildView(isShow);
        if (source.getStepInfoList() != null && source.getStepInfoList().size() > 0) {
            // For these four channel ids, an editable form has its path recomputed from the
            // conditions. Read-only forms and other channels keep the full step list from the
            // source.
            if (this.sourceData.getAppChannelId().equals("fdc2f513-1a35-cb85-8a7b-db559b105077")
                    || this.sourceData.getAppChannelId().equals("4da0308d-bfde-c4e2-c2b3-9221c124c3d5")
                    || this.sourceData.getAppChannelId().equals("ade207af-5795-da4a-3ebb-3a9932014c55")
                    || this.sourceData.getAppChannelId().equals("e0fa41e9-6a81-4a2c-5394-9ff7d8c889a1")) {
                if(isEditable){
                    stepInfo = getConditionStepInfo();
                } else {
                    stepInfo = new ArrayList<>(sourceData.getStepInfoList());
                }
            } else {
                stepInfo = new ArrayList<>(sourceData.getStepInfoList());
            }
            // Gives the audit view the final step list, which may differ from the one it received
            // while it was being built.
            if (approvalView != null) {
                approvalView.updateStepInfo(stepInfo);
            }
        }
        // Runs the change pipeline once with an empty field name. This refreshes every cached
        // detail view. A formula is recomputed only if one of its terms equals the passed field
        // name.
        afterChanged("", 0);
    }

    /**
     * Finds the steps whose srcId is "start" and walks the flow from them with findStepInfo,
     * evaluating conditions along the way. startInfo is reused across iterations, so a step
     * without extraContent is read using the previous step's parsed values. When no start step is
     * found, all steps are returned unchanged.
     */
    private List<ObjectStepInfo> getConditionStepInfo() {
        ArrayList<ObjectStepInfo> items = new ArrayList<>();
        conditionMap = new HashMap<>();
        List<String> startIds = new ArrayList<>();
        StepInfoExtraContent startInfo = new StepInfoExtraContent(0, 1, new JsonObject(),
                new JsonObject(), 1, "", "",
                "", new ArrayList<>(), -1);
        for (ObjectStepInfo item : sourceData.getStepInfoList()) {
            if (item.getExtraContent() != null) {
                startInfo = new Gson().fromJson(item.getExtraContent().toString(), StepInfoExtraContent.class);
            }
            if (startInfo.getSrcId() != null && startInfo.getSrcId().equals("start")) {
                startIds.add(startInfo.getStepId());
            }
        }
        if (startIds.size() > 0) {
            findStepInfo(items, startIds);
        } else {//兼容其他没有条件的流程
            if (sourceData != null && sourceData.getStepInfoList() != null && sourceData.getStepInfoList().size() > 0) {
                items.addAll(sourceData.getStepInfoList());
            }
        }
        return items;
    }

    /**
     * Gathers every step whose stepId is in startIds and orders them by ascending weight, then
     * follows exactly one of them. A condition node (type 3) is followed into its dstId only when
     * judgeCondition returns true; otherwise the next by weight is tried. The first non-condition
     * node is added to items and followed. If every condition fails, the path ends there. Each
     * step of the path adds one recursion level, which assumes the dstId links contain no cycle.
     */
    private void findStepInfo(ArrayList<ObjectStepInfo> items, List<String> startIds) {
        if (startIds == null || startIds.isEmpty()) {
            return;
        }
        StepInfoExtraContent info;
        List<ObjectStepInfo> ids = new ArrayList<>();
        for (String id : startIds) {
            for (ObjectStepInfo item : sourceData.getStepInfoList()) {
                if (item.getExtraContent() != null) {
                    info = new Gson().fromJson(item.getExtraContent().toString(), StepInfoExtraContent.class);
                } else {
                    info = new StepInfoExtraContent(0, 1, new JsonObject(),
                            new JsonObject(), 1, "", "",
                            "", new ArrayList<>(), -1);
                }
                if (info.getStepId().equals(id)) {
                    // Insertion keeps ids sorted by weight. With weights [1,3], an item of weight
                    // 2 is inserted at position 1, giving [1,2,3]. An item of equal weight 3 finds
                    // no greater weight, so it goes after the existing 3 and ties keep arrival
                    // order.
                    if (ids.size() == 0) {
                        ids.add(item);
                    } else {
                        int position = -1;
                        for (int i = 0; i < ids.size(); i++) {
                            if (ids.get(i).getWeight() > item.getWeight()) {
                                position = i;
                                break;
                            }
                        }
                        if (position >= 0) {
                            ids.add(position, item);
                        } else {
                            ids.add(item);
                        }
                    }
                }
            }
        }
        for (ObjectStepInfo objectStepInfo : ids) {
            StepInfoExtraContent currentInfo;
            if (objectStepInfo.getExtraContent() != null) {
                currentInfo = new Gson().fromJson(objectStepInfo.getExtraContent().toString(), StepInfoExtraContent.class);
            } else {
                currentInfo = new StepInfoExtraContent(0, 1, new JsonObject(),
                        new JsonObject(), 1, "", "",
                        "", new ArrayList<>(), -1);
            }
            // A condition node's result is recorded even when false. A true result descends and
            // the break stops the lower-priority siblings from being tried.
            if (currentInfo.getType() == 3) {//条件
                boolean conditionResult = judgeCondition(objectStepInfo);
                Log.d("test", "========条件结果=====" + conditionResult + "=====" + objectStepInfo.getTitle() + "===weight===" + objectStepInfo.getWeight());
                conditionMap.put(currentInfo.getStepId(), conditionResult);
                if (conditionResult) {
                    findStepInfo(items, currentInfo.getDstId());
                    break;
                }
            } else {
                // Non-condition nodes become part of the path, and the break means only the
                // lightest such node of this level is followed.
                items.add(objectStepInfo);
                findStepInfo(items, currentInfo.getDstId());
                break;
            }
        }
    }

    /**
     * Each JsonObject in the conditions list is one alternative, and the first alternative that
     * passes makes the result true. Inside an alternative, the initiator check and every field key
     * must all pass. A step with no conditions counts as unconditional and returns true.
     */
    private boolean judgeCondition(ObjectStepInfo source) {
        if (source.getConditions() == null || source.getConditions().size() == 0) {//表示无条件
            return true;
        }
        for (JsonObject item : source.getConditions()) {
            boolean isRight = true;
            boolean isInitiateRight = true;
            // The initiator range is stored as a JSON string. Only type "<=" is checked: the
            // current user passes if any of their departments, the company id or the user id
            // appears in the range. Any other type leaves the initiator check passing.
            if (item.has("initiate")) {//判断申请人权限
                JsonObject initiate = item.get("initiate").getAsJsonObject();
                if (initiate.has("value") && initiate.has("type")) {
                    String value = initiate.get("value").getAsString();
                    String type = initiate.get("type").getAsString();
                    SelectUserRangeBean userRangeBean = new Gson().fromJson(value, SelectUserRangeBean.class);
                    switch (type) {
                        case "<=":
                            boolean isDepartment = false;
                            for (String id : mDepartmentIds) {
                                if (userRangeBean.getDepartmentId() != null && userRangeBean.getDepartmentId().contains(id)) {
                                    isDepartment = true;
                                    break;
                                }
                            }
                            boolean isCompany = userRangeBean.getCompanyId() != null && userRangeBean.getCompanyId().contains(companyInfo.getId());
                            boolean isUser = userRangeBean.getUserId() != null && userRangeBean.getUserId().contains(mUserId);
                            if (isDepartment || isCompany || isUser) {
                                Log.d("test", "====申请人条件符合=====");
                            } else {
                                isInitiateRight = false;
                            }
                            break;
                    }
                }
            }
            // Each key other than "initiate" names a form field. The loop looks for a top-level
            // child whose field matches and tests it. A key that no child matches fails the whole
            // alternative. When the form has no children, every field key is skipped, so only the
            // initiator check decides.
            keyLoop:
            for (String key : item.keySet()) {//判断表单或明细控件控制
                if (key.equals("initiate") || getChildCount() <= 0) {
                    continue;
                }
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    // The approval control view is left out of the search because it is not a form
                    // field.
                    if (child instanceof EngineResultListener && !(child instanceof ApprovalControlView)) {
                        EngineResultListener target = (EngineResultListener) child;
                        ComponentResult result = null;
                        boolean isEmpty = false;
                        // A detail component holds rows of subcomponents. For the matching
                        // subcomponent, the values of every view with that element id are summed
                        // across rows. For example, rows of 10 and 2.5 give "12.5". An empty row
                        // marks the value empty, and non-numeric text is skipped.
                        if (TextUtils.equals(target.getComponentName(), ComponentEnum.DETAILS.getType())) {
                            if (target.getData() != null && target.getData().getSubcomponent() != null && target.getData().getSubcomponent().size() > 0) {
                                double sum = 0;
                                List<View> childViews = new ArrayList<>();
                                for (int j = 0; j < target.getData().getSubcomponent().size(); j++) {
                                    if (TextUtils.equals(key, target.getData().getSubcomponent().get(j).getField())) {
                                        result = new ComponentResult();
                                        result.setField(target.getData().getSubcomponent().get(j).getField());
                                        result.setElementId(target.getData().getSubcomponent().get(j).getElementId());
                                        result.setTitle(target.getData().getSubcomponent().get(j).getTitle());
                                        result.setLabel(target.getData().getSubcomponent().get(j).getLabel());
                                        result.setComponentName(target.getData().getSubcomponent().get(j).getComponentName());
                                        LowCodeUtils.findParentViewWith(target.getData().getSubcomponent().get(j).getElementId(), child, childViews);
                                    }
                                }
                                if (childViews.size() > 0) {
                                    for (View view : childViews) {
                                        if (view instanceof EngineResultListener) {
                                            EngineResultListener temp = (EngineResultListener) view;
                                            if (!TextUtils.isEmpty(temp.getResultValue().getValue())) {
                                                if (LowCodeUtils.isNumber(temp.getResultValue().getValue())) {
                                                    sum = (sum + Double.valueOf(temp.getResultValue().getValue()));
                                                }
                                            } else {
                                                isEmpty = true;
                                                break;
                                            }
                                        }
                                    }
                                    result.setValue(sum + "");
                                }
                            }
                        } else {
                            // For a plain field, an empty value is never compared. If no other
                            // child supplies the key, it ends up as not found and the alternative
                            // fails.
                            if (TextUtils.isEmpty(target.getResultValue().getValue())) {
                                isEmpty = true;
                            }
                            result = target.getResultValue();
                        }
                        // The comparison runs only on the child whose field equals the key. Other
                        // children fall through so the search continues.
                        if (!isEmpty && result != null && TextUtils.equals(result.getField(), key)) {
                            JsonObject condition = item.get(key).getAsJsonObject();
                            switch (result.getComponentName()) {
                                // Numeric fields are compared as floats after quotes are removed
                                // from the condition value. For example "\"100\"" becomes 100, and
                                // a current value of 150 passes ">". A non-numeric current value
                                // fails. A condition value that cannot be parsed is only logged,
                                // and an unknown operator leaves the alternative passing.
                                case "input":
                                case "equation":
                                case "amount":
                                    if (condition.has("value") && condition.has("type")) {
                                        String value = condition.get("value").getAsString();
                                        if (value.contains("\"")) {
                                            value = value.replace("\"", "");
                                        }
                                        String type = condition.get("type").getAsString();
                                        if (!TextUtils.isEmpty(result.getValue()) && LowCodeUtils.isNumber(result.getValue())) {
                                            try {
                                                float currentValue = Float.parseFloat(result.getValue());
                                                float sourceValue = Float.parseFloat(value);
                                                switch (type) {
                                                    case ">":
                                                        if (currentValue <= sourceValue) {
                                                            isRight = false;
                                                        } else {
                                                            Log.d("test", "====当前条件符合，看下一个key=====" + result.getLabel());
                                                        }
                                                        break;
                                                    case "<":
                                                        if (currentValue >= sourceValue) {
                                                            isRight = false;
                                                        } else {
                                                            Log.d("test", "====当前条件符合，看下一个key=====" + result.getLabel());
                                                        }
                                                        break;
                                                    case "=":
                                                        if (currentValue == sourceValue) {
                                                            Log.d("test", "====当前条件符合，看下一个key=====" + result.getLabel());
                                                        } else {
                                                            isRight = false;
                                                        }
                                                        break;
                                                    case ">=":
                                                        if (currentValue >= sourceValue) {
                                                            Log.d("test", "====当前条件符合，看下一个key=====" + result.getLabel());
                                                        } else {
                                                            isRight = false;
                                                        }
                                                        break;
                                                    case "<=":
                                                        if (currentValue <= sourceValue) {
                                                            Log.d("test", "====当前条件符合，看下一个key=====" + result.getLabel());
                                                        } else {
                                                            isRight = false;
                                                        }
                                                        break;
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                Log.d("test", "===数值解析异常======" + e.getMessage());
                                            }
                                        } else {
                                            isRight = false;
                                        }
                                    }
                                    break;
                                // For a multi-select, both the current value and the condition
                                // value are JSON arrays. "<=" passes on any shared choice, and
                                // "===" needs the same size with every current choice present. For
                                // example, current ["a"] against ["a","b"] passes "<=" but fails
                                // "===". A parse error is logged and leaves the result unchanged.
                                case "select":
                                    if (condition.has("value") && condition.has("type")) {
                                        String value = condition.get("value").getAsString();
                                        String type = condition.get("type").getAsString();
                                        if (result.isMultiple()) {//多选
                                            try {
                                                Log.d("test", "===多选值==" + result.getValue() + "===条件值===" + value + "===" + result.getLabel());
                                                Type listType = new TypeToken<List<String>>() {
                                                }.getType();
                                                Gson gson = new Gson();
                                                List<String> currentValue = gson.fromJson(result.getValue(), listType);
                                                if (currentValue == null) {
                                                    currentValue = new ArrayList<>();
                                                }
                                                List<String> sourceValue = gson.fromJson(value, listType);
                                                switch (type) {
                                                    case "<=": {
                                                        boolean isDetail = false;
                                                        for (String item1 : currentValue) {
                                                            if (sourceValue.contains(item1)) {
                                                                isDetail = true;
                                                                break;
                                                            }
                                                        }
                                                        if (isDetail) {
                                                            Log.d("test", "====当前条件符合，看下一个key=====" + result.getLabel());
                                                        } else {
                                                            isRight = false;
                                                        }
                                                    }
                                                    ;
                                                    break;
                                                    case "===":
                                                        if (currentValue.size() == sourceValue.size()) {
                                                            boolean isEqual = true;
                                                            for (String item1 : currentValue) {
                                                                if (!sourceValue.contains(item1)) {
                                                                    isEqual = false;
                                                                    break;
                                                                }
                                                            }
                                                            if (isEqual) {
                                                                Log.d("test", "====当前条件符合，看下一个key=====" + result.getLabel());
                                                            } else {
                                                                isRight = false;
                                                            }
                                                        } else {
                                                            isRight = false;
                                                        }
                                                        break;
                                                }
                                            } catch (Exception e) {
                                                Log.d("test", "====多选解析异常===========" + e.getMessage());
                                            }
                                        } else {
                                            // For a single select, the test is a plain substring
                                            // check of the current value against the condition's
                                            // raw text. For example, "a" passes against
                                            // "[\"a\",\"b\"]". A null or empty current value
                                            // fails.
                                            Log.d("test", "===单选值==" + result.getValue() + "===条件值===" + value + "===" + result.getLabel());
                                            if (result.getValue() == null) {
                                                result.setValue("");
                                            }
                                            if (!result.getValue().isEmpty()) {
                                                if (value.contains(result.getValue())) {
                                                    Log.d("test", "====当前条件符合，看下一个key=====" + result.getLabel());
                                                } else {
                                                    isRight = false;
                                                }
                                            } else {
                                                isRight = false;
                                            }
                                        }
                                    }
                                    break;
                                // User fields store a JSON list of selected colleagues, and only
                                // their ids are compared. The condition range is expanded by
                                // getConditionUserIds into every user under the chosen company and
                                // departments plus the listed users. Multi-select uses "<=" for
                                // overlap and "===" for equality, as for selects.
                                case "user":
                                    if (condition.has("value") && condition.has("type")) {
                                        String value = condition.get("value").getAsString();
                                        String type = condition.get("type").getAsString();
                                        if (result.isMultiple()) {//多选
                                            try {
                                                Log.d("test", "===多选值==" + result.getValue() + "===条件值===" + value + "===" + result.getLabel());
                                                Type listType = new TypeToken<List<SelectColleaguesBean>>() {
                                                }.getType();
                                                Gson gson = new Gson();
                                                List<SelectColleaguesBean> currentValue = gson.fromJson(result.getValue(), listType);
                                                if (currentValue == null) {
                                                    currentValue = new ArrayList<>();
                                                }
                                                List<String> ids = new ArrayList<>();
                                                for (SelectColleaguesBean item1 : currentValue) {
                                                    ids.add(item1.getId());
                                                }
                                                SelectUserRangeBean rangeBean = gson.fromJson(value, SelectUserRangeBean.class);
                                                List<String> sourceValue = getConditionUserIds(rangeBean);
                                                switch (type) {
                                                    case "<=": {
                                                        boolean isDetail = false;
                                                        for (String item1 : ids) {
                                                            if (sourceValue.contains(item1)) {
                                                                isDetail = true;
                                                                break;
                                                            }
                                                        }
                                                        if (isDetail) {
                                                            Log.d("test", "====当前条件符合，看下一个key=====" + result.getLabel());
                                                        } else {
                                                            isRight = false;
                                                        }
                                                        break;
                                                    }
                                                    case "===":
                                                        if (ids.size() == sourceValue.size()) {
                                                            boolean isEqual = true;
                                                            for (String item1 : ids) {
                                                                if (!sourceValue.contains(item1)) {
                                                                    isEqual = false;
                                                                    break;
                                                                }
                                                            }
                                                            if (isEqual) {
                                                                Log.d("test", "====当前条件符合，看下一个key=====" + result.getLabel());
                                                            } else {
                                                                isRight = false;
                                                            }
                                                        } else {
                                                            isRight = false;
                                                        }
                                                        break;
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                Log.d("test", "====多选人员解析异常===========" + e.getMessage());
                                            }
                                        } else {
                                            // A single user field passes when any of its selected
                                            // ids lies in the expanded range, whatever the
                                            // condition type.
                                            Log.d("test", "===单选值==" + result.getValue() + "===条件值===" + value + "===" + result.getLabel());
                                            try {
                                                Type listType = new TypeToken<List<SelectColleaguesBean>>() {
                                                }.getType();
                                                Gson gson = new Gson();
                                                List<SelectColleaguesBean> currentValue = gson.fromJson(result.getValue(), listType);
                                                List<String> ids = new ArrayList<>();
                                                if (currentValue == null) {
                                                    currentValue = new ArrayList<>();
                                                }
                                                for (SelectColleaguesBean item1 : currentValue) {
                                                    ids.add(item1.getId());
                                                }
                                                SelectUserRangeBean rangeBean = gson.fromJson(value, SelectUserRangeBean.class);
                                                List<String> sourceValue = getConditionUserIds(rangeBean);
                                                boolean isDetail = false;
                                                for (String item1 : ids) {
                                                    if (sourceValue.contains(item1)) {
                                                        isDetail = true;
                                                        break;
                                                    }
                                                }
                                                if (isDetail) {
                                                    Log.d("test", "====当前条件符合，看下一个key=====" + result.getLabel());
                                                } else {
                                                    isRight = false;
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                Log.d("test", "====单选人员解析异常===========" + e.getMessage());
                                            }
                                        }
                                    }
                                    break;
                                // Department fields follow the same pattern as user fields, but
                                // the range is expanded through getConditionDepartmentIds. That
                                // method narrows the range for "===", so a single department only
                                // equals the departments listed directly in the range.
                                case "department":
                                    if (condition.has("value") && condition.has("type")) {
                                        String value = condition.get("value").getAsString();
                                        String type = condition.get("type").getAsString();
                                        if (result.isMultiple()) {//多选
                                            try {
                                                Log.d("test", "===多选值==" + result.getValue() + "===条件值===" + value + "===" + result.getLabel());
                                                Type listType = new TypeToken<List<SelectColleaguesBean>>() {
                                                }.getType();
                                                Gson gson = new Gson();
                                                List<SelectColleaguesBean> currentValue = gson.fromJson(result.getValue(), listType);
                                                if (currentValue == null) {
                                                    currentValue = new ArrayList<>();
                                                }
                                                List<String> ids = new ArrayList<>();
                                                for (SelectColleaguesBean item1 : currentValue) {
                                                    ids.add(item1.getId());
                                                }
                                                SelectUserRangeBean rangeBean = gson.fromJson(value, SelectUserRangeBean.class);
                                                List<String> sourceValue = getConditionDepartmentIds(rangeBean, type);
                                                switch (type) {
                                                    case "<=": {
                                                        boolean isDetail = false;
                                                        for (String item1 : ids) {
                                                            if (sourceValue.contains(item1)) {
                                                                isDetail = true;
                                                                break;
                                                            }
                                                        }
                                                        if (isDetail) {
                                                            Log.d("test", "====当前条件符合，看下一个key=====" + result.getLabel());
                                                        } else {
                                                            isRight = false;
                                                        }
                                                        break;
                                                    }
                                                    case "===":
                                                        if (ids.size() == sourceValue.size()) {
                                                            boolean isEqual = true;
                                                            for (String item1 : ids) {
                                                                if (!sourceValue.contains(item1)) {
                                                                    isEqual = false;
                                                                    break;
                                                                }
                                                            }
                                                            if (isEqual) {
                                                                Log.d("test", "====当前条件符合，看下一个key=====" + result.getLabel());
                                                            } else {
                                                                isRight = false;
                                                            }
                                                        } else {
                                                            isRight = false;
                                                        }
                                                        break;
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                Log.d("test", "====多选部门解析异常===========" + e.getMessage());
                                            }
                                        } else {
                                            Log.d("test", "===单选值==" + result.getValue() + "===条件值===" + value + "===" + result.getLabel());
                                            try {
                                                Type listType = new TypeToken<List<SelectColleaguesBean>>() {
                                                }.getType();
                                                Gson gson = new Gson();
                                                List<SelectColleaguesBean> currentValue = gson.fromJson(result.getValue(), listType);
                                                if (currentValue == null) {
                                                    currentValue = new ArrayList<>();
                                                }
                                                List<String> ids = new ArrayList<>();
                                                for (SelectColleaguesBean item1 : currentValue) {
                                                    ids.add(item1.getId());
                                                }
                                                SelectUserRangeBean rangeBean = gson.fromJson(value, SelectUserRangeBean.class);
                                                List<String> sourceValue = getConditionDepartmentIds(rangeBean, type);
                                                boolean isDetail = false;
                                                for (String item1 : ids) {
                                                    if (sourceValue.contains(item1)) {
                                                        isDetail = true;
                                                        break;
                                                    }
                                                }
                                                if (isDetail) {
                                                    Log.d("test", "====当前条件符合，看下一个key=====" + result.getLabel());
                                                } else {
                                                    isRight = false;
                                                }
                                            } catch (Exception e) {
                                                Log.d("test", "====单选部门解析异常===========" + e.getMessage());
                                            }
                                        }
                                    }
                                    break;
                            }
                            // One failing key ends this alternative. A passing key jumps straight
                            // to the next key, which skips the not-found fallback below.
                            if (!isRight) {
                                break keyLoop;
                            }
                            continue keyLoop;
                        }
                    }
                }
                // Reached only when no child matched the key, so a missing field fails the
                // alternative rather than being ignored.
                Log.d("test", "===没有找到当前key===" + key);
                isRight = false;
                break;
            }
            // Both the field checks and the initiator check must hold for the alternative to
            // decide the result.
            if (isRight && isInitiateRight) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the set of user ids a user condition covers: everyone under the company when its id
     * is in the range, everyone under each listed department found in the tree, and each listed
     * user id. The HashSet removes duplicates, so the returned list has no repeats and no fixed
     * order.
     */
    private List<String> getConditionUserIds(SelectUserRangeBean rangeBean) {
        HashSet<String> conditionUserId = new HashSet<>();
        if (rangeBean.getCompanyId() != null && !rangeBean.getCompanyId().isEmpty() && rangeBean.getCompanyId().contains(companyInfo.getId())) {//所属公司有值且不为空
            getDepartmentUser(conditionUserId, companyInfo);
        }

        if (rangeBean.getDepartmentId() != null && !rangeBean.getDepartmentId().isEmpty()) {//所属部门有值且不为空
            for (String id : rangeBean.getDepartmentId()) {
                ChildCompanyInfo department = findDepartment(companyInfo, id);
                if (department != null) {
                    getDepartmentUser(conditionUserId, department);
                }
            }
        }

        if (rangeBean.getUserId() != null && !rangeBean.getUserId().isEmpty()) {//所属人员有值且不为空
            for (String id : rangeBean.getUserId()) {
                if (!conditionUserId.contains(id)) {
                    conditionUserId.add(id);
                }
            }
        }
        List<String> conditionUserIds = new ArrayList<>();
        conditionUserIds.addAll(conditionUserId);
        return conditionUserIds;
    }

    /**
     * Walks the organisation tree and collects the ids of nodes whose type is "user". Department
     * and company nodes are descended into recursively.
     */
    private void getDepartmentUser(HashSet<String> result, ChildCompanyInfo info) {
        if (info.getType().equals("user")) {
            if (!result.contains(info.getId())) {
                result.add(info.getId());
            }
        } else if (info.getChildren() != null) {
            for (ChildCompanyInfo child : info.getChildren()) {
                if (child.getType().equals("user")) {
                    if (!result.contains(info.getId())) {
                        result.add(child.getId());
                    }
                } else {
                    getDepartmentUser(result, child);
                }
            }
        }
    }

    /**
     * Depth-first search for a department or company node with the given id. The search goes down
     * only through department and company nodes, so user leaves are never returned, and the first
     * match in child order wins.
     */
    private ChildCompanyInfo findDepartment(ChildCompanyInfo info, String id) {
        if (!info.getType().equals("department") && !info.getType().equals("company")) {
            return null;
        }
        if (info.getId().equals(id)) {
            return info;
        } else {
            if (info.getChildren() != null && info.getChildren().size() > 0) {
                for (ChildCompanyInfo temp : info.getChildren()) {
                    ChildCompanyInfo temp2 = findDepartment(temp, id);
                    if (temp2 != null && temp2.getId().equals(id)) {
                        return temp2;
                    }
                }
            }
            return null;
        }
    }

    /**
     * Collects department ids under the company, if it is in the range, and under each listed
     * department. Company nodes themselves are not added. For "===", descendants are dropped, so a
     * range listing D1 whose child is D2 reduces from [D1, D2] to [D1]. For "<=", the descendants
     * stay, so picking D2 still matches.
     */
    private List<String> getConditionDepartmentIds(SelectUserRangeBean rangeBean, String type) {
        List<String> conditionDepartmentId = new ArrayList<>();
        if (rangeBean.getCompanyId() != null && !rangeBean.getCompanyId().isEmpty() && rangeBean.getCompanyId().contains(companyInfo.getId())) {//所属公司有值且不为空
            getDepartment(conditionDepartmentId, companyInfo);
        }
        if (rangeBean.getDepartmentId() != null && !rangeBean.getDepartmentId().isEmpty()) {//所属部门有值且不为空
            for (String id : rangeBean.getDepartmentId()) {
                ChildCompanyInfo department = findDepartment(companyInfo, id);
                if (department != null) {
                    getDepartment(conditionDepartmentId, department);
                }
            }
        }
        if (conditionDepartmentId.size() > 1 && type.equals("===")) {
            if (rangeBean.getDepartmentId() != null) {
                List<String> temp = new ArrayList<>();
                for (int i = 0; i < conditionDepartmentId.size(); i++) {
                    if (!rangeBean.getDepartmentId().contains(conditionDepartmentId.get(i))) {
                        temp.add(conditionDepartmentId.get(i));
                    }
                }
                if (temp.size() > 0) {
                    conditionDepartmentId.removeAll(temp);
                }
            }
        }
        return conditionDepartmentId;
    }

    /**
     * Recursively collects department ids below a department or company node. Nodes of any other
     * type are neither added nor searched.
     */
    private void getDepartment(List<String> result, ChildCompanyInfo info) {
        if (info.getType().equals("department") || info.getType().equals("company")) {
            if (info.getType().equals("department") && !result.contains(info.getId())) {
                result.add(info.getId());
            }
            if (info.getChildren() != null) {
                for (ChildCompanyInfo child : info.getChildren()) {
                    if (child.getType().equals("department") || child.getType().equals("company")) {
                        if (child.getType().equals("department") && !result.contains(info.getId())) {
                            result.add(child.getId());
                        }
                        getDepartment(result, child);
                    }
                }
            }
        }
    }

    /**
     * Resets the children, step list, hidden results, detail cache and formula map. page, results,
     * selectPics, approvalView and conditionMap are left as they were.
     */
    private void cleanRoot() {
        if (this.getChildCount() > 0) {
            removeAllViews();
        }
        if (stepInfo != null && stepInfo.size() > 0) {
            stepInfo.clear();
        }
        hideResults.clear();
        cacheDetailViews = null;
        formulaMap = null;
    }

    /**
     * Builds the child views in template order. Without a page, tempInfo or components, only
     * dealOperation runs.
     */
    private void addChildView(boolean isShow) {
        if (page == null || page.getTempInfo() == null || componentList == null || componentList.size() <= 0) {
            dealOperation(componentList);
            return;
        }
        if (isShow) {
            View titleView = generatePageTitle(page.getTitle());
            if (titleView != null) {
                addView(titleView);
            }
        }
        for (int i = 0; i < componentList.size(); i++) {
            ComponentBean component = componentList.get(i);
            View view = generateComponent(component);
            if (view != null) {
                // Every view that generateComponent returns implements EngineResultListener, which
                // makes this cast hold. Registering this view here is what lets edits reach
                // afterChanged and onDataChange.
                EngineResultListener listener = (EngineResultListener) view;
                listener.setOnChangedListener(this);
            }
            // A component is recorded as hidden when isShow is 0, or when it is the AUDIT
            // component and freedom is 0. An empty default becomes "". An AUDIT component that is
            // also shown is both displayed and collected here.
            if (component.getIsShow() == 0 || (freedom == 0 && (ComponentEnum.AUDIT.getType().equals(component.getComponentName())))) {
                ComponentResult result = new ComponentResult();
                result.setField(component.getField());
                result.setElementId(component.getElementId());
                result.setLabel(component.getLabel());
                result.setComponentName(component.getComponentName());
                result.setValue(TextUtils.isEmpty(component.getDefaultValue()) ? "" : component.getDefaultValue());
                hideResults.add(result);
            }
            if (view != null && component.getIsShow() != 0) {
                // Views are tagged with their elementId so that settlementFormula and
                // findViewWithTag can find them. Only shown components get a tag and a place in
                // the layout.
                view.setTag(component.getElementId());
                if (TextUtils.equals(component.getComponentName(), ComponentEnum.DETAILS.getType())) {
                    if (cacheDetailViews == null) {
                        cacheDetailViews = new ArrayList<>();
                    }
                    cacheDetailViews.add(view);
                }
                addView(view);
            }

        }
        // The formula map is built from the full component list, including hidden components.
        dealOperation(componentList);
    }

    private View generateSingleText(String text) {
        View view = null;
        if (engine != null) {
            view = engine.getTopTitleView();
        }
        if (engine == null) {
            ViewApproveTopTitleBinding binding = ViewApproveTopTitleBinding.inflate(LayoutInflater.from(mContext));
            if (!TextUtils.isEmpty(text)) {
                binding.pageTitle.setText(text);
            }
            binding.rootView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            binding.goBack.setOnClickListener(v -> {
                if (!ScreenUtil.isValidClick()){
                    return;
                }
                if (mContext instanceof Activity) {
                    ((Activity) mContext).onBackPressed();
                }
            });
            return binding.rootView;
        }
        if (view instanceof TestTopViewInterface) {
            ((TestTopViewInterface) view).setTitle(text);
        }
        return view;
    }

    /**
     * Creates the view for a component type, or returns null for unknown or empty names. For most
     * types the permission string decides the state: "edit" makes the view editable, "hide" makes
     * it GONE, and any other value leaves it visible but read-only. The AUDIT view uses isEditable
     * directly instead of a permission. The launcher and intents are read at this moment, which is
     * why they must be bound beforehand.
     */
    private View generateComponent(ComponentBean component) {
        if (component != null && !TextUtils.isEmpty(component.getComponentName())) {
            if (ComponentEnum.INPUT.getType().equals(component.getComponentName())) {
                EngineInputView inputView = new EngineInputView(getContext());
                String permission = getUserPermission(component.getElementId());
                if (permission.equals("edit")) {
                    inputView.setIsEditable(true);
                } else {
                    inputView.setIsEditable(false);
                }
                if (permission.equals("hide")) {
                    inputView.setVisibility(GONE);
                } else {
                    inputView.setVisibility(VISIBLE);
                }
                inputView.setData(component);
                return inputView;
            } else if (ComponentEnum.DATEPICKER.getType().equals(component.getComponentName())) {
                return generateSelectView(component);
            } else if (ComponentEnum.TIMEPICKER.getType().equals(component.getComponentName())) {//选择器时间
                return generateSelectView(component);
            } else if (ComponentEnum.SELECT.getType().equals(component.getComponentName())) {//下拉选择
                return generateSelectView(component);
            } else if (ComponentEnum.UPLOAD.getType().equals(component.getComponentName())) {//文件上传
                // The upload view's result callback is registered under the view's id, so
                // onActivityResult can pass results back to it.
                EngineAnnexView fileView = new EngineAnnexView(getContext());
                if (selectPics == null) {
                    selectPics = new HashMap<>();
                }
                selectPics.put(fileView.getId(), fileView::onActivityResult);
                String permission = getUserPermission(component.getElementId());
                if (permission.equals("edit")) {
                    fileView.setIsEditable(true);
                } else {
                    fileView.setIsEditable(false);
                }
                if (permission.equals("hide")) {
                    fileView.setVisibility(GONE);
                } else {
                    fileView.setVisibility(VISIBLE);
                }
                fileView.bindLoadingChangeListener(listener);
                fileView.setData(component);
                return fileView;
            } else if (ComponentEnum.TEXTAREA.getType().equals(component.getComponentName())) {//输入框文本域
                EngineInputAreaView inputView = new EngineInputAreaView(getContext());
                String permission = getUserPermission(component.getElementId());
                if (permission.equals("edit")) {
                    inputView.setIsEditable(true);
                } else {
                    inputView.setIsEditable(false);
                }
                if (permission.equals("hide")) {
                    inputView.setVisibility(GONE);
                } else {
                    inputView.setVisibility(VISIBLE);
                }
                inputView.setData(component);
                return inputView;
            } else if (ComponentEnum.AUDIT.getType().equals(component.getComponentName())) {//审核人
                // The approval view takes the current step list and status. Because it is stored
                // in approvalView, later step updates and approver selections go to the most
                // recently built AUDIT view.
                ApprovalControlView view = new ApprovalControlView(getContext());
                view.setIsEditable(isEditable);
                component.setFreedom(freedom);
                view.bindLauncher(requestDataLauncher, selectApproverIntent);
                view.setData(component);
                view.setComponentData(stepInfo, status);
                approvalView = view;
                return view;
            } else if (ComponentEnum.DETAILS.getType().equals(component.getComponentName())) {//明细
                // The detail view receives this view in its constructor and as its change
                // listener, so changes inside detail rows trigger the form-level recalculation.
                OfficeSuppliesView detailView = new OfficeSuppliesView(getContext(), this);
                String permission = getUserPermission(component.getElementId());
                if (permission.equals("edit")) {
                    detailView.setIsEditable(true);
                } else {
                    detailView.setIsEditable(false);
                }
                if (permission.equals("hide")) {
                    detailView.setVisibility(GONE);
                } else {
                    detailView.setVisibility(VISIBLE);
                }
                detailView.setApprovalSource(sourceData);
                detailView.setOnChangedListener(this);
                detailView.setData(component);
                return detailView;
            } else if (ComponentEnum.AMOUNT.getType().equals(component.getComponentName())) {//金额大写
                ChineseAmountView amount = new ChineseAmountView(getContext());
                String permission = getUserPermission(component.getElementId());
                if (permission.equals("edit")) {
                    amount.setIsEditable(true);
                } else {
                    amount.setIsEditable(false);
                }
                if (permission.equals("hide")) {
                    amount.setVisibility(GONE);
                } else {
                    amount.setVisibility(VISIBLE);
                }
                amount.setData(component);
                return amount;
            } else if (ComponentEnum.EQUATION.getType().equals(component.getComponentName())) {//计算公式
                CalculatedView equation = new CalculatedView(getContext());
                String permission = getUserPermission(component.getElementId());
                if (permission.equals("edit")) {
                    equation.setIsEditable(true);
                } else {
                    equation.setIsEditable(false);
                }
                if (permission.equals("hide")) {
                    equation.setVisibility(GONE);
                } else {
                    equation.setVisibility(VISIBLE);
                }
                equation.setData(component);
                return equation;
            } else if (ComponentEnum.ASSOCIATED.getType().equals(component.getComponentName())) {//审批关联
                RelatedApprovalFormView related = new RelatedApprovalFormView(getContext());
                String permission = getUserPermission(component.getElementId());
                if (permission.equals("edit")) {
                    related.setIsEditable(true);
                } else {
                    related.setIsEditable(false);
                }
                if (permission.equals("hide")) {
                    related.setVisibility(GONE);
                } else {
                    related.setVisibility(VISIBLE);
                }
                related.setData(component);
                related.bindLauncher(requestDataLauncher, associatedApprovalIntent, watchApprovalIntent, currentCompanyId);
                return related;
            } else if (ComponentEnum.USER.getType().equals(component.getComponentName()) || ComponentEnum.DEPARTMENT.getType().equals(component.getComponentName())) {//选择同事或部门
                SelectColleaguesView colleaguesView = new SelectColleaguesView(getContext());
                String permission = getUserPermission(component.getElementId());
                if (permission.equals("edit")) {
                    colleaguesView.setIsEditable(true);
                } else {
                    colleaguesView.setIsEditable(false);
                }
                if (permission.equals("hide")) {
                    colleaguesView.setVisibility(GONE);
                } else {
                    colleaguesView.setVisibility(VISIBLE);
                }
                colleaguesView.setType(component.getComponentName());
                colleaguesView.setData(component);
                colleaguesView.bindLauncher(requestDataLauncher, selectColleaguesIntent, selectDepartmentIntent);
                return colleaguesView;
            } else if (ComponentEnum.TEXT.getType().equals(component.getComponentName())) {//说明文本
                IntroduceView introduceView = new IntroduceView(getContext());
                String permission = getUserPermission(component.getElementId());
                if (permission.equals("edit")) {
                    introduceView.setIsEditable(true);
                } else {
                    introduceView.setIsEditable(false);
                }
                if (permission.equals("hide")) {
                    introduceView.setVisibility(GONE);
                } else {
                    introduceView.setVisibility(VISIBLE);
                }
                introduceView.setData(component);
                return introduceView;
            }
        }
        return null;
    }

    /**
     * Returns "edit", "read" or "hide" for an element. An editable form uses the form-level
     * permissionSetInfo from extraContent. Otherwise the current step is located and
     * getUserStepInfo searches back for a step involving this user. If that finds nothing and the
     * user created the approval, the form permission is used instead. In read-only forms an "edit"
     * from the table is usually downgraded.
     */
    public String getUserPermission(String id) {
        JsonObject permission = null;
        if (isEditable) {
            permission = sourceData.getExtraContent().getAsJsonObject("permissionSetInfo");
        } else {//权限判断
            int currentIndex = 0;
            // With status 0, the first step with status 0 is taken as current. Otherwise the last
            // step with the same status is taken. If no step matches, index 0 is used.
            if (status == 0) {
                for (int i = 0; i < stepInfo.size(); i++) {
                    if (stepInfo.get(i).getStatus() == status) {
                        currentIndex = i;
                        break;
                    }
                }
            } else {
                for (int i = stepInfo.size() - 1; i >= 0; i--) {
                    if (stepInfo.get(i).getStatus() == status) {
                        currentIndex = i;
                        break;
                    }
                }
            }
            // Reset before each lookup, because getUserStepInfo only ever sets it to true.
            isUpStep = false;
            permission = getUserStepInfo(currentIndex);
            if (permission == null) {
                if(UserInfoUtil.INSTANCE.checkIsCreaterWith(sourceData.getUuid())){//发起人使用表单的权限配置
                    Log.d("test", "====step permission  null====" + permission);
                    permission = sourceData.getExtraContent().getAsJsonObject("permissionSetInfo");
                }
            }
        }
        if (permission != null) {
            Log.d("test", "===permission====" + permission);
            if (permission.has(id)) {
                String componentP = permission.get(id).getAsString();
                if (isEditable) {
                    return componentP;
                } else {
                    // With status 0, "edit" becomes "read" for the creator when this approval is
                    // not theirs to act on (isThisApproval not 1), and also when the permission
                    // came from an earlier step. With any other status, every "edit" becomes
                    // "read" and "hide" stays "hide".
                    if (status == 0) {
                        if (UserInfoUtil.INSTANCE.checkIsCreaterWith(sourceData.getUuid()) && sourceData.getIsThisApproval() != 1 && componentP.equals("edit")) {
                            Log.d("test", "===elementId===" + id + "===permission===" + "11read");
                            return "read";
                        } else {//上级节点的可编辑权限降为只读
                            if(isUpStep && componentP.equals("edit")){
                                Log.d("test", "===elementId===" + id + "===permission===" + "up read");
                                return "read";
                            }
                            Log.d("test", "===elementId===" + id + "===permission===" + componentP);
                            return componentP;
                        }
                    } else {
                        if (componentP.equals("edit")) {
                            Log.d("test", "===elementId===" + id + "===permission===" + "22read");
                            return "read";
                        } else {
                            Log.d("test", "===elementId===" + id + "===permission===" + componentP);
                            return componentP;
                        }
                    }
                }
            } else {
                Log.d("test", "====没有找到当前控件id的权限说明======elementId===" + id);
                return "read";
            }
        } else {
            // With no permission table at all, an editable form allows editing and a read-only
            // form shows read-only.
            if (isEditable) {
                return "edit";
            }
            Log.d("test", "===elementId===" + id + "===permission===" + "33read");
            return "read";
        }
    }

    /**
     * Searches backwards from currentIndex to index 0 for a step that lists the current user. A
     * user in the step's notification list gets that step's permissionSetInfo. In a step with
     * status 2, a user in the cc list gets ccPermissionSetInfo. Finding the user in a step whose
     * status differs from the current status sets isUpStep. For example, from index 2 with the
     * user only in step 0, step 0's table is returned. The result is null when no step matches.
     */
    private JsonObject getUserStepInfo(int currentIndex) {
        if (currentIndex >= 0 && currentIndex < stepInfo.size()) {
            ObjectStepInfo objectStepInfo = stepInfo.get(currentIndex);
            if (objectStepInfo.getNotification() != null && !objectStepInfo.getNotification().isEmpty()) {
                if (objectStepInfo.getExtraContent() != null && objectStepInfo.getExtraContent().has("permissionSetInfo")) {
                    for (ApprovalUserBean item : objectStepInfo.getNotification()) {
                        if (item.getUserId() != null && item.getUserId().equals(mUserId)) {
                            if (objectStepInfo.getStatus() != status) {
                                isUpStep = true;
                            }
                            return objectStepInfo.getExtraContent().getAsJsonObject("permissionSetInfo");
                        }
                    }
                }
            }
            // The cc permissions apply only to steps with status 2, and only after the
            // notification list has not matched.
            if (objectStepInfo.getStatus() == 2 && objectStepInfo.getCcNotification() != null && !objectStepInfo.getCcNotification().isEmpty()) {
                if (objectStepInfo.getExtraContent() != null && objectStepInfo.getExtraContent().has("ccPermissionSetInfo")) {
                    for (ApprovalUserBean item : objectStepInfo.getCcNotification()) {
                        if (item.getUserId() != null && item.getUserId().equals(mUserId)) {
                            if (objectStepInfo.getStatus() != status) {
                                isUpStep = true;
                            }
                            return objectStepInfo.getExtraContent().getAsJsonObject("ccPermissionSetInfo");
                        }
                    }
                }
            }
            return getUserStepInfo(currentIndex - 1);
        }
        return null;
    }

    private void addTextView() {
        TextView text = new TextView(mContext);
        text.setText("who I am ");
        text.setTextColor(Color.parseColor("#06CBAD"));
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        text.setGravity(Gravity.CENTER);
        text.setPadding(32, 32, 32, 32);
        addView(text);
    }

    /**
     * Inflates the title bar with the page title. A title that is null or empty leaves the
     * layout's default text. The back button calls onBackPressed only when the context is an
     * Activity, and clicks that ScreenUtil.isValidClick rejects are ignored.
     */
    private View generatePageTitle(String title) {
        ViewApproveTopTitleBinding binding = ViewApproveTopTitleBinding.inflate(LayoutInflater.from(mContext));
        if (!TextUtils.isEmpty(title)) {
            binding.pageTitle.setText(title);
        }
        binding.rootView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding.goBack.setOnClickListener(v -> {
            if (!ScreenUtil.isValidClick()){
                return;
            }
            if (mContext instanceof Activity) {
                ((Activity) mContext).onBackPressed();
            }
        });

        return binding.rootView;
    }

    /**
     * Shared builder for date, time and select components. It applies the same edit and hide rules
     * as the other types.
     */
    private View generateSelectView(ComponentBean component) {
        EngineSelectView selectView = new EngineSelectView(getContext());
        String permission = getUserPermission(component.getElementId());
        if (permission.equals("edit")) {
            selectView.setIsEditable(true);
        } else {
            selectView.setIsEditable(false);
        }
        if (permission.equals("hide")) {
            selectView.setVisibility(GONE);
        } else {
            selectView.setVisibility(VISIBLE);
        }
        selectView.setData(component);
        return selectView;
    }

    /**
     * Returns every visible result followed by the hidden results, or null when a required field
     * is missing, after a toast for the first missing field. The returned list is the results
     * field itself, so the next call clears it. If no view yields a result, results stays null and
     * null is returned even though validation passed.
     */
    public List<ComponentResult> getSubmitData() {
        if (results != null) {
            results.clear();
        }
        boolean success = this.checkAllViewByListener(this);
        if (success) {
            if (results != null) {
                results.addAll(hideResults);
            }
            return results;
        } else {
            return null;
        }
    }

    /**
     * Depth-first walk in layout order. Each EngineResultListener is validated through
     * checkIsRequired, where a non-empty message means failure, and its result is added. The
     * children of a detail component are not visited, so detail rows are not validated or
     * collected separately. Any failure nulls results and stops the walk.
     */
    private boolean checkAllViewByListener(View view) {
        //view 本身为EngineResultListener
        if (view != null && view instanceof EngineResultListener) {
            EngineResultListener ele = (EngineResultListener) view;
            String required = ele.checkIsRequired();
            if (!TextUtils.isEmpty(required)) {
                ToastUtils.showShort(required);
                if (results != null) {
                    results.clear();
                    results = null;
                }
                return false;
            } else {
                if (results == null) {
                    results = new ArrayList<>();
                }
                if (ele.getResultValue() != null) {
                    results.add(ele.getResultValue());
                }
            }
        }
        if(!(view instanceof EngineResultListener && TextUtils.equals(((EngineResultListener)view).getComponentName(), ComponentEnum.DETAILS.getType()))){
            if (view != null && view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                if (group.getChildCount() > 0) {
                    for (int i = 0; i < group.getChildCount(); i++) {
                        boolean result = checkAllViewByListener(group.getChildAt(i));
                        if (!result) {
                            if (results != null) {
                                results.clear();
                                results = null;
                            }
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Switching to edit mode resets every notification entry: the from and target ids become -1,
     * and reason, action and status are cleared to empty or 0. Permissions are then reapplied to
     * the whole view tree.
     */
    public void changeEditable(boolean isEdit) {
        isEditable = isEdit;
        if (isEdit) {
            if (stepInfo != null) {
                for (ObjectStepInfo item : stepInfo) {
                    if (item.getNotification() != null && item.getNotification().size() > 0) {
                        for (ApprovalUserBean itemX : item.getNotification()) {
                            itemX.setFromNotificationId(-1);
                            itemX.setTargetNotificationId(-1);
                            if (!TextUtils.isEmpty(itemX.getReason())) {
                                itemX.setReason("");
                            }
                            if (itemX.getAction() != 0) {
                                itemX.setAction(0);
                            }
                            if (itemX.getStatus() != 0) {
                                itemX.setStatus(0);
                            }
                        }
                    }
                }
            }
        }
        changeAllViewsBy(this, isEdit);
    }

    /**
     * Recursively reapplies permissions. AUDIT views receive isEdit directly, and all other
     * listeners get the result of getUserPermission with the same edit and hide rules as
     * generateComponent. Each listener must return non-null data from getData.
     */
    private void changeAllViewsBy(View view, boolean isEdit) {
        if (view != null && view instanceof EngineResultListener) {
            if (ComponentEnum.AUDIT.getType().equals(((EngineResultListener) view).getData().getComponentName())) {
                EngineResultListener listener = (EngineResultListener) view;
                listener.setIsEditable(isEdit);
            } else {
                EngineResultListener listener = (EngineResultListener) view;
                String permission = getUserPermission(listener.getData().getElementId());
                if (permission.equals("edit")) {
                    listener.setIsEditable(true);
                } else {
                    listener.setIsEditable(false);
                }
                if (permission.equals("hide")) {
                    view.setVisibility(GONE);
                } else {
                    view.setVisibility(VISIBLE);
                }
            }
        }
        if (view != null && view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            if (group.getChildCount() > 0) {
                for (int i = 0; i < group.getChildCount(); i++) {
                    changeAllViewsBy(group.getChildAt(i), isEdit);
                }
            }
        }
    }

    /**
     * Passes an activity result to each registered upload view whose key equals the request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (selectPics != null) {
            for (Map.Entry<Integer, EngineAnnexView.OnActivityResult> entry : selectPics.entrySet()) {
                if (entry.getKey() == requestCode && entry.getValue() instanceof EngineAnnexView.OnActivityResult) {
                    ((EngineAnnexView.OnActivityResult) entry.getValue()).onResult(requestCode, resultCode, data);
                }
            }
        }
    }

    /**
     * Goes ahead only when the passed code equals Activity.RESULT_OK, data is present and an
     * approval view exists. It reads the selected colleagues from "result" and the target element
     * from "elementId", then passes them to the approval view.
     */
    public void onApprovalConnectResult(int requestCode, Intent data) {
        if (requestCode == Activity.RESULT_OK && data != null) {
            if (approvalView != null) {
                List<SelectColleaguesBean> beans = (List<SelectColleaguesBean>) data.getSerializableExtra("result");
                String name = data.getStringExtra("elementId");
                if (beans != null) {
                    approvalView.onApprovalConnectResult(name, beans);
                }
            }
        }
    }

    /**
     * Must be called before setData, because generateComponent hands the launcher and intent to
     * views only when they are created.
     */
    public void bindSelectApproverLauncher(ActivityResultLauncher launcher, Intent intent) {
        this.requestDataLauncher = launcher;
        this.selectApproverIntent = intent;
    }

    /**
     * Intents for picking colleagues and departments. Like the launcher, they must be bound before
     * setData.
     */
    public void bindSelectColleagues(Intent colleagues, Intent department) {
        this.selectColleaguesIntent = colleagues;
        this.selectDepartmentIntent = department;
    }

    /**
     * Maps each equation component's elementId to its list of terms. Components with an empty or
     * null equation are skipped, and every component must have a non-null componentName.
     */
    private void dealOperation(List<ComponentBean> components) {
        if (components != null && components.size() > 0) {
            for (ComponentBean component : components) {
                if (component.getComponentName().equals(ComponentEnum.EQUATION.getType()) && component.getEquation() != null && component.getEquation().size() > 0) {//计算公式处理
                    if (formulaMap == null) {
                        formulaMap = new HashMap<>();
                    }
                    formulaMap.put(component.getElementId(), component.getEquation());
                }
            }
        }
    }

    /**
     * Joins the terms into one exp4j expression string. Terms that match a tagged result view
     * become variables, each listed once. Each variable is set to the sum of the numeric values of
     * every view with that element id, which covers detail rows, or to 0 when none is found. The
     * result goes to the formula's own view. For example, terms ["idA","*","2"] build "idA*2", and
     * idA = 3.5 gives "7".
     */
    private void settlementFormula(String key, List<String> equation) {
        StringBuilder equationWords = new StringBuilder();
        List<String> operatorTags = new ArrayList<>();//操作变量
        for (int j = 0; j < equation.size(); j++) {
            equationWords.append(equation.get(j));
            View temp = findViewWithTag(equation.get(j));
            if (temp != null && temp instanceof EngineResultListener) {
                if (!operatorTags.contains(equation.get(j))) {
                    operatorTags.add(equation.get(j));
                }
            }
        }
        View parentView = findViewWithTag(key);
        Expression expression = new ExpressionBuilder(equationWords.toString())
                .variables(operatorTags.toArray(new String[0])).build();
        for (int i = 0; i < operatorTags.size(); i++) {
            if (!LowCodeUtils.isGeldigeOperator(operatorTags.get(i))) {
                double total = 0;//主要针对明细
                List<View> childView = new ArrayList<>();
                LowCodeUtils.findParentViewWith(operatorTags.get(i), (View) this, childView);
                if(childView.size() == 0){
                    expression.setVariable(operatorTags.get(i), 0);
                }else{
                    for (View item : childView) {
                        if(item instanceof EngineResultListener){
                            EngineResultListener sonView = (EngineResultListener) item;
                            if(sonView.getResultValue() != null){
                                if(LowCodeUtils.isNumber(sonView.getResultValue().getValue())){
                                    total = total + Double.valueOf(sonView.getResultValue().getValue());
                                }
                            }
                        }
                    }
                    expression.setVariable(operatorTags.get(i), total);
                }
            }
        }
        if (parentView != null && parentView instanceof OnCalculationListener) {
            // The "#.####" pattern keeps at most four decimals and drops trailing zeros, so 2/3
            // shows "0.6667" and 4.50 shows "4.5". Division by zero raises an ArithmeticException,
            // which is only logged and leaves the previous result shown.
            DecimalFormat df = new DecimalFormat("#.####");
            try {
                ((OnCalculationListener) parentView).setResult(df.format(expression.evaluate()));
            } catch (ArithmeticException e) {
                e.printStackTrace();
                Log.d("test", "===formula evaluate exception===" + e.getMessage());
            }
        }
    }

    /**
     * Intents and company id for the associated-approval component. They are read in
     * generateComponent, so they must be bound before setData.
     */
    public void bindAssociatedApproval(Intent intent, Intent approvalPage, String companyId) {
        this.associatedApprovalIntent = intent;
        this.watchApprovalIntent = approvalPage;
        this.currentCompanyId = companyId;
    }

    /**
     * Returns the live step list, not a copy, so callers see later reassignments only if they call
     * this again.
     */
    public List<ObjectStepInfo> getStepInfo() {
        return stepInfo;
    }

    /**
     * First refreshes the detail views, then recomputes every formula that has a term equal to the
     * changed field. A formula runs once per matching term. The detail views are refreshed again
     * after that, so they are brought up to date once the formulas have written their new results.
     */
    @Override
    public void afterChanged(String filed, double amount) {
        if(cacheDetailViews != null){
            for (View item: cacheDetailViews) {
                if(item instanceof OnChangedListener){
                    ((OnChangedListener)item).afterChanged("", 0);
                }
            }
        }
        if(formulaMap != null){
            Set<String> keys = formulaMap.keySet();
            for (String key : keys) {
                List<String> equation = formulaMap.get(key);
                for (int j = 0; j < equation.size(); j++) {
                    if (equation.get(j).equals(filed)) {
                        settlementFormula(key, equation);
                    }
                }
            }
        }
        if(cacheDetailViews != null){
            for (View item: cacheDetailViews) {
                if(item instanceof OnChangedListener){
                    ((OnChangedListener)item).afterChanged("", 0);
                }
            }
        }
    }

    /**
     * Only in the four conditional channels: rebuilds the step path from the current values and
     * passes it to the approval view, which must exist. Then, for each colleague selector whose
     * result label equals the USER type name and whose value is not empty, its selection is sent
     * to the approval view under that element id.
     */
    @Override
    public void onDataChange(View view) {
        if (sourceData.getAppChannelId().equals("fdc2f513-1a35-cb85-8a7b-db559b105077")
                || sourceData.getAppChannelId().equals("4da0308d-bfde-c4e2-c2b3-9221c124c3d5")
                || sourceData.getAppChannelId().equals("ade207af-5795-da4a-3ebb-3a9932014c55")
                || sourceData.getAppChannelId().equals("e0fa41e9-6a81-4a2c-5394-9ff7d8c889a1")
        ) {
            stepInfo = getConditionStepInfo();
            approvalView.updateStepInfo(stepInfo);
            if (this.getChildCount() > 0) {
                for (int i = 0; i < this.getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (child instanceof SelectColleaguesView) {
                        ComponentResult data = ((SelectColleaguesView) child).getResultValue();
                        if (data.getLabel().equals(ComponentEnum.USER.getType())) {
                            if (!data.getValue().isEmpty()) {
                                Type listType = new TypeToken<List<SelectColleaguesBean>>() {
                                }.getType();
                                Gson gson = new Gson();
                                List<SelectColleaguesBean> beans = gson.fromJson(data.getValue(), listType);
                                approvalView.onApprovalConnectResult(data.getElementId(), beans);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Recomputes every formula, each one once per term it has, then runs onDataChange so the
     * approval path reflects the new totals.
     */
    public void bindDetailViewDataChange(){
        if(formulaMap != null){
            Set<String> keys = formulaMap.keySet();
            for (String key : keys) {
                List<String> equation = formulaMap.get(key);
                for (int j = 0; j < equation.size(); j++) {
                    settlementFormula(key, equation);
                }
            }
        }
        onDataChange(null);
    }
}
