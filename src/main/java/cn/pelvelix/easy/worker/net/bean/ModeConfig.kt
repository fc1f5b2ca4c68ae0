/*
 * Holds mutable lists of wifi and location settings; both start empty, so entries can be appended
 * after construction.
 */
package cn.pelvelix.easy.worker.net.bean

data class ModeConfig(
    var wifi:MutableList<WifiConfig> = mutableListOf(), var location:MutableList<LocationConfig> = mutableListOf()
) {
    data class WifiConfig(
        var bssid:String = "", var name:String = ""
    )

    data class LocationConfig(
        var poi:String = "", var name:String = "", var distance:Int = 0
    )
}
