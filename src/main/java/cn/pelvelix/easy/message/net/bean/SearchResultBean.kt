/*
 * Holds one search result's display fields, which are never null and default to empty.
 */
package cn.pelvelix.easy.message.net.bean

data class SearchResultBean(
    var id: String = "",
    var title: String = "",
    var desc: String = "",
    var icon: String = "",
    var time: String = "",
    var type: Int = 0
)
