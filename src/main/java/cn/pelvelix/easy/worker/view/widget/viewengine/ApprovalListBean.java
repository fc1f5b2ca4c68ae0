/*
 * Holds approval steps as a list of inner step lists plus one separate flat step list, both of
 * ApprovalStepBean; the getters and setters store and return whatever is passed, null included.
 */
package cn.pelvelix.easy.worker.view.widget.viewengine;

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
