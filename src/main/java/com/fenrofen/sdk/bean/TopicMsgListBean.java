package com.fenrofen.sdk.bean;

/** One help-centre topic in the user's list. */
public class TopicMsgListBean {
    private long topicId;
    private String title;
    private int status;

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
