/*
 * Renders one step of a multi-level approval flow: either an approval step (type 0) or a copy step
 * (type 1), with a title, a status icon, a grid of users and reject or skip notes. setData is the
 * entry point. It stores the step, pulls transfer records out of the notification list, builds the
 * user-grid adapter once, styles the header through initViewByType, then fills the reject and skip
 * rows. The user list reaches the adapter only after the first global layout, once the view has
 * its id and a measured width for the span lookup. onActivityResult appends users picked elsewhere
 * to that adapter, and getList reads the resulting list back.
 */
package cn.pelvelix.lowcode.view.components.levelapproval.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.pelvelix.comeasy.bean.ApprovalUserBean;
import cn.pelvelix.comeasy.bean.ObjectStepInfo;
import cn.pelvelix.comeasy.bean.StepInfoExtraContent;
import cn.pelvelix.comeasy.bean.UploadFileBean;
import cn.pelvelix.lowcode.R;
import cn.pelvelix.lowcode.bean.SelectUserBean;
import cn.pelvelix.lowcode.bean.TransApprovalBean;
import cn.pelvelix.lowcode.databinding.ItemApprovalProcessViewBinding;
import cn.pelvelix.lowcode.databinding.ItemControlStepInfoBinding;
import cn.pelvelix.lowcode.interfaces.EngineActivityResult;
import cn.pelvelix.lowcode.interfaces.OnBindLauncherListener;
import cn.pelvelix.lowcode.view.components.levelapproval.adapter.ApprovalCopyAdapter;
import cn.pelvelix.lowcode.view.components.levelapproval.adapter.TransApprovalAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Implements EngineActivityResult, whose onActivityResult below receives the user-picker result
 * for this step.
 */
public class ApprovalProcessView extends RelativeLayout implements EngineActivityResult {
    private ItemApprovalProcessViewBinding viewBinding;
    /**
     * Inflated but never attached to the hierarchy; it only supplies the text paints of a user
     * cell, so getSpanSize can measure names and times in the cell's own font.
     */
    private ItemControlStepInfoBinding itemBinding;
    /**导流转办用户列表*/
    private List<TransApprovalBean> transApprovalUsers = new ArrayList<>();
    /**审批进度条目适配器*/
    private ApprovalCopyAdapter stepAdapter;
    /**转办用户适配器*/
    private TransApprovalAdapter transAdapter;
    /**
     * Grid column count; cells default to 2 columns, so six users share a row unless a name or
     * time is too wide.
     */
    private int spanCount = 12;

    /**
     * Set by initViewByType and applied to the step icon at its end; it keeps its value between
     * calls.
     */
    private int iconRes = 0;
    /**
     * 0 takes the approval-step branches and 1 the copy-step branches; it also picks which list
     * the adapter shows.
     */
    private int type;
    ObjectStepInfo sourceData;
    /**
     * User ids from the copy list, gathered for a copy step whose copySetType is 2 and passed to
     * the adapter with its data; once set, later setData calls keep the first list.
     */
    private List<String> fixedIds;
    /**是否可编辑*/
    private boolean isEditable;
    /**
     * Index of this step in the flow; step 0 gets the green default icon, and every step offsets
     * the view id by it.
     */
    private int position;

    public ApprovalProcessView(Context context) {
        super(context);
        initView();
    }

    public ApprovalProcessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ApprovalProcessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public ApprovalProcessView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Adds the header layout as a child and inflates the cell layout detached; the null checks
     * stop either binding from being inflated twice.
     */
    private void initView(){
        if(viewBinding == null){
            viewBinding = ItemApprovalProcessViewBinding.inflate(LayoutInflater.from(getContext()));
            addView(viewBinding.getRoot());
        }
        if(itemBinding == null){
            itemBinding = ItemControlStepInfoBinding.inflate(LayoutInflater.from(getContext()));
        }
    }

