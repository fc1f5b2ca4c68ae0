/*
 * Decides whether the user is inside a clock-in area described by a ClockInConfig, and returns a
 * ClockInMeetResult holding a match flag and a display label. isMeet picks the check according to
 * which lists in modeConfig are filled. The options are Wi-Fi matching by access point, location
 * matching by distance to configured points, or Wi-Fi first with location as the fallback when
 * both lists exist. The checks keep no state, and each returns on its first matching entry.
 */
package cn.pelvelix.easy.worker.util

import android.util.Log

import cn.pelvelix.easy.worker.net.bean.ClockInConfig
import cn.pelvelix.easy.worker.net.bean.ClockInMeetResult
import cn.pelvelix.easy.worker.net.bean.ModeConfig

import com.google.gson.Gson

object ClockInUtils {

    /**
     * Matches on bssid alone, because ssid is accepted but never compared. The first entry whose
     * bssid equals the given one wins, and double quotes are stripped from its name before it goes
     * into the label.
     */
    fun isWifiMeet(clockinConfig: ClockInConfig, ssid: String, bssid: String): ClockInMeetResult {
        val result = ClockInMeetResult()
        val wifi: List<ModeConfig.WifiConfig> = clockinConfig.modeConfig.wifi

        for (iterator in wifi) {
            if (iterator.bssid == bssid) {
                result.isMeet = true
                result.label = "已进入Wi-Fi考勤范围：" + iterator.name.replace("\"", "")
                return result
            }
        }
        result.isMeet = false
        result.label = "未进入Wi-Fi考勤范围"
        return result
    }

    fun isLocationMeet(clockinConfig: ClockInConfig, la: Double, lo: Double): ClockInMeetResult {
        val result = ClockInMeetResult()
        val location: List<ModeConfig.LocationConfig> =
            clockinConfig.modeConfig.run {
                Log.i("testclock", "isLocationMeet.result:${Gson().toJson(result)}")
                Log.i("testclock", "clockinConfig:${Gson().toJson(clockinConfig)}")
                location
            }
        for (iterator in location) {
                Log.i("testclock", "location:${Gson().toJson(location)}")
            val split = iterator.poi.split(",")
            val distance = GetDistanceUtils.getDistance(la, lo, split[0].toDouble(), split[1].toDouble())

            // The first entry closer than 100, in whatever unit getDistance returns, counts as a
            // match, and later entries are not checked.
            if (distance < 100) {
                result.isMeet = true
                result.label = "已进入公司考勤范围：" + iterator.name
                return result
            }

        }
        result.isMeet = false
        result.label = "未进入公司考勤范围"
        return result
    }

    fun isMeet(
        clockinConfig: ClockInConfig,
        ssid: String,
        bssid: String,
        la: Double,
        lo: Double
    ): ClockInMeetResult {
        //wifi 和位置都配置优先考勤WiFi，若WiFi考勤范围外，再判断位置
        val result = ClockInMeetResult()
        val modeConfig = clockinConfig.modeConfig

        // This branch runs when at least one list is null or empty, and only the non-empty list is
        // checked. For example, with two Wi-Fi entries and an empty location list, the answer
        // comes from isWifiMeet.
        if (modeConfig?.wifi.isNullOrEmpty() || modeConfig?.location.isNullOrEmpty()) {//包含NULL或空
            if (!modeConfig?.wifi.isNullOrEmpty()) {//有wifi
                return isWifiMeet(clockinConfig, ssid, bssid)
            }
            if (!modeConfig?.location.isNullOrEmpty()) {
                return isLocationMeet(clockinConfig, la, lo)
            }
        }
        // When both lists are filled, a Wi-Fi miss falls through to the location check, so the
        // returned label then describes the location result.
        if(!modeConfig?.wifi.isNullOrEmpty() && !modeConfig?.location.isNullOrEmpty()){//都不为空
            val wifiMeet = isWifiMeet(clockinConfig,ssid,bssid)
            if (wifiMeet.isMeet){
                return wifiMeet
            }
            return isLocationMeet(clockinConfig,la,lo)
        }
        // Reached only when both lists are null or empty, and returns a fresh ClockInMeetResult
        // with its default values.
        return result
    }
}
