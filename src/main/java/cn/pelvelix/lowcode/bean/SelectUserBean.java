/*
 * Has getters only. The fields are filled by whatever writes them directly when the extra is read
 * back, and any field absent from that data stays null.
 */
package cn.pelvelix.lowcode.bean;

/**
 * A user picked in the contact picker, read back from its "select_result" extra.
 */
public class SelectUserBean {

    private String id;
    private String name;
    private String avatar;
    private String companyId;
    private String markName;
    private String realName;
    private String uccId;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getMarkName() {
        return markName;
    }

    public String getRealName() {
        return realName;
    }

    public String getUccId() {
        return uccId;
    }
}
