package com.fenrofen.base.base;

/**
 * What every screen's presenter (the P of a Contract) is.
 */
public interface BasePresenter {
    // ---- part B ----
    /** Takes the screen's context and start extras (the contracts' views implement it too). */
    default void initData(android.content.Context context, android.os.Bundle bundle) {
    }
    // ---- end part B ----
}
