package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.OrderInfo;

/** Hears the order the cloud made for a payment, or why it made none. */
public interface IPayCallback {
    void onSuccess(OrderInfo orderInfo);

    void onError(int errorCode, String errorMsg);
}
