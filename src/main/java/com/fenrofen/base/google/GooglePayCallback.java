package com.fenrofen.base.google;

/**
 * What a pay page hears of Google Play Billing through GooglePayManager: the purchase update and
 * then how the order the purchase makes at the cloud ended.
 */
public interface GooglePayCallback {
    void onPurchasesUpdated(GooglePurchasesState state, GooglePurchase purchase);

    void onPaySuccess();

    void onPayFailed(int code);

    void onCreateOrderFailed(int code, String msg);

    /** A subscription paid before was found again: 1208 still valid, 1209 restored. */
    void onRecovered(int statusCode);
}
