/*
 * Holds the server's latest version name and code, the download URL and whether the update is
 * forced; the fields have no setters and are only read.
 */
package com.cts.oct.model.bean;

/**
 * Latest app version published by the server.
 */
public class VersionBean {

    private String versionName;
    private int versionCode;
    private String updateUrl;
    private boolean force;

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public boolean isForce() {
        return force;
    }
}
