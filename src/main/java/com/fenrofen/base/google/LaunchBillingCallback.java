package com.fenrofen.base.google;

/** Whether Play's purchase screen could be opened for a product. */
public interface LaunchBillingCallback {
    void onSuccess();

    void onFailed(int errorCode);
}
