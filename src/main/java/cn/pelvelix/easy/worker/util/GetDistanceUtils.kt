package cn.pelvelix.easy.worker.util

import cn.pelvelix.comeasy.utils.getDistance as distanceInMeters

object GetDistanceUtils {

    /**
     * Distance in metres between the device position (latitude [la], longitude [lo]) and a
     * clock-in point given as a poi "longitude,latitude" ([lng], [lat]).
     */
    fun getDistance(la: Double, lo: Double, lng: Double, lat: Double): Double {
        // The shared helper takes each point longitude first, so la and lo are swapped here.
        return distanceInMeters(lo, la, lng, lat)
    }
}
