/*
 * Holds one clock-in record; only clockData must be supplied, and every other field defaults to
 * zero or an empty string.
 */
package cn.pelvelix.easy.worker.net.bean

data class ClockInInfo(
    var clockData:String,
    var type: Int = 0,
    var status:Int = 0,
    var clockImg:String = "",
    var remark:String = "",
    var actionDay:String = "",
    var actionTime:String = "",
    var flowPathId: Int = 0
){
    data class ClockData(
        var location: String = "",
        var wifi: String = "",
        var locationName: String = ""
    )
}
