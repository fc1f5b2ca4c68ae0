/*
 * Mail folder name, message and unread counts, netName and numeric type; Serializable.
 */
package cn.pelvelix.easy.email.bean

import java.io.Serializable

data class FolderBean(
    var name: String = "",
    var count: Int = 0,
    var unRead: Int = 0,
    var netName: String = "",
    var type: Int = 0
) : Serializable
