package com.fenrofen.sdk.bean;

/** A help-centre topic with its text. */
public class TopicDetailBean {
    private long topicId;
    private String title;
    private String content;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
