package com.fenrofen.base.entity.app_bean;

/**
 * One device series: its name and the address of its picture.
 */
public class SeriesTypeInfo {
    private String seriesName;
    private String imgUrl;

    public String getSeriesName() {
        return seriesName;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
