/*
 * Room converters that store any value as Gson JSON text and read it back as a plain Object; a
 * null column reads as a new SystemEvent.
 */
package cn.pelvelix.im.room.converter;

import androidx.room.TypeConverter;

import cn.pelvelix.im.bean.SystemEvent;

import com.google.gson.Gson;

public class StringToObject {

    Gson gson;

    public StringToObject() {
        gson = new Gson();
    }

    @TypeConverter
    public Object stringToSomeObject(String data) {
        if (data == null) {
            return new SystemEvent();
        }
        return gson.fromJson(data, Object.class);
    }
    @TypeConverter
    public String someObjectToString(Object data) {
        // A null value is written as the text null, which reads back as null rather than as a
        // SystemEvent.
        return gson.toJson(data);
    }
}
