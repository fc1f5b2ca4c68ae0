/*
 * Pairs one company's id and name with its users as UserInfoEntity objects, the type also used for
 * full profiles, so each user carries only the fields this listing sends and the rest stay null.
 */
package cn.pelvelix.comeasy.bean;

import java.util.List;

/**
 * The users of one company, as listed by user/getAllCompanyUserList.
 */
public class CompanyUserList {
    private String companyId;
    private String companyName;
    private List<UserInfoEntity> userList;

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

    public List<UserInfoEntity> getUserList() {
        return userList;
    }

    public void setUserList(List<UserInfoEntity> userList) {
        this.userList = userList;
    }
}
