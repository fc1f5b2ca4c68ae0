package com.pelvelix.download.bean;

/**
 * A file being downloaded: where it comes from (origin), the name it is shown under, its suffix
 * and its size text ("siza").
 */
public class AttachBean {
    private String origin;
    private String originName;
    private String suffix;
    /**
     * Size kept as display text, not a byte count; nothing here parses it.
     */
    private String siza;

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getOriginName() {
        return originName;
    }

    public void setOriginName(String originName) {
        this.originName = originName;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getSiza() {
        return siza;
    }
}
