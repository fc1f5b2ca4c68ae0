/*
 * Describes the company tree as nested nodes of one class: each node's children hold further
 * ChildCompanyInfo objects, so a whole organisation arrives as one root and is walked recursively.
 * No method here walks, counts or checks the tree.
 */
package cn.pelvelix.comeasy.bean;

import java.util.List;

/**
 * One node of the company tree: a company, department, position or user (see type), with its
 * children. The id lists name the node's direct members by kind; each may be null.
 */
public class ChildCompanyInfo {
    private String id;
    /**
     * type is free text with no enum behind it, so a new or misspelled kind from the server is
     * kept as it is rather than rejected.
     */
    private String type;
    private String name;
    /**
     * userName, nickname, realName, stageName and markName are separate optional name forms; the
     * bean stores whatever subset the server sends and leaves choosing a display name to callers.
     */
    private String userName;
    private String nickname;
    private String realName;
    private String stageName;
    private String markName;
    private String avatar;
    /**
     * msUserId is null whenever the node's JSON omits it, so code that opens a chat from a node
     * has to check it first.
     */
    private String msUserId;
    /**
     * The four id lists are independent of children: they hold ids only, and nothing here ties an
     * id listed in them to a node object further down the tree.
     */
    private List<String> companyIds;
    private List<String> departmentIds;
    private List<String> positionIds;
    private List<String> userIds;
    /**
     * children is null, not empty, when the key is absent, so a recursive walk must test for null
     * before iterating at each level.
     */
    private List<ChildCompanyInfo> children;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    public String getMsUserId() {
        return msUserId;
    }

    public void setMsUserId(String msUserId) {
        this.msUserId = msUserId;
    }

    public List<String> getCompanyIds() {
        return companyIds;
    }

    public void setCompanyIds(List<String> companyIds) {
        this.companyIds = companyIds;
    }

    public List<String> getDepartmentIds() {
        return departmentIds;
    }

    public void setDepartmentIds(List<String> departmentIds) {
        this.departmentIds = departmentIds;
    }

    public List<String> getPositionIds() {
        return positionIds;
    }

    public void setPositionIds(List<String> positionIds) {
        this.positionIds = positionIds;
    }

    public List<String> getUserIds() {
        return userIds;
    }

    public void setUserIds(List<String> userIds) {
        this.userIds = userIds;
    }

    public List<ChildCompanyInfo> getChildren() {
        return children;
    }

    public void setChildren(List<ChildCompanyInfo> children) {
        this.children = children;
    }
}
