// Stand-in for Braintree's com.braintreepayments.api.models.PaymentMethodNonce: the one-time token of an approved
// payment method.
package com.braintreepayments.api.models;

public class PaymentMethodNonce {
    protected String nonce;

    public String getNonce() {
        return nonce;
    }
}
