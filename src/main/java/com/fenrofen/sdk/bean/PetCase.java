package com.fenrofen.sdk.bean;

import java.io.Serializable;

/** One medical case of a pet as the cloud keeps it: what happened, a picture's address and when (ms). */
public class PetCase implements Serializable {
    public String id;
    public String content;
    public String url;
    public long dateTime;
}
