/*
 * Attachment name, path and size, with size held as a string.
 */
package cn.pelvelix.easy.email.bean

data class AttachFileBean(
    var name: String = "",
    var path: String = "",
    var size: String = ""
)
