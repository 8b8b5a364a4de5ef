package com.fenrofen.sdk.bean;

import java.io.Serializable;

/** A picture or video of the album: its path, the day it was taken (text) and its change time. */
public class FileInfo implements Serializable {
    private String path;
    private String time;
    private long changeTime;
    /** A face picture (face recognition), shown on black. */
    private boolean face;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public long getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(long changeTime) {
        this.changeTime = changeTime;
    }

    public boolean isFace() {
        return face;
    }

    public void setFace(boolean face) {
        this.face = face;
    }
}
