/*
 * Mutable data holder for one approval step: integer ids and status codes, display strings and a
 * sort value. Each field has a plain getter and setter that neither validates nor converts. Unset
 * int fields read as 0 and unset String fields read as null.
 */
package cn.pelvelix.lowcode.bean;

public class ApprovalStepBean {

    private int uccId;
    private String uccName;
    private int approvalStatus;
    private String remarks;
    /**
     * The time is held as text; nothing here parses it or checks its format.
     */
    private String updateTime;
    /**
     * The value is only stored; this class does not order anything by it.
     */
    private int sort;

    /**
     * The status code, its name and its tips are set separately, so nothing keeps the code and its
     * text in agreement.
     */
    private int methodStatus;
    private String methodStatusName;
    private String methodStatusTips;
    /**
     * The operator id and name sit beside uccId and uccName, and no link is enforced between the
     * two pairs.
     */
    private int operateUccId;
    private String operateUccName;
    private String avatar;

    /**
     * This is another independent int code, and it is 0 until set.
     */
    private int makeStatus;

    public int getUccId() {
        return uccId;
    }

    public void setUccId(int uccId) {
        this.uccId = uccId;
    }

    public String getUccName() {
        return uccName;
    }

    public void setUccName(String uccName) {
        this.uccName = uccName;
    }

    public int getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(int approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getMethodStatus() {
        return methodStatus;
    }

    public void setMethodStatus(int methodStatus) {
        this.methodStatus = methodStatus;
    }

    public String getMethodStatusName() {
        return methodStatusName;
    }

    public void setMethodStatusName(String methodStatusName) {
        this.methodStatusName = methodStatusName;
    }

    public String getMethodStatusTips() {
        return methodStatusTips;
    }

    public void setMethodStatusTips(String methodStatusTips) {
        this.methodStatusTips = methodStatusTips;
    }

    public int getOperateUccId() {
        return operateUccId;
    }

    public void setOperateUccId(int operateUccId) {
        this.operateUccId = operateUccId;
    }

    public String getOperateUccName() {
        return operateUccName;
    }

    public void setOperateUccName(String operateUccName) {
        this.operateUccName = operateUccName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getMakeStatus() {
        return makeStatus;
    }

    public void setMakeStatus(int makeStatus) {
        this.makeStatus = makeStatus;
    }
}
