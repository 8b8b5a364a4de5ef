/*
 * Gives each operation callback a process-wide increasing request id from 0 and, on success or
 * failure, first hands that id to requestIdCallback, then calls the subclass hook.
 */
package com.fenrofen.sdk.ble;

import java.util.concurrent.atomic.AtomicLong;

public abstract class FenrofenBleOpCallback1 implements FenrofenBleOpCallback {

    private static final AtomicLong sRequestId = new AtomicLong(0);
    long requestId = sRequestId.getAndIncrement();

    @Override
    public final void onSuccess() {
        requestIdCallback(requestId);
        onSuccess1();
    }

    @Override
    public final void onFail(int statusCode, String reason) {
        requestIdCallback(requestId);
        onFail1(statusCode, reason);
    }

    abstract void requestIdCallback(long requestId);
    protected abstract void onFail1(int statusCode, String reason);
    protected abstract void onSuccess1();

}
