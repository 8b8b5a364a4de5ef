/*
 * Holds the name, image and type id of one product model as three independently settable fields
 * with no validation; devTypeID reads 0 until set.
 */
package com.fenrofen.sdk.bean;

/** One product model of a kind. */
public class ProductDevice {
    private String name;
    private String image;
    private int devTypeID;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getDevTypeID() {
        return devTypeID;
    }

    public void setDevTypeID(int devTypeID) {
        this.devTypeID = devTypeID;
    }

}
