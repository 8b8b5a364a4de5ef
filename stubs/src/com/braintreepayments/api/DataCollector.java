// Stand-in for Braintree's com.braintreepayments.api.DataCollector; plain: the device data is a JSON object with a
// correlation id made on the phone, as Braintree's is.
package com.braintreepayments.api;

import com.braintreepayments.api.interfaces.BraintreeResponseListener;

import java.util.UUID;

public class DataCollector {
    public static void collectDeviceData(BraintreeFragment fragment, BraintreeResponseListener<String> listener) {
        listener.onResponse("{\"correlation_id\":\"" + UUID.randomUUID().toString().replace("-", "") + "\"}");
    }
}
