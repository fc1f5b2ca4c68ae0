/*
 * Names the phone maker's ROM by matching lower-cased Build.MANUFACTURER and Build.BRAND against
 * per-maker name lists, and reads that ROM's own version through the hidden SystemProperties
 * class. getRomInfo tries the makers in a fixed order, so the first list that matches decides the
 * name, and falls back to Build.DISPLAY when no ROM version can be read. The checks read Build on
 * each call and keep no state.
 */
package com.pelvelix.utils;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Tells the phone maker's ROM from android.os.Build (MANUFACTURER and BRAND), e.g. to pick the
 * matching push service.
 */
public class RomUtils {
    /**
     * Each list holds lower-case substrings; a maker or brand containing any of them counts, and
     * the first entry is the name getRomInfo reports, so a Redmi phone is named "xiaomi" and a
     * Realme or OnePlus one "oppo".
     */
    private static final String[] HUAWEI = {"huawei"};
    private static final String[] HONOR = {"honor"};
    private static final String[] XIAOMI = {"xiaomi", "redmi"};
    private static final String[] MEIZU = {"meizu"};
    private static final String[] VIVO = {"vivo"};
    private static final String[] OPPO = {"oppo", "realme", "oneplus"};

    /** System properties holding each ROM's own version. */
    private static final String VERSION_HUAWEI = "ro.build.version.emui";
    private static final String VERSION_HONOR = "ro.build.version.magic";
    private static final String VERSION_XIAOMI = "ro.miui.ui.version.name";
    private static final String VERSION_MEIZU = "ro.build.display.id";
    private static final String VERSION_VIVO = "ro.vivo.os.build.display.id";
    private static final String VERSION_OPPO = "ro.build.version.opporom";

    /**
     * The ROM's name (the maker, lower case, e.g. "xiaomi") and version (the ROM's own version
     * where the system gives one, else Build.DISPLAY).
     */
    public static RomInfo getRomInfo() {
        String name;
        String version;
        // Huawei is tested before Honor, so a phone matching both, such as one made by Huawei and
        // branded Honor, is named "huawei" and its EMUI property is read.
        if (isHuawei()) {
            name = HUAWEI[0];
            version = getSystemProperty(VERSION_HUAWEI);
        } else if (isHonor()) {
            name = HONOR[0];
            version = getSystemProperty(VERSION_HONOR);
        } else if (isXiaomi()) {
            name = XIAOMI[0];
            version = getSystemProperty(VERSION_XIAOMI);
        } else if (isMeizu()) {
            name = MEIZU[0];
            version = getSystemProperty(VERSION_MEIZU);
        } else if (isVivo()) {
            name = VIVO[0];
            version = getSystemProperty(VERSION_VIVO);
        } else if (isOppo()) {
            name = OPPO[0];
            version = getSystemProperty(VERSION_OPPO);
        } else {
            // Makers outside the lists keep their own lower-cased name; the empty version sends
            // them to the Build.DISPLAY fallback below.
            name = TextUtils.isEmpty(Build.MANUFACTURER) ? "unknown" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
            version = "";
        }
        if (TextUtils.isEmpty(version)) version = Build.DISPLAY == null ? "" : Build.DISPLAY;
        return new RomInfo(name, version);
    }

    /**
     * True also for older Honor phones, whose maker is still Huawei.
     */
    public static boolean isHuawei() {
        return isRom(HUAWEI);
    }

    public static boolean isHonor() {
        return isRom(HONOR);
    }

    public static boolean isXiaomi() {
        return isRom(XIAOMI);
    }

    public static boolean isMeizu() {
        return isRom(MEIZU);
    }

    public static boolean isVivo() {
        return isRom(VIVO);
    }

    public static boolean isOppo() {
        return isRom(OPPO);
    }

    private static boolean isRom(String[] names) {
        // Null fields become empty strings so contains cannot throw; Locale.ROOT keeps matching
        // independent of the user's language, e.g. "Xiaomi" gives "xiaomi".
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase(Locale.ROOT);
        for (String n : names) {
            if (manufacturer.contains(n) || brand.contains(n)) return true;
        }
        return false;
    }

    private static String getSystemProperty(String key) {
        // SystemProperties is not public API, so it is reached by reflection; any failure there,
        // or an unset key, yields "" and so the Build.DISPLAY fallback.
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, "");
        } catch (Exception e) {
            return "";
        }
    }

    public static class RomInfo {
        private final String name;
        private final String version;

        RomInfo(String name, String version) {
            this.name = name;
            this.version = version;
        }

        public String getName() {
            return name;
        }

        public String getVersion() {
            return version;
        }
    }
}
