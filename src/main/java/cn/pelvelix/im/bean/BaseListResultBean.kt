package cn.pelvelix.im.bean

/**
 * 后台返回的基类
 */
data class BaseListResultBean<T>(
    var dataList: List<T>,
    var dataCount: Int,
)
