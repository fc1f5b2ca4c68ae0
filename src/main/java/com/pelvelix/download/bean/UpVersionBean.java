package com.pelvelix.download.bean;

/**
 * The "data" of the app version check reply, read by Gson.
 */
public class UpVersionBean {
    /** The new version, e.g. "v1.2.3". */
    private String versionCode;
    /** 9 means the update is forced. */
    private int updateLevel;
    /** Where the new apk is downloaded from. */
    private String redirectUrl;
    /** The release notes, one line each. */
    private String[] descriptionList;

    public String getVersionCode() {
        return versionCode;
    }

    public int getUpdateLevel() {
        return updateLevel;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    /**
     * Returns the held array itself, not a copy, so a caller's edits change this bean. Null when
     * the reply has no list.
     */
    public String[] getDescriptionList() {
        return descriptionList;
    }
}
