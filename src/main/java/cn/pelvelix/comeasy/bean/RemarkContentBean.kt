/*
 * Serializable data class whose equals, hashCode, toString and copy use only remarkName; the
 * fields declared in the body are ignored by them.
 */
package cn.pelvelix.comeasy.bean

import java.io.Serializable

data class RemarkContentBean(var remarkName: String) : Serializable {
    var contactInfo: List<String>? = null
    var email: String? = null
    var telephone: String? = null
    var remarkCompanyName: String? = null
    var remarkDepartmentName: String? = null
    var remarkPositionName: String? = null
}
