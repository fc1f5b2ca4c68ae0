/*
 * Room type converter between DocumentBean lists and Gson JSON text.
 */
package cn.pelvelix.easy.document.room.convert

import androidx.room.TypeConverter
import cn.pelvelix.easy.document.room.entity.DocumentBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 资料列表类型转换
 */
object DocumentListConvert {
    @TypeConverter
    @JvmStatic
    fun jsonToBean(json: String): List<DocumentBean>? {
        // TypeToken keeps the List element type, so Gson yields DocumentBean objects, not maps.
        val type = object : TypeToken<List<DocumentBean>>() {}.type
        return Gson().fromJson(json, type)
    }

    @TypeConverter
    @JvmStatic
    fun beanToJson(list: List<DocumentBean>?): String {
        // A null list becomes the text null, which jsonToBean reads back as null.
        return Gson().toJson(list)
    }
}
