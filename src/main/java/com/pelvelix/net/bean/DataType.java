/*
 * Int constants for four payload formats, with an IntDef annotation so lint can restrict
 * parameters marked @Type to exactly these values.
 */
package com.pelvelix.net.bean;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DataType {

    public static final int STRING = 1;
    public static final int XML = 2;
    public static final int JSON_OBJECT = 3;
    public static final int JSON_ARRAY = 4;

    @IntDef({STRING, XML, JSON_OBJECT, JSON_ARRAY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }
}
