package com.fenrofen.base.google;

/** How a Play Billing purchase update ended, as the pay pages read it. */
public enum GooglePurchasesState {
    PURCHASED, PENDING, UNSPECIFIED_STATE, USER_CANCELED, OTHERS
}
