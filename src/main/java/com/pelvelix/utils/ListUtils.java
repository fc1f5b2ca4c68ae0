package com.pelvelix.utils;

import java.util.Collection;

/**
 * A null-safe emptiness check that takes any collection, not only lists.
 */
public class ListUtils {

    /**
     * True for a null or empty list.
     */
    public static boolean isListEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
