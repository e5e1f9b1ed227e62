/*
 * Read-only data holder with no setters, so its fields can only be filled reflectively, for
 * example through the Gson-based jsonToBeanList. Any field left unfilled stays zero or null.
 */
package com.quaderix.zjyxC.versionupate;

/**
 * One entry of the server's version list.
 */
public class Version {
    private String downloadUrl;
    private int versionCode;
    private String versionName;
    private String updateLog;
    private int forceStatus;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public int getForceStatus() {
        return forceStatus;
    }
}
