package cn.pelvelix.comeasy.bean;

import java.io.Serializable;

/*
 公司通讯录所有人内容信息
 **/
public class MailUserBasicInfo implements Serializable, Comparable<MailUserBasicInfo> {

    /**
     * 用户编号	userId	W
     */
    public String userId;
    /*用户真实名字，如果有备注名，则与备注名同步显示*/
    public String realName;
    /**
     * 用户所属公司名称 	company	W
     * 用户部门信息	department	W
     */
    public String department = "默认部门"; //--不能为空
    /**
     * 用户职位信息	position	W
     * 性别	sex	W
     * 用户头像	avatar	W
     * 用户手机号码	telephone	W
     * 用户固定电话号码	landLine	W
     * 用户邮箱地址	email	W
     * 用户个性签名信息	personalSignature	W
     * 用户在线状态	status	W
     * 0\1\2\9
     */
    public String status;
    /**
     * 联系人类型，0名片，1手机，2好友，3公司成员  friendType  W
     */
    public int friendType;
    public String company, position, avatar, telephone, landLine, email, personalSignature, firstLetter = "";
    public int iconResource = 0;
    public String showName;/*显示给别人看的名字，如果有备注名，则优先显示备注名*/
    public String markName;/*自己对其的备注名*/
    public int sex;
    public Boolean isBeLong = false;
    public String parentName = ""; //部门的名字
    public String departmentIds = ""; //部门的id
    public Boolean isChecked = false;
    public Boolean isFriends = false; //是否是我的好友
    public Boolean isVisible = true; // 本地维护字段显示隐藏场景

    @Override
    public int hashCode() {
        // Equality and hashing rest only on userId; a null userId throws here, so every entry put
        // in a set or map needs one.
        return userId.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        // Casts without a type check, so comparing with null or another type throws instead of
        // returning false.
        return ((MailUserBasicInfo) o).userId.equals(userId);
    }

    /**
     * Entries with an icon come first, then company members (friendType 3) ordered by department,
     * then others ordered by firstLetter.
     */
    @Override
    public int compareTo(MailUserBasicInfo o) {
        if (o == null) {
            return 0;
        }
        int iconResource = o.iconResource;
        if ((iconResource != 0) != (this.iconResource != 0)) {
            return iconResource != 0 ? 200 : -200;
        } else if (friendType == 3 && o.friendType == 3) {/*如果是公司部门成员，则按部门排序*/
            String compareDep = o.department;
            if (compareDep != null && department != null) {
                // Departments are ordered by name.
                return department.compareTo(compareDep);
            }
            return 0;
        } else if ((friendType == 3) != (o.friendType == 3)) {
            return friendType == 3 ? -1 : 1;
        } else {
            return firstLetter.compareTo(o.firstLetter);
        }
    }
}
