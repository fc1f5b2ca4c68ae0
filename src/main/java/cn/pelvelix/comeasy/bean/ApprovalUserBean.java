/*
 * Holds one approval-step user as plain fields, with a getter and setter for each and no logic.
 * Gson fills it by matching field names to JSON keys, so any field a caller reads must keep its
 * exact name.
 */
package cn.pelvelix.comeasy.bean;

import com.google.gson.JsonObject;

/**
 * One user of an approval step (an approver or a copied user) with the state of his action.
 * id is the notification record; a transfer links two records through fromNotificationId and
 * targetNotificationId (0 when there is none). extraContent stays null when the server sends none.
 */
public class ApprovalUserBean {
    /**
     * An int, so an absent id reads as 0, the same value the transfer links use for none; a
     * comparison on ids cannot tell a missing record from one numbered zero.
     */
    private int id;
    private String userId;
    private String uuid;
    private String uccId;
    private String companyId;
    /**
     * name, showName, realName and markName are kept apart exactly as sent; nothing here picks one
     * for display, so a caller that wants a fallback order must choose it itself.
     */
    private String name;
    private String showName;
    private String realName;
    private String markName;
    private String avatar;
    /**
     * status and action are plain ints with no range check here; a missing key leaves each at 0,
     * so 0 is also what a user with no recorded action reads as.
     */
    private int status;
    private int action;
    private String reason;
    /**
     * Both times stay the server's text, unparsed; comparing them as strings orders them by time
     * only when every value uses one fixed-width format.
     */
    private String updateTime;
    private String createTime;
    /**
     * The bean holds only the id of the linked record, not the record itself, so following a
     * transfer means finding the other ApprovalUserBean by that id.
     */
    private int fromNotificationId;
    private int targetNotificationId;
    /**
     * Kept as an untyped JSON tree; keys are read from it by name, and Gson's JsonObject.get
     * returns null for a key it does not hold.
     */
    private JsonObject extraContent;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUccId() {
        return uccId;
    }

    public void setUccId(String uccId) {
        this.uccId = uccId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getFromNotificationId() {
        return fromNotificationId;
    }

    public void setFromNotificationId(int fromNotificationId) {
        this.fromNotificationId = fromNotificationId;
    }

    public int getTargetNotificationId() {
        return targetNotificationId;
    }

    public void setTargetNotificationId(int targetNotificationId) {
        this.targetNotificationId = targetNotificationId;
    }

    public JsonObject getExtraContent() {
        return extraContent;
    }

    public void setExtraContent(JsonObject extraContent) {
        this.extraContent = extraContent;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
