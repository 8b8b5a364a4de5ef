// Stand-in for Braintree's com.braintreepayments.api.interfaces.ConfigurationListener.
package com.braintreepayments.api.interfaces;

public interface ConfigurationListener extends BraintreeListener {
    void onConfigurationFetched(com.braintreepayments.api.models.Configuration configuration);
}
