/*
 * Holds one memo record whose childList nests further MemoBeans, with every field defaulted so an
 * empty instance can be built.
 */
package cn.pelvelix.easy.message.net.bean

import java.io.Serializable

/**
 * The generated equals and hashCode also compare childList and isSelected.
 */
data class MemoBean(
    var id: Int = 0,
    var parentId: Int = 0,
    var type: Int = 0,
    var userId: String? = "",
    var title: String? = "",
    var contents: String? = "",
    var isTop: Int = 0,
    var isDelete: Int = 0,
    var createTime: String? = "",
    var updateTime: String? = "",
    var memorandumNum: Int? = 0,
    var childList: MutableList<MemoBean> = ArrayList(),
    var typeOf: String? = "",
    var isSelected: Boolean = false
) : Serializable
