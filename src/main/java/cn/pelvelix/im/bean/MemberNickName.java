/*
 * Plain holder pairing a user id and a group id with that user's nickname in the group. No field
 * is checked, so any may be null.
 */
package cn.pelvelix.im.bean;

/**
 * A member's nickname within one group.
 */
public class MemberNickName {
    private String userId;
    private String groupId;
    /**
     * Scoped by groupId, so one user can hold a different value in each group.
     */
    private String groupNickname;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupNickname() {
        return groupNickname;
    }

    public void setGroupNickname(String groupNickname) {
        this.groupNickname = groupNickname;
    }
}
