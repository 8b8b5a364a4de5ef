/*
 * Builds outgoing customer-service publish messages for Gson, which sends only the @Expose fields
 * when it is configured to honour them. The factory methods fill the same envelope and a single
 * Param. The image and video variants build on the default one, and the resend variant copies
 * identity and content from a CustomerRecord.
 */
package com.fenrofen.sdk.bean;

import com.google.gson.annotations.Expose;
import com.fenrofen.sdk.FenrofenUser;

import java.util.ArrayList;
import java.util.List;

public class CustomerPubMsg {
    @Expose
    public int code;
    @Expose
    public String domain;
    @Expose
    public String name;
    @Expose
    public String action;
    @Expose
    public String brand;
    @Expose
    public List<Param> params;

    /**
     * Needs FenrofenUser to hold user info, because the domain is that user's ID as a string. The
     * msgid is "a" plus the send time, so t = 1234 gives "a1234", and two messages built in the
     * same millisecond share an id. The solved status travels in field1.
     */
    public static CustomerPubMsg getDefaultPubMsg(String brand, CustomerMsgType type, String content, String solvedStatus) {
        CustomerPubMsg msg = new CustomerPubMsg();
        msg.code = 10010;
        msg.name = "msg";
        msg.action = "pub";
        msg.domain = String.valueOf(FenrofenUser.getInstance().getUserInfo().getUserID());
        msg.brand = brand;
        List<Param> pms = new ArrayList<>();
        Param param = new Param();
        param.t = System.currentTimeMillis();
        param.msgid = "a" + param.t;
        param.type = type.toString();
        param.content = content;
        param.field1 = solvedStatus;
        pms.add(param);
        msg.params = pms;
        return msg;
    }

    public static CustomerPubMsg getImagePubMsg(String brand, CustomerMsgType type, String content, String solvedStatus, String localPath) {
        CustomerPubMsg msg = getDefaultPubMsg(brand, type, content, solvedStatus);
        msg.params.get(0).localPath = localPath;
        return msg;
    }

    public static CustomerPubMsg getVideoPubMsg(String brand, CustomerMsgType type, String content, String solvedStatus, String localPath, String firstFrame) {
        CustomerPubMsg msg = getImagePubMsg(brand, type, content, solvedStatus, localPath);
        msg.params.get(0).firstFrame = firstFrame;
        return msg;
    }

    /**
     * Reuses the record's own time and msgid instead of fresh ones, so the resent message keeps
     * the identity it was first sent with. The record's type must be non-null.
     */
    public static CustomerPubMsg getResentMsg(String brand, CustomerRecord record, String solvedStatus) {
        CustomerPubMsg msg = new CustomerPubMsg();
        msg.code = 10010;
        msg.name = "msg";
        msg.action = "pub";
        msg.domain = String.valueOf(FenrofenUser.getInstance().getUserInfo().getUserID());
        msg.brand = brand;
        List<Param> pms = new ArrayList<>();
        Param param = new Param();
        param.t = record.getTime();
        param.msgid = record.getMsgId();
        param.type = record.getType().toString();
        param.content = record.getContent();
        param.field1 = solvedStatus;
        pms.add(param);
        msg.params = pms;
        return msg;
    }

    public static class Param {
        @Expose
        public String msgid;
        @Expose
        public long t;
        @Expose
        public String type;
        @Expose
        public String solvedStatus;
        @Expose
        public String content;
        @Expose
        public String field1;
        @Expose(serialize = false, deserialize = false)
        public String localPath;
        @Expose(serialize = false, deserialize = false)
        public String firstFrame;
    }
}
