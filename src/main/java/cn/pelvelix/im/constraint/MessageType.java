package cn.pelvelix.im.constraint;

/**
 * Kind of a conversation, sent over the wire as its code: system notices, a chat between two
 * users, a group chat.
 */
public enum MessageType {
    CHAT_SYSTEM(1),
    CHAT_SINGLE(2),
    CHAT_GROUP(3),
    ;

    /**
     * The code, not ordinal(), is the wire value: CHAT_SINGLE has ordinal 1 but code 2.
     */
    private final int code;

    MessageType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
