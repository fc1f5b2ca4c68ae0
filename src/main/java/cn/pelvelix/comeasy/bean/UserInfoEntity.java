/*
 * Holds a user's profile as plain fields with a getter and setter for each, read by Gson through
 * the field names and also written by Java serialization because the class is Serializable. No
 * method combines or checks the fields. No serialVersionUID is declared, so Java derives one from
 * the class's shape, and adding or removing a field makes copies serialized earlier fail to load.
 */
package cn.pelvelix.comeasy.bean;

import cn.pelvelix.im.bean.CompanyListBean;
import cn.pelvelix.im.bean.RemarkInfoEntity;
import java.io.Serializable;
import java.util.List;

/**
 * A user's profile as the server sends it, also the logged-in user kept as JSON (token included).
 * msUserId is the id used by chat; companyList holds the user's companies and companyId the one
 * selected. gender is 1 for male, 2 for female. remarkInfo carries the current user's notes on a
 * friend.
 */
public class UserInfoEntity implements Serializable {
    /**
     * userId, msUserId and uccId are three separate ids kept as sent; nothing here maps one to
     * another, so code that needs the chat id has to read msUserId.
     */
    private String userId;
    private String msUserId;
    private String uccId;
    /**
     * The name fields are stored separately and any of them may be null; choosing which one to
     * show is left to callers.
     */
    private String username;
    private String nickname;
    private String realName;
    private String stageName;
    private String markName;
    private String avatar;
    private String phone;
    private String email;
    /**
     * An int, so a profile without gender reads 0, which is neither of the two coded values.
     */
    private int gender;
    /**
     * birthday stays text rather than a date type; whoever reads it parses it.
     */
    private String birthday;
    private String area;
    private String signature;
    /**
     * token is an ordinary, non-transient field, so it goes along whenever the object is turned
     * into JSON or serialized.
     */
    private String token;
    /**
     * Nothing here checks that companyId names a company in companyList; after the list is
     * replaced, it can point to a company that is no longer in it.
     */
    private String companyId;
    /**
     * Serializing an instance also serializes companyList and remarkInfo, so CompanyListBean and
     * RemarkInfoEntity must be Serializable too, or writing the object throws
     * NotSerializableException.
     */
    private List<CompanyListBean> companyList;
    /**
     * remarkInfo stays null when the JSON omits it, so reading notes from it needs a null check.
     */
    private RemarkInfoEntity remarkInfo;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMsUserId() {
        return msUserId;
    }

    public void setMsUserId(String msUserId) {
        this.msUserId = msUserId;
    }

    public String getUccId() {
        return uccId;
    }

    public void setUccId(String uccId) {
        this.uccId = uccId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public String getMarkName() {
        return markName;
    }

    public void setMarkName(String markName) {
        this.markName = markName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public List<CompanyListBean> getCompanyList() {
        return companyList;
    }

    public void setCompanyList(List<CompanyListBean> companyList) {
        this.companyList = companyList;
    }

    public RemarkInfoEntity getRemarkInfo() {
        return remarkInfo;
    }

    public void setRemarkInfo(RemarkInfoEntity remarkInfo) {
        this.remarkInfo = remarkInfo;
    }
}
