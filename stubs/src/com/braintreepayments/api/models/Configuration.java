// Stand-in for Braintree's com.braintreepayments.api.models.Configuration: the authorization it was fetched for.
package com.braintreepayments.api.models;

public class Configuration {
    private final String authorization;

    public Configuration(String authorization) {
        this.authorization = authorization;
    }
}
