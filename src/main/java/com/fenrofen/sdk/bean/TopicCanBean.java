package com.fenrofen.sdk.bean;

/** Whether the user may open a new help-centre topic: status "0" yes, otherwise one is still open. */
public class TopicCanBean {
    private String status;

    public String getStatus() {
        return status;
    }

}
