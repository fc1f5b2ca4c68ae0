package cn.pelvelix.comeasy.bean;

/**
 * Body of friend/applyFriend: whom the request goes to (toUserId, the chat id), the note shown to
 * them (comment), the name the sender will show for them (markName) and how they were found (method).
 */
public class AddFriendBean {
    /**
     * These names are the JSON keys of the request body, so renaming a field changes what
     * friend/applyFriend receives. toUserId takes the chat id, not a userId.
     */
    private String toUserId;
    private String comment;
    private String markName;
    private String method;

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getMarkName() {
        return markName;
    }

    public void setMarkName(String markName) {
        this.markName = markName;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
