/*
 * Pairs a list of search results with a single type code.
 */
package cn.pelvelix.easy.message.net.bean

data class SearchListResultBean(
    var searchList: MutableList<SearchResultBean> = ArrayList(),
    var type: Int = 0
)
