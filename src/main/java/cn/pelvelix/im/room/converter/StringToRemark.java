/*
 * Room converters between Gson JSON text and RemarkInfoEntity; a null column reads as an empty
 * RemarkInfoEntity.
 */
package cn.pelvelix.im.room.converter;

import androidx.room.TypeConverter;

import cn.pelvelix.im.bean.RemarkInfoEntity;

import com.google.gson.Gson;

public class StringToRemark {

    Gson gson;

    public StringToRemark() {
        gson = new Gson();
    }

    @TypeConverter
    public RemarkInfoEntity stringToSomeObject(String data) {
        if (data == null) {
            return new RemarkInfoEntity();
        }
        return gson.fromJson(data, RemarkInfoEntity.class);
    }
    @TypeConverter
    public String someObjectToString(RemarkInfoEntity data) {
        // A null remark is stored as the text null, which fromJson turns back into null rather
        // than taking the empty-entity branch above.
        return gson.toJson(data);
    }
}
