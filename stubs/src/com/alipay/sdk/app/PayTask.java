// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask; plain: Alipay is not available on the host, so every payment
// ends unpaid with Alipay's "payment failed" status (4000).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "Alipay is not available on this device");
        result.put("result", "");
        return result;
    }
}
