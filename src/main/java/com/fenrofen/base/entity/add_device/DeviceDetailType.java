/*
 * Holds one selectable device type: a main type number, a display name, an optional features name,
 * and int values for uri and series id. The getters and setters read and replace single fields,
 * with no checks.
 */
package com.fenrofen.base.entity.add_device;

public class DeviceDetailType {
    private int mainType;
    private String name;
    private String featuresName;
    private int uri;
    private int seriesId;

    /**
     * Leaves featuresName null, so callers of getFeaturesName must handle null for objects built
     * this way. The five-argument constructor below fills it.
     */
    public DeviceDetailType(int mainType, String name, int uri, int seriesId) {
        this.mainType = mainType;
        this.name = name;
        this.uri = uri;
        this.seriesId = seriesId;
    }

    public DeviceDetailType(int mainType, String name, String featuresName, int uri, int seriesId) {
        this.mainType = mainType;
        this.name = name;
        this.featuresName = featuresName;
        this.uri = uri;
        this.seriesId = seriesId;
    }


    public int getMainType() {
        return mainType;
    }

    public void setMainType(int mainType) {
        this.mainType = mainType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFeaturesName() {
        return featuresName;
    }

    public void setFeaturesName(String featuresName) {
        this.featuresName = featuresName;
    }

    public int getUri() {
        return uri;
    }

    public void setUri(int uri) {
        this.uri = uri;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }
}
