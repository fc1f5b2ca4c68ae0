/*
 * Carries the same company, department, position, email, phone and telephone list fields as
 * RemarkContent. It adds a single telephone string and names the remark field markName. It is
 * Serializable, every field stays null until set, and no code here copies values to or from
 * RemarkContent.
 */
package cn.pelvelix.im.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 好友或者群备注实体
 */
public class RemarkEntity implements Serializable {
    private String remarkCompanyName;
    private String remarkDepartmentName;
    private String remarkPositionName;
    /**
     * Independent of telephoneList: setting one never changes the other.
     */
    private String telephone;
    private List<String> telephoneList;
    private String email;
    private String phone;
    /**
     * The same role as RemarkContent's remarkName under another name, so any copy between the two
     * classes must map this field by hand.
     */
    private String markName;


    public RemarkEntity() {

    }


    public String getMarkName() {
        return markName;
    }

    public void setMarkName(String markName) {
        this.markName = markName;
    }

    public String getRemarkCompanyName() {
        return remarkCompanyName;
    }

    public void setRemarkCompanyName(String remarkCompanyName) {
        this.remarkCompanyName = remarkCompanyName;
    }

    public String getRemarkDepartmentName() {
        return remarkDepartmentName;
    }

    public void setRemarkDepartmentName(String remarkDepartmentName) {
        this.remarkDepartmentName = remarkDepartmentName;
    }

    public String getRemarkPositionName() {
        return remarkPositionName;
    }

    public void setRemarkPositionName(String remarkPositionName) {
        this.remarkPositionName = remarkPositionName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public List<String> getTelephoneList() {
        return telephoneList;
    }

    public void setTelephoneList(List<String> telephoneList) {
        this.telephoneList = telephoneList;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
