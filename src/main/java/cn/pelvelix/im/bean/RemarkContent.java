/*
 * Holds a remark kept on a contact: a remark name, company, department and position, an email, one
 * phone string and a list of numbers. It is Serializable, and every field stays null until a
 * setter sets it.
 */
package cn.pelvelix.im.bean;

import java.io.Serializable;
import java.util.List;

/**
 *备注
 *
 */
public class RemarkContent implements Serializable {
    private String remarkCompanyName;
    private String remarkDepartmentName;
    private String remarkPositionName;

    /**
     * This list is read and written only through getContactInfo and setContactInfo; no accessor
     * uses the field's own name.
     */
    private List<String> telephoneList;
    private String email;
    private String phone;

    private String remarkName;//备注名

    public RemarkContent() {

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

    /**
     * Returns the telephoneList field itself, so changes to the returned list show up in this
     * object.
     */
    public List<String> getContactInfo() {
        return telephoneList;
    }

    public void setContactInfo(List<String> contactInfo) {
        this.telephoneList = contactInfo;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * The parameter is named telephone, but it sets the phone field; this class has no separate
     * telephone field.
     */
    public void setPhone(String telephone) {
        this.phone = telephone;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }
}
