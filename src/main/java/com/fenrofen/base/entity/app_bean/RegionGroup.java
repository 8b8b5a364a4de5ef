package com.fenrofen.base.entity.app_bean;

import java.io.Serializable;
import java.util.List;

/**
 * The regions whose names start with one letter, for the indexed region list.
 */
public class RegionGroup implements Serializable {
    private String firstLetter;
    private List<RegionInfo> regions;

    public RegionGroup(String firstLetter, List<RegionInfo> regions) {
        this.firstLetter = firstLetter;
        this.regions = regions;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public List<RegionInfo> getRegions() {
        return regions;
    }
}