    /**
     * Order matters here: type must be stored before bindAdapter builds the adapter with it, and
     * getTransUser must trim the notification list before initViewByType and the deferred adapter
     * binding read it. The adapter is created only on the first call, so a later call with another
     * type keeps the first adapter.
     */
    public void setData(ObjectStepInfo object, boolean isEditable, OnBindLauncherListener listener, int type, int position) {
        this.type = type;
        this.position = position;
        this.sourceData = object;
        this.isEditable = isEditable;
        /*
         * 对导流时的被导流用户和转办操作用户进行数据处理
         * */
        if(sourceData.getNotification() != null && !sourceData.getNotification().isEmpty()){
            // Rebuilt only when notifications exist; with a null or empty list the value from an
            // earlier call, empty at first, stays. getTransUser also removes transfer-generated
            // entries from the step's own list.
            transApprovalUsers = getTransUser(sourceData);
        }
        //数据适配
        bindAdapter(listener);
        //根据操作类型进行视图显示
        initViewByType();
        // Missing extra content falls back to a default built here, so the adapter and the skip
        // check below always get an object.
        StepInfoExtraContent content;
        if(object.getExtraContent() != null){
            content = new Gson().fromJson(object.getExtraContent().toString(), StepInfoExtraContent.class);
        }else {
            content = new StepInfoExtraContent(0, 1, new JsonObject(), new JsonObject(), 1, "", "", "", new ArrayList<>(),-1);
        }
        if(stepAdapter != null){
            stepAdapter.setIsEditable(isEditable);
            stepAdapter.setExtraContent(content);
        }
        // Runs only while fixedIds is still null, so the ids come from the first qualifying copy
        // step and are not refreshed.
        if(type == 1 && content != null && content.getCopySetType() == 2 && object.getCcNotification() != null && object.getCcNotification().size() > 0 && fixedIds == null){
            fixedIds = new ArrayList<>();
            for (ApprovalUserBean userBean :
                    object.getCcNotification()) {
                fixedIds.add(userBean.getUserId());
            }
        }
        //在view准备好后再进行具体对表项适配器的数据绑定
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //根据步骤位置生成view对应的id
                ApprovalProcessView.this.setId(ApprovalProcessView.this.getId()+position+1000000);
                if (stepAdapter != null) {
                    stepAdapter.setCC(type == 1);
                    // Approval steps show the trimmed notification list and copy steps the
                    // ccNotification list, passed together with the new id and fixedIds.
                    stepAdapter.setData(type == 0 ?object.getNotification():object.getCcNotification(),ApprovalProcessView.this.getId(), fixedIds);
                }
            }
        });

        if(type == 0){
            /*
               对被导流用户操作结果的处理（驳回原因）
           */
            StringBuilder reasonBuilder = null;
            //被导流用户是否有驳回状态
            boolean isReject = false;
            // Joins every non-empty reason with no separator, but marks a reject only when an
            // entry carrying a reason has status 1. For example, reasons "A" (status 2) and "B"
            // (status 1) display as "驳回原因：AB".
            if(object != null && object.getNotification() != null){
                //其中有任何用户驳回，则显示驳回原因
                for(int i=0;i<object.getNotification().size();i++){
                    if(!TextUtils.isEmpty(sourceData.getNotification().get(i).getReason())){
                        if(reasonBuilder == null){
                            reasonBuilder = new StringBuilder();
                        }
                        reasonBuilder.append(sourceData.getNotification().get(i).getReason());
                        if (sourceData.getNotification().get(i).getStatus() == 1) {
                            isReject = true;
                        }
                    }
                }
            }
            /*
               对无人审批时，跳过步骤结果的处理
            */
            boolean showEmpty = false;
            // The skip note applies only when the notification list is non-null but empty,
            // approverSetType is 2 or 5, and emptySkp is 1.
            if(sourceData.getNotification()!=null && sourceData.getNotification().isEmpty() &&
                    (content.getApproverSetType() == 2||content.getApproverSetType() == 5) && content.getEmptySkp() == 1){
                showEmpty = true;
            }
            /*
               对导流转办操作结果的处理（驳回原因）
            */
            boolean transReject = false;
            StringBuilder transReason = null;
            // Stops at the first transfer record with status 1, so at most one transfer reject
            // reason is shown.
            if(!transApprovalUsers.isEmpty()){
                for (TransApprovalBean bean:transApprovalUsers
                ) {
                    if(bean.getTransUserStatus() == 1){
                        if(transReason == null){
                            transReason = new StringBuilder();
                        }
                        transReason.append(bean.getRejectReason());
                        transReject = true;
                        break;
                    }
                }
            }
            /*
               进行结果显示处理
            */
            if(transReason != null && transReason.length() > 0 && transReject){
                if(viewBinding.tvTransReject.getVisibility()!=View.VISIBLE){
                    viewBinding.tvTransReject.setVisibility(View.VISIBLE);
                }
                viewBinding.tvTransReject.setText("驳回原因："+transReason);
            }else{
                if(viewBinding.tvTransReject.getVisibility()!=View.GONE){
                    viewBinding.tvTransReject.setVisibility(View.GONE);
                }
            }
            if(reasonBuilder != null && reasonBuilder.length()>0 && isReject){
                if(viewBinding.rejectValue.getVisibility()!=View.VISIBLE){
                    viewBinding.rejectValue.setVisibility(View.VISIBLE);
                }
                viewBinding.rejectValue.setText("驳回原因："+reasonBuilder);
            }else if(showEmpty){
                if(viewBinding.rejectValue.getVisibility()!=View.VISIBLE){
                    viewBinding.rejectValue.setVisibility(View.VISIBLE);
                }
                if(isEditable){
                    viewBinding.rejectValue.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.red_reject_icon,0,0,0);
                    viewBinding.rejectValue.setText("未找到审批人,将自动跳过");
                }
            }else{
                if(viewBinding.rejectValue.getVisibility()!=View.GONE){
                    viewBinding.rejectValue.setVisibility(View.GONE);
                }
            }
        }else{
            //抄送步骤不显示这些结果
            if(viewBinding.rejectValue.getVisibility()!=View.GONE){
                viewBinding.rejectValue.setVisibility(View.GONE);
            }
            if(viewBinding.tvTransReject.getVisibility()!=View.GONE){
                viewBinding.tvTransReject.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Builds one TransApprovalBean for each entry with a positive targetNotificationId. Each bean
     * gets that entry's reason and transfer files, plus the time, status, name and avatar of the
     * entry whose id equals the target; it also gets that entry's reason as the reject reason when
     * its status is 1. Entries with a positive fromNotificationId are removed from the passed
     * object's list in place, but only if at least one bean was built.
     */
    private List<TransApprovalBean> getTransUser(ObjectStepInfo object) {
        List<TransApprovalBean> list = new ArrayList<>();
        List<ApprovalUserBean> removes = new ArrayList<>();
        Gson gson = new Gson();
        //收集转办记录，并移除由转办产生的用户
        for (int i = 0; i < object.getNotification().size(); i++) {
            ApprovalUserBean userAction = object.getNotification().get(i);
            if(userAction.getTargetNotificationId()>0) {
                TransApprovalBean transApprovalBean = new TransApprovalBean();
                transApprovalBean.setReason(userAction.getReason());
                // A transferFiles array that fails to parse is logged and leaves the bean without
                // reasonPic, instead of aborting the step.
                if(userAction.getExtraContent().has("transferFiles")){
                    JsonArray jsonArray = userAction.getExtraContent().getAsJsonArray("transferFiles");
                    Type converType = new TypeToken<List<UploadFileBean>>(){}.getType();
                    try {
                        List<UploadFileBean> reasonPic = gson.fromJson(jsonArray.toString(), converType);
                        transApprovalBean.setReasonPic(reasonPic);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                for (int i1 = 0; i1 < object.getNotification().size(); i1++) {
                    ApprovalUserBean tempAction = object.getNotification().get(i1);
                    // Only the first entry with a matching id is used; with no match, the bean
                    // keeps only the reason and files.
                    if (userAction.getTargetNotificationId() == tempAction.getId()) {
                        transApprovalBean.setTransTime(tempAction.getUpdateTime());
                        transApprovalBean.setTransUserStatus(tempAction.getStatus());
                        transApprovalBean.setTransUserName(tempAction.getShowName());
                        transApprovalBean.setTransUserHead(tempAction.getAvatar());

                        if (tempAction.getStatus() == 1) {
                            transApprovalBean.setRejectReason(tempAction.getReason());
                        }
                        break;
                    }
                }
                list.add(transApprovalBean);
            }
            if(userAction.getFromNotificationId() > 0) {
                removes.add(userAction);
            }
        }
        if(!list.isEmpty()) {
            object.getNotification().removeAll(removes);
        }
        return list;
    }

    /**
     * Styles the header from type, position, isEditable, passAll and the user statuses, and
     * rebuilds the transfer list. Because it reads transApprovalUsers, getTransUser must run
     * first.
     */
    private void initViewByType() {
        if(viewBinding != null){
            if(type == 0){
                //审批步骤的标题展示
                if(sourceData != null && !TextUtils.isEmpty(sourceData.getTitle())){
                    viewBinding.stepTitle.setText(sourceData.getTitle());
                }else {
                    viewBinding.stepTitle.setText("审批人");
                }
                iconRes = R.mipmap.icon_person_gray;
                // The first step starts green. When read-only, it turns red if any entry has
                // status 1, or has status 6 with a transfer record of status 1 or 3. Editable
                // later steps stay gray.
                if(position == 0){
                    //第一步默认显示绿色
                    iconRes = R.mipmap.icon_person_green;
                    if(!isEditable && sourceData.getNotification() != null && !sourceData.getNotification().isEmpty()){
                        for (ApprovalUserBean userAction : sourceData.getNotification()) {
                            if (userAction.getStatus() == 1) {
                                iconRes = R.mipmap.icon_person_red;
                                break;
                            } else if (userAction.getStatus() == 6) {
                                for (TransApprovalBean transApprovalBean : transApprovalUsers) {
                                    if (transApprovalBean.getTransUserStatus() == 1 || transApprovalBean.getTransUserStatus() == 3) {
                                        iconRes = R.mipmap.icon_person_red;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }else if(!isEditable){
                    if(sourceData!=null && sourceData.getNotification()!=null && sourceData.getNotification().size()>0){
                        if (sourceData.getPassAll() == 0) {
                            // passAll 0: an entry with status 1 or 3 (red) or 2 (green) ends the
                            // scan. A status 6 entry takes the colour of the first transfer record
                            // with status 1, 2 or 3 but does not end the scan, so a later entry
                            // can still change it. For example, statuses [6, 1] with a status 2
                            // transfer record end red.
                            for (ApprovalUserBean userAction : sourceData.getNotification()) {
                                if (userAction.getStatus() == 1 || userAction.getStatus() == 3) {
                                    iconRes = R.mipmap.icon_person_red;
                                    break;
                                } else if (userAction.getStatus() == 2) {
                                    iconRes = R.mipmap.icon_person_green;
                                    break;
                                } else if (userAction.getStatus() == 6) {
                                    for (TransApprovalBean transApprovalBean : transApprovalUsers) {
                                        if (transApprovalBean.getTransUserStatus() == 1 || transApprovalBean.getTransUserStatus() == 3) {
                                            iconRes = R.mipmap.icon_person_red;
                                            break;
                                        } else if (transApprovalBean.getTransUserStatus() == 2) {
                                            iconRes = R.mipmap.icon_person_green;
                                            break;
                                        }
                                    }
                                }
                            }
                        } else if (sourceData.getPassAll() == 1 || sourceData.getPassAll() == 2) {
                            // passAll 1 or 2: green only if every entry has status 2, or status 6
                            // with every transfer record at status 2. Status 1 or 3 on an entry or
                            // on its transfer records sets red, and anything else keeps the
                            // current icon.
                            boolean flag = true;
                            for (ApprovalUserBean userAction : sourceData.getNotification()) {
                                if (userAction.getStatus() == 1 || userAction.getStatus() == 3) {
                                    iconRes = R.mipmap.icon_person_red;
                                    flag = false;
                                    break;
                                } else if (userAction.getStatus() == 2) {
                                    continue;
                                } else if (userAction.getStatus() == 6) {
                                    for (TransApprovalBean transApprovalBean : transApprovalUsers) {
                                        if (transApprovalBean.getTransUserStatus() == 1 || transApprovalBean.getTransUserStatus() == 3) {
                                            iconRes = R.mipmap.icon_person_red;
                                            flag = false;
                                            break;
                                        } else if (transApprovalBean.getTransUserStatus() == 2) {
                                            continue;
                                        } else {
                                            flag = false;
                                            break;
                                        }
                                    }
                                } else {
                                    flag = false;
                                    break;
                                }
                            }
                            if (flag) {
                                iconRes = R.mipmap.icon_person_green;
                            }
                        }
                    }
                }
                if(viewBinding != null){
                    if(viewBinding.stepLine.getVisibility() != View.VISIBLE){
                        viewBinding.stepLine.setVisibility(View.VISIBLE);
                    }
                }
                if(sourceData != null){
                    if(viewBinding.passState.getVisibility() != View.VISIBLE){
                        viewBinding.passState.setVisibility(View.VISIBLE);
                    }
                    // Other passAll values leave the badge visible with whatever text it had
                    // before.
                    if(sourceData.getPassAll() == 1){
                        viewBinding.passState.setText("全部通过");
                    }else if(sourceData.getPassAll() == 0){
                        viewBinding.passState.setText("单人通过");
                    }else if(sourceData.getPassAll() == 2){
                        viewBinding.passState.setText("依次审批");
                    }
                }else {
                    if(viewBinding.passState.getVisibility() != View.GONE){
                        viewBinding.passState.setVisibility(View.GONE);
                    }
                }
                //导流结果的视图展示
                if(!transApprovalUsers.isEmpty()){
                    viewBinding.transApprovalList.setVisibility(View.VISIBLE);
                    viewBinding.transApprovalList.setLayoutManager(new LinearLayoutManager(getContext()));
                    transAdapter = new TransApprovalAdapter(getContext());
                    viewBinding.transApprovalList.setAdapter(transAdapter);
                    transAdapter.updateItems(transApprovalUsers);
                }else{
                    if(transAdapter != null){
                        transAdapter.clear();
                    }
                    viewBinding.transApprovalList.setVisibility(View.GONE);
                }
            }else if(type == 1){
                viewBinding.stepTitle.setText("抄送人");
                if(viewBinding.passState.getVisibility() != View.GONE){
                    viewBinding.passState.setVisibility(View.GONE);
                }
                iconRes = R.mipmap.approval_share_gray;
                // Copy steps take their colour from the notification list, not the copy list: with
                // passAll 0 any status 2 makes it green, and with 1 or 2 every entry must have
                // status 2.
                if(sourceData != null && sourceData.getNotification() != null && !sourceData.getNotification().isEmpty()){
                    //有进行过审批操作
                    if(sourceData.getPassAll() == 0){
                        for(ApprovalUserBean userAction: sourceData.getNotification()){
                            if(userAction.getStatus() == 2){
                                iconRes = R.mipmap.approval_share_green;
                                break;
                            }
                        }
                    }else if(sourceData.getPassAll() == 1 ||sourceData.getPassAll() == 2){
                        iconRes = R.mipmap.approval_share_green;
                        for(ApprovalUserBean userAction: sourceData.getNotification()){
                            if(userAction.getStatus() != 2){
                                iconRes = R.mipmap.approval_share_gray;
                                break;
                            }
                        }
                    }

                }

            }
            // Applied for any type; a type other than 0 or 1 reuses the icon left by an earlier
            // call, or 0 on the first call.
            viewBinding.stepIcon.setImageResource(iconRes);
        }

    }

    /**
     * Creates the user grid only once; later calls reuse the adapter, which keeps the type and
     * listener it was first given.
     */
    private void bindAdapter(OnBindLauncherListener listener) {
        if(viewBinding != null){
            if(stepAdapter == null ){
                stepAdapter = new ApprovalCopyAdapter(getContext(), listener, type);
                //根据布局设置具体的显示模式
                GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Falls back to 2 columns when there is no row at that position, no name,
                        // no measured width or no template binding.
                        if(stepAdapter == null || stepAdapter.getList() == null || stepAdapter.getList().size() <= position || TextUtils.isEmpty(stepAdapter.getList().get(position).getShowName())||getMeasuredWidth() == 0 || itemBinding == null){
                            return 2;
                        }
                        // The cell must fit the wider of the name and the shortened time, both
                        // measured with the cell's text paints.
                        float length = itemBinding.stepUserName.getPaint().measureText(stepAdapter.getList().get(position).getShowName());
                        float timeLength = 0;
                        if(!TextUtils.isEmpty(stepAdapter.getList().get(position).getCreateTime())){
                            String newTime = "";
                            try {
                                // Shortens the stored yyyy-MM-dd HH:mm:ss time to MM-dd HH:mm
                                // before measuring; if parsing fails, the error is logged and the
                                // name width alone decides.
                                newTime = new SimpleDateFormat("MM-dd HH:mm").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(stepAdapter.getList().get(position).getCreateTime()));
                                timeLength = itemBinding.createTime.getPaint().measureText(newTime);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            if(timeLength > length){
                                length = timeLength;
                            }
                        }
                        // One column is this view's width divided by 12. When the text is wider,
                        // the span becomes ceil(length × 12 / width). At width 1200, a 250-pixel
                        // name needs ceil(2.5) = 3 columns, while a 150-pixel name gives ceil(1.5)
                        // = 2.
                        if (getMeasuredWidth()/layoutManager.getSpanCount() < length) {
                            //需要占两列以上,重新计算所需的列数
                            int spanSize = (int) Math.ceil(length * layoutManager.getSpanCount() / getMeasuredWidth());
                            return spanSize;
                        }
                        return 2;
                    }
                });

                viewBinding.stepList.setLayoutManager(layoutManager);
                viewBinding.stepList.setAdapter(stepAdapter);
            }
        }

    }

    @Override
    public void onActivityResult(Intent result) {
        if(result != null && result.hasExtra("select_result")){
            List<?> selectUserBeans = (List<?>) result.getSerializableExtra("select_result");
            if(selectUserBeans != null){
                Type userType = new TypeToken<List<SelectUserBean>>(){}.getType();
                selectUserBeans = new Gson().fromJson(new Gson().toJson(selectUserBeans),userType);
                List<ApprovalUserBean> users = new ArrayList<>();
                if(selectUserBeans != null && selectUserBeans.size() > 0){
                    ApprovalUserBean approvalUser;
                    for (SelectUserBean selUSerBean:(List<SelectUserBean>)selectUserBeans
                    ) {
                        approvalUser = new ApprovalUserBean();
                        approvalUser.setUserId(selUSerBean.getId());
                        approvalUser.setAvatar(selUSerBean.getAvatar());
                        approvalUser.setShowName(selUSerBean.getName());
                        approvalUser.setCompanyId(selUSerBean.getCompanyId());
                        approvalUser.setMarkName(selUSerBean.getMarkName());
                        approvalUser.setRealName(selUSerBean.getRealName());
                        approvalUser.setName(selUSerBean.getName());
                        approvalUser.setUccId(selUSerBean.getUccId());
                        users.add(approvalUser);
                    }
                    if(stepAdapter != null){
                        stepAdapter.addUsers(users);
                    }
                }
            }
        }
    }

    /**
     * Acts only when isLast is true: a last approval step keeps its connector line only if it has
     * copy users, and a last copy step hides it. Passing false changes nothing.
     */
    public void setIsLastPosition(boolean isLast){
        if (sourceData != null && viewBinding != null && isLast && type == 0) {
            if(sourceData.getCcNotification()!=null && sourceData.getCcNotification().size()>0){
                if(viewBinding.stepLine.getVisibility() != View.VISIBLE){
                    viewBinding.stepLine.setVisibility(View.VISIBLE);
                }
            }else{
                if(viewBinding.stepLine.getVisibility() != View.GONE){
                    viewBinding.stepLine.setVisibility(View.GONE);
                }
            }
        }
        if(viewBinding != null && isLast && type == 1){
            viewBinding.stepLine.setVisibility(isLast?View.GONE:View.VISIBLE);
        }
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the list the adapter holds, or a new empty list when setData has not yet built an
     * adapter.
     */
    public List<ApprovalUserBean> getList(){
        if(stepAdapter != null){
            return stepAdapter.getList();
        }
        return new ArrayList<>();
    }
}
