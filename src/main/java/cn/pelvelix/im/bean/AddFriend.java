package cn.pelvelix.im.bean;

/**
 * A friend request or its answer as the chat channel delivers it: who asked whom, the request's
 * comment, and the names the receiver is to show for the sender.
 */
public class AddFriend {
    /**
     * Every field is a nullable string with no default, so a request that arrives without a
     * comment, showName or markName leaves that field null. Readers must not assume any of them is
     * filled.
     */
    private String fromUserId;
    private String toUserId;
    private String comment;
    private String showName;
    private String markName;

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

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

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getMarkName() {
        return markName;
    }

    public void setMarkName(String markName) {
        this.markName = markName;
    }
}
