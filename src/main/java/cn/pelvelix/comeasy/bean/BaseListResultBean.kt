/*
 * Generic holder pairing a list of items with a separately stored count, both reassignable.
 */
package cn.pelvelix.comeasy.bean

data class BaseListResultBean<T>(var dataList: List<T>, var dataCount: Int)
