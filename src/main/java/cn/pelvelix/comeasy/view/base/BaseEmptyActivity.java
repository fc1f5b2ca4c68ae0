/*
 * Base activity that wraps a subclass's view binding in a shared shell with an optional header,
 * routes loading and error callbacks to a dialog helper and toasts, and can swap a chosen view for
 * an empty or error status layout. onCreate has a fixed order: router injection, density
 * rescaling, inflating the shell, inserting the subclass content, then setContentView. Every
 * resume sends an app-version check. Back presses first close the shared popup if it is showing.
 */
package cn.pelvelix.comeasy.view.base;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.pelvelix.comeasy.R;
import cn.pelvelix.comeasy.bean.EasyConstant;
import cn.pelvelix.comeasy.databinding.ActivityBaseEmptyBinding;
import cn.pelvelix.comeasy.databinding.CommonEmptyViewBinding;
import cn.pelvelix.comeasy.databinding.CommonHeaderBinding;
import cn.pelvelix.comeasy.utils.ReplaceViewUtils;
import cn.pelvelix.common.mvvm.utils.PopupWindowUtils;
import cn.pelvelix.material.activity.CommonMvpBindingActivity;
import cn.pelvelix.material.mvp.BasePresenterBrief;
import cn.pelvelix.material.widget.loading.LoadingDialogHelper;
import cn.pelvelix.material.widget.toast.ToastUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvelix.download.helper.CheckVersionHelper;
import com.pelvelix.utils.ScreenUtil;
import com.pelvelix.utils.StatusBarUtil;

import okhttp3.Request;

/**
 * 提供关闭标题栏功能的Activity
 */
public abstract class BaseEmptyActivity<P extends BasePresenterBrief,T extends ViewBinding> extends CommonMvpBindingActivity<P,T> {
    /**
     * title栏以及显示view栏
     */
    protected ActivityBaseEmptyBinding baseEmptyBinding;
    protected CommonHeaderBinding topBinding = null;
    private ReplaceViewUtils replaceViewUtils;
    private ViewBinding errorView;

    @Override
    public void showLoading(){
        showNormalDialog(BaseEmptyActivity.this,true);

    }

    @Override
    public void showLoading(boolean cancelableOnTouchOutside) {
        showNormalDialog(BaseEmptyActivity.this,cancelableOnTouchOutside);
    }

    @Override
    public void hideLoading(){
        LoadingDialogHelper.hidePageLoading(BaseEmptyActivity.this);
    }

    @Override
    public void onConnectError(String error){
        ToastUtils.showShort(error);
    }

