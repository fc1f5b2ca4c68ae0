package cn.pelvelix.comeasy.bean;

import com.google.gson.JsonObject;

import java.util.Objects;

/**
 * One system notice. action names its kind (applyFriend, approvalPass, ...); extraContent holds
 * the kind's own data, which SystemMessageBean reads. isRead is 1 while the notice is unread.
 * Two entities with the same systemMessageId are equal.
 */
public class SystemMessageEntity {
    private String systemMessageId;
    private String targetId;
    /**
     * action stays free text, so a kind of notice the client does not know still deserializes.
     */
    private String action;
    private int operate;
    /**
     * Since 1 means unread, a missing key reads as 0 and the notice counts as read.
     */
    private int isRead;
    private String messageContent;
    private String createTime;
    private JsonObject extraContent;

    public String getSystemMessageId() {
        return systemMessageId;
    }

    public void setSystemMessageId(String systemMessageId) {
        this.systemMessageId = systemMessageId;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getOperate() {
        return operate;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public JsonObject getExtraContent() {
        return extraContent;
    }

    public void setExtraContent(JsonObject extraContent) {
        this.extraContent = extraContent;
    }

    /**
     * One notice is one systemMessageId, whatever its read state; lists use this to replace a
     * notice whose state changed.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // This uses getClass rather than instanceof, so an instance of a subclass never equals a
        // plain entity.
        if (o == null || getClass() != o.getClass()) return false;
        // Only the id is compared, so two notices whose ids are both null are equal to each other.
        return Objects.equals(systemMessageId, ((SystemMessageEntity) o).systemMessageId);
    }

    @Override
    public int hashCode() {
        // This must hash the same field that equals compares, or sets and maps would keep
        // duplicates of one notice.
        return Objects.hashCode(systemMessageId);
    }
}
