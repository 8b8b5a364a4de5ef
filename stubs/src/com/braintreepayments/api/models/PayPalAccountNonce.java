// Stand-in for Braintree's com.braintreepayments.api.models.PayPalAccountNonce: an approved PayPal account.
package com.braintreepayments.api.models;

public class PayPalAccountNonce extends PaymentMethodNonce {
    private String email;
    private String phone;

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }
}
