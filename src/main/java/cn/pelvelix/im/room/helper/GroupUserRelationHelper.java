/*
 * Stores members' group nicknames as relation rows found by member id, group id and the current
 * user id. Each call goes through the DAO from ContactRoomHelper and is skipped when that DAO is
 * null. syncGroupUserRelationWith reads the row first, then either inserts a new one or changes
 * only its nickname through the private insert and update methods.
 */
package cn.pelvelix.im.room.helper;

import android.text.TextUtils;

import cn.pelvelix.im.WebserviceManager;
import cn.pelvelix.im.room.entity.GroupUserRelationEntity;

import java.util.List;

public class GroupUserRelationHelper {

    public GroupUserRelationHelper() {

    }

    public GroupUserRelationEntity getGroupUserRelationWith (String userId,String groupId){
        // An empty userId returns null without a query; groupId is not checked here.
        if (!TextUtils.isEmpty(userId)&& ContactRoomHelper.getInstance().getRoomDao() != null) {
           return ContactRoomHelper.getInstance().getRoomDao().getGroupUserRelationWith(userId,groupId, WebserviceManager.INSTANCE.getUserId());
        }
        return null;
    }

    public List<GroupUserRelationEntity> getGroupUserRelations(String groupId ){
        if (ContactRoomHelper.getInstance().getRoomDao() != null) {
            // Returns null, not an empty list, when the DAO is null.
            return ContactRoomHelper.getInstance().getRoomDao().getGroupUserRelations(groupId,WebserviceManager.INSTANCE.getUserId());
        }
        return null;
    }

    public void deleteGroupUserRelations(GroupUserRelationEntity... groups) {
        if (ContactRoomHelper.getInstance().getRoomDao() != null) {
            ContactRoomHelper.getInstance().getRoomDao().deleteGroupUserRelation(groups);
        }
    }

    public void deleteGroupUserRelationWith(String groupId ) {

        if (ContactRoomHelper.getInstance().getRoomDao() != null) {
            // The current user id is passed with groupId, so the delete is limited by both values.
            ContactRoomHelper.getInstance().getRoomDao().deleteGroupUserRelationWith(groupId, WebserviceManager.INSTANCE.getUserId());
        }
    }

    private int updateGroupUserRelation(GroupUserRelationEntity groupUserRelationEntity) {
        int result = 0;
        if (groupUserRelationEntity!=null&&ContactRoomHelper.getInstance().getRoomDao() != null) {
            result = ContactRoomHelper.getInstance().getRoomDao().updateGroupUserRelation(groupUserRelationEntity);
        }
        return result;
    }

    private long insertGroupUserRelation(GroupUserRelationEntity groupUserRelationEntity) {
        long result = 0;
        if (groupUserRelationEntity!=null&&ContactRoomHelper.getInstance().getRoomDao() != null) {
            result = ContactRoomHelper.getInstance().getRoomDao().insertGroupUserRelation(groupUserRelationEntity);
        }
        return result;
    }

    public long syncGroupUserRelationWith(String useId ,String groupId,String groupNickName){
        // An empty userId or a null DAO makes this lookup null, so both take the insert path. With
        // a null DAO, the insert then returns 0.
        GroupUserRelationEntity groupUserRelation = getGroupUserRelationWith(useId,groupId);
        //如果本地没有群成员关系
        if (groupUserRelation==null){
            GroupUserRelationEntity userRelationEntity = new GroupUserRelationEntity();
            userRelationEntity.groupId = groupId;
            userRelationEntity.userId = useId;
            userRelationEntity.groupNickname = groupNickName;
            // The owner is the current user, the same id the lookups pass.
            userRelationEntity.ownerId = WebserviceManager.INSTANCE.getUserId();
            return insertGroupUserRelation(userRelationEntity);
        } else if (!TextUtils.equals(groupNickName,groupUserRelation.groupNickname)){
            groupUserRelation.groupNickname = groupNickName;
            return updateGroupUserRelation(groupUserRelation);
        }
        return 0;
    }
}
