package cn.pelvelix.lowcode.bean;

/**
 * One remark (rejection comment) on an approval, as the remark list and the add/delete calls
 * return it.
 */
public class RemarkBean {

    /**
     * There are no setters. Fields are filled when the response is read, and instances are
     * read-only here.
     */
    private int id;
    private int userId;
    private String userName;
    private String avatar;
    private String content;
    /**
     * Kept as the string received, not parsed.
     */
    private String createTime;

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
