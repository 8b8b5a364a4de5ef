// Stand-in for Braintree's com.braintreepayments.api.interfaces.BraintreeErrorListener.
package com.braintreepayments.api.interfaces;

public interface BraintreeErrorListener extends BraintreeListener {
    void onError(Exception error);
}
