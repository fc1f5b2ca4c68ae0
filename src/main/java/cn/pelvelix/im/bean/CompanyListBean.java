package cn.pelvelix.im.bean;

import java.io.Serializable;

/**
 * One company the user belongs to; isAdmin is 1 when the user manages it, isSelected is 1
 * for the company the user works in now. Part of the stored user profile, so it is Serializable.
 */
public class CompanyListBean implements Serializable {
    private String companyId;
    private String companyName;
    /**
     * Both flags are ints, not booleans. Per the class comment, 1 means set. A field never
     * assigned stays 0, so an absent flag reads as neither admin nor selected.
     */
    private int isAdmin;
    private int isSelected;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }
}
