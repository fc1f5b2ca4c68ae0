/*
 * Keeps the stored group records, scoped by the current user id from WebserviceManager, in line
 * with group data from the network and from group events. Each read and write goes through the DAO
 * from ContactRoomHelper and is skipped, giving null or 0, when that DAO is null. Both sync
 * methods look up the stored row by group id and then either insert a new entity or copy fields
 * onto the stored one and update it. syncGroupInfoWith also updates the chat index first.
 * removeMembersIdsWith edits the stored member list and status, then adds a system message through
 * the chat message helper.
 */
package cn.pelvelix.im.room.helper;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import cn.pelvelix.im.WebserviceManager;
import cn.pelvelix.im.bean.GroupEvent;
import cn.pelvelix.im.bean.MemberNickName;
import cn.pelvelix.im.constraint.ContentType;
import cn.pelvelix.im.room.entity.ChatUserInfoEntity;
import cn.pelvelix.im.room.entity.GroupInfoEntity;

import com.pelvelix.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupInfoHelper {

    public GroupInfoHelper() {

    }

    public GroupInfoEntity getGroupInfoWith (String groupId){
        if (ContactRoomHelper.getInstance().getRoomDao() != null) {
           // The current user id is passed with the group id, so lookups depend on both values.
           return ContactRoomHelper.getInstance().getRoomDao().getGroupInfoWith(groupId, WebserviceManager.INSTANCE.getUserId());
        }
        return null;
    }

    public LiveData<GroupInfoEntity> getGroupInfoLive (String groupId){
        // Unlike the other reads, this one also returns null for a null or empty groupId, so
        // observers must handle a null LiveData.
        if (ContactRoomHelper.getInstance().getRoomDao() != null&&!StringUtils.isNullOrEmpty(groupId)) {
            return ContactRoomHelper.getInstance().getRoomDao().getGroupInfoLive(groupId, WebserviceManager.INSTANCE.getUserId());
        }
        return null;
    }

    public int updateGroupInfo(GroupInfoEntity groupInfo) {
        // A result of 0 covers both a skipped call and a DAO result of 0.
        int result = 0;
        if (groupInfo!=null&&ContactRoomHelper.getInstance().getRoomDao() != null) {
            result = ContactRoomHelper.getInstance().getRoomDao().updateGroupInfo(groupInfo);
        }
        return result;
    }

    public void deleteGroupInfo(GroupInfoEntity groupInfo) {
        if (groupInfo != null && ContactRoomHelper.getInstance().getRoomDao() != null) {
            ContactRoomHelper.getInstance().getRoomDao().deleteGroupInfo(groupInfo);
        }
    }

    public long insertGroupInfo(GroupInfoEntity groupInfo) {
        long result = 0;
        if (groupInfo != null && ContactRoomHelper.getInstance().getRoomDao() != null) {
            result = ContactRoomHelper.getInstance().getRoomDao().insertGroupInfo(groupInfo);
        }
        return result;
    }

    /**
     * 拉取群详情之后更新到本地
     */
    public void syncGroupInfo(GroupInfoEntity netGroup){
        // A null netGroup is ignored. With no stored row, the network entity itself is inserted,
        // after an empty ownerId is filled with the current user id, the same id the lookups pass.
        if (netGroup!=null){
           GroupInfoEntity localGroup = getGroupInfoWith(netGroup.groupId);
            //如果本地没有群聊信息
            if (localGroup==null){
                if (TextUtils.isEmpty(netGroup.ownerId)){
                    netGroup.ownerId = WebserviceManager.INSTANCE.getUserId();
                }
                insertGroupInfo(netGroup);
                return;
            }
            // The listed fields are copied onto the stored entity, which keeps its own id. They
            // are overwritten even when the network value is empty, unlike in syncGroupInfoWith.
            if (localGroup!=null&&!localGroup.equals(netGroup)){
                localGroup.groupId = netGroup.groupId;
                localGroup.groupName = netGroup.groupName;
                localGroup.icon = netGroup.icon;
                netGroup.ownerId = WebserviceManager.INSTANCE.getUserId();
                localGroup.groupMarkname = netGroup.groupMarkname;
                localGroup.groupMemberIds = netGroup.groupMemberIds;
                updateGroupInfo(localGroup);
            }
        }
    }

    /**
     * 群有更改，同步群信息
     */
    public long syncGroupInfoWith(GroupEvent event){
        // Returns 0 for a null event, an event without a group id, or an unchanged group. It
        // returns the insert result for a new group and the stored row's id after an update.
        if (event!=null&&!StringUtils.isNullOrEmpty(event.getGroupId())){
           GroupInfoEntity localGroup = getGroupInfoWith(event.getGroupId());

            String chatIndexTitle = null;
            String chatIndexIcon = null;

            // The title prefers the mark name, then the group name, then name. For example, an
            // empty mark name, group name "A" and name "B" give "A". The icon prefers icon over
            // avatar.
            if (!TextUtils.isEmpty(event.getGroupMarkname())){
                chatIndexTitle = event.getGroupMarkname();
            }
            if (TextUtils.isEmpty(chatIndexTitle) && !TextUtils.isEmpty(event.getGroupName())) {
                chatIndexTitle = event.getGroupName();
            }
            if (TextUtils.isEmpty(chatIndexTitle) && !TextUtils.isEmpty(event.getName())) {
                chatIndexTitle = event.getName();
            }

            if (!TextUtils.isEmpty(event.getIcon())) {
                chatIndexIcon = event.getIcon();
            }
            if (TextUtils.isEmpty(chatIndexIcon) && !TextUtils.isEmpty(event.getAvatar())) {
                chatIndexIcon = event.getAvatar();
            }

            //同步会话列表
            if (!(TextUtils.isEmpty(chatIndexTitle) && TextUtils.isEmpty(chatIndexIcon))){
                // This runs before the group row is checked, so the chat index is updated even
                // when the group itself ends up unchanged.
                WebserviceManager.INSTANCE.getChatIndexHelper().syncChatIndexWith(event.getGroupId()+"",chatIndexTitle,chatIndexIcon);
            }

            //如果本地没有群聊信息
            if (localGroup==null){
                return insertGroupInfo(createGroupWith(event));
            } else {
                // The event is turned into an entity so that equals can compare it with the stored
                // row. When they are equal, nothing is written and 0 is returned.
                GroupInfoEntity group = createGroupWith(event);
                if (!localGroup.equals(group)){
                    localGroup.groupId = group.groupId;
                    // What the event leaves empty keeps its stored value.
                    if (!TextUtils.isEmpty(group.groupName)) localGroup.groupName = group.groupName;
                    if (!TextUtils.isEmpty(group.icon)) localGroup.icon = group.icon;
                    if (!TextUtils.isEmpty(group.groupMarkname)) localGroup.groupMarkname = group.groupMarkname;
                    // An event with no user ids keeps the stored member list rather than clearing
                    // it.
                    if (group.groupMemberIds!=null && group.groupMemberIds.size()>0){
                        localGroup.groupMemberIds = group.groupMemberIds;
                    }

                    updateGroupInfo(localGroup);
                    return localGroup.id;
                }
            }
        }
        return 0;
    }

    /**
     * Builds an unsaved entity owned by the current user. The name comes from the group name, then
     * from name, and the icon from icon, then avatar. The event must not be null, which callers
     * check.
     */
    public GroupInfoEntity createGroupWith(GroupEvent event){
        GroupInfoEntity groupInfo = new GroupInfoEntity();
        groupInfo.groupId = event.getGroupId();
        groupInfo.ownerId = WebserviceManager.INSTANCE.getUserId();
        if (!TextUtils.isEmpty(event.getGroupName())){
            groupInfo.groupName = event.getGroupName();
        }
        if (TextUtils.isEmpty(groupInfo.groupName) && !TextUtils.isEmpty(event.getName())){
            groupInfo.groupName = event.getName();
        }

        if (!TextUtils.isEmpty(event.getGroupMarkname())){
            groupInfo.groupMarkname = event.getGroupMarkname();
        }
        if (!TextUtils.isEmpty(event.getCreateUserId())){
            groupInfo.createUserId = event.getCreateUserId();
        }
        if (!TextUtils.isEmpty(event.getIcon())){
            groupInfo.icon = event.getIcon();
        }
        if (TextUtils.isEmpty(groupInfo.icon) && !TextUtils.isEmpty(event.getAvatar())){
            groupInfo.icon = event.getAvatar();
        }

         List<String> groupMemberIds = new ArrayList<>();
        // When userIdList is non-empty, its ids are recorded as the members. The userList
        // fallback runs only when that left the list empty.
        if (event.getUserIdList() != null && event.getUserIdList().size() > 0) {
            groupMemberIds.addAll(event.getUserIdList());
        }

        if (groupMemberIds.isEmpty() && event.getUserList() != null && event.getUserList().size() > 0) {
            for (ChatUserInfoEntity user : event.getUserList()) {
                // Each userId is added as it stands, including null or repeated ids.
                groupMemberIds.add(user.userId);
            }
        }

        groupInfo.groupMemberIds = groupMemberIds;
        return groupInfo;
    }

    /**
     * 删除群成员
     */
    public void removeMembersIdsWith(GroupEvent groupEvent, List<String> userIds){
        // Does nothing unless the event has a group id and userIds is non-empty. With those, the
        // system message at the end is written even when no stored group exists.
        if (groupEvent!=null&&!StringUtils.isNullOrEmpty(groupEvent.getGroupId())&&userIds!=null&&userIds.size()>0){
           GroupInfoEntity groupInfo = getGroupInfoWith(groupEvent.getGroupId());
            boolean isUpdateGroupInfo = false;
            if (groupInfo!=null&&groupInfo.groupMemberIds!=null&&groupInfo.groupMemberIds.size()>0){
                // List.remove(Object) drops only the first match, once per occurrence in userIds.
                // The stored list must be modifiable for this in-place edit.
                for (String userId : userIds) {
                    // 如果包含要删除的用户ID，则进行删除操作
                    if (groupInfo.groupMemberIds.contains(userId)) {
                        isUpdateGroupInfo = true;
                        // 从群成员ID列表中删除用户ID
                        groupInfo.groupMemberIds.remove(userId);
                    }
                }
                //需要更新群信息
                if (isUpdateGroupInfo){
                    updateGroupInfo(groupInfo);
                }
            }
            //如果被踢的成员中包含当前用户
            if (userIds != null && userIds.size() > 0) {
                // If the current user is among the removed ids, groupStatus is set to 4 and saved.
                // This save also carries the member edits already made to the same entity.
                for (String userId : userIds) {
                    if (groupInfo != null && TextUtils.equals(userId, WebserviceManager.INSTANCE.getUserId())) {
                        groupInfo.groupStatus = 4;
                        updateGroupInfo(groupInfo);
                    }
                }
            }

            WebserviceManager.INSTANCE.getChatMessageHelper().createMessageAndInsertWith(groupEvent,ContentType.CONTENT_SYSTEM_GROUP_REMOVE_MEMBERS.getCode());
        }
    }

    public void changMemberNickName(MemberNickName memberNickName) {
        if (memberNickName!=null&&ContactRoomHelper.getInstance().getRoomDao() != null) {
            // The nickname is handed to GroupUserRelationHelper, which inserts or updates the
            // member's relation row.
            WebserviceManager.INSTANCE.getGroupUserRelationHelper().syncGroupUserRelationWith(memberNickName.getUserId(),memberNickName.getGroupId(),memberNickName.getGroupNickname());
        }
    }
}
