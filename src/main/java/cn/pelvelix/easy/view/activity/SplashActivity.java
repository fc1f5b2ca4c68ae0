/*
 * Startup screen that reads a stored "permission_allow" flag on each launch. When the flag is true
 * it waits 2.5 s and then opens the login screen, the profile edit screen or the main screen,
 * depending on the stored user. When the flag is false it first shows a non-cancelable consent
 * dialog whose text carries clickable policy links. Allow stores true and runs the same delayed
 * routing, while reject stores false and closes the activity, so the dialog returns on the next
 * launch.
 */
package cn.pelvelix.easy.view.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import cn.pelvelix.comeasy.bean.EasyConstant;
import cn.pelvelix.comeasy.bean.UserInfoEntity;
import cn.pelvelix.comeasy.utils.UserInfoUtil;
import cn.pelvelix.easy.R;
import cn.pelvelix.material.widget.CustomDialog;

import com.pelvelix.arouter.RouteUtils;
import com.pelvelix.push.utils.PushService;
import com.pelvelix.utils.SharedPreferencesUtils;
import com.pelvelix.utils.StatusBarUtil;

public class SplashActivity extends AppCompatActivity {
    //启动画面
    //1、根据用户是否选择了拒绝和允许,来决定声明页是否弹出;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setFullScreen(SplashActivity.this, true);
        setContentView(R.layout.activity_splash_view);
        // The default false means a first launch, with nothing stored, always goes to the consent
        // dialog.
        boolean permission_allow = (boolean) SharedPreferencesUtils.getInstance().getParam("permission_allow", false);
        if (permission_allow) {
            jumpNext();
        } else {
            showPermissonAskDialog();
        }
    }

    private void jumpNext() {
        // The Handler is created on the main thread in both callers, so the delayed routing runs
        // on the UI thread 2500 ms after the call.
        new Handler().postDelayed(() -> {
            // No stored user leads to LoginActivity; a user with an empty real name is sent to the
            // profile edit route with the user object; any other user reaches MainActivity.
            UserInfoEntity sPUserInfo = UserInfoUtil.INSTANCE.getSPUserInfo();
            //这里应该判断用户是否登录，登录进入MainActivity,否则进入LoginActivity
            if (sPUserInfo == null) {
                ComponentName componentName = new ComponentName(getPackageName(), LoginActivity.class.getName());
                Intent intent = new Intent();
                intent.setComponent(componentName);
                startActivity(intent);
            } else if (TextUtils.isEmpty(sPUserInfo.getRealName())) {
                RouteUtils.gotoNextActivity("/mine/activity/UserInfoEditActivity", sPUserInfo);
            } else {
                ComponentName componentName = new ComponentName(getPackageName(), MainActivity.class.getName());
                Intent intent = new Intent();
                intent.setComponent(componentName);
                startActivity(intent);
            }
            // The push token is requested on every route, and finish removes the splash so Back
            // does not return to it.
            PushService.getInstance().getPushToken(SplashActivity.this);
            finish();
        }, 2500);//等待2.5S进入主页
    }


    private void showPermissonAskDialog() {
        CustomDialog customDialog = new CustomDialog.Builder(this)
                .setView(R.layout.dialog_permission_ask)
                .setCancelable(false)
                .create();

        TextView tv_reject = customDialog.findViewById(R.id.tv_reject);
        TextView tv_allow = customDialog.findViewById(R.id.tv_allow);
        TextView tv_content = customDialog.findViewById(R.id.tv_content);
        String content = getResources().getString(R.string.permisson_explan);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
        // 12 is the length of 《用户隐私权及保护政策》 with its brackets; the second search starts at end1, so
        // the string resource must contain that title twice, or indexOf yields -1 and setSpan
        // rejects the range.
        int start1 = content.indexOf("《用户隐私权及保护政策》");
        int end1 = start1 + 12;
        int start2 = content.indexOf("《用户隐私权及保护政策》", end1);
        int end2 = start2 + 12;
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                RouteUtils.gotoNextActivity("/common/modules/activity/WebViewActivity");
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                RouteUtils.gotoNextActivity("/common/modules/activity/WebViewActivity");
            }
        };
        // Both occurrences of the privacy title open the same WebViewActivity route with no
        // argument.
        spannableString.setSpan(clickableSpan1, start1, end1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(clickableSpan2, start2, end2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // 10 is the character length of both 《第三方SDK目录》 and 《个人信息明示清单》, and each must appear in
        // the resource for its span range to be valid.
        int start3 = content.indexOf("《第三方SDK目录》");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //第三方SDK目录
                RouteUtils.gotoNextActivity("/app/activity/WebPageActivity",EasyConstant.INSTANCE.getDocsUrl() + "sdk-list.html");
            }
        }, start3, start3 + 10, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        int start4 = content.indexOf("《个人信息明示清单》");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Both document links join EasyConstant's docs base with a page file name and open
                // it in WebPageActivity.
                RouteUtils.gotoNextActivity("/app/activity/WebPageActivity",EasyConstant.INSTANCE.getDocsUrl() + "explicit-list.html");
            }
        }, start4, start4 + 10, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_content.setText(spannableString);
        // Without LinkMovementMethod the TextView would not dispatch taps to the ClickableSpans.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        // This colour fills the background of a link while it is being pressed.
        tv_content.setHighlightColor((getResources().getColor(R.color.color_button_to_click)));

        tv_reject.setOnClickListener(v -> {
            // Rejecting stores false and closes without routing, so the next launch shows the
            // dialog again.
            SharedPreferencesUtils.getInstance().setParam("permission_allow", false);
            if (customDialog != null && customDialog.isShowing()) {
                customDialog.dismiss();
            }
            finish();
        });

        tv_allow.setOnClickListener(v -> {
            // The flag is saved before routing, so later launches skip the dialog and go straight
            // to jumpNext.
            SharedPreferencesUtils.getInstance().setParam("permission_allow", true);
            if (customDialog != null && customDialog.isShowing()) {
                customDialog.dismiss();
            }
            jumpNext();
        });

        // The dialog is shown only when it is not already showing.
        if (customDialog != null && !customDialog.isShowing()) {
            customDialog.show();
        }
    }
}
