package com.fenrofen.sdk.bean;

import java.util.List;

/**
 * One page of a help-centre topic's messages, newest first, with whether the user may remind
 * customer service ("0" no, "1" yes, "2" already reminded).
 */
public class TopicDetailBean {
    private String remindStatus;
    private List<DataListBean> dataList;

    public String getRemindStatus() {
        return remindStatus;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /** One message: source "app" (the user) or "customer"; url the uploaded media, comma-separated. */
    public static class DataListBean {
        private String source;
        private String content;
        private String url;
        private long createTime;

        public String getSource() {
            return source;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }

        public long getCreateTime() {
            return createTime;
        }
    }

}
