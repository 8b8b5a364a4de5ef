package com.fenrofen.sdk.bean;

/** Whether the user may open a new help-centre topic. */
public class TopicCanBean {
    private boolean canCreate;

    public boolean isCanCreate() {
        return canCreate;
    }

    public void setCanCreate(boolean canCreate) {
        this.canCreate = canCreate;
    }

}
