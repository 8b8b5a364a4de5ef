/*
 * Drives retryWhen: each upstream error becomes either a timer whose single tick makes retryWhen
 * resubscribe, or, once the budget is spent, the stream's final error.
 */
package com.fenrofen.sdk.ble;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * For retryWhen: resubscribes after a delay, up to maxRetries times, then passes the error on.
 */
class RetryWithDelay implements Function<Observable<? extends Throwable>, ObservableSource<?>> {

    private final int maxRetries;
    private final int delayMillis;
    /**
     * Counts over the instance's whole life and is never reset, so one instance shared by several
     * subscriptions shares one budget.
     */
    private int retryCount;

    RetryWithDelay(int maxRetries, int delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
    }

    @Override
    public ObservableSource<?> apply(Observable<? extends Throwable> errors) {
        return errors.flatMap(throwable -> {
            // With maxRetries 3, errors one to three each wait delayMillis and resubscribe; the
            // fourth error ends the stream.
            if (++retryCount <= maxRetries) {
                BleLog.log("retry " + retryCount + " after " + throwable.getMessage());
                return Observable.timer(delayMillis, TimeUnit.MILLISECONDS);
            }
            return Observable.error(throwable);
        });
    }
}
