// Stand-in for Braintree's com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener.
package com.braintreepayments.api.interfaces;

public interface PaymentMethodNonceCreatedListener extends BraintreeListener {
    void onPaymentMethodNonceCreated(com.braintreepayments.api.models.PaymentMethodNonce paymentMethodNonce);
}
