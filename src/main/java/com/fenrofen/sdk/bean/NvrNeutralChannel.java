package com.fenrofen.sdk.bean;

/** One channel of an NVR: state above 0 when a camera is bound to it, type the camera's kind. */
public class NvrNeutralChannel implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private int id;
    private int state;
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
