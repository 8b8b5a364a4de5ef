package com.fenrofen.sdk.bean;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One face of a device's face library at the cloud: its id, name and picture; on the phone its image and selection. */
public class FaceInfo implements Serializable {
    private String faceID;
    @SerializedName("faceName")
    private String userName;
    private String faceUrl;
    private transient Bitmap bitmap;
    private transient boolean select;

    public String getFaceID() {
        return faceID;
    }

    public String getUserName() {
        return userName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
