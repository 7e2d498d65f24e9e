/*
 * Read-only version record with no setters, so its four private fields are filled only by
 * reflection-based mapping.
 */
package com.meldevio.jyfs.entity.response;

public class VersionEntity {
    private String describe;
    private int versionCode;
    private boolean compel;
    private String downloadUrl;

    public String getDescribe() {
        return describe;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public boolean isCompel() {
        return compel;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
