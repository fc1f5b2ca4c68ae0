/*
 * Holds a list of ChildCompanyInfo entries under company, with a plain getter and setter.
 */
package cn.pelvelix.comeasy.bean;

import java.util.List;

public class AllCompanyRelation {

    private List<ChildCompanyInfo> company;

    public List<ChildCompanyInfo> getCompany() {
        return company;
    }

    public void setCompany(List<ChildCompanyInfo> company) {
        this.company = company;
    }
}
