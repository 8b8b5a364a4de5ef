package com.fenrofen.sdk.bean;

import com.fenrofen.sdk.utils.GsonUtil;

/** A request for one page of a customer-service work order's messages, before time t. */
public class CustomerPullMsg {
    public String woNo;
    public int page;
    public int size;
    public long t;

    /** The request as JSON text. */
    public static String getPullMsgByPage(String woNo, int page, int size, long t) {
        CustomerPullMsg msg = new CustomerPullMsg();
        msg.woNo = woNo;
        msg.page = page;
        msg.size = size;
        msg.t = t;
        return GsonUtil.toJson(msg);
    }
}
