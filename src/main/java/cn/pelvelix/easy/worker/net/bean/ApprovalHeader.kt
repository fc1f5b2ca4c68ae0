/*
 * Holds a title plus an image given either as an Int or as a String, with the other left null.
 * Only title, the sole primary-constructor property, takes part in equals, hashCode and toString.
 */
package cn.pelvelix.easy.worker.net.bean

data class ApprovalHeader(var title: String) {
    constructor(
        title: String,
        headerSrc: Int
    ) : this(title) {
        this.headerSrcInt = headerSrc
    }

    constructor(
        title: String,
        headerSrc: String
    ) : this(title) {
        this.headerSrcString = headerSrc
    }

    var headerSrcInt: Int? = null
    var headerSrcString: String? = null
    var approvalLogList: MutableList<StepBean> = mutableListOf()
}
