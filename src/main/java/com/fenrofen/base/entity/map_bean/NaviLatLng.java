package com.fenrofen.base.entity.map_bean;

import java.io.Serializable;

/** A point on the map: latitude and longitude in degrees. */
public class NaviLatLng implements Serializable {
    private final double latitude;
    private final double longitude;

    public NaviLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
