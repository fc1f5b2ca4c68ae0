/*
 * Stand-in for the picture-selector library's media item: a picked or previewed picture.
 */
package com.pelvelix.picloader.selector.entity;

import android.content.Context;
import android.webkit.MimeTypeMap;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    private long id;

    /** What the picture is loaded from: a file path, content uri or http address. */
    private String path;

    /** The file on the device (after a crop, the cropped file). */
    private String realPath;

    private String mimeType;

    private long size;

    public static LocalMedia generateLocalMedia(Context context, String path) {
        LocalMedia media = new LocalMedia();
        media.path = path;
        media.realPath = path;
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        String mime = extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        media.mimeType = mime != null ? mime : "image/jpeg";
        return media;
    }

    public static LocalMedia generateHttpAsLocalMedia(String url) {
        LocalMedia media = new LocalMedia();
        media.path = url;
        media.realPath = url;
        media.mimeType = "image/jpeg";
        return media;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LocalMedia)) return false;
        LocalMedia other = (LocalMedia) o;
        return path != null && path.equals(other.path);
    }

    @Override
    public int hashCode() {
        return path != null ? path.hashCode() : 0;
    }
}
