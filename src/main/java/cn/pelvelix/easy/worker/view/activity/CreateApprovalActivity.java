/*
 * Shows a form for filling in and submitting an approval, built by a LowCodeView from a flow
 * definition that is fetched from the server by the id passed in the "key" extra. Before the form
 * is drawn, values and chosen approvers from an earlier edit (the "sourceData" and "stepInfoList"
 * extras) are merged into the fetched definition. It then checks whether every step can get an
 * approver. On submit, the entered values are checked against the start/end order and, for a
 * clock-in correction flow, the maximum days back loaded from the attendance settings, before
 * being passed to LowCodeUtils.createApproval. Picker screens opened by the view report back
 * through one shared result launcher, which routes each result to the widget or approval link it
 * belongs to.
 */
package cn.pelvelix.easy.worker.view.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import cn.pelvelix.comeasy.bean.ApprovalDetailsBean;
import cn.pelvelix.comeasy.bean.ComponentResult;
import cn.pelvelix.comeasy.bean.ObjectStepInfo;
import cn.pelvelix.comeasy.bean.PageBean;
import cn.pelvelix.comeasy.bean.StepInfoExtraContent;
import cn.pelvelix.comeasy.interfaces.OnLoadingChangeListener;
import cn.pelvelix.comeasy.utils.LowCodeUtils;
import cn.pelvelix.comeasy.utils.TimeUtil;
import cn.pelvelix.comeasy.utils.UserInfoUtil;
import cn.pelvelix.comeasy.view.ContactJoinActivity;
import cn.pelvelix.easy.worker.R;
import cn.pelvelix.easy.worker.net.bean.ClockInConfig;
import cn.pelvelix.lowcode.LowCodeView;
import cn.pelvelix.lowcode.interfaces.EngineActivityResult;
import cn.pelvelix.material.widget.loading.LoadingDialogHelper;
import cn.pelvelix.material.widget.toast.ToastUtils;

import com.pelvelix.arouter.RouteUtils;
import com.pelvelix.net.HttpManager;
import com.pelvelix.net.bean.BaseResultBean;
import com.pelvelix.net.callback.OnResultListener;
import com.pelvelix.utils.ScreenUtil;
import com.pelvelix.utils.StatusBarUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 新增审批页面
 */
public class CreateApprovalActivity extends AppCompatActivity implements OnLoadingChangeListener {
    /**
     * Single launcher given to the LowCodeView for approver picking; its callback in initLaunchers
     * dispatches each returned Intent by its "widgetId" and "elementId" extras.
     */
    private ActivityResultLauncher registerLauncher = null;// 请求结果监听
    private Intent selectApproverIntent = null;// 选择审批人jump
    private Intent selectColleaguesIntent = null;// 选择同级jump
    private Intent selectDepartmentIntent = null;// 选择部门jump
    private Intent associatedApprovalIntent = null;// 关联审批选择审批
    private Intent watchApprovalIntent = null;// 关联审批查看审批
    private LowCodeView lowCodeView;
    private TextView createLeave;
    /**
     * Flow id read from the "key" extra; used both to fetch the definition and as the id passed to
     * createApproval on submit.
     */
    String infoId;
    /**
     * Copied from the fetched definition in initViewByData and handed to createApproval; stays 0
     * if the fetch never succeeds.
     */
    private int freedom;
    /**
     * Previously entered field values, each an object with "field" and optionally "value"; merged
     * into template defaults by changeDataWithEditedData.
     */
    private JsonArray editedSource = null;//已编辑数据
    /**
     * Steps from an earlier edit, matched to the fetched steps by position only when both lists
     * have the same size.
     */
    private List<ObjectStepInfo> editStepList = null;//已编辑数据
    /**
     * Set once the fetch succeeds; read on submit to pull "permissionSetInfo" out of its extra
     * content, so submitting before loading sends an empty object.
     */
    private ApprovalDetailsBean sourceData;//源数据

    private PageBean page;

