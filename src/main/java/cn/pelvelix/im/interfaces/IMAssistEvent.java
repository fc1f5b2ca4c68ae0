/*
 * Callbacks an implementer supplies for avatar taps, friend request events, picking new group
 * members and loading profiles; synChatUserInfo returns the profiles to its caller, while
 * asynChatUserInfos returns nothing and leaves the update to the implementer.
 */
package cn.pelvelix.im.interfaces;

import cn.pelvelix.im.room.entity.ChatUserInfoEntity;

import java.util.List;

public interface IMAssistEvent {

    /**
     * 点击查看用户详情
     * */
    void onClickAvatarListener(String userId);

    /**
     * 用户通过了你的好友申请
     * */
    void addFriendSuccess(String jsonString);

    /**
     * 创建群聊时选择人员
     * */
    void onSelectGroupMembersListener();

    /**
     * 有人向你发送申请添加好友的命令
     * */
    void recevieApplyAddFriends(String jsonString);

    /**
     * 同意好友申请后，你应该做异步操作使用户信息更新到本地
     * */
    void asynChatUserInfos(List<String> userIds);

    /**
     * 查询用户信息
     * @param userIds 查询用户条件
     * */
    List<ChatUserInfoEntity> synChatUserInfo(List<String> userIds);
}
