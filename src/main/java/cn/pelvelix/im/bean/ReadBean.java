package cn.pelvelix.im.bean;

import java.util.List;

/**
 * Read receipt for messages: the message ids, the chat type (MessageType code) and, for a group
 * chat, the ids of the members who have read them.
 */
public class ReadBean {
    /**
     * A list despite the singular name: one receipt may cover several messages.
     */
    private List<String> messageId;
    /**
     * An unset type stays 0, which is not a MessageType code.
     */
    private int type;
    private List<String> readUserIds;

    public List<String> getMessageId() {
        return messageId;
    }

    public void setMessageId(List<String> messageId) {
        this.messageId = messageId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<String> getReadUserIds() {
        return readUserIds;
    }

    public void setReadUserIds(List<String> readUserIds) {
        this.readUserIds = readUserIds;
    }
}
