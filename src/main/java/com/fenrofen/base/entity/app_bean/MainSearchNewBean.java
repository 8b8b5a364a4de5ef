/*
 * Holds whether a new explore item exists, with its explore ID string. The ID is independent of
 * the flag.
 */
package com.fenrofen.base.entity.app_bean;

public class MainSearchNewBean {
    private boolean hasNewExplore;
    private String exploreID;

    public boolean isHasNewExplore() {
        return hasNewExplore;
    }

    public void setHasNewExplore(boolean hasNewExplore) {
        this.hasNewExplore = hasNewExplore;
    }

    public String getExploreID() {
        return exploreID;
    }

    public void setExploreID(String exploreID) {
        this.exploreID = exploreID;
    }
}
