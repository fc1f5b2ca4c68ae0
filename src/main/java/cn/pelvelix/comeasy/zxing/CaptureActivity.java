/*
 * Scans a QR code once storage and camera permissions are granted, then routes on the decoded
 * text. A company link opens the invitation screen with the company's id and name. A user-card
 * link checks the friend relation over HTTP and opens either the profile or the add-friend screen.
 * A join-group link asks the ChatViewModel for the group's members; the member-list observer then
 * opens the group chat or offers a join dialog, and the join-result observer closes the screen on
 * success. groupId is the state shared between the scan callback and these observers.
 */
package cn.pelvelix.comeasy.zxing;

import android.Manifest;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import cn.pelvelix.comeasy.R;
import cn.pelvelix.comeasy.bean.CommonFriendInfo;
import cn.pelvelix.comeasy.bean.FriendApplyBean;
import cn.pelvelix.comeasy.bean.UserInfoEntity;
import cn.pelvelix.im.WebserviceManager;
import cn.pelvelix.im.bean.ChatUser;
import cn.pelvelix.im.bean.UserBean;
import cn.pelvelix.im.constraint.MessageType;
import cn.pelvelix.im.view.activity.NewChatRoomActivity;
import cn.pelvelix.im.view.viewmodel.ChatViewModel;
import cn.pelvelix.material.widget.CustomDialog;
import cn.pelvelix.material.widget.toast.ToastUtils;

import com.pelvelix.arouter.RouteUtils;
import com.pelvelix.net.HttpManager;
import com.pelvelix.net.bean.BaseResultBean;
import com.pelvelix.net.callback.OnResultListener;
import com.pelvelix.permission.utils.PermissionUtil;
import com.pelvelix.utils.StatusBarUtil;
import com.pelvelix.utils.StringUtils;
import com.pelvelix.zxing.utils.CodeUtils;
import com.pelvelix.zxing.view.CaptureFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 二维码扫描界面
 */
public class CaptureActivity extends AppCompatActivity {

    /**
     * Scoped to this activity; results of its requests arrive through the LiveData observers
     * registered in onCreate.
     */
    private ChatViewModel viewmodel;
    /**
     * Set by the join-group branch of the scan callback and read later by the member-list
     * observer; it stays empty until a join link is scanned.
     */
    private String groupId = "";//群组id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture_code);
        StatusBarUtil.setFullScreen(this, true);
        viewmodel = new ViewModelProvider(this).get(ChatViewModel.class);

        // Storage and camera are requested together, and the scanner fragment is attached only
        // from onGranted.
        List<String> list = new ArrayList<>();
        list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        list.add(Manifest.permission.CAMERA);
        PermissionUtil.openPermission(CaptureActivity.this, new PermissionUtil.OnRequestPermissionListener() {
            @Override
            public void onGranted(List<String> permissions) {
                // The fragment is placed in zxing_container with analyzeCallback, so decoded
                // results reach the callback below; replace swaps out any fragment already there.
                CaptureFragment captureFragment = new MyCaptureFragment();
                captureFragment.setAnalyzeCallback(analyzeCallback);
                getSupportFragmentManager().beginTransaction().replace(R.id.zxing_container, captureFragment).commit();
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                // On denial no scanner is attached, so the screen shows only its layout.
                ToastUtils.showShort("设置中开通存储和拍照权限后可正常使用");
            }
        }, list);

