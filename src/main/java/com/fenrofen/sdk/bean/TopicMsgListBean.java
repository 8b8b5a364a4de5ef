package com.fenrofen.sdk.bean;

/**
 * One help-centre topic (work order) in the user's list. status: "1" completed, "2" waiting for
 * customer service, "3" replied; problemType "1".."6" as the feedback form's categories.
 */
public class TopicMsgListBean {
    private String topic;
    private String title;
    private String status;
    private String problemType;
    private long createTime;

    public String getTopic() {
        return topic;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public String getProblemType() {
        return problemType;
    }

    public long getCreateTime() {
        return createTime;
    }

}
