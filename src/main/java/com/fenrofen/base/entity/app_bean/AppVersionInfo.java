package com.fenrofen.base.entity.app_bean;

/**
 * An app version the store offers: versionID compares with the installed version code.
 */
public class AppVersionInfo {
    private int versionID;

    public int getVersionID() {
        return versionID;
    }
}
