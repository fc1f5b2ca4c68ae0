/*
 * Mutable holder for a nested list of ApprovalStepBean groups and a flat ApprovalStepBean list;
 * the accessors pass the list references through with no copy or null check.
 */
package cn.pelvelix.lowcode.bean;

import java.util.List;

public class ApprovalListBean {

    private List<List<ApprovalStepBean>> approvalUccList;
    private List<ApprovalStepBean> copyUcc;

    public List<List<ApprovalStepBean>> getApprovalUccList() {
        return approvalUccList;
    }

    public void setApprovalUccList(List<List<ApprovalStepBean>> approvalUccList) {
        this.approvalUccList = approvalUccList;
    }

    public List<ApprovalStepBean> getCopyUcc() {
        return copyUcc;
    }

    public void setCopyUcc(List<ApprovalStepBean> copyUcc) {
        this.copyUcc = copyUcc;
    }
}
