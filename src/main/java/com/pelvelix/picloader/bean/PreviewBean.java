package com.pelvelix.picloader.bean;

import java.io.Serializable;
import java.util.List;

/**
 * What the preview screen shows: its pictures and the position (0-based) it opens on. Travels as
 * the extra {@code PicturePreviewActivity.PREVIEW_SOURCE_TAG}.
 */
public class PreviewBean implements Serializable {

    private int postion;

    /**
     * The list must itself be Serializable, such as an ArrayList, or writing the bean into an
     * Intent fails.
     */
    private List<PreviewImage> urls;

    /**
     * Stored as given, neither copied nor checked against the list size.
     */
    public PreviewBean(int postion, List<PreviewImage> urls) {
        this.postion = postion;
        this.urls = urls;
    }

    public int getPostion() {
        return postion;
    }

    public List<PreviewImage> getUrls() {
        return urls;
    }
}
