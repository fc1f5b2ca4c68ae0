/*
 * Computes the haversine great-circle distance between two points given in degrees, on a sphere
 * with a radius of 6378.137 km, and returns metres.
 */
package cn.pelvelix.comeasy.utils

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.round
import kotlin.math.sin
import kotlin.math.sqrt

private val EARTH_RADIUS = 6378.137

private const val PI = 3.14159265

/**
 * 经纬度转 距离
 * @param lng2  经度2
 * @param lat2  纬度2
 */
fun getDistance(lng1: Double, lat1: Double, lng2: Double, lat2: Double): Double {
    val radLat1 = rad(lat1)
    val radLat2 = rad(lat2)
    val a = radLat1 - radLat2
    val b = rad(lng1) - rad(lng2)
    var s = 2 * asin(
        sqrt(sin(a / 2).pow(2.0) + (cos(radLat1) * cos(radLat2) * sin(b / 2).pow(2.0))))
    s *= EARTH_RADIUS
    // Rounds to four decimal places of a kilometre, which is 0.1 m; for example, 1.23456 km
    // becomes 1.2346 km and then 1234.6 m.
    s = round(s * 10000) / 10000.0
    return s * 1000
}

/**
 *  转化为弧度(rad)
 * @param d 经度或纬度值
 */
fun rad(d: Double): Double {
    return d * PI / 180.0
}
