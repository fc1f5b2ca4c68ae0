package com.pelvelix.net.utils;

import android.util.Xml;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Turns response text into beans with Gson. Every method returns null for text it cannot read.
 */
public class DataParseUtil {
    /**
     * One shared Gson for every call; a Gson instance keeps no per-call state, so threads can
     * share it.
     */
    private static final Gson GSON = new Gson();

    /**
     * Only JsonParseException is caught, so other runtime errors still reach the caller.
     */
    public static <T> T parseObject(String result, Class<T> clazz) {
        try {
            return GSON.fromJson(result, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static <T> T parseObject(String result, Type type) {
        try {
            return GSON.fromJson(result, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * Parses a JSON array into a list of clazz.
     */
    public static <T> ArrayList<T> parseToArrayList(String result, Class<T> clazz) {
        try {
            // The parameterized type makes the elements real clazz objects; a raw ArrayList.class
            // would give Gson maps instead.
            return GSON.fromJson(result, TypeToken.getParameterized(ArrayList.class, clazz).getType());
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * Parses XML into clazz: the root element stands for the object, each child element for the
     * field of its name (attributes count as fields too), an element with only text for a plain
     * value, and an element name repeated under one parent for a list.
     */
    public static <T> T parseXml(String result, Class<T> clazz) {
        if (result == null) return null;
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(result));
            int event = parser.getEventType();
            // Skips the prolog, comments and processing instructions; text with no element reaches
            // END_DOCUMENT and yields null.
            while (event != XmlPullParser.START_TAG && event != XmlPullParser.END_DOCUMENT) {
                event = parser.next();
            }
            if (event != XmlPullParser.START_TAG) return null;
            // Any XML or Gson error below ends in the catch and gives null.
            return GSON.fromJson(readElement(parser), clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reads the element the parser stands on, up to its end tag.
     */
    private static JsonElement readElement(XmlPullParser parser) throws Exception {
        // Attributes go in first, so a child of the same name joins them as a list, e.g. <a
        // id="1"><id>2</id></a> gives {"id":["1","2"]}.
        JsonObject object = new JsonObject();
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            object.addProperty(parser.getAttributeName(i), parser.getAttributeValue(i));
        }
        StringBuilder text = new StringBuilder();
        boolean hasChildren = false;
        int event;
        // Each nested call consumes its own end tag, so this loop stops only at the end tag of
        // this element.
        while ((event = parser.next()) != XmlPullParser.END_TAG) {
            if (event == XmlPullParser.START_TAG) {
                hasChildren = true;
                String name = parser.getName();
                JsonElement child = readElement(parser);
                JsonElement existing = object.get(name);
                // A name seen once stays a single value; its second occurrence turns it into an
                // array.
                if (existing == null) {
                    object.add(name, child);
                } else if (existing.isJsonArray()) {
                    existing.getAsJsonArray().add(child);
                } else {
                    JsonArray array = new JsonArray();
                    array.add(existing);
                    array.add(child);
                    object.add(name, array);
                }
            } else if (event == XmlPullParser.TEXT) {
                // Text is kept only for leaf elements; when there are children or attributes it is
                // dropped below.
                text.append(parser.getText());
            } else if (event == XmlPullParser.END_DOCUMENT) {
                // At end of input no end tag will come, so the loop has to stop here.
                break;
            }
        }
        // A bare element becomes a trimmed string, e.g. <n> 5 </n> gives "5"; an empty one gives
        // "".
        if (!hasChildren && object.size() == 0) {
            return new JsonPrimitive(text.toString().trim());
        }
        return object;
    }
}