    @Override
    public void onConnectError(int code, String reason) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置全面屏
        StatusBarUtil.setFullScreen(this,true);
        //设置状态栏字体颜色
        StatusBarUtil.setStatusBarTextColor(this,true);
        //ARouter 参数注入
        ARouter.getInstance().inject(this);
        // Rescaling must happen before the shell is inflated so its dp sizes use the new density.
        setDensity();
        baseEmptyBinding = ActivityBaseEmptyBinding.inflate(LayoutInflater.from(this));
        // Only with a header is topBinding set; otherwise it stays null and setTitle does nothing.
        if(isNeedHeader() == true){
            topBinding = baseEmptyBinding.headerRoot;
            baseEmptyBinding.headerRoot.getRoot().setVisibility(View.VISIBLE);
        }
        // The title is written even when the header is unused, and a null title becomes an empty
        // string.
        baseEmptyBinding.headerRoot.titleTv.setText(getActivityTitle()==null?"":getActivityTitle());
        baseEmptyBinding.headerRoot.closeIv.setOnClickListener(v->onBack());
        // Top padding is the status bar height plus 11dp so the title clears the bar in
        // full-screen mode; for example a 72px bar at density 3 gives 72+33=105px on top and 33px
        // below.
        baseEmptyBinding.headerRoot.titleTv.setPadding(0, StatusBarUtil.getStatusBarHeight(this)+ ScreenUtil.dip2px(context, 11),0, ScreenUtil.dip2px(context,11));
        // The subclass's binding, supplied by the superclass, goes into the shell's content
        // container.
        baseEmptyBinding.contentView.addView(viewBinding.getRoot());
        setContentView(baseEmptyBinding.getRoot());
    }

    @Override
    protected void onResume() {
        super.onResume();
        //app 更新
        Request.Builder request = new Request.Builder()
                .url(EasyConstant.INSTANCE.getHttpBaseUrl() + "common/checkAppVersion")
                .addHeader("appChannelId",EasyConstant.INSTANCE.getAppChannelId())
                .addHeader("dataChannelId",EasyConstant.INSTANCE.getDatachannelId());
        // The request builder carries the check URL and both channel headers; the helper performs
        // the check on each resume, not just once.
        CheckVersionHelper.getInstance().checkAppVersion(this,request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping both references lets the status views and the source view they hold be released
        // with the activity.
        if(errorView != null){
            errorView = null;
        }
        if(replaceViewUtils != null){
            replaceViewUtils = null;
        }
    }

    /**
     * 返回原有界面布局
     */
    protected void restoreContentView(){
        // Acts only after a status view has been shown, and restores the view passed in the latest
        // show call.
        if(replaceViewUtils != null) replaceViewUtils.restoreLayout();
    }

    protected abstract String getActivityTitle();

    /**
     * 是否需要头部
     * @return
     */
    protected boolean isNeedHeader(){
        return true;
    }

    /**
     * 设置标题
     * @param title 标题文字
     */
    protected void setTitle(String title){
        if(topBinding != null){
            topBinding.titleTv.setText(title);
        }
    }

    /**
     * 显示空页面
     * @param srcView
     */
    protected void showEmptyView(View srcView) {
        // A binding of another type is discarded so the status layout is always a
        // CommonEmptyViewBinding; otherwise the same binding is reused across calls.
        if(errorView != null && !(errorView instanceof CommonEmptyViewBinding)) errorView = null;
        if(errorView == null) errorView = CommonEmptyViewBinding.inflate(LayoutInflater.from(this),null,false);
        // A fresh helper bound to srcView is made on each call, so a later restore targets this
        // view.
        getReplaceUtil(srcView);
        replaceViewUtils.showStatusLayout(errorView.getRoot());
    }

    /**
     * 显示错误页面(图标、标题、描述)
     * @param srcView
     * @param emptyIcon
     * @param emptyTitle
     * @param emptyDescribe
     */
    protected void showErrorView(View srcView, int emptyIcon, String emptyTitle, String emptyDescribe) {
        if(errorView != null && !(errorView instanceof CommonEmptyViewBinding)) errorView = null;
        // A reused view gets the icon and texts of this call too.
        if(errorView == null){
            errorView = CommonEmptyViewBinding.inflate(LayoutInflater.from(this),null,false);
        }
        // Fields are found by id on the root, so the layout must contain empty_icon, empty_title
        // and empty_describe.
        ImageView iv_icon = (ImageView) errorView.getRoot().findViewById(R.id.empty_icon);
        iv_icon.setImageResource(emptyIcon);
        TextView tv_title = (TextView) errorView.getRoot().findViewById(R.id.empty_title);
        tv_title.setText(emptyTitle);
        TextView tv_describe = (TextView) errorView.getRoot().findViewById(R.id.empty_describe);
        tv_describe.setText(emptyDescribe);
        getReplaceUtil(srcView);
        replaceViewUtils.showStatusLayout(errorView.getRoot());
    }
	
    private void getReplaceUtil(View srcView){
        // Any earlier helper is replaced without restoring its layout first.
        if(replaceViewUtils != null) replaceViewUtils = null;
        replaceViewUtils = new ReplaceViewUtils(srcView);
    }

    /**
     * 显示网络错误页面
     * @param srcView
     */
    protected void showNetErrorView(View srcView) {
        // Prepares the shared binding by the same rule as showEmptyView.
        if(errorView != null && !(errorView instanceof CommonEmptyViewBinding)) errorView = null;
        if(errorView == null) errorView = CommonEmptyViewBinding.inflate(LayoutInflater.from(this),null,false);
        //todo 显示网络错误相关页面
    }
    protected void onBack(){
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // With the shared popup showing, one back press only dismisses it and a second one leaves
        // the activity.
        PopupWindow popupWindow = PopupWindowUtils.INSTANCE.getPopupWindow();
        if (popupWindow != null && popupWindow.isShowing()){
            //关闭弹窗
            PopupWindowUtils.INSTANCE.dismissPop();
        }else{
            super.onBackPressed();
        }
    }

    public void showNormalDialog(Context context,boolean cancelableOnTouchOutside){
        LoadingDialogHelper.showPageLoading(BaseEmptyActivity.this,false);
    }

    private void setDensity() {
        DisplayMetrics mDisplayMetrics = getApplicationContext().getResources().getDisplayMetrics();
        // Density is set so that 375 dp span the full screen width; a 1080px-wide screen gives
        // 1080/375 = 2.88 and densityDpi (int)(2.88*160) = 460.
        float density = mDisplayMetrics.widthPixels / 375f;
        int densityDpi = (int) (density * 160);
        // For example, a system density of 3 with scaledDensity 3.3 (font scale 1.1) gives
        // 2.88*1.1 = 3.168.
        float scaledDensity = density * (mDisplayMetrics.scaledDensity / mDisplayMetrics.density);
        mDisplayMetrics.density = density;
        mDisplayMetrics.densityDpi = densityDpi;
        // scaledDensity keeps the system font-scale ratio relative to the new density.
        mDisplayMetrics.scaledDensity = scaledDensity;

        // Both the application and the activity metrics are changed so views inflated from either
        // context scale alike.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        dm.density = density;
        dm.scaledDensity = scaledDensity;
        dm.densityDpi = densityDpi;
    }
}
