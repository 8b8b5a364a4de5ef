// Stand-in for Braintree's com.braintreepayments.api.BraintreeFragment (PayPal through Braintree); plain: the
// Braintree service is not reachable from the host, so no payment is ever approved (unpaid).
package com.braintreepayments.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import com.braintreepayments.api.interfaces.ConfigurationListener;
import com.braintreepayments.api.models.Configuration;

public class BraintreeFragment {
    final Activity activity;
    final String authorization;

    private BraintreeFragment(Activity activity, String authorization) {
        this.activity = activity;
        this.authorization = authorization;
    }

    /** Like Braintree's: refuses an empty authorization, then hands the activity the configuration. */
    public static BraintreeFragment newInstance(Activity activity, String authorization)
            throws InvalidArgumentException {
        if (activity == null || TextUtils.isEmpty(authorization)) {
            throw new InvalidArgumentException("Authorization provided is invalid: " + authorization);
        }
        BraintreeFragment fragment = new BraintreeFragment(activity, authorization);
        if (activity instanceof ConfigurationListener) {
            new Handler(Looper.getMainLooper()).post(() ->
                    ((ConfigurationListener) activity).onConfigurationFetched(new Configuration(authorization)));
        }
        return fragment;
    }

    void postError(Exception error) {
        if (activity instanceof BraintreeErrorListener) {
            new Handler(Looper.getMainLooper()).post(() -> ((BraintreeErrorListener) activity).onError(error));
        }
    }
}
