package com.fenrofen.sdk.bean;

import java.util.ArrayList;
import java.util.List;

/** The answer to a CustomerPullMsg: the messages of the page, newest first. */
public class CustomerPullMsgResponse {
    public Params params = new Params();

    public static class Params {
        public List<CustomerPullResponse> data = new ArrayList<>();
    }
}
