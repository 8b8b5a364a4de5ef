package com.fenrofen.base.alipay;

import java.util.Map;

/** The outcome of one Alipay payment, read from the map PayTask.payV2 returns. */
public class PayResult {
    private final String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
    }

    /** "9000" paid, "8000" being confirmed, anything else failed or cancelled. */
    public String getResultStatus() {
        return resultStatus;
    }
}
