package com.fenrofen.sdk.bean;

/** The acknowledgement of a customer-service message: which message, of which work order, read or not. */
public class CustomerAckMsg {
    public String msgid;
    public String brand;
    public String woNo;
    public int status;

    public static CustomerAckMsg getAckMsg(String msgid, String brand, String woNo, MsgStatus status) {
        CustomerAckMsg msg = new CustomerAckMsg();
        msg.msgid = msgid;
        msg.brand = brand;
        msg.woNo = woNo;
        msg.status = status.status;
        return msg;
    }
}
