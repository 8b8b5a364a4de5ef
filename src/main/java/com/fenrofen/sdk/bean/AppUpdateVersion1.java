/*
 * Carries the newest app version the cloud offers: its version text, download address and
 * description, each held as set, with no parsing or comparison here.
 */
package com.fenrofen.sdk.bean;

/** The newest app version the cloud offers. */
public class AppUpdateVersion1 {
    /**
     * Kept as text, so any ordering of versions is left to the caller.
     */
    private String version;
    private String url;
    private String description;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
