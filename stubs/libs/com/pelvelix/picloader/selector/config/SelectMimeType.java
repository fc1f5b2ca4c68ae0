/*
 * Stand-in for the picture-selector library copied into com.pelvelix.picloader.selector (no
 * registry serves it): the kinds of media a selection can open.
 */
package com.pelvelix.picloader.selector.config;

public final class SelectMimeType {

    public static final int TYPE_IMAGE = 1;

    private SelectMimeType() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
