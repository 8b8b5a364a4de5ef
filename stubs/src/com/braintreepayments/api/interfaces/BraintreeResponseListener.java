// Stand-in for Braintree's com.braintreepayments.api.interfaces.BraintreeResponseListener.
package com.braintreepayments.api.interfaces;

public interface BraintreeResponseListener<T> {
    void onResponse(T t);
}
