/*
 * Room row linking one user to one group for an owner, with inviter, nickname and join time;
 * deleteGroupUserRelationWith removes it by group and user.
 */
package cn.pelvelix.im.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "group_user_relation_entity")
public class GroupUserRelationEntity {

    @PrimaryKey(autoGenerate = true)
    public int id;

    public String ownerId;

    public String groupId;          //群聊id，唯一标识

    public String userId;

    // 自己加入群聊的邀请人id
    public String inviterId;

    public String groupNickname;    //群昵称

    public String joinTime;
}
