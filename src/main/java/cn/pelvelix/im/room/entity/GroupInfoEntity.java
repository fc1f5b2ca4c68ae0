package cn.pelvelix.im.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import cn.pelvelix.im.utils.MathUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

@Entity(tableName = "group_info_entity")
public class GroupInfoEntity implements Serializable {

    public List<ChatUserInfoEntity> userList;

    public String groupId;

    public List<String> groupMemberIds;

    public String groupAnnouncement; // 群公告，json字段

    public String ownerId;

    public String groupName; //群名称

    public List<String> groupAdministrator;

    public String groupMarkname; //群备注

    public String icon; //群图标

    public int isTop;

    public int isBrother;

    public String createTime;

    public String createUserId;

    public int backgroundPic;

    public String userRemarks;

    public String localGroupAvatar;

    /**
     * groupId has no unique constraint here, so inserting with id 0 adds a row even when that
     * groupId is already stored.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    /**
     *   群聊状态：1- 正常 2- 解散
     * */
    public int groupStatus;

    /**
     * Equality compares groupId, name, icon, mark name and member ids. groupId must be non-null on
     * the receiver, because it is dereferenced directly.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GroupInfoEntity that = (GroupInfoEntity) o;
        return groupId.equals(that.groupId) &&
                Objects.equals(groupName, that.groupName) &&
                Objects.equals(icon, that.icon) &&
                Objects.equals(groupMarkname, that.groupMarkname) &&
                MathUtil.equalLists(groupMemberIds, that.groupMemberIds);
    }

    @Override
    public int hashCode() {
        return Objects.hash(groupId, ownerId, groupName, icon, groupMarkname);
    }
}
