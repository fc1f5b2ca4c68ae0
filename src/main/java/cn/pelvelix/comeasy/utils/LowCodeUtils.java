/*
 * Helpers for low-code approval forms: dp/px/sp conversion, status bar height, margins and padding
 * from component strings, number and size formatting, numeric string checks, view search by tag,
 * and approval submission. createApproval fills missing approver ids and picks the component
 * carrying free step info. It then blocks, asks to confirm, or posts to "approval/create" and
 * reports through OnLoadingChangeListener; confirming re-enters createApproval with the skip flag
 * set. getUserPermission finds a step by status, then getUserStepInfo walks backwards to the
 * user's per-element permission object. The static dialog fields hold the last dialog built of
 * each kind.
 */
package cn.pelvelix.comeasy.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import cn.pelvelix.comeasy.R;
import cn.pelvelix.comeasy.bean.ApprovalDetailsBean;
import cn.pelvelix.comeasy.bean.ApprovalUserBean;
import cn.pelvelix.comeasy.bean.ComponentBean;
import cn.pelvelix.comeasy.bean.ComponentResult;
import cn.pelvelix.comeasy.bean.ObjectStepInfo;
import cn.pelvelix.comeasy.bean.StepInfoExtraContent;
import cn.pelvelix.comeasy.interfaces.OnLoadingChangeListener;
import cn.pelvelix.material.widget.CustomDialog;
import cn.pelvelix.material.widget.toast.ToastUtils;

import com.pelvelix.net.HttpManager;
import com.pelvelix.net.bean.BaseResultBean;
import com.pelvelix.net.callback.OnResultListener;
import com.pelvelix.utils.ScreenUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * description: 低代码审批工具类
 */
public class LowCodeUtils {
    /**
     * Replaced by each showJumpEmptyUserDialog call; holds only the latest "continue anyway"
     * dialog.
     */
    private static CustomDialog dialog;
    /**
     * Replaced by each showNoUserDialog call.
     */
    private static CustomDialog noUserDialog;

