package com.fenrofen.sdk.bean;

import java.util.ArrayList;
import java.util.List;

/** A customer-service chat notification pushed over IoT. */
public class MeaiIotCustomerNotify {
    public String domain;
    public String brand;
    public Param params;

    /** The notification's action and its messages. */
    public static class Param {
        public String action;
        public List<InnerParam> params = new ArrayList<>();

        /** One pushed chat message. */
        public static class InnerParam {
            public String msgid;
            public String content;
            public int status;
            public String type;
            public long t;
            // the work order the message belongs to
            public String field1;
        }
    }
}
