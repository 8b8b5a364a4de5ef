package com.fenrofen.sdk.bean;

/** One chat message as the customer-service pull answer carries it. */
public class CustomerPullResponse {
    public String msgid;
    public String content;
    public String type;
    public String from;
    public long t;
    public int status;
}