        // Receives the scanned group's member list and looks for the current user by comparing
        // each member's userId with the id from WebserviceManager.
        viewmodel.getGroupUserListLiveData().observe(this, groupUserList -> {
            boolean isExists = false;
            for (int i = 0; i < groupUserList.size(); i++) {
                UserBean userBean = groupUserList.get(i);
                if (userBean.getUserId().equals(WebserviceManager.INSTANCE.getUserId())) {
                    isExists = true;
                    break;
                }
            }
            // Not a member: confirm before joining. Member: open the group chat with a ChatUser of
            // type CHAT_GROUP targeting groupId.
            if (!isExists) {
                addGroupDialog(groupId);
            } else {
                ChatUser chatUser = new ChatUser();
                chatUser.setChatType(MessageType.CHAT_GROUP.getCode());
                chatUser.setTargetId(groupId);
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(CaptureActivity.this, NewChatRoomActivity.class));
                intent.putExtra("chatUser",chatUser);
                startActivity(intent);
            }
        });
        // true shows a success toast and closes the scan screen; false only shows a failure toast
        // and keeps it open.
        viewmodel.getAddGroupLiveData().observe(this, addGroup -> {
            if (addGroup) {
                ToastUtils.showShort("加入成功");
                finish();
            } else {
                ToastUtils.showShort("加入失败");
            }
        });
    }

    /**
     * 二维码解析回调函数
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // Empty results are ignored, and so is text matching none of the three patterns. The
            // patterns are tested in order by substring, so text containing several of them takes
            // the first branch.
            if (!TextUtils.isEmpty(result)) {
                Uri uri = Uri.parse(result);
                // For example, ".../static/company?companyId=7&companyName=Lab" puts companyId 7
                // and companyName Lab in the bundle, with the fixed source label. A missing
                // parameter is stored as null.
                if (result.contains("/static/company")) {  //员工邀请
                    String companyName = uri.getQueryParameter("companyName");
                    String companyId = uri.getQueryParameter("companyId");
                    Bundle bundle = new Bundle();
                    bundle.putString("COMPANYID", companyId);
                    bundle.putString("COMPANYNAME", companyName);
                    bundle.putString("APPLYSOURCE", "企业二维码");
                    RouteUtils.gotoNextActivity("/mine/activity/FriendInvitationActivity",bundle);
                    finish();
                } else if (result.contains("static/usercard")) { //用户详情
                    String addColleagueId = uri.getQueryParameter("userId");
                    checkRelationShip(addColleagueId);
                } else if (result.contains("action=joinGroup")) {//群邀请
                    // The id is stored in the field rather than a local, because the member-list
                    // observer reads it when the result arrives.
                    groupId = uri.getQueryParameter("groupId");
                    if (!StringUtils.isNullOrEmpty(groupId)) {
                        //验证用户是否已在本群
                        viewmodel.getGroupUsers(groupId);
                    } else {
                        ToastUtils.showShort("群id为空");
                    }
                }
            }
        }

        // A decoding failure shows a toast and leaves through onBackPressed.
        @Override
        public void onAnalyzeFailed() {
            Toast.makeText(CaptureActivity.this, "扫描异常", Toast.LENGTH_SHORT).show();
            onBackPressed();
        }
    };

    /**
     * 判断关系：已是好友（operate 为 2）时打开好友资料，否则申请添加好友
     */
    private boolean checkRelationShip(String userId) {
        // An empty userId skips the request. The method returns false in every case, and its only
        // caller ignores the result.
        if (!TextUtils.isEmpty(userId)) {
            // POSTs userId to friend/searchFriendList; only the first entry of the returned list
            // decides the relation.
            new HttpManager.Builder().url("friend/searchFriendList")
                    .param("userId", userId)
                    .build()
                    .post(new OnResultListener<BaseResultBean<FriendApplyBean>>() {
                        @Override
                        public void onSuccess(BaseResultBean<FriendApplyBean> userInfoEntityBaseResultBean) {
                            super.onSuccess(userInfoEntityBaseResultBean);
                            // A null body, null data, a null list or an empty list all count as
                            // not yet friends and lead to the add-friend screen.
                            if(userInfoEntityBaseResultBean != null && userInfoEntityBaseResultBean.getData() != null
                                    && userInfoEntityBaseResultBean.getData().getDataList()!=null
                                    && !userInfoEntityBaseResultBean.getData().getDataList().isEmpty()){
                                CommonFriendInfo friendInfo =  userInfoEntityBaseResultBean.getData().getDataList().get(0);
                                // A null first entry, or any operate value other than 2, also
                                // leads to the add-friend screen.
                                if(friendInfo!=null && friendInfo.getOperate()==2){
                                    RouteUtils.gotoNextActivity("/mine/activity/FriendInfoActivity",userId);
                                }else{
                                    applyFriend(userId);
                                }
                            }else{
                                applyFriend(userId);
                            }
                        }

                        @Override
                        public void onError(int code, String error) {
                            super.onError(code, error);
                        }

                        // The scan screen finishes here, after onSuccess has already started the
                        // profile or add-friend screen.
                        @Override
                        public void onComplete() {
                            super.onComplete();
                            finish();
                        }
                    });
        }
        return false;
    }

    /**
     * Sends only the scanned userId and the method text for adding by scan; the add-friend screen
     * receives no other user details.
     */
    private void applyFriend(String userId){
        CommonFriendInfo friendInfo = new CommonFriendInfo();
        friendInfo.setMethod("通过扫一扫添加");
        UserInfoEntity userInfo = new UserInfoEntity();
        userInfo.setUserId(userId);
        friendInfo.setUserInfo(userInfo);
        RouteUtils.gotoNextActivity("/mine/activity/AddFriendActivity",friendInfo);
    }

    /**
     * Confirming sends addGroup with a list holding just the current user's id, and its outcome
     * reaches the join-result observer in onCreate. Cancel only dismisses the dialog and leaves
     * the scanner open.
     */
    private void addGroupDialog(String groupId) {
        CustomDialog dialog = new CustomDialog.Builder(CaptureActivity.this)
                .setDrawTop(ContextCompat.getDrawable(this, R.mipmap.yellow_cicle_mark))
                .setTitle("当前提示")
                .setMessage("确定加入这个群聊吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ArrayList<String> userIds = new ArrayList<>();
                        userIds.add(WebserviceManager.INSTANCE.getUserId());//添加当前用户id本人
                        viewmodel.addGroup(groupId,userIds);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setButtonDefaultTextColor(R.color.color_666666)
                .setButtonTextColor(CustomDialog.Builder.TextColorType.LEFT, R.color.color_06cbad)
                .create();
        dialog.show();
    }

}
