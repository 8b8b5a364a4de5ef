// Stand-in for Braintree's com.braintreepayments.api.PayPal; plain: PayPal can't be reached from the host, so a
// payment request ends in the fragment's error listener and nothing is paid.
package com.braintreepayments.api;

import com.braintreepayments.api.exceptions.BraintreeException;
import com.braintreepayments.api.models.PayPalRequest;

public class PayPal {
    public static void requestOneTimePayment(BraintreeFragment fragment, PayPalRequest request) {
        if (fragment == null) {
            throw new NullPointerException("BraintreeFragment is null");
        }
        fragment.postError(new BraintreeException("PayPal is not available on this device"));
    }
}
