/*
 * In-memory form of one customer-service chat message, built by three convert overloads: from an
 * outgoing publish message, from a pushed notification param, or from a pulled history entry.
 * Records order by time, so sorting a list puts the oldest first.
 */
package com.fenrofen.sdk.bean;

public class CustomerRecord implements Comparable<CustomerRecord> {
    private String msgId;
    private long time;
    private CustomerMsgType type;
    private String content;
    private boolean isSend;
    private int status;
    private String localPath;
    private String firstFrame;
    private String solvedStatus;

    public String getSolvedStatus() {
        return solvedStatus;
    }

    public void setSolvedStatus(String solvedStatus) {
        this.solvedStatus = solvedStatus;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSend() {
        return isSend;
    }

    public void setSend(boolean send) {
        isSend = send;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public CustomerMsgType getType() {
        return type;
    }

    public void setType(CustomerMsgType type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getFirstFrame() {
        return firstFrame;
    }

    public void setFirstFrame(String firstFrame) {
        this.firstFrame = firstFrame;
    }

    /**
     * Compares only time, ascending, so two records with equal times compare as 0 even when their
     * msgId differs.
     */
    @Override
    public int compareTo(CustomerRecord ro) {
        return Long.compare(getTime(), ro.time);
    }

    /**
     * Reads only the first param, and the caller says whether the message was sent by this user.
     * Status keeps its default 0, while the local path and first frame are copied across.
     */
    public static CustomerRecord convert(CustomerPubMsg msg, boolean isSend){
        CustomerPubMsg.Param param = msg.params.get(0);
        CustomerRecord record = new CustomerRecord();
        record.setMsgId(param.msgid);
        record.setContent(param.content);
        record.setType(CustomerMsgType.fromString(param.type));
        record.setSend(isSend);
        record.setTime(param.t);
        record.setLocalPath(param.localPath);
        record.setFirstFrame(param.firstFrame);
        record.setSolvedStatus(param.solvedStatus);
        return record;
    }

    /**
     * A notification param is always stored as received, with isSend false. It carries a status
     * but no local path or first frame.
     */
    public static CustomerRecord convert(MeaiIotCustomerNotify.Param.InnerParam param){
        CustomerRecord record = new CustomerRecord();
        record.setMsgId(param.msgid);
        record.setContent(param.content);
        record.setStatus(param.status);
        record.setType(CustomerMsgType.fromString(param.type));
        record.setSend(false);
        record.setTime(param.t);
        return record;

    }

    /**
     * Marks the record as sent when the response's from field equals userId; from must be
     * non-null, or equals throws. For example, from "42" with userId "42" gives isSend true.
     */
    public static CustomerRecord convert(CustomerPullResponse response, String userId){
        CustomerRecord record = new CustomerRecord();
        record.setMsgId(response.msgid);
        record.setContent(response.content);
        record.setType(CustomerMsgType.fromString(response.type));
        record.setSend(response.from.equals(userId));
        record.setTime(response.t);
        record.setStatus(response.status);
        return record;
    }
}
