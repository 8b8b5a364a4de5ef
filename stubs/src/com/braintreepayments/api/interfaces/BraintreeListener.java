// Stand-in for Braintree's com.braintreepayments.api.interfaces.BraintreeListener.
package com.braintreepayments.api.interfaces;

public interface BraintreeListener {
}
