package com.fenrofen.sdk.bean;

/** What the card checkout page posts to NativeBridge: the step (type) and the payment token. */
public class PaypalResData {
    private String type;
    private String token;

    public String getType() {
        return type;
    }

    public String getToken() {
        return token;
    }
}
