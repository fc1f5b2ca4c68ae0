/*
 * Selectable account entry holding nested emails and a selection flag, compared by email alone.
 */
package cn.pelvelix.easy.email.bean

import java.io.Serializable

data class SelectAccountBean(
    var avatar: String = "",
    var name: String = "",
    var email: String = "",
    var emails: MutableList<SelectAccountBean> = mutableListOf(),
    var isSelected: Boolean = false
) : Serializable {
    // Accounts are considered equal when their email addresses match
    override fun equals(other: Any?): Boolean {
        // Null or another type gives false; differing names or selection still compare equal.
        return if (other !is SelectAccountBean) {
            false
        } else this.email == other.email
    }
}
