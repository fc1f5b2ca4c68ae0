/*
 * Holds one server-pushed group change as plain fields with getters and setters, with no logic
 * between them. Nothing here picks among the alternative title fields or the two picture fields,
 * so code reading an event has to check each in turn. Every field starts null and no setter checks
 * its value, so anything absent from the event stays null, both lists included.
 */
package cn.pelvelix.im.bean;

import cn.pelvelix.im.room.entity.ChatUserInfoEntity;
import java.util.List;

/**
 * A group change pushed by the server: created, renamed, members added or removed, quit. The
 * group's title may come as groupMarkname, groupName or name, its picture as icon or avatar.
 * userIdList names the members the change is about, userList the group's members.
 */
public class GroupEvent {
    private String groupId;
    /**
     * name, groupName and groupMarkname are independent fields, and no getter falls back from one
     * to another; any of them may be null.
     */
    private String name;
    private String groupName;
    private String groupMarkname;
    /**
     * icon and avatar are likewise separate, and neither getter consults the other.
     */
    private String icon;
    private String avatar;
    /**
     * Separate from createUserId and updateUserId; this class sets no relation among the three.
     */
    private String userId;
    private String createUserId;
    private String updateUserId;
    /**
     * Null rather than empty when the event names no members, so callers must check before
     * iterating.
     */
    private List<String> userIdList;
    private List<ChatUserInfoEntity> userList;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupMarkname() {
        return groupMarkname;
    }

    public void setGroupMarkname(String groupMarkname) {
        this.groupMarkname = groupMarkname;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }

    public List<String> getUserIdList() {
        return userIdList;
    }

    public void setUserIdList(List<String> userIdList) {
        this.userIdList = userIdList;
    }

    /**
     * Returns the held list itself, not a copy, so changes made through it show in this event.
     */
    public List<ChatUserInfoEntity> getUserList() {
        return userList;
    }

    public void setUserList(List<ChatUserInfoEntity> userList) {
        this.userList = userList;
    }
}
