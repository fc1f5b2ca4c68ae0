/*
 * Item callbacks for click, long click and failed-loading tap, each given a position and an item.
 */
package cn.pelvelix.common.mvvm.adapter

interface ListItemOnclickInte<in T> {
    fun onItemclick(viewId:Int , position : Int, item : T)
    fun onItemLoadingStatusFailedClick(position : Int, item : T)
    fun onItemLongClick(viewId:Int, position : Int, item : T)
}
