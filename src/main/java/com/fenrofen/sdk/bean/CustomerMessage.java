/*
 * Models one customer-service chat message and also a row of the work-order list. The list row
 * shows the device, the newest message, its type and an unread dot. getMessage falls back to
 * content when no row message was set, so a plain chat message shows its own text.
 */
package com.fenrofen.sdk.bean;

/** One message of the customer-service chat. */
public class CustomerMessage {
    private long id;
    private String content;
    private long time;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }


    /** The work order the message belongs to, and the brand whose desk answers it. */
    private String workOrderNo;
    private String brand;

    public String getWorkOrderNo() {
        return workOrderNo;
    }

    public String getBrand() {
        return brand;
    }

    /** The work order's device, and its newest message as the list row shows it. */
    private String deviceName;
    private String deviceIcon;
    private String message;
    /**
     * Defaults to text, so a row that never calls setMsgType is shown as a text message.
     */
    private CustomerMsgType msgType = CustomerMsgType.text;
    private boolean showRedDot;

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceIcon() {
        return deviceIcon;
    }

    /**
     * Falls back to content when message is null, for example a message whose content is "hi" and
     * whose row text was never set returns "hi".
     */
    public String getMessage() {
        return message == null ? content : message;
    }

    public CustomerMsgType getMsgType() {
        return msgType;
    }

    public boolean isShowRedDot() {
        return showRedDot;
    }

    /**
     * These fields have getters only; nothing in this class writes them.
     */
    private String customerNo;
    private String cloudType;
    private String licenseId;
    private String tp;

    public String getCustomerNo() {
        return customerNo;
    }

    public String getCloudType() {
        return cloudType;
    }

    public String getLicenseId() {
        return licenseId;
    }

    public String getTp() {
        return tp;
    }

    /**
     * Row state the list sets on the phone; it starts false.
     */
    public void setShowRedDot(boolean showRedDot) {
        this.showRedDot = showRedDot;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsgType(CustomerMsgType msgType) {
        this.msgType = msgType;
    }
}
