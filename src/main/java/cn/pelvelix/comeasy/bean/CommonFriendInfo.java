/*
 * Holds one friend request record for Java serialization: the user IDs of both parties, the note
 * and message sent, how the request was made, when it was made, the other user's details, and
 * integer codes for the operation, avatar and friend state, plus one local change flag. Each field
 * has a plain getter and setter with no checks. Serializing an instance whose userInfo is set also
 * requires UserInfoEntity to be serializable, or writing it fails with NotSerializableException.
 */
package cn.pelvelix.comeasy.bean;

import java.io.Serializable;

public class CommonFriendInfo implements Serializable {
    /**
     * Plain int, so a record that was never given an ID reads 0 rather than null.
     */
    private int id;//请求记录表主键ID 	W
    private String applicantUserId;//申请发起者UserId 	W
    private String respondentUserId;//被申请者UserId 	W
    private String markName;//申请添加好友的备注信息 	W
    private String comment;//申请好友时的消息评论内容 	W
    private String method;//添加方式类型：search-搜索，scan_qr扫码加好友，card_share名片分享加好友 	W
    /**
     * Kept as text and never parsed here, so its format is whatever the data source supplies.
     */
    private String createTime;//申请时间 	R(C)
    private UserInfoEntity userInfo;
    /**
     * No range check: values outside the listed codes are stored and returned unchanged.
     */
    private int operate;   /*操作类型 1-申请，2-同意，3-拒绝*/
    private int headers;   /*头像，优先使用本地*/
    /**
     * Separate from operate. The two codes are set independently and nothing here keeps them
     * consistent.
     */
    private int isFriend;   /*操作类型 0-已添加，1-请求添加*/
    private boolean isChange;   /*本地变量，是否有变化 0-没有，1-自我cancel添加或者删除*/

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getApplicantUserId() {
        return applicantUserId;
    }

    public void setApplicantUserId(String applicantUserId) {
        this.applicantUserId = applicantUserId;
    }

    public String getRespondentUserId() {
        return respondentUserId;
    }

    public void setRespondentUserId(String respondentUserId) {
        this.respondentUserId = respondentUserId;
    }

    public String getMarkName() {
        return markName;
    }

    public void setMarkName(String markName) {
        this.markName = markName;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getOperate() {
        return operate;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }

    public UserInfoEntity getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoEntity userInfo) {
        this.userInfo = userInfo;
    }

    public int getHeaders() {
        return headers;
    }

    public void setHeaders(int headers) {
        this.headers = headers;
    }

    public int getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(int isFriend) {
        this.isFriend = isFriend;
    }

    /**
     * The accessors are isChange()/setChange(), so bean-introspection tools see a property named
     * "change" while the field itself is named isChange.
     */
    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }
}