    /**
     * dp转px
     *
     * @param context
     * @param dpValue
     * @return
     */
    public static int dip2px(Context context, float dpValue)
    {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * px转dp
     *
     * @param context
     * @param pxValue
     * @return
     */
    public static int px2dip(Context context, float pxValue)
    {
        final float scale = context.getResources().getDisplayMetrics().density;
        // 100px at density 3 gives 33.33 + 0.5, truncated to 33dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * sp转px
     *
     * @param context
     * @param spValue
     * @return
     */
    public static float sp2px(Context context, float spValue)
    {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Unrounded; scaledDensity includes the user's font size setting, so the result changes
        // with it.
        return spValue * fontScale;
    }


    /**
     * Reads the top of the activity window's visible frame. That is 0 when the context is not an
     * Activity or the window is not laid out yet, and then the platform dimension is used instead.
     * Returns 0 if both fail.
     */
    public static int getStatusBar(Context context)
    {
        Rect frame = new Rect();
        try
        {

            if (context instanceof Activity)
            {
                ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);

            }

        }
        catch (ClassCastException e)
        {
            e.toString();
        }
//得到状态栏的高度
        int statusBarHeight = frame.top;
        if (statusBarHeight == 0)
        {
            try
            {
                // Looks up the internal status_bar_height resource id by reflection; any failure
                // is printed and leaves the height at 0.
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object obj = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = Integer.parseInt(field.get(obj).toString());
                statusBarHeight = context.getResources().getDimensionPixelSize(x);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        return statusBarHeight;


    }

    public static int[] parsePaddings(Context context, ComponentBean componentBean) {
        int[] paddings = new int[4];
        if (componentBean != null && componentBean.getPadding() != null && componentBean.getPadding().contains(",")) {
        }
        return paddings;
    }

    /**
     * 设置margin
     *
     * @param context
     * @param componentBean
     * @param childView
     * @return
     */
    public static LinearLayout.LayoutParams setLayoutParamsAndPadding(Context context, ComponentBean componentBean, View childView) {
        // Width fills the parent and height wraps content. Margins are applied only when the
        // margin string contains a comma and splits into exactly four parts.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (componentBean != null && componentBean.getMargin() != null && componentBean.getMargin().contains(",")) {
            if (context != null) {
                String[] parsePaddingsStr = componentBean.getMargin().split(",");
                if (parsePaddingsStr != null && parsePaddingsStr.length == 4) {
                    Integer paddingLeft = null;
                    Integer paddingTop = null;
                    Integer paddingRight = null;
                    Integer paddingBottom = null;
                    // A non-numeric part, or a null padding string, throws here and is ignored,
                    // keeping any margins already set.
                    try {
                        // Margin order is top, right, bottom, left: "8,16,8,16" gives top 8dp,
                        // right 16dp, bottom 8dp, left 16dp, each converted to px.
                        paddingTop = Integer.valueOf(parsePaddingsStr[0].trim());
                        paddingRight = Integer.valueOf(parsePaddingsStr[1].trim());
                        paddingBottom = Integer.valueOf(parsePaddingsStr[2].trim());
                        paddingLeft =Integer.valueOf(parsePaddingsStr[3].trim());
                        layoutParams.leftMargin = ScreenUtil.dip2px(context, paddingLeft.intValue());
                        layoutParams.topMargin = ScreenUtil.dip2px(context, paddingTop.intValue());
                        layoutParams.rightMargin = ScreenUtil.dip2px(context, paddingRight.intValue());
                        layoutParams.bottomMargin = ScreenUtil.dip2px(context, paddingBottom.intValue());

                        // Padding is read only inside the margin branch, in left, top, right,
                        // bottom order, and is set on childView directly rather than returned.
                        String[] parsePaddingsStr1 = componentBean.getPadding().split(",");
                        if (parsePaddingsStr1 != null && parsePaddingsStr1.length == 4) {
                            paddingLeft = ScreenUtil.dip2px(context, Integer.valueOf(parsePaddingsStr1[0].trim()));
                            paddingTop =ScreenUtil.dip2px(context, Integer.valueOf(parsePaddingsStr1[1].trim()));
                            paddingRight =ScreenUtil.dip2px(context, Integer.valueOf(parsePaddingsStr1[2].trim()));
                            paddingBottom =ScreenUtil.dip2px(context, Integer.valueOf(parsePaddingsStr1[3].trim()));
                            childView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                        }
                    } catch (Exception e) {
                    }

                }
            }
        }
        return layoutParams;
    }


    /**
     * Chinese numerals for 0 to 10; the index equals the value.
     */
    private static String[] cNumber = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    public static String formatNum(int num) {
        // Negative values or values above 10 return the zero numeral instead of throwing; 11 gives
        // "零".
        if (num < 0 || num > 10) {
            return cNumber[0];
        }
        return cNumber[num];
    }

    //字节保留两位小数
    public static String fomatFileSize(Double filesize,String suffix){
        // US symbols keep '.' as the separator. Parsing the two-decimal text back drops trailing
        // zeros and adds a leading one: 512 → 0.5 → ".50" → "0.5", 1536 → "1.50" → "1.5", 1029 →
        // "1.00" → "1.0", each followed by suffix.
        DecimalFormat decimalFormat = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        Double num = filesize / 1024;
        String temp=decimalFormat.format(num);
        double value1 = Double.valueOf(temp);
        return value1+""+suffix;
    }

    public static void createApproval(Context that, int mode, String flowId, List<ComponentResult> componentResultList,
                                      HashMap<String, Boolean> verifyResult, String validateTime, OnLoadingChangeListener onLoadingChangeListener, boolean isSkipEmptyCheck, JsonObject permissionSetInfo) {
        // Returns quietly, before any dialog or loading callback, when the list or context is
        // null.
        if (componentResultList == null || componentResultList == null || that == null) {
            return;
        }

        // For every approver and cc user in every component's free steps, copies userId into a
        // blank uuid. This edits the beans in place.
        if (componentResultList != null && componentResultList.size() > 0) {
            for (ComponentResult componentResult : componentResultList) {
                if (componentResult.getFreeStepInfo() != null && componentResult.getFreeStepInfo().size() > 0) {
                    List<ObjectStepInfo> objectStepInfos = componentResult.getFreeStepInfo();
                    for (ObjectStepInfo objectStepInfo : objectStepInfos) {
                        if (objectStepInfo.getNotification() != null && objectStepInfo.getNotification().size() > 0) {
                            for (ApprovalUserBean approvalUserBean : objectStepInfo.getNotification()) {
                                if (TextUtils.isEmpty(approvalUserBean.getUuid())) {
                                    if (!TextUtils.isEmpty(approvalUserBean.getUserId())) {
                                        approvalUserBean.setUuid(approvalUserBean.getUserId());
                                    }
                                }

                            }
                        }
                        if (objectStepInfo.getCcNotification() != null && objectStepInfo.getCcNotification().size() > 0) {
                            for (ApprovalUserBean approvalUserBean : objectStepInfo.getCcNotification()) {
                                if (TextUtils.isEmpty(approvalUserBean.getUuid())) {
                                    if (!TextUtils.isEmpty(approvalUserBean.getUserId())) {
                                        approvalUserBean.setUuid(approvalUserBean.getUserId());
                                    }
                                }

                            }
                        }

                    }
                }
            }
        }
        // The last non-null component with a non-empty step list wins; only its steps are
        // submitted.
        ComponentResult componentResult = null;
        if (componentResultList != null) {
            for (ComponentResult componentResult1 : componentResultList) {
                if (componentResult1 != null) {
                    List<ObjectStepInfo> objectStepInfos = componentResult1.getFreeStepInfo();
                    if (objectStepInfos != null && objectStepInfos.size() > 0) {
                        componentResult = componentResult1;
                    }
                }

            }
        }


        // A separate list, so removing componentResult from the caller's list later leaves the
        // steps to send intact.
        List<ObjectStepInfo> freeStepInfos = new ArrayList<>();

        if (componentResult != null) {
            if (componentResult.getFreeStepInfo() != null && !componentResult.getFreeStepInfo().isEmpty()) {
                freeStepInfos.addAll(componentResult.getFreeStepInfo());
            }
        }

        // isEmpty becomes true when there are steps and turns false once any step has an approver,
        // so it means no step has anyone. isJump is set when a step outside approverSetType 1 and
        // 3 has no approvers and emptySkp is 1.
        boolean isEmpty = freeStepInfos.isEmpty();   // 所有人列表是否为空
        boolean isJump = false;  // 节点没有人
        if (!freeStepInfos.isEmpty()) {
            isEmpty = true;
            // 判断前端节点是否设置跳转
            for (ObjectStepInfo objectStepInfo : freeStepInfos) {
                // extraContent is reparsed into StepInfoExtraContent; when absent, a default built
                // from fixed values is used.
                StepInfoExtraContent extraContent = objectStepInfo.getExtraContent() != null ? new Gson().fromJson(objectStepInfo.getExtraContent().toString(), StepInfoExtraContent.class) : new StepInfoExtraContent(0, 1, new JsonObject(), new JsonObject(), 1, "", "", "", new ArrayList<>(), -1);
                if (extraContent.getApproverSetType() != 1 && extraContent.getApproverSetType() != 3) {   // 非发起人节点非空也是里面的人员
                    if (objectStepInfo.getNotification() == null || objectStepInfo.getNotification().isEmpty()) {
                        if (extraContent.getEmptySkp() == 1) { // 开启节点如果没有人员，跳转
                            isJump = true;
                        }
                    }
                }

                if (objectStepInfo.getNotification() != null && !objectStepInfo.getNotification().isEmpty()) {
                    isEmpty = false;
                }
            }
        }

        // 判断最后节点没有人员提示
        if (!freeStepInfos.isEmpty()) {
            // No approver anywhere: shows the blocking dialog and stops, sending nothing and never
            // showing loading.
            if (isEmpty) {
                showNoUserDialog(that);
                return;
            } else if (isJump && !isSkipEmptyCheck) {
                // Makes sure the list handed to the retry holds the step-carrying component.
                if (!componentResultList.contains(componentResult)) {
                    componentResultList.add(componentResult);
                }
                showJumpEmptyUserDialog(that, mode, flowId, componentResultList, verifyResult, validateTime, onLoadingChangeListener, true, permissionSetInfo);
                return;
            }
        }

        // Loading is shown only once checks pass and is hidden in onComplete.
        if(onLoadingChangeListener!=null){
            onLoadingChangeListener.showPageLoading();
        }
        // Replaces the chosen component in the caller's list with a copy holding only name,
        // element id, field, value and label. tempShowData then lacks the steps, which go under
        // freeStepInfo instead.
        if(componentResult!=null) {
            componentResultList.remove(componentResult);
            ComponentResult resultComponentResult = new ComponentResult();
            resultComponentResult.setComponentName(componentResult.getComponentName());
            resultComponentResult.setElementId(componentResult.getElementId());
            resultComponentResult.setField(componentResult.getField());
            resultComponentResult.setValue(componentResult.getValue());
            resultComponentResult.setLabel(componentResult.getLabel());
            componentResultList.add(resultComponentResult);
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("flowId", flowId);  // 流程Id
        params.put("verifyResult", verifyResult);  // 是否通过校验配置
        params.put("tempShowData", componentResultList);  // 自定义组件数据
        params.put("permissionSetInfo", permissionSetInfo);  // 权限信息
        params.put("freeStepInfo", freeStepInfos);  // 审批步骤信息

        new HttpManager.Builder().url("approval/create")
                .params(params)
                .build().post(new OnResultListener<BaseResultBean<ApprovalDetailsBean>>() {
            @Override
            public void onSuccess(BaseResultBean<ApprovalDetailsBean> result) {
                super.onSuccess(result);
                if (result != null) {
                    // 20000 is the success code; finishPage runs only for a positive flow path id.
                    // Other codes show the server message.
                    if (result.getCode() == 20000) {
                        if (result.getData().getFlowPathId() > 0) {
                            if(onLoadingChangeListener!=null){
                                onLoadingChangeListener.finishPage(result.getData().getFlowPathId());
                            }
                        }

                    } else {
                        ToastUtils.showShort(result.getMessage());
                    }
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                super.onError(code, errorMsg);
                // Transport or server errors are shown as a toast.
                ToastUtils.showShort(errorMsg);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Hides the loading indicator shown before the request.
                if(onLoadingChangeListener!=null){
                    onLoadingChangeListener.hidePageLoading();
                }
            }
        });
    }


    /**
     * Builds a new dialog on every call. Confirm dismisses it and re-runs createApproval with the
     * given flags; cancel dismisses it only, so nothing is submitted.
     */
    private static void showJumpEmptyUserDialog(Context that, int mode, String flowId, List<ComponentResult> componentResultList, HashMap<String, Boolean> verifyResult, String validateTime, OnLoadingChangeListener onLoadingChangeListener, boolean isSkipEmptyCheck, JsonObject permissionSetInfo) {
        dialog = new CustomDialog.Builder(that)
                .setDrawTop(ContextCompat.getDrawable(that, R.mipmap.yellow_cicle_mark))
                .setTitle("当前提示")
                .setMessage("未能为您找到符合条件的审批人，请问是否还要继续？")
                .setPositiveButton("确定", (dialog1, which) -> {
                    dialog1.dismiss();
                    createApproval(that, mode, flowId, componentResultList, verifyResult, validateTime, onLoadingChangeListener, isSkipEmptyCheck, permissionSetInfo);
                })
                .setNegativeButton("取消", (dialog1, which) -> {
                    dialog1.dismiss();
                })
                .setButtonDefaultTextColor(R.color.color_666666)
                .setButtonTextColor(CustomDialog.Builder.TextColorType.LEFT, R.color.color_06cbad)
                .create();
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private static void showNoUserDialog(Context that) {
        // Both buttons only dismiss; submission is abandoned.
        noUserDialog = new CustomDialog.Builder(that)
                .setDrawTop(ContextCompat.getDrawable(that, R.mipmap.yellow_cicle_mark))
                .setTitle("当前提示")
                .setMessage("未找到任何有效审批人，无法提交！")
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .setButtonDefaultTextColor(R.color.color_666666)
                .setButtonTextColor(CustomDialog.Builder.TextColorType.LEFT, R.color.color_06cbad)
                .create();
        if (!noUserDialog.isShowing()) {
            noUserDialog.show();
        }
    }

    /**
     * 描述：获取当前用户的权限线条件
     */
    //  duration 为0   获取提交的权限   duration 为1 获取同意权限
    public static String getUserPermission(List<ObjectStepInfo> freeStepInfo, int duration, String elementId, String userId, boolean isClicker,JsonObject permissionSetInfo) {
        String permisson = "read";

        JsonObject permissionSetInfo1 = null;
        // 找到当前所在的审批步骤信息
        int position = 0;
        if (freeStepInfo != null && freeStepInfo.size() > 0) {
            // 获取我的信息
            if (duration == 0) {
                for (int i = 0; i < freeStepInfo.size(); i++) {
                    if (freeStepInfo.get(i).getStatus() == duration) {
                        position = i;
                        break;
                    }
                }
            } else {
                for (int i = freeStepInfo.size() - 1; i >= 0; i--) {
                    if (freeStepInfo.get(i).getStatus() == duration) {
                        position = i;
                        break;
                    }
                }
            }
        }

        permissionSetInfo1 = getUserStepInfo(position, freeStepInfo, userId);
        // A permission object found for the user replaces the passed one. When none is found, a
        // non-clicker gets null and so "read", while a clicker falls back to the passed
        // permissionSetInfo.
        if(permissionSetInfo1 != null || !isClicker){
            permissionSetInfo = permissionSetInfo1;
        }

        if (permissionSetInfo != null) {
            Log.d("test", "===permission===="+permissionSetInfo.toString());
            // The value is read with getAsString, so it must be a JSON primitive.
            if (permissionSetInfo.has(elementId)) {
                Log.d("test","===找到控件权限==="+permissionSetInfo.get(elementId).getAsString()+"===id==="+elementId);
                permisson = permissionSetInfo.get(elementId).getAsString();
            }else {
                Log.d("test","====没有找到当前控件id的权限说明======elementId==="+elementId);
            }
        }else {
            Log.d("test","===elementId==="+elementId+"===permission===33"+permisson);
        }

        return permisson;
    }

    /**
     * Searches from position down to 0. A step returns its "permissionSetInfo" when the user is
     * among its approvers, or its "ccPermissionSetInfo" when its status is 2 and the user is a cc.
     * Otherwise it recurses one step earlier and ends with null below 0. If the user is only a cc
     * of step 0 (status 2), starting at 2 checks steps 2, 1 and 0 and returns step 0's cc object.
     */
    private static JsonObject getUserStepInfo(int position, List<ObjectStepInfo> freeStepInfo, String userId) {
        JsonObject permissionSetInfo = null;
        if (position >= 0 && freeStepInfo != null && freeStepInfo.size() > 0) {
            ObjectStepInfo objectStepInfo = freeStepInfo.get(position);
            if (objectStepInfo.getNotification() != null && !objectStepInfo.getNotification().isEmpty()) {
                if (objectStepInfo.getExtraContent() != null && objectStepInfo.getExtraContent().has("permissionSetInfo")) {
                    for (ApprovalUserBean approvalUserBean : objectStepInfo.getNotification()) {
                        if (approvalUserBean.getUserId() != null && approvalUserBean.getUserId().equals(userId)) {
                            permissionSetInfo = objectStepInfo.getExtraContent().getAsJsonObject("permissionSetInfo");
                            return permissionSetInfo;
                        }
                    }
                }
            }
            if (objectStepInfo.getStatus() == 2 && objectStepInfo.getCcNotification() != null && !objectStepInfo.getCcNotification().isEmpty()) {
                if (objectStepInfo.getExtraContent() != null && objectStepInfo.getExtraContent().has("ccPermissionSetInfo")) {
                    for (ApprovalUserBean approvalUserBean : objectStepInfo.getCcNotification()) {
                        if (approvalUserBean.getUserId() != null && approvalUserBean.getUserId().equals(userId)) {
                            permissionSetInfo = objectStepInfo.getExtraContent().getAsJsonObject("ccPermissionSetInfo");
                            return permissionSetInfo;
                        }
                    }
                }
            }
            // Recursion depth is at most position + 1.
            return getUserStepInfo(position - 1, freeStepInfo, userId);
        } else {  // 找不到配置
            return null;
        }
    }


    public static String formatFourDecimal(Double value){
        // Up to four fraction digits with default locale symbols and half-even rounding; trailing
        // zeros and the point drop: 3.14159 → "3.1416", 2.0 → "2".
        DecimalFormat df = new DecimalFormat("#.####");
        return df.format(value);
    }


    public static boolean isGeldigeOperator(String content) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }

        // Only these four exact strings pass; "*" returns false.
        if (TextUtils.equals("+", content) || TextUtils.equals("-", content)|| TextUtils.equals("%", content)|| TextUtils.equals("/", content)) {
            return true;
        }

        return false;

    }

    /**
     * 判断是否是数字
     *
     * @param str
     * @return
     */
    public static boolean isNumber(String str) {
        // "12" and "1.5" pass; "1e3" fails because it is not an int and has no '.'.
        if (isInteger(str)) {
            return true;
        }
        if (isDouble(str)) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否是int类型
     *
     * @param str
     * @return
     */
    public static boolean isInteger(String str) {
        try {
            // Null, blanks and values outside int range such as "3000000000" all throw and give
            // false.
            Integer.parseInt(str);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 判断是否是double类型
     *
     * @param str
     * @return
     */
    public static boolean isDouble(String str) {
        if (null == str) {
            return false;
        }
        try {
            Double.parseDouble(str);
            // A parseable value counts only with a '.', so "10" is false while "10." and ".5" are
            // true.
            if (str.contains("."))
                return true;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Depth-first, pre-order. Appends originView and each descendant whose tag text equals tag, in
     * traversal order and without removing duplicates. A null tag matches nothing.
     */
    public static void findParentViewWith(String tag, View originView, List<View> arrayList){

        if(originView != null){
            if(originView.getTag() != null && TextUtils.equals(originView.getTag().toString(),tag)){
                arrayList.add(originView);
            }
            if(originView instanceof ViewGroup){
                ViewGroup container = (ViewGroup)originView;
                if(container.getChildCount() > 0){
                    for(int i = 0; i < container.getChildCount(); i++ ){
                        View child = container.getChildAt(i);
                        findParentViewWith(tag, child, arrayList);
                    }
                }


            }
        }

    }

}
