package cn.pelvelix.easy.worker.net.bean

data class Person(
    var uccName: String
) {
    /**
     * Declared outside the constructor, so data-class equals and hashCode ignore uccId.
     */
    var uccId: Int = 0

    // 审批状态 # null-未发起 （可发起）  #2-未完成（不可发起）
    // #1-已完成（不可发起）#3-未审批通过且审批人已提交（可发起）
    var approvalStatus: String = ""
}
