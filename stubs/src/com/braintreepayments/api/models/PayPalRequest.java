// Stand-in for Braintree's com.braintreepayments.api.models.PayPalRequest: the amount and the name shown to the payer.
package com.braintreepayments.api.models;

public class PayPalRequest {
    private final String amount;
    private String displayName;

    public PayPalRequest(String amount) {
        this.amount = amount;
    }

    public PayPalRequest displayName(String displayName) {
        this.displayName = displayName;
        return this;
    }
}
