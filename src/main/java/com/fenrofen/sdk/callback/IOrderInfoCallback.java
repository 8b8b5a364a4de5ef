package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.OrderInfo;

import java.util.ArrayList;

/** Hears a list of orders, or why it could not be read. */
public interface IOrderInfoCallback {
    void onSuccess(ArrayList<OrderInfo> orders);

    void onError(int errorCode, String errorMsg);
}
