/*
 * Carries one group member with several name fields side by side, and no rule here for which to
 * show. Fields start null and setters store values unchecked.
 */
package cn.pelvelix.im.bean;

import com.google.gson.JsonObject;

/**
 * A member of a group as group/getGroupUserList returns it. msUserId is the chat id; customized
 * holds the member's settings in that group (group_nick_name, group_mark), null when none.
 */
public class UserBean {
    /**
     * userId and msUserId are two separate ids, and nothing here ties one to the other.
     */
    private String userId;
    private String msUserId;
    private String nickname;
    private String realName;
    private String stageName;
    private String markName;
    private String avatar;
    /**
     * Kept as a raw Gson JsonObject rather than typed fields, so readers fetch each setting by key
     * and must handle both a missing key and a null object.
     */
    private JsonObject customized;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMsUserId() {
        return msUserId;
    }

    public void setMsUserId(String msUserId) {
        this.msUserId = msUserId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public String getMarkName() {
        return markName;
    }

    public void setMarkName(String markName) {
        this.markName = markName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Returns the same JsonObject instance, so editing it changes this bean.
     */
    public JsonObject getCustomized() {
        return customized;
    }

    public void setCustomized(JsonObject customized) {
        this.customized = customized;
    }
}
