package cn.pelvelix.easy.worker.net.bean

/**
 * One page of OA articles as `article/getList` returns it.
 */
data class ArticleList(
    var list: List<ListDTO>? = null
) {
    /**
     * Every field is nullable, so a row may lack any of them.
     */
    data class ListDTO(
        var id: String? = null,
        var title: String? = null,
        var department: String? = null,
        var viewTimes: Int? = null,
        var updateTime: String? = null
    )
}