    private String localSourceData = "{\n" +
            " \"title\": \"请假模板\",\n" +
            " \"desc\": \"请假模板\",\n" +
            " \"tempInfo\": [{\n" +
            "  \"componentName\": \"select\",\n" +
            "  \"label\": \"请假类型\",\n" +
            "  \"desc\": \"请假类型\",\n" +
            "  \"field\": \"type\",\n" +
            "  \"multiple\": false,\n" +
            "  \"defaultValue\": \"事假\",\n" +
            "  \"enumValue\": [\"事假\", \"年假\", \"婚假\"],\n" +
            "  \"elementId\": \"XVaDkUPNliPx\",\n" +
            "  \"isShow\": 1,\n" +
            "  \"dataType\": \"string\",\n" +
            "  \"isRequired\": 0,\n" +
            "  \"margin\": \"10, 0, 0, 0\",\n" +
            "  \"padding\": \"0, 0, 0, 0\",\n" +
            "        \"borderBottom\": 0,\n" +
            "        \"labelStatus\": 1\n" +
            " }, {\n" +
            "  \"componentName\": \"date-picker\",\n" +
            "  \"label\": \"开始时间\",\n" +
            "  \"desc\": \"开始时间\",\n" +
            "  \"field\": \"startDate\",\n" +
            "  \"defaultValue\": \"\",\n" +
            "  \"type\": \"datetime\",\n" +
            "  \"format\": \"YYYY-MM-DD HH:mm\",\n" +
            "  \"elementId\": \"CucpCKkxL2k8\",\n" +
            "  \"isShow\": 1,\n" +
            "  \"dataType\": \"date\",\n" +
            "  \"isRequired\": 1,\n" +
            "  \"margin\": \"10, 0, 0, 0\",\n" +
            "  \"padding\": \"0, 0, 0, 0\",\n" +
            "        \"borderBottom\": 1,\n" +
            "        \"labelStatus\": 1\n" +
            " }, {\n" +
            "  \"componentName\": \"date-picker\",\n" +
            "  \"label\": \"结束时间\",\n" +
            "  \"desc\": \"结束时间\",\n" +
            "  \"field\": \"endTime\",\n" +
            "  \"defaultValue\": \"\",\n" +
            "  \"type\": \"datetime\",\n" +
            "  \"format\": \"YYYY-MM-DD HH:mm\",\n" +
            "  \"elementId\": \"tr5JezDaCugP\",\n" +
            "  \"isShow\": 1,\n" +
            "  \"dataType\": \"date\",\n" +
            "  \"isRequired\": 1,\n" +
            "  \"margin\": \"0, 0, 0, 0\",\n" +
            "  \"padding\": \"0, 0, 0, 0\",\n" +
            "        \"borderBottom\": 1,\n" +
            "        \"labelStatus\": 1\n" +
            " }, {\n" +
            "  \"componentName\": \"input\",\n" +
            "  \"label\": \"请假时长\",\n" +
            "  \"desc\": \"请假时长\",\n" +
            "  \"type\": \"text\",\n" +
            "  \"field\": \"duration\",\n" +
            "  \"defaultValue\": \"\",\n" +
            "  \"elementId\": \"vUYVlLgOgTxC\",\n" +
            "  \"isShow\": 1,\n" +
            "  \"dataType\": \"string\",\n" +
            "  \"isArrow\": false,\n" +
            "  \"isRequired\": 1,\n" +
            "  \"margin\": \"0, 0, 0, 0\",\n" +
            "  \"padding\": \"0, 0, 0, 0\",\n" +
            "        \"borderBottom\": 0,\n" +
            "        \"labelStatus\": 1\n" +
            " }, {\n" +
            "  \"componentName\": \"textarea\",\n" +
            "  \"label\": \"请假事由\",\n" +
            "  \"desc\": \"请假事由\",\n" +
            "  \"type\": \"textarea\",\n" +
            "  \"field\": \"remarks\",\n" +
            "  \"defaultValue\": \"\",\n" +
            "  \"elementId\": \"QLIi6hvH4m6k\",\n" +
            "  \"isShow\": 1,\n" +
            "  \"dataType\": \"text\",\n" +
            "  \"direction\": \"vertical\",\n" +
            "  \"isArrow\": false,\n" +
            "  \"isRequired\": 0,\n" +
            "  \"margin\": \"10, 0, 0, 0\",\n" +
            "  \"padding\": \"0, 0, 0, 0\",\n" +
            "        \"borderBottom\": 0,\n" +
            "        \"labelStatus\": 1\n" +
            " }, {\n" +
            "  \"componentName\": \"upload\",\n" +
            "  \"label\": \"说明附件\",\n" +
            "  \"desc\": \"说明附件\",\n" +
            "  \"field\": \"files\",\n" +
            "  \"fileType\": [\"*\"],\n" +
            "  \"fileLimit\": 0,\n" +
            "  \"isShow\": 1,\n" +
            "  \"isRequired\": 0,\n" +
            "  \"margin\": \"10, 0, 0, 0\",\n" +
            "  \"padding\": \"0, 0, 0, 0\",\n" +
            "  \"elementId\": \"YffqoLoMNMJ4\",\n" +
            "        \"borderBottom\": 0,\n" +
            "        \"labelStatus\": 1\n" +
            " }]\n" +
            "}";
    String netSourceData = "{\n" +
            "    \"code\": 20000,\n" +
            "    \"time\": \"2023-01-10 15:05:10\",\n" +
            "    \"message\": 20000,\n" +
            "    \"data\": {\n" +
            "        \"id\": \"15614ee4-6423-e69d-997e-335ec04d8f9f\",\n" +
            "        \"title\": \"测试审批小豆丁\",\n" +
            "        \"desc\": \"测试审批描述\",\n" +
            "        \"appChannelId\": \"a66f59ad-b113-f179-ed56-11550f7e9df8\",\n" +
            "        \"dataChannelId\": \"866a7beb-af41-faaf-c557-7edff945e87b\",\n" +
            "        \"tempId\": \"0690f274-eb73-cb45-4a60-92b91a0e2ed5\",\n" +
            "        \"refuseUrl\": \"http:\\/\\/draft.example:9703\\/approveReject\\/approval\\/approval\",\n" +
            "        \"passUrl\": \"http:\\/\\/draft.example:9703\\/approvePass\\/approval\\/approval\",\n" +
            "        \"approverUrl\": \"http:\\/\\/draft.example:9703\\/approveNotify\\/approval\\/approval\",\n" +
            "        \"ccUrl\": \"http:\\/\\/draft.example:9703\\/approveNotify\\/approval\\/approval\",\n" +
            "        \"createTime\": \"2023-01-04 17:52:55\",\n" +
            "        \"updateTime\": \"2023-01-04 17:52:55\",\n" +
            "        \"ccNotification\": \"[{\\\"uuid\\\":\\\"70c93f9e-0797-a41d-ab27-e2f173224485\\\",\\\"showName\\\":\\\"李四\\\"},{\\\"uuid\\\":\\\"cb629e54-0086-616d-0ebc-f3d148d2cbe2\\\",\\\"showName\\\":\\\"张三\\\"}]\",\n" +
            "        \"customize\": \"自定义数据\",\n" +
            "        \"withdraw\": \"1\",\n" +
            "        \"rejectMustAlert\": \"0\",\n" +
            "        \"freedom\": \"0\",\n" +
            "        \"status\": \"1\",\n" +
            "        \"template\": {\n" +
            "            \"id\": \"0690f274-eb73-cb45-4a60-92b91a0e2ed5\",\n" +
            "            \"title\": \"测试模板小豆丁5\",\n" +
            "            \"desc\": \"测试模板小豆丁的描述或备注5\",\n" +
            "            \"appChannelId\": \"01a36d98-53aa-efc7-27eb-91df2d69afdc\",\n" +
            "            \"dataChannelId\": \"7615a240-490e-c72c-0d46-a58d248674e5\",\n" +
            "            \"tempInfo\": \"[{\\\"componentName\\\":\\\"select\\\",\\\"label\\\":\\\"请假类型\\\",\\\"desc\\\":\\\"请假类型\\\",\\\"field\\\":\\\"type\\\",\\\"multiple\\\":false,\\\"defaultValue\\\":\\\"事假2\\\",\\\"enumValue\\\":[\\\"事假2\\\",\\\"年假2\\\",\\\"婚假2\\\"],\\\"elementId\\\":\\\"XVaDkUPNliPx\\\",\\\"isShow\\\":1,\\\"dataType\\\":\\\"string\\\",\\\"isRequired\\\":0,\\\"margin\\\":\\\"10, 0, 0, 0\\\",\\\"padding\\\":\\\"0, 10, 0,10\\\",\\\"borderBottom\\\":\\\"0\\\"},{\\\"componentName\\\":\\\"date-picker\\\",\\\"label\\\":\\\"开始时间\\\",\\\"desc\\\":\\\"开始时间\\\",\\\"field\\\":\\\"startDate\\\",\\\"defaultValue\\\":\\\"\\\",\\\"format\\\":\\\"YYYY-MM-DD HH:mm\\\",\\\"type\\\":\\\"datetime\\\",\\\"elementId\\\":\\\"CucpCKkxL2k8\\\",\\\"isShow\\\":1,\\\"dataType\\\":\\\"date\\\",\\\"isRequired\\\":1,\\\"margin\\\":\\\"10, 0, 0, 0\\\",\\\"padding\\\":\\\"0, 10, 0, 10\\\",\\\"borderBottom\\\":\\\"1\\\"},{\\\"componentName\\\":\\\"date-picker\\\",\\\"label\\\":\\\"结束时间\\\",\\\"desc\\\":\\\"结束时间\\\",\\\"field\\\":\\\"endTime\\\",\\\"defaultValue\\\":\\\"\\\",\\\"format\\\":\\\"YYYY-MM-DD HH:mm\\\",\\\"type\\\":\\\"datetime\\\",\\\"elementId\\\":\\\"tr5JezDaCugP\\\",\\\"isShow\\\":1,\\\"dataType\\\":\\\"date\\\",\\\"isRequired\\\":1,\\\"margin\\\":\\\"0, 0, 0, 0\\\",\\\"padding\\\":\\\"0, 10, 0, 10\\\",\\\"borderBottom\\\":\\\"1\\\"},{\\\"componentName\\\":\\\"input\\\",\\\"label\\\":\\\"请假时长\\\",\\\"desc\\\":\\\"请假时长\\\",\\\"type\\\":\\\"text\\\",\\\"field\\\":\\\"duration\\\",\\\"defaultValue\\\":\\\"\\\",\\\"elementId\\\":\\\"vUYVlLgOgTxC\\\",\\\"isShow\\\":1,\\\"dataType\\\":\\\"string\\\",\\\"isRequired\\\":1,\\\"margin\\\":\\\"0, 0, 0, 0\\\",\\\"padding\\\":\\\"0, 10, 0, 10\\\",\\\"borderBottom\\\":0},{\\\"componentName\\\":\\\"textarea\\\",\\\"label\\\":\\\"请假事由\\\",\\\"desc\\\":\\\"请假事由\\\",\\\"field\\\":\\\"remarks\\\",\\\"defaultValue\\\":\\\"\\\",\\\"elementId\\\":\\\"D7ts1vw8qNay\\\",\\\"isShow\\\":1,\\\"dataType\\\":\\\"text\\\",\\\"isRequired\\\":0,\\\"margin\\\":\\\"10, 0, 0, 0\\\",\\\"padding\\\":\\\"0, 10, 0, 10\\\",\\\"borderBottom\\\":0},{\\\"componentName\\\":\\\"upload\\\",\\\"label\\\":\\\"说明附件\\\",\\\"desc\\\":\\\"说明附件\\\",\\\"field\\\":\\\"files\\\",\\\"fileType\\\":[\\\"*\\\"],\\\"fileLimit\\\":0,\\\"isShow\\\":1,\\\"isRequired\\\":0,\\\"margin\\\":\\\"10, 0, 0, 0\\\",\\\"padding\\\":\\\"0, 10, 0, 10\\\",\\\"borderBottom\\\":0,\\\"elementId\\\":\\\"YffqoLoMNMJ4\\\"},{\\\"componentName\\\":\\\"audit\\\",\\\"label\\\":\\\"审批\\\",\\\"desc\\\":\\\"审批\\\",\\\"elementId\\\":\\\"SaaByMJOLSGE\\\",\\\"isShow\\\":1,\\\"margin\\\":\\\"10, 0, 0, 0\\\",\\\"padding\\\":\\\"0, 10, 0, 10\\\",\\\"borderBottom\\\":0,\\\"field\\\":\\\"v88OfDGGm9op\\\"}]\",\n" +
            "            \"public\": \"1\",\n" +
            "            \"createTime\": \"2023-01-04 16:41:56\",\n" +
            "            \"updateTime\": \"2023-01-04 16:41:56\",\n" +
            "            \"status\": \"1\"\n" +
            "        },\n" +
            "        \"stepInfo\": []\n" +
            "    }\n" +
            "}";
    /**
     * -1 means no limit is known, and the clock-in correction check is skipped; clockConfig
     * replaces it with the server value for correction flows.
     */
    private int restoreMaxDay = -1;//最晚补卡天数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is drawn under the status bar here, which is why initViewByData later pads the
        // form's first child by the status bar height.
        StatusBarUtil.setFullScreen(this, true);
        StatusBarUtil.setStatusBarTextColor(this, true);
        setContentView(R.layout.activity_approval_create_leave);
        // Must run before the bind calls below, since the launcher and all five Intents are still
        // null until it runs; registerForActivityResult also has to be called before the activity
        // is started.
        initLaunchers();
        lowCodeView = new LowCodeView(this);
        lowCodeView.bindLoadingChangeListener(this);
        lowCodeView.bindSelectApproverLauncher(registerLauncher, selectApproverIntent);
        lowCodeView.bindSelectColleagues(selectColleaguesIntent, selectDepartmentIntent);
        String companyId = null;
        // companyId stays null when no user info is stored and is passed on as null.
        if (UserInfoUtil.INSTANCE.getSPUserInfo() != null) {
            companyId = UserInfoUtil.INSTANCE.getSPUserInfo().getCompanyId();
        }
        lowCodeView.bindAssociatedApproval(associatedApprovalIntent, watchApprovalIntent, companyId);
        ((ViewGroup) findViewById(R.id.root_view)).addView(lowCodeView);
        infoId = getIntent().getStringExtra("key");
        if (getIntent().hasExtra("sourceData")) {
            // getAsJsonArray throws if the extra is valid JSON but not an array, so callers must
            // pass a JSON array string.
            editedSource = JsonParser.parseString(getIntent().getStringExtra("sourceData")).getAsJsonArray();
        }
        if (getIntent().hasExtra("stepInfoList")) {
            // The anonymous TypeToken subclass keeps the generic List<ObjectStepInfo> type so Gson
            // can build ObjectStepInfo items instead of plain maps.
            Type listType = new TypeToken<List<ObjectStepInfo>>() {
            }.getType();
            editStepList = new Gson().fromJson(getIntent().getStringExtra("stepInfoList"), listType);
        }
        // The request is asynchronous; the form is filled in and the submit button may be disabled
        // only when its answer arrives in initViewByData.
        getInfoWith(infoId);
        createLeave = findViewById(R.id.create_leave);
        // The button starts active; initViewByData turns both flags off when some step cannot get
        // an approver.
        createLeave.setSelected(true);
        createLeave.setEnabled(true);
        createLeave.setOnClickListener(v -> {
            if (ScreenUtil.isValidClick()) {
                List<ComponentResult> submitData = lowCodeView.getSubmitData();
                // An empty token is sent when no user info is stored.
                String token = "";
                if (UserInfoUtil.INSTANCE.getSPUserInfo() != null) {
                    token = UserInfoUtil.INSTANCE.getSPUserInfo().getToken();
                }
                if (submitData != null) {
                    // Both default to 0, so when a form has neither time field the order check
                    // below passes.
                    long startTime = 0, endTime = 0;
                    for (int i = 0; i < submitData.size(); i++) {
                        // Fields are found by their label text, so these checks only work when the
                        // template uses exactly these labels.
                        if (submitData.get(i).getLabel() != null && submitData.get(i).getLabel().equals("补卡时间")) {
                            long time = TimeUtil.INSTANCE.dateToStampAuto(submitData.get(i).getValue());

                            // Limit in milliseconds is days times 86400000; with restoreMaxDay 3
                            // the limit is 259200000, so a correction time four days ago (about
                            // 345600000 ms back) is refused.
                            if (restoreMaxDay != -1 && System.currentTimeMillis() - time > restoreMaxDay * 86400000L) {
                                ToastUtils.showShort("超出最晚补卡时间，无法补卡");
                                return;
                            }
                            // Once the correction time field is found the loop stops, so start and
                            // end fields after it are not read and stay 0.
                            break;
                        }
                        if (submitData.get(i).getLabel() != null && submitData.get(i).getLabel().equals("开始时间")) {
                            startTime = TimeUtil.INSTANCE.dateToStampAuto(submitData.get(i).getValue());
                        }
                        if (submitData.get(i).getLabel() != null && submitData.get(i).getLabel().equals("结束时间")) {
                            endTime = TimeUtil.INSTANCE.dateToStampAuto(submitData.get(i).getValue());
                        }
                    }
                    // Equal times pass; only an end strictly earlier than the start blocks the
                    // submit.
                    if (endTime < startTime) {//只要开始时间大于结束时间就告知
                        ToastUtils.showShort("开始时间必须早于结束时间");
                        return;
                    }
                }
                JsonObject extraContent = new JsonObject();
                // Only the "permissionSetInfo" member of the loaded extra content is sent;
                // otherwise the empty object created above goes out.
                if (sourceData != null && sourceData.getExtraContent() != null && sourceData.getExtraContent().has("permissionSetInfo")) {
                    extraContent = sourceData.getExtraContent().getAsJsonObject("permissionSetInfo");
                }
                LowCodeUtils.createApproval(CreateApprovalActivity.this, freedom, infoId, submitData, lowCodeView.conditionMap, token, new OnLoadingChangeListener() {
                    @Override
                    public void showPageLoading() {
                        // These callbacks drive this screen's own dialog: loading shows it, and
                        // when loading ends the dialog closes and the screen finishes.
                        showNormalDialog();
                    }

                    @Override
                    public void hidePageLoading() {
                        dissLoadingDialog();
                        finish();
                    }

                    @Override
                    public void finishPage(int instanceId) {
                        // The new instance id is passed under "fkey" to the approval detail
                        // screen.
                        Bundle bundle = new Bundle();
                        bundle.putInt("fkey", instanceId);
                        RouteUtils.gotoNextActivity("/worker/activity/WatchApprovalActivity", bundle);
                    }
                }, false, extraContent);
            }
        });
    }

    private void initLaunchers() {
        registerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result != null) {
                // Results without extras, or arriving before lowCodeView exists, are dropped.
                if (result.getData() != null && result.getData().hasExtra("widgetId") && lowCodeView != null) {
                    // The returned "widgetId" is a view id inside this screen; only views
                    // implementing EngineActivityResult receive the data.
                    View view = findViewById(result.getData().getIntExtra("widgetId", 0));
                    if (view != null && view instanceof EngineActivityResult) {
                        ((EngineActivityResult) view).onActivityResult(result.getData());
                    }
                    // An "elementId" extra marks an associated-approval result, which goes to the
                    // view with the result code so it can tell a cancel from a choice.
                    if (result.getData().hasExtra("elementId")) {
                        lowCodeView.onApprovalConnectResult(result.getResultCode(), result.getData());
                    }
                }
            }
        });

        // 初始化选择审批人Intent
        selectApproverIntent = new Intent();
        // Each Intent only names its target screen here; the LowCodeView adds any extras and
        // starts them.
        selectApproverIntent.setComponent(new ComponentName(this, ContactJoinActivity.class));
        // 初始化选择同级Intent
        selectColleaguesIntent = new Intent();
        selectColleaguesIntent.setComponent(new ComponentName(this, SelectColleaguesActivity.class));
        // 初始化选择部门Intent
        selectDepartmentIntent = new Intent();
        selectDepartmentIntent.setComponent(new ComponentName(this, SelectDepartmentActivity.class));
        // 初始化关联审批选择审批界面Intent
        associatedApprovalIntent = new Intent();
        associatedApprovalIntent.setComponent(new ComponentName(this, MyApprovialActivity.class));
        // 初始化关联审批查看审批界面Intent
        watchApprovalIntent = new Intent();
        watchApprovalIntent.setComponent(new ComponentName(this, WatchApprovalActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from screens started the old request-code way are forwarded to the form so its
        // widgets get them too.
        lowCodeView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Shows the loading dialog at once; with an empty id it shows an error and hides the dialog
     * again without making a request, leaving the form empty.
     */
    private void getInfoWith(String id) {
        showNormalDialog();
        if (TextUtils.isEmpty(id)) {
            ToastUtils.showShort("数据错误，请退出重试");
            dissLoadingDialog();
            return;
        }
        new HttpManager.Builder()
                .url("flow/flowInfo")
                .param("id", id)
                .build()
                .post(new OnResultListener<BaseResultBean<ApprovalDetailsBean>>() {
                    @Override
                    public void onSuccess(BaseResultBean<ApprovalDetailsBean> result) {
                        super.onSuccess(result);
                        if (result != null) {
                            // Only a code of 20000 with non-null data leads to rendering; any
                            // other code just shows the server message, and onComplete hides the
                            // dialog in every case.
                            if (result.getCode() == 20000) {
                                if (result.getData() != null) {
                                    // The merge runs first so edited values are already the
                                    // defaults when the view is built from the same object.
                                    changeDataWithEditedData(result.getData());
                                    initViewByData(result.getData());
                                }
                            } else {
                                ToastUtils.showShort(result.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        super.onError(errorCode, errorMessage);
                        ToastUtils.showShort(errorMessage);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dissLoadingDialog();
                    }
                });
    }

    /**
     * 改变数据 通过已有编辑数据
     */
    private void changeDataWithEditedData(ApprovalDetailsBean data) {
        // Merging of field values only happens when there is at least one edited entry and the
        // template has component info.
        if (editedSource != null && editedSource.size() > 0 && data != null && data.getTemplate() != null
                && data.getTemplate().getTempInfo() != null) {
            // 对已编辑数据赋值
            try {
                // For each template component, the first edited entry with an equal "field" that
                // carries a "value" wins; for example an entry {"field":"remarks","value":"x"}
                // sets that component's defaultValue to "x".
                for (int j = 0; j < data.getTemplate().getTempInfo().size(); j++) {
                    for (JsonElement editData : editedSource) {
                        // JsonElement.equals compares values, so a string field matches regardless
                        // of object identity; an edited entry without "field" makes get return
                        // null and throws, which the catch below absorbs, stopping the merge at
                        // that point.
                        if (editData.getAsJsonObject().get("field").equals(data.getTemplate().getTempInfo().get(j).getAsJsonObject().get("field"))
                                && editData.getAsJsonObject().has("value")) {
                            data.getTemplate().getTempInfo().get(j).getAsJsonObject().add("defaultValue", editData.getAsJsonObject().get("value"));
                            break;
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
        // Steps are paired by index, so this merge is skipped entirely when the counts differ.
        if (editStepList != null && editStepList.size() > 0 && data.getStepInfoList() != null && data.getStepInfoList().size() == editStepList.size()) {
            // 对已编辑的步骤合并审批人与抄送人
            for (int i = 0; i < data.getStepInfoList().size(); i++) {
                if (editStepList.get(i) != null) {
                    // The edited step's extra content is parsed to see how its approvers were set;
                    // only type 1 copies approver and copy lists.
                    final StepInfoExtraContent editContent = new Gson().fromJson(editStepList.get(i).getExtraContent(), StepInfoExtraContent.class);
                    if (editContent != null) {
                        if (editContent.getApproverSetType() == 1 && data.getStepInfoList().get(i) != null) {//赋值选择人
                            // addAll appends to the lists already on the fetched step, so
                            // approvers the server returned are kept alongside the edited ones.
                            data.getStepInfoList().get(i).getNotification().addAll(editStepList.get(i).getNotification());
                            data.getStepInfoList().get(i).getCcNotification().addAll(editStepList.get(i).getCcNotification());
                        }
                    }
                }
            }
        }
    }


    private void initViewByData(ApprovalDetailsBean data) {
        if (data == null || lowCodeView == null) return;
        // Kept for the submit handler, which reads permission settings from it.
        sourceData = data;//保存源数据
        freedom = data.getFreedom();
        if (data != null) {
            lowCodeView.setData(data, null, true, UserInfoUtil.INSTANCE.getLocalChildInfo(), true);
            //检测审批人是否可选择
            List<ObjectStepInfo> infoList = lowCodeView.getStepInfo();
            for (ObjectStepInfo info : infoList) {
                StepInfoExtraContent content;
                if (info.getExtraContent() != null) {
                    content = new Gson().fromJson(info.getExtraContent().toString(), StepInfoExtraContent.class);
                } else {
                    // Steps without extra content get a default object so the check below can
                    // still run on them.
                    content = new StepInfoExtraContent(0, 1, new JsonObject(), new JsonObject(), 1, "", "", "", new ArrayList<>(), -1);
                }
                // A step blocks submitting when its approver set type is neither 1 nor 3, it has
                // no notification entries and its emptySkp is 0; one such step is enough, so the
                // loop stops there.
                if (content.getApproverSetType() != 1 && content.getApproverSetType() != 3 &&
                        (info.getNotification() == null || info.getNotification().isEmpty()) && content.getEmptySkp() == 0) {
                    createLeave.setSelected(false);
                    createLeave.setEnabled(false);
                    break;
                }
            }
            // Only a flow titled exactly "补卡" loads the attendance settings, which feed the
            // correction time limit used on submit.
            if (data.getTitle().equals("补卡")) {
                clockConfig();
            }
        }
        // The first child is padded by the status bar height so its content starts below the
        // status bar, since the page is drawn full screen.
        if (lowCodeView.getChildCount() > 0) {
            View error = lowCodeView.getChildAt(0);
            error.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        }
    }

    //打卡配置
    private void clockConfig() {
        // Fire-and-forget request; until it answers restoreMaxDay stays -1 and a submit skips the
        // day limit check, and on error the value never changes.
        new HttpManager.Builder().url("attendance/getAttendSet")
                .build()
                .post(new OnResultListener<BaseResultBean<ClockInConfig>>() {
                    @Override
                    public void onSuccess(BaseResultBean<ClockInConfig> result) {
                        if (result.getData() != null) {
                            restoreMaxDay = result.getData().getRestoreMaxDay();
                        }
                    }
                });
    }


    public void showNormalDialog() {
        // The false argument is passed straight to LoadingDialogHelper; the dialog is shown on
        // this activity.
        LoadingDialogHelper.showPageLoading(this, false);
    }


    public void dissLoadingDialog() {
        LoadingDialogHelper.hidePageLoading(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * These overrides let the LowCodeView, which received this activity as its loading listener,
     * show and hide the same page dialog used by the fetch.
     */
    @Override
    public void showPageLoading() {
        showNormalDialog();
    }

    @Override
    public void hidePageLoading() {
        dissLoadingDialog();
    }
}
