package com.fenrofen.sdk.bean;

/** A message a web page posts to the app's NativeBridge: what to do (type) and its data. */
public class NativeBridgeData {
    private String type;
    private String data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
