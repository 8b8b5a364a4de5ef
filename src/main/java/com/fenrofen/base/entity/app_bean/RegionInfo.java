package com.fenrofen.base.entity.app_bean;

import java.io.Serializable;

/**
 * A country or region to register or log in under: its ISO code (e.g. "CN"), its telephone code
 * (e.g. "86"), its English name and its name in the app's language.
 */
public class RegionInfo implements Serializable {
    private String countryCode;
    private String phoneCode;
    private String regionName;
    private String regionDisplayName;

    public RegionInfo(String countryCode, String phoneCode, String regionName, String regionDisplayName) {
        this.countryCode = countryCode;
        this.phoneCode = phoneCode;
        this.regionName = regionName;
        this.regionDisplayName = regionDisplayName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getRegionDisplayName() {
        return regionDisplayName;
    }
}
