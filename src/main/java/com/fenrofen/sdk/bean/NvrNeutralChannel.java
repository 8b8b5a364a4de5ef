package com.fenrofen.sdk.bean;

/** One channel of an NVR. */
public class NvrNeutralChannel implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private int id;
    private String name;
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
