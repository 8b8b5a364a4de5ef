package com.fenrofen.base.google;

import com.android.billingclient.api.Purchase;

/** One Play Billing purchase handed to the pay pages (null when the update carried none). */
public class GooglePurchase {
    private final Purchase purchase;

    public GooglePurchase(Purchase purchase) {
        this.purchase = purchase;
    }

    public Purchase getPurchase() {
        return purchase;
    }
}
