package com.pelvelix.picloader.bean;

import java.io.Serializable;

/**
 * One picture of the preview pager: the original address, an optional smaller (compressed) one
 * shown first, and the original's size, either as text ("1.2 MB") or in bytes.
 */
public class PreviewImage implements Serializable {

    private String originUrl;

    private String compressUrl;

    /**
     * Text and byte forms are independent; nothing here derives one from the other.
     */
    private String formatSize;

    private long originSize;

    /**
     * For building with setters; every field starts null or 0.
     */
    public PreviewImage() {
    }

    /**
     * Sets only the byte size; formatSize stays null until set. compressUrl may be null when there
     * is no smaller copy.
     */
    public PreviewImage(String originUrl, String compressUrl, long originSize) {
        this.originUrl = originUrl;
        this.compressUrl = compressUrl;
        this.originSize = originSize;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public String getCompressUrl() {
        return compressUrl;
    }

    public void setCompressUrl(String compressUrl) {
        this.compressUrl = compressUrl;
    }

    public String getFormatSize() {
        return formatSize;
    }

    public void setFormatSize(String formatSize) {
        this.formatSize = formatSize;
    }

    public long getOriginSize() {
        return originSize;
    }

    public void setOriginSize(long originSize) {
        this.originSize = originSize;
    }
}
