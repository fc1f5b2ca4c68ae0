/*
 * Shows the rejection remarks of one approval and lets the user add or delete them. setData parses
 * the JSON value of an EngineViewBean into RemarkBean items, and changeDiffView switches between
 * two layouts: a lone "add" button when there are no remarks, and a titled list with an add button
 * when there are. Adding opens a bottom PopupWindow from showPopInput; its commit posts to
 * addCommentInfo and appends the returned remark. Deleting goes through a confirmation dialog,
 * then posts to doDeleteCommentData and removes the item whose id the server returns. setData must
 * run before any add, because addRemark reads the info id from sourceData. mContext is cast to
 * Activity in several places, so the view needs an Activity context.
 */
package cn.pelvelix.lowcode.view.components.remarks;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.pelvelix.lowcode.R;
import cn.pelvelix.lowcode.bean.EngineViewBean;
import cn.pelvelix.lowcode.bean.RemarkBean;
import cn.pelvelix.lowcode.databinding.EnteredPopuvindowBinding;
import cn.pelvelix.lowcode.databinding.ViewApprovalRemarkBinding;
import cn.pelvelix.lowcode.view.components.remarks.adapter.RemarkAdapter;
import cn.pelvelix.material.widget.CustomDialog;
import cn.pelvelix.material.widget.loading.LoadingDialogHelper;
import cn.pelvelix.material.widget.toast.ToastUtils;

import com.pelvelix.net.HttpManager;
import com.pelvelix.net.bean.BaseResultBean;
import com.pelvelix.net.callback.OnResultListener;
import com.pelvelix.utils.ScreenUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 审批驳回备注
 */
public class ApprovalRemarkView extends RelativeLayout{

    private Context mContext;
    private ViewApprovalRemarkBinding viewBinding;
    private RemarkAdapter adapter;
    /**
     * Set only by setData. addRemark reads its info id, so setData must come first.
     */
    private EngineViewBean sourceData;

    /**
     * Built on the first delete request and reused for every later one.
     */
    private CustomDialog alertDialg;
    //确认弹框当前要删除的评论id
    private int deleteRemarkId;
    //评论输入布局
    private EnteredPopuvindowBinding popuvindowBinding;
    //输入悬浮窗
    private PopupWindow inputPopWindow;

    public ApprovalRemarkView(Context context) {
        super(context);
        initView(context);
    }

