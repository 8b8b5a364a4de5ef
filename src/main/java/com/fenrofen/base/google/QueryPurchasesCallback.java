package com.fenrofen.base.google;

/** Told when the account's Play purchases hold one that the cloud refunded. */
public interface QueryPurchasesCallback {
    void onRefunded();
}
