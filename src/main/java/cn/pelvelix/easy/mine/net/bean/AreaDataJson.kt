package cn.pelvelix.easy.mine.net.bean

import com.pelvelix.utils.ContextUtils

/**
 * 省市区数据
 * The area data ships as assets/area.json: a list of provinces, each with its cityList, each city
 * with its areaList, in the field names CityBean / CityListBean / AreaBean are parsed with.
 */
class AreaDataJson {
    companion object {
        private const val AREA_FILE = "area.json"

        /**
         * Reads the whole file as UTF-8 on the calling thread.
         */
        fun getJson(): String {
            // use closes the reader and the asset stream even on failure. A missing asset throws
            // IOException.
            return ContextUtils.getContext().assets.open(AREA_FILE).bufferedReader(Charsets.UTF_8)
                .use { it.readText() }
        }
    }
}
