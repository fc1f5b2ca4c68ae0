/*
 * Serializable holder for a user-selection range: lists of company ids, department ids and
 * individual user ids, each replaceable after construction.
 */
package cn.pelvelix.lowcode.bean

import java.io.Serializable

class SelectUserRangeBean(
    companyId: List<String>,
    departmentId: List<String>,
    userId: List<String>
): Serializable {
    /**
     * 选择用户的公司id列表
     */
    var companyId: List<String> = companyId

    /**
     * 选择用户的部门id列表
     */
    var departmentId: List<String> = departmentId

    /**
     * 	选择单个用户的userId列表(即选人的userId就是userId列表中的其中一个)
     */
    var userId: List<String> = userId
}
