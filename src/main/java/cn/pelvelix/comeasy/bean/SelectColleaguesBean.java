package cn.pelvelix.comeasy.bean;

import java.io.Serializable;

/**
 * A colleague or department picked in the colleague or department picker; pickers return lists of
 * them as a Serializable extra, and forms keep them as JSON.
 */
public class SelectColleaguesBean implements Serializable {
    /**
     * id names either a colleague or a department, depending on which picker returned it; nothing
     * in the bean tells which.
     */
    private String id;
    private String name;
    private String avatar;
    /**
     * The field names are also the keys of the stored JSON, so renaming one leaves forms saved
     * earlier unread.
     */
    private String uccId;
    private String companyId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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
}
