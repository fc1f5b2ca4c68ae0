/*
 * Pairs a mutable list of StepBean entries in approvalLogList with a list of Person entries in
 * copyUcc.
 */
package cn.pelvelix.easy.worker.net.bean

data class ApprovalBean(
    var approvalLogList: MutableList<StepBean>,
    var copyUcc: MutableList<Person>
)