    public ApprovalRemarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ApprovalRemarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ApprovalRemarkView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context){
        mContext = context;
        viewBinding = ViewApprovalRemarkBinding.inflate(LayoutInflater.from(mContext));
        addView(viewBinding.getRoot(),new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        adapter = new RemarkAdapter(mContext);
        // Vertical scrolling is turned off, so the list never scrolls on its own.
        viewBinding.remarkList.setLayoutManager(new LinearLayoutManager(mContext){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        viewBinding.remarkList.setAdapter(adapter);
        //添加备注按钮点击
        viewBinding.addRemarkSingle.setOnClickListener(view->{
            if(mContext != null){
                showPopInput("请输入驳回原因", new OnCommitClickListener() {
                    @Override
                    public void onCommit(String content) {
                        addRemark(content);
                    }
                });
            }
        });
        //添加备注按钮点击
        viewBinding.addRemark.setOnClickListener(view->{
            showPopInput("请输入驳回原因", new OnCommitClickListener() {
                @Override
                public void onCommit(String content) {
                    addRemark(content);
                }
            });
        });
        // Taps that ScreenUtil.isValidClick rejects are ignored. The item is cast to RemarkBean to
        // get the id passed to the confirmation dialog.
        adapter.setOnItemClickListener((bean,pos)->{
            if(bean == null || !ScreenUtil.isValidClick()){
                return;
            }
            showAlertDialog("当前操作不可撤回，确定删除吗？",((RemarkBean)bean).getId());
        });
    }

    //新增评论
    private void addRemark(String content){
        HttpManager.Builder builder = new HttpManager.Builder();
        HttpManager manager = builder.url("MsApproval/addCommentInfo")
                .param("approvalInfoId",sourceData.getInfoId())
                .param("content",content)
                .build();
        manager.post(new OnResultListener<BaseResultBean<RemarkBean>>() {

            @Override
            public void onSuccess(BaseResultBean<RemarkBean> data) {
                super.onSuccess(data);
                if(data != null){
                    if(data.getCode() == 20000){
                        if(data.getData() != null){
                            if(adapter != null){
                                // The empty check happens before the new item is appended. A first
                                // remark added to an empty or null list therefore switches the
                                // view from the lone button to the list layout.
                                if(adapter.getList() == null){
                                    changeDiffView(true);
                                }else if(adapter.getList().size() == 0){
                                    changeDiffView(true);
                                }
                                addRemarkData(data.getData());
                            }
                        }
                    }else{
                        if(!TextUtils.isEmpty(data.getMessage())){
                            ToastUtils.showShort(data.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(int statusCode, String error) {
                super.onError(statusCode, error);
                if(!TextUtils.isEmpty(error)){
                    ToastUtils.showShort(error);
                }
            }

            @Override
            public void onComplete() {
                // Runs after both success and error, so the input window closes and its text is
                // cleared whatever the outcome.
                super.onComplete();
                //关闭评论输入框
                closeInputPop();
            }
        });
    }

    //添加评论
    private void addRemarkData(RemarkBean data){
        // Wraps the single returned remark in a list, because the adapter is given items through
        // addItems.
        if(data == null){
            return;
        }
        List<RemarkBean> list = new ArrayList<>();
        list.add(data);
        if (list.size() <= 0) {
            return;
        }
        adapter.addItems(list);
    }

    //关闭评论输入弹框
    private void closeInputPop(){
        if(mContext == null){
            return;
        }
        hidePopInput();
    }

    //删除评论
    private void deleteRemarkInfo(int commentId){
        if(mContext != null){
            showNormalDialog();
        }
        HttpManager.Builder builder = new HttpManager.Builder();
        HttpManager manager = builder.url("MsApproval/doDeleteCommentData")
                .param("commentId", commentId)
                .build();
        manager.post(new OnResultListener<BaseResultBean<RemarkBean>>() {

            @Override
            public void onSuccess(BaseResultBean<RemarkBean> data) {
                super.onSuccess(data);
                if(data != null){
                    if(data.getCode() == 20000 && data.getData() != null){
                        //删除成功，列表删除数据并刷新cell
                        deleteRemarkNofity(data.getData().getId());
                    }else{
                        if(!TextUtils.isEmpty(data.getMessage())){
                            ToastUtils.showShort(data.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(int statusCode, String error) {
                super.onError(statusCode, error);
                if(!TextUtils.isEmpty(error)){
                    ToastUtils.showShort(error);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The loading indicator is hidden only while the Activity is neither destroyed nor
                // finishing.
                if(mContext != null){
                    //取消dialog
                    if(!((Activity)mContext).isDestroyed() && !((Activity)mContext).isFinishing()) {
                        dissLoadingDialog();
                    }
                }
                //关闭评论输入框
                closeInputPop();
            }
        });
    }

    /**
     * 取消网络加载框
     */
    public void dissLoadingDialog() {
        LoadingDialogHelper.hidePageLoading(mContext);
    }

    //删除评论对应cell
    private void deleteRemarkNofity(Integer id){
        if(adapter == null){
            return;
        }
        if(adapter.getList() == null || adapter.getList().size() <= 0){
            return;
        }
        RemarkBean deleteBean = null;
        for(int i = 0;i < adapter.getList().size();i++){
            if(adapter.getList().get(i).getId() == id){
                deleteBean = adapter.getList().get(i);
                break;
            }
        }
        if(deleteBean != null){
            adapter.getList().remove(deleteBean);
        }
        //视图切换
        if(adapter.getList() == null){
            changeDiffView(false);
        }else if(adapter.getList().size() == 0){
            changeDiffView(false);
        }else {
            adapter.notifyDataSetChanged();
        }
    }

    //切换数据列表和单个添加数据样式，isListType : true表示当前是数据列表，false表示当前需要显示单个添加框
    private void changeDiffView(boolean isListType){
        if(viewBinding == null){
            return;
        }
        viewBinding.addRemarkSingle.setVisibility(isListType ? GONE:VISIBLE);
        viewBinding.remarkList.setVisibility(isListType ? VISIBLE:GONE);
        viewBinding.addRemark.setVisibility(isListType ? VISIBLE:GONE);
        viewBinding.remarkTitle.setVisibility(isListType ? VISIBLE:GONE);
        viewBinding.lineTop.setVisibility(isListType ? VISIBLE:GONE);
    }

    //外部调用设置数据源
    public void setData(EngineViewBean data){
        sourceData = data;
        // The remarks arrive as a JSON array in the bean's value. A null result or an empty array
        // leads to the lone add button; anything else leads to list mode, with the items passed to
        // addItems.
        List<RemarkBean> remarkList = new Gson().fromJson(sourceData.getValue(), new TypeToken<List<RemarkBean>>(){}.getType());
        if(remarkList == null){
            changeDiffView(false);
        }else if(remarkList.size() == 0){
            changeDiffView(false);
        }else {
            changeDiffView(true);
            if(adapter != null && remarkList != null && remarkList.size() > 0){
                adapter.addItems(remarkList);
            }
        }
    }

    //隐藏评论输入框
    public void hidePopInput(){
        // The text is cleared before dismissing, so the next opening starts empty and matches the
        // counter reset in showPopInput.
        if(popuvindowBinding != null){
            if(!TextUtils.isEmpty(popuvindowBinding.etComments.getText())){
                popuvindowBinding.etComments.setText("");
            }
        }
        if (inputPopWindow != null && inputPopWindow.isShowing()) {
            inputPopWindow.dismiss();
        }
    }

    //评论最大输入长度
    private static final int REMARK_MAX_LENGHT = 100;

    //显示评论输入框
    public void showPopInput(String hint,OnCommitClickListener listener){
        if(popuvindowBinding == null){
            // Inflated with the Activity's inflater, which needs mContext to be an Activity.
            popuvindowBinding = EnteredPopuvindowBinding.inflate(((Activity)mContext).getLayoutInflater());
        }
        if(inputPopWindow == null){
            inputPopWindow = new PopupWindow(popuvindowBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // 设置PopupWindow可获得焦点
            inputPopWindow.setFocusable(true);
            // 设置PopupWindow外部区域可触摸
            inputPopWindow.setOutsideTouchable(true);
            // 设置PopupWindow弹出窗体输入模式，不覆盖输入法
            inputPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            // Keeps the soft keyboard shown while the window is up, and INPUT_METHOD_NEEDED above
            // keeps the window clear of the keyboard.
            inputPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            //点击事件初始化
            popuvindowBinding.tvDataPublish.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Blank input is refused with a toast before the repeat-click check. Only
                    // non-empty text reaches the listener.
                    if(TextUtils.isEmpty(popuvindowBinding.etComments.getText().toString())){
                        //toast提醒
                        ToastUtils.showShort("请输入内容");
                        return;
                    }
                    if(!ScreenUtil.isValidClick()){
                        return;
                    }
                    if(listener != null){
                        listener.onCommit(popuvindowBinding.etComments.getText().toString());
                    }
                }
            });
            //剩余输入内容显示区域初始化
            popuvindowBinding.remainQuantity.setVisibility(VISIBLE);
            popuvindowBinding.etComments.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Counts characters after each edit; for example, typing "abc" makes the
                    // counter read "3/100". The length filter keeps the count at 100 at most.
                    int size = 0;
                    if(!TextUtils.isEmpty(s.toString())){
                        size = s.length();
                    }
                    popuvindowBinding.remainQuantity.setText(size+"/"+REMARK_MAX_LENGHT);
                }
            });

        }
        // Nothing is shown if the window is already open or the Activity window is not active.
        // This also prevents stacking a second popup on repeated taps.
        if(inputPopWindow == null || inputPopWindow.isShowing() || !((Activity)mContext).getWindow().isActive()){
            return;
        }
        // The counter is reset and the length filter is reapplied on every opening, before focus
        // is requested.
        popuvindowBinding.remainQuantity.setText(0+"/"+REMARK_MAX_LENGHT);

        popuvindowBinding.etComments.setFilters(new InputFilter[]{new InputFilter.LengthFilter(REMARK_MAX_LENGHT)});
        //输入框获取焦点
        popuvindowBinding.etComments.requestFocus();
        //弹框设置在最底下
        inputPopWindow.showAtLocation(((Activity)mContext).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }


    /**
     * 提交内容回调
     */
    public  interface OnCommitClickListener{
        void onCommit(String text);
    }

    /**
     * 删除确认弹框
     */
    private void showAlertDialog(String text,int remarkId){
        // The id is stored in a field because the positive button's lambda is created only once,
        // when the dialog is built. Reading the field lets every confirmation delete the id of the
        // latest request.
        deleteRemarkId = remarkId;
        if(alertDialg == null){
            // The message, icon, title and buttons are set only at this first creation. A later
            // call with different text still shows the first message.
            alertDialg = new CustomDialog.Builder(mContext)
                    .setDrawTop(mContext.getDrawable(R.mipmap.yellow_cicle_mark))
                    .setTitle("当前提示")
                    .setMessage(text)
                    .setPositiveButton("确定", (dialog, which) -> {
                        // The dialog is dismissed before the delete request starts, so the loading
                        // indicator shown by deleteRemarkInfo is not covered.
                        alertDialg.dismiss();
                        deleteRemarkInfo(deleteRemarkId);
                    })
                    .setNegativeButton("取消", (dialog, which) -> alertDialg.dismiss())
                    .setButtonTextColor(CustomDialog.Builder.TextColorType.LEFT, R.color.color_06cbad)
                    .setButtonTextColor(CustomDialog.Builder.TextColorType.RIGHT, R.color.color_666666)
                    .create();
        }
        if(alertDialg != null && !alertDialg.isShowing()){
            alertDialg.show();
        }
    }

    public void showNormalDialog(){
        // Shows the same page loading indicator that dissLoadingDialog hides, tied to mContext.
        LoadingDialogHelper.showPageLoading(mContext,false);
    }

    private void requestUrlWith(String url, HashMap params) {
    }
}
